/*
 * Turns a JSON string into an Address using a lazily obtained shared Gson instance, and returns
 * null instead of throwing when parsing fails.
 */
package app.ui;

import com.bytedance.i18n.location.api.Address;
import com.bytedance.i18n.location.api.internal.GsonHelper;
import com.google.gson.Gson;

public final class AddressParser {
    public static Address parse(String json) {
        Object result;
        try {
            result = (Address) ((Gson) GsonHelper.addressAdapterHolder.getValue())
                    .fromJson(json, Address.class);
            Result.constructor_impl(result);
        } catch (Throwable ex) {
            result = new ResultFailure(ex);
            Result.constructor_impl(result);
        }
        return (Address) (Result.isFailure_impl(result) ? null : result);
    }
}
