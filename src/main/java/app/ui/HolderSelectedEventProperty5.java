/*
 * Singleton property reference whose get returns onHolderSelectedEvent from the given PhotoState
 * and throws ClassCastException for any other type.
 */
package app.ui;

import X._18oh;

public final class HolderSelectedEventProperty5 extends _18oh {
    public static final HolderSelectedEventProperty5 INSTANCE = new HolderSelectedEventProperty5();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventProperty5() {
        super(PhotoState.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
