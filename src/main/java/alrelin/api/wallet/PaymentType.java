package alrelin.api.wallet;

import serialization.JsonName;

/**
 * configuration and extra are plain strings here, not structured objects.
 */
public final class PaymentType {
    @JsonName("payment_method_type")
    public String paymentMethodType = "";
    @JsonName("icon_url")
    public String iconUrl = "";
    @JsonName("configuration")
    public String configuration = "";
    @JsonName("extra")
    public String extra = "";
    @JsonName("starling_key")
    public String starlingKey = "";
}
