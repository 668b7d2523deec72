/*
 * Lets Gson read the Address type from this class's generic superclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

public final class AddressToken extends TypeToken<Address> {
    public AddressToken() {
        super();
    }
}
