/*
 * Singleton property reference whose get returns onHolderUnSelectedEvent from the given PhotoState
 * and throws ClassCastException for any other object type.
 */
package app.ui;

import X._18oh;

public final class HolderUnSelectedEventProperty4 extends _18oh {
    public static final HolderUnSelectedEventProperty4 INSTANCE = new HolderUnSelectedEventProperty4();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventProperty4() {
        super(PhotoState.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
