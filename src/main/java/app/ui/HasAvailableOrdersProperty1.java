/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean
 * hasAvailableOrders property, naming it and its getter descriptor for generic reads.
 */
package app.ui;

public final class HasAvailableOrdersProperty1 extends PropertyReference {
    public static final HasAvailableOrdersProperty1 instance = new HasAvailableOrdersProperty1();

    public HasAvailableOrdersProperty1() {
        super(OrderSubmitState.class, "hasAvailableOrders", "getHasAvailableOrders()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver.
        return ((OrderSubmitState) receiver).hasAvailableOrders;
    }

}
