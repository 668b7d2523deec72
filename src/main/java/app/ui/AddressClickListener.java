/*
 * Receives clicks on a plain Address or on a ShippingAddressRichInfo entry, each with a boolean
 * flag and the clicked View.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;

public interface AddressClickListener {

    void onAddressClicked(boolean z, View view, Address address);

    void onRichAddressClicked(boolean z, View view, ShippingAddressRichInfo shippingAddressRichInfo);
}
