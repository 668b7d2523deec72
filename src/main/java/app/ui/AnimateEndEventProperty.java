/*
 * Singleton property reference naming animateEnd on AssemEventHolder. get reads that field
 * directly instead of calling the getter named in the signature.
 */
package app.ui;

public final class AnimateEndEventProperty extends PropertyGetterReference {
    public static final AnimateEndEventProperty INSTANCE = new AnimateEndEventProperty();

    public AnimateEndEventProperty() {
        super(AssemEventHolder.class, "animateEnd", "getAnimateEnd()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).animateEnd;
    }
}
