package app.ui;

import com.bytedance.android.live.iap.service.IapService;

/**
 * Pairs a CallbackAdapter14 with purchase order parameters and an IapService fetched from the
 * service locator when the helper is built.
 */
public final class IapRetryHelper {
    public final PayActionListener listener;
    public final PurchaseOrderParams purchaseOrderParams;
    public final IapService iapService;

    public IapRetryHelper(CallbackAdapter14 callbackAdapter, PurchaseOrderParams purchaseOrderParams) {
        this.listener = callbackAdapter;
        this.purchaseOrderParams = purchaseOrderParams;
        this.iapService = ServiceLocator26.getService(IapService.class);
    }
}
