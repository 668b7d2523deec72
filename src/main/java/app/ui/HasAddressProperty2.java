/*
 * Property reference, shared through its static instance, to OrderSubmitState's boolean hasAddress
 * property, with its name and getter descriptor.
 */
package app.ui;

public final class HasAddressProperty2 extends PropertyReference {
    public static final HasAddressProperty2 instance = new HasAddressProperty2();

    public HasAddressProperty2() {
        super(OrderSubmitState.class, "hasAddress", "getHasAddress()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Requires an OrderSubmitState receiver.
        return ((OrderSubmitState) receiver).hasAddress;
    }

}
