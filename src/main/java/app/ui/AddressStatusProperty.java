/*
 * Singleton Kotlin-style property reference to the integer status getter of AddressListState; get
 * casts its argument to that state and returns the status boxed as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState;

public final class AddressStatusProperty extends PropertyReference3 {
    public static final AddressStatusProperty INSTANCE = new AddressStatusProperty();

    public AddressStatusProperty() {
        super(AddressListState.class, "status", "getStatus()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((AddressListState) obj).getStatus());
    }
}
