/*
 * Property reference to DiggResultBuilder's showDislikeAnim AssemEvent, shared through a single
 * INSTANCE.
 */
package app.ui;

public final class DislikeAnimProperty extends PropertyReference {
    public static final DislikeAnimProperty INSTANCE = new DislikeAnimProperty();

    public DislikeAnimProperty() {
        super(DiggResultBuilder.class, "showDislikeAnim", "getShowDislikeAnim()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read on the cast receiver.
        return ((DiggResultBuilder) obj).showDislikeAnim;
    }
}
