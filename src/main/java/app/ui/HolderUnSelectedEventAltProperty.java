/*
 * Property reference to the onHolderUnSelectedEvent field of PhotoState. Its get casts the
 * argument to PhotoState and returns that field, and it is shared through INSTANCE.
 */
package app.ui;

import X._18oh;

public final class HolderUnSelectedEventAltProperty extends _18oh {
    public static final HolderUnSelectedEventAltProperty INSTANCE = new HolderUnSelectedEventAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventAltProperty() {
        super(PhotoState.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
