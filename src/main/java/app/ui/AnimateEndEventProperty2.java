/*
 * Same behavior as AnimateEndEventProperty: a singleton reference to animateEnd whose get reads
 * the field from an AssemEventHolder argument.
 */
package app.ui;

public final class AnimateEndEventProperty2 extends PropertyGetterReference {
    public static final AnimateEndEventProperty2 INSTANCE = new AnimateEndEventProperty2();

    public AnimateEndEventProperty2() {
        super(AssemEventHolder.class, "animateEnd", "getAnimateEnd()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).animateEnd;
    }
}
