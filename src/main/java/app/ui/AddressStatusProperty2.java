/*
 * Second singleton property reference to the same AddressListState status getter, built with the
 * same arguments; get casts the argument and returns the status as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState;

public final class AddressStatusProperty2 extends PropertyReference3 {
    public static final AddressStatusProperty2 INSTANCE = new AddressStatusProperty2();

    public AddressStatusProperty2() {
        super(AddressListState.class, "status", "getStatus()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((AddressListState) obj).getStatus());
    }
}
