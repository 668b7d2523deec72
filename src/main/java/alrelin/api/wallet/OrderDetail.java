package alrelin.api.wallet;

import serialization.JsonName;

/**
 * Amount and purchase time are both strings, so parse them before doing arithmetic or ordering.
 */
public final class OrderDetail {
    @JsonName("profit_sharing")
    public boolean profitSharing;
    @JsonName("sub_merchant_id")
    public String subMerchantId = "";
    @JsonName("merchant_sub_order_id")
    public String merchantSubOrderId = "";
    @JsonName("purchase_time")
    public String purchaseTime = "";
    @JsonName("order_reference")
    public String orderReference = "";
    @JsonName("amount")
    public String amount = "";
}
