package alrelin.api.wallet;

import serialization.JsonName;

public final class MerchantOperationAdvice {
    /**
     * The delay is a whole number of seconds held as a long; it starts at 0.
     */
    @JsonName("merchant_operation_advice_delay_seconds")
    public long merchantOperationAdviceDelaySeconds;
    @JsonName("merchant_operation_advice_type")
    public String merchantOperationAdviceType = "";
}
