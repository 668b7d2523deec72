/*
 * Subclassing TypeToken keeps the Address type available to Gson at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

public final class AddressTypeToken extends TypeToken<Address> {
}
