/*
 * Kotlin property reference to StatePassingState.anyAssemShow, whose shared INSTANCE reads that
 * field from the object passed to get.
 */
package app.ui;

public final class AnyAssemShowEventAccessor extends PropertyReference3 {
    public static final AnyAssemShowEventAccessor INSTANCE = new AnyAssemShowEventAccessor();

    public AnyAssemShowEventAccessor() {
        super(StatePassingState.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StatePassingState) obj).anyAssemShow;
    }
}
