package app.ui;

/**
 * Mutable purchase request whose four string fields start as empty strings, never null, until
 * callers assign them.
 */
public final class PurchaseRequest4 implements SubscribeMarker2 {
    public String bizId;
    public String bizOrderId;
    public String bizExtra;
    public String merchantId;

    public PurchaseRequest4() {
        super();
        this.bizId = "";
        this.bizOrderId = "";
        this.bizExtra = "";
        this.merchantId = "";
    }
}
