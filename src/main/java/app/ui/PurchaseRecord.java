/*
 * Pay request with mutable product and transaction ids, timestamped at construction.
 */
package app.ui;

public final class PurchaseRecord extends PayRequest3 {
    public String productId;
    public String transactionId;

    public PurchaseRecord(long timestamp) {
        super(timestamp);
    }
}
