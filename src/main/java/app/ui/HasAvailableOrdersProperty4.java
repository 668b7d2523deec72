/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * hasAvailableOrders property, naming it and its getter descriptor for generic reads.
 */
package app.ui;

public final class HasAvailableOrdersProperty4 extends PropertyReference {
    public static final HasAvailableOrdersProperty4 instance = new HasAvailableOrdersProperty4();

    public HasAvailableOrdersProperty4() {
        super(OrderSubmitState.class, "hasAvailableOrders", "getHasAvailableOrders()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver.
        return ((OrderSubmitState) receiver).hasAvailableOrders;
    }

}
