/*
 * Exposes StatePassingState.anyAssemShow as a Kotlin property reference through a single shared
 * INSTANCE.
 */
package app.ui;

public final class AnyAssemShowEventProperty extends PropertyReference3 {
    public static final AnyAssemShowEventProperty INSTANCE = new AnyAssemShowEventProperty();

    public AnyAssemShowEventProperty() {
        super(StatePassingState.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StatePassingState) obj).anyAssemShow;
    }
}
