/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * hasAvailableOrders property, naming it and its getter descriptor for generic reads.
 */
package app.ui;

public final class HasAvailableOrdersProperty2 extends PropertyReference {
    public static final HasAvailableOrdersProperty2 instance = new HasAvailableOrdersProperty2();

    public HasAvailableOrdersProperty2() {
        super(OrderSubmitState.class, "hasAvailableOrders", "getHasAvailableOrders()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver.
        return ((OrderSubmitState) receiver).hasAvailableOrders;
    }

}
