/*
 * Holds merchant operation advice as a type string plus a delay.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class MerchantOperationAdvice {
    /**
     * The delay is a whole number of seconds stored as a long. A missing key reads as 0.
     */
    @SerializedName("merchant_operation_advice_delay_seconds")
    public long merchantOperationAdviceDelaySeconds;
    @SerializedName("merchant_operation_advice_type")
    public String merchantOperationAdviceType = "";
}
