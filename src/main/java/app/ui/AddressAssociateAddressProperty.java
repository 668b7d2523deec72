/*
 * A singleton property reference to the address property of AddressAssociateState. The constructor
 * passes the owner class, the property name and the getter signature to StatePropertyReference.
 * get casts its receiver and returns getAddress().
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateState;

public final class AddressAssociateAddressProperty extends StatePropertyReference {
    public static final AddressAssociateAddressProperty INSTANCE = new AddressAssociateAddressProperty();

    public AddressAssociateAddressProperty() {
        super(
                AddressAssociateState.class,
                "address",
                "getAddress()Lcom/ss/android/ugc/aweme/ecommerce/base/address/dto/Address;",
                0
        );
    }

    @Override
    public final Object get(Object receiver) { // receiver is AddressAssociateState instance
        // The cast throws ClassCastException for any receiver that is not an
        // AddressAssociateState.
        return ((AddressAssociateState) receiver).getAddress();
    }
}
