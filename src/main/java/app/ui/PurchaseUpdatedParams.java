/*
 * Parameter set naming three keys: purchase_json, result_detail_code and result_message.
 */
package app.ui;

public final class PurchaseUpdatedParams implements EventParams26 {
    public final String purchaseJsonKey = "purchase_json";
    public final String resultDetailCodeKey = "result_detail_code";
    public final String resultMessageKey = "result_message";

    public PurchaseUpdatedParams() {
    }
}
