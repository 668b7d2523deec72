/*
 * Property reference, shared through its static instance, to OrderSubmitState's address property,
 * carrying its name and getter descriptor for generic reads.
 */
package app.ui;

public final class AddressProperty6 extends PropertyReference {
    public static final AddressProperty6 instance = new AddressProperty6();

    public AddressProperty6() {
        super(OrderSubmitState.class, "address",
                "getAddress()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/address/AddressVO;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast fails with ClassCastException unless the receiver is an OrderSubmitState.
        return ((OrderSubmitState) receiver).address;
    }

}
