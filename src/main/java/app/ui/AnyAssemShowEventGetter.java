/*
 * Property reference object for StatePassingState.anyAssemShow, and get returns that field of the
 * given state.
 */
package app.ui;

public final class AnyAssemShowEventGetter extends PropertyReference3 {
    public static final AnyAssemShowEventGetter INSTANCE = new AnyAssemShowEventGetter();

    public AnyAssemShowEventGetter() {
        super(StatePassingState.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StatePassingState) obj).anyAssemShow;
    }
}
