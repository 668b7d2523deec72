/*
 * A singleton property reference to the pageState of AddressAssociateState, described to
 * StatePropertyReference by class, name and getter signature. get casts the receiver and returns
 * getPageState(); any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateState;

public final class AddressAssociatePageStateProperty extends StatePropertyReference {
    public static final AddressAssociatePageStateProperty INSTANCE =
            new AddressAssociatePageStateProperty();

    public AddressAssociatePageStateProperty() {
        super(
                AddressAssociateState.class,
                "pageState",
                "getPageState()Lcom/ss/android/ugc/aweme/ecommerce/base/address/associate/PageState;",
                0
        );
    }

    @Override
    public final Object get(Object receiver) {
        return ((AddressAssociateState) receiver).getPageState();
    }
}
