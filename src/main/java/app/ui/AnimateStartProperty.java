/*
 * Singleton that hands _18oh the owner AssemEventHolder2, the name animateStart and its getter
 * signature; get casts the receiver and returns that field.
 */
package app.ui;

import X._18oh;

public final class AnimateStartProperty extends _18oh {
    public static final AnimateStartProperty INSTANCE = new AnimateStartProperty();

    public AnimateStartProperty() {
        super(AssemEventHolder2.class, "animateStart", "getAnimateStart()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder2) obj).animateStart;
    }
}
