/*
 * Bundles what an IAP payment needs: the callback adapter for errors, the purchase parameters, and
 * an IapService fetched from the service locator at construction.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;

public final class IapPaymentHelper {
    public final PayActionCallback callback;
    public final IapService iapService;
    public final PurchaseParams purchaseParams;

    public IapPaymentHelper(IapCallbackAdapter iapCallbackAdapter, PurchaseParams purchaseParams) {
        this.callback = iapCallbackAdapter;
        this.purchaseParams = purchaseParams;
        this.iapService = ServiceLocator26.getService(IapService.class);
    }
}
