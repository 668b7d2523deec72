/*
 * Gives every AddressEventListener callback an empty body. AddressEditListener extends it and
 * overrides only onAddressLocated, and AddressMapDetailListener extends it and overrides only
 * onAddressConfirm.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

public class AddressEventListenerAdapter implements AddressEventListener {

    @Override
    public void onAddressSubmit(Address address) {
        // default: do nothing
    }

    @Override
    public void onAddressConfirm(
            Address address,
            String submitType,
            Integer pageType,
            String enterFrom,
            int key
    ) {
        // default: do nothing
    }

    @Override
    public void onAddressLocated(Address address) {
        // default: do nothing
    }
}
