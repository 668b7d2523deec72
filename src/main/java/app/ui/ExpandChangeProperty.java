/*
 * Singleton property reference for OrderSubmitState's expandChange field, with a boolean getter
 * descriptor; get casts its argument and returns that field.
 */
package app.ui;

public final class ExpandChangeProperty extends StatePropertyReference {

    public static final ExpandChangeProperty INSTANCE = new ExpandChangeProperty();

    public ExpandChangeProperty() {
        super(OrderSubmitState.class, "expandChange", "getExpandChange()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).expandChange;
    }
}
