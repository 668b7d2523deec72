/*
 * Describes one entry of a pay response's sub_order_details. It holds sub-merchant and sub-order
 * ids, a reference, a purchase time, an amount and a profit-sharing flag.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class OrderDetail {
    @SerializedName("profit_sharing")
    public boolean profitSharing;
    @SerializedName("sub_merchant_id")
    public String subMerchantId = "";
    @SerializedName("merchant_sub_order_id")
    public String merchantSubOrderId = "";
    @SerializedName("purchase_time")
    public String purchaseTime = "";
    @SerializedName("order_reference")
    public String orderReference = "";
    /**
     * Amount and purchaseTime are strings, so no number or date parsing happens when the JSON is
     * read.
     */
    @SerializedName("amount")
    public String amount = "";
}
