/*
 * Response wrapper whose nested Data declares no fields, so data is null when the key is absent.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class ActivatePremiumShopResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
    }
}
