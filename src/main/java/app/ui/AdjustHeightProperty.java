/*
 * Property reference to FanGroupListState.adjustHeight; get casts its argument to that state and
 * returns the field, an event object per the descriptor.
 */
package app.ui;

public final class AdjustHeightProperty extends PropertyReference {
    public static final AdjustHeightProperty INSTANCE = new AdjustHeightProperty();

    @Override public final Object get(Object m) {
        return ((FanGroupListState) m).adjustHeight;
    }

    public AdjustHeightProperty() {
        super(FanGroupListState.class, "adjustHeight", "getAdjustHeight()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
