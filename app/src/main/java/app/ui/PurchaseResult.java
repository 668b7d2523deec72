/*
 * Immutable result of one purchase attempt, holding the request status, order id, channel, any IAP
 * error and extra purchase info, built through a constructor that nulls optional parts by bit
 * mask.
 */
package app.ui;

public final class PurchaseResult {
    public final BasePurchaseInfo extraInfo;
    public final IapError iapError;
    public final String orderId;
    public final String channel;
    public final OrderStatus5 request;

    // Each set bit of the mask leaves the matching argument at its default (null).
    public PurchaseResult(OrderStatus5 orderStatus5, String str, String str2, IapError iapError, SuperFanPurchaseInfo superFanPurchaseInfo, int i) {
        // Bit 1 is never tested, so the request is always stored; for example, a mask of 6 nulls
        // orderId and channel but keeps the error and extra info.
        String str3 = (i & 2) != 0 ? null : str;
        String str4 = (i & 4) != 0 ? null : str2;
        IapError iapError2 = (i & 8) != 0 ? null : iapError;
        SuperFanPurchaseInfo superFanPurchaseInfo2 = (i & 16) != 0 ? null : superFanPurchaseInfo;
        this.request = orderStatus5;
        this.orderId = str3;
        this.channel = str4;
        this.iapError = iapError2;
        this.extraInfo = superFanPurchaseInfo2;
    }
}
