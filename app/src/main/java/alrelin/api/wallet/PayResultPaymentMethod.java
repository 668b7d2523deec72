/*
 * Describes the payment method behind a pay result: id, name, icon, type and an unparsed extra
 * string.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PayResultPaymentMethod {
    @SerializedName("payment_method_id")
    public String paymentMethodId = "";
    @SerializedName("payment_method")
    public String paymentMethod = "";
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("payment_method_type")
    public String paymentMethodType = "";
    @SerializedName("payment_method_extra")
    public String paymentMethodExtra = "";
}
