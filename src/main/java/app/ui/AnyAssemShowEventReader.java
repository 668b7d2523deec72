/*
 * Reads StatePassingState.anyAssemShow through a Kotlin property reference held in the static
 * INSTANCE.
 */
package app.ui;

public final class AnyAssemShowEventReader extends PropertyReference3 {
    public static final AnyAssemShowEventReader INSTANCE = new AnyAssemShowEventReader();

    public AnyAssemShowEventReader() {
        super(StatePassingState.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StatePassingState) obj).anyAssemShow;
    }
}
