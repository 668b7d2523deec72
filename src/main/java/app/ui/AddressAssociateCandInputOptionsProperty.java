/*
 * A singleton property reference to candInputDataOptions on AddressAssociateState. The constructor
 * gives StatePropertyReference the owner class, the name and the getter signature. get casts the
 * receiver and returns getCandInputDataOptions().
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateState;

public final class AddressAssociateCandInputOptionsProperty extends StatePropertyReference {
    public static final AddressAssociateCandInputOptionsProperty INSTANCE = new AddressAssociateCandInputOptionsProperty();

    public AddressAssociateCandInputOptionsProperty() {
        super(
                AddressAssociateState.class,
                "candInputDataOptions",
                "getCandInputDataOptions()Lcom/ss/android/ugc/aweme/ecommerce/base/address/dto/CandInputDataOptions;",
                0
        );
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((AddressAssociateState) receiver).getCandInputDataOptions();
    }
}
