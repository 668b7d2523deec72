/*
 * Describes a payment method type with an icon, a starling key, and configuration and extra
 * strings. The configuration and extra values are kept raw, not parsed.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PaymentType {
    @SerializedName("payment_method_type")
    public String paymentMethodType = "";
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("configuration")
    public String configuration = "";
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("starling_key")
    public String starlingKey = "";
}
