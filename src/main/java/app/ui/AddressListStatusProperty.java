/*
 * Singleton property reference to the int status of AddressListState, usable as a state selector.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState;

public final class AddressListStatusProperty extends PropertyReference3 {
    public static final AddressListStatusProperty INSTANCE = new AddressListStatusProperty();

    public AddressListStatusProperty() {
        super(AddressListState.class, "status", "getStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the status; the argument must be an AddressListState or the cast throws.
        return Integer.valueOf(((AddressListState) obj).getStatus());
    }
}
