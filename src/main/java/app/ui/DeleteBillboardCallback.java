/*
 * Wraps BillboardToggleCallback for billboard deletion. Each outcome first answers the bridge call
 * through the toggle callback. It then reports billboard_delete_fail or billboard_delete_success
 * with the container type and the affected billboards.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class DeleteBillboardCallback implements BillboardResultCallback {
    public final BillboardToggleCallback toggleCallback;
    public final BillboardBridgeMethod bridgeMethod;
    public final List<ECBillboard> billboards;
    public final BillboardParams params;

    public DeleteBillboardCallback(
            BillboardToggleCallback toggleCallback,
            BillboardBridgeMethod bridgeMethod,
            List<ECBillboard> billboards,
            BillboardParams params) {
        this.toggleCallback = toggleCallback;
        this.bridgeMethod = bridgeMethod;
        this.billboards = billboards;
        this.params = params;
    }

    @Override
    public final void onFailure(String message) {
        // Delegated first, so the bridge caller is answered before the report; the failure message
        // is passed on as the report detail.
        this.toggleCallback.onFailure(message);
        BillboardBridgeMethod bridgeMethod = this.bridgeMethod;
        List<ECBillboard> list = this.billboards;
        int intValue = this.params.getContainerType().intValue();
        bridgeMethod.getClass();
        BillboardBridgeMethod.report(2, "billboard_delete_fail", message, intValue, list);
    }

    @Override
    public final void onSuccess() {
        this.toggleCallback.onSuccess();
        BillboardBridgeMethod bridgeMethod = this.bridgeMethod;
        List<ECBillboard> list = this.billboards;
        int intValue = this.params.getContainerType().intValue();
        bridgeMethod.getClass();
        // Success passes an empty string as the detail rather than null.
        BillboardBridgeMethod.report(2, "billboard_delete_success", "", intValue, list);
    }
}
