package alrelin.api.wallet;

import serialization.JsonName;

/**
 * These are six string descriptors, each starting empty, and none is nested or numeric.
 */
public final class PaymentMethodInfoV2 {
    @JsonName("payment_method_v2")
    public String paymentMethodV2 = "";
    @JsonName("payment_type_v2")
    public String paymentTypeV2 = "";
    @JsonName("brand")
    public String brand = "";
    @JsonName("fund_flow")
    public String fundFlow = "";
    @JsonName("account_type")
    public String accountType = "";
    @JsonName("verify_mode")
    public String verifyMode = "";
}
