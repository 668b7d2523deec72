/*
 * Same behavior as AnimatingEventProperty: a singleton reference to animating whose get reads the
 * field from an AssemEventHolder argument.
 */
package app.ui;

public final class AnimatingEventProperty2 extends PropertyGetterReference {
    public static final AnimatingEventProperty2 INSTANCE = new AnimatingEventProperty2();

    public AnimatingEventProperty2() {
        super(AssemEventHolder.class, "animating", "getAnimating()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).animating;
    }
}
