/*
 * Property reference to the onHolderSelectedEvent field of PhotoState. Its get casts the argument
 * to PhotoState and returns that field, and it is shared through INSTANCE.
 */
package app.ui;

import X._18oh;

public final class HolderSelectedEventAltProperty extends _18oh {
    public static final HolderSelectedEventAltProperty INSTANCE = new HolderSelectedEventAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventAltProperty() {
        super(PhotoState.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
