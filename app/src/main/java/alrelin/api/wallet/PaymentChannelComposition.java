/*
 * Gives one funding part of a payment: an int fund source plus its amount and currency as strings.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class PaymentChannelComposition {
    @SerializedName("fund_source")
    public int fundSource;
    @SerializedName("amount")
    public String amount = "";
    @SerializedName("currency")
    public String currency = "";
}
