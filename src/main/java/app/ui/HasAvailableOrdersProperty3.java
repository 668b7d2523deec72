/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * hasAvailableOrders property, naming it and its getter descriptor for generic reads.
 */
package app.ui;

public final class HasAvailableOrdersProperty3 extends PropertyReference {
    public static final HasAvailableOrdersProperty3 instance = new HasAvailableOrdersProperty3();

    public HasAvailableOrdersProperty3() {
        super(OrderSubmitState.class, "hasAvailableOrders", "getHasAvailableOrders()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver.
        return ((OrderSubmitState) receiver).hasAvailableOrders;
    }

}
