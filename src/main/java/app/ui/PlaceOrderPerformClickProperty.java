/*
 * Singleton property reference to placeOrderPerformClick of OrderSubmitState, typed as Object. Its
 * get reads the field directly off a state.
 */
package app.ui;

public final class PlaceOrderPerformClickProperty extends StatePropertyReference {
    public static final PlaceOrderPerformClickProperty INSTANCE = new PlaceOrderPerformClickProperty();

    public PlaceOrderPerformClickProperty() {
        super(OrderSubmitState.class, "placeOrderPerformClick", "getPlaceOrderPerformClick()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).placeOrderPerformClick;
    }
}
