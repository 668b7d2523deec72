/*
 * Singleton property reference naming animating on AssemEventHolder. get reads that field directly
 * instead of calling the getter named in the signature.
 */
package app.ui;

public final class AnimatingEventProperty extends PropertyGetterReference {
    public static final AnimatingEventProperty INSTANCE = new AnimatingEventProperty();

    public AnimatingEventProperty() {
        super(AssemEventHolder.class, "animating", "getAnimating()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).animating;
    }
}
