package alrelin.api.wallet;

import serialization.JsonName;

/**
 * All five fields are strings that start empty; paymentMethodExtra is kept as a single string.
 */
public final class PayResultPaymentMethod {
    @JsonName("payment_method_id")
    public String paymentMethodId = "";
    @JsonName("payment_method")
    public String paymentMethod = "";
    @JsonName("icon_url")
    public String iconUrl = "";
    @JsonName("payment_method_type")
    public String paymentMethodType = "";
    @JsonName("payment_method_extra")
    public String paymentMethodExtra = "";
}
