/*
 * Describes a payment method by method and type names, brand, fund flow, account type and verify
 * mode. All are strings that default to empty, so a missing key never yields null.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PaymentMethodInfoV2 {
    @SerializedName("payment_method_v2")
    public String paymentMethodV2 = "";
    @SerializedName("payment_type_v2")
    public String paymentTypeV2 = "";
    @SerializedName("brand")
    public String brand = "";
    @SerializedName("fund_flow")
    public String fundFlow = "";
    @SerializedName("account_type")
    public String accountType = "";
    @SerializedName("verify_mode")
    public String verifyMode = "";
}
