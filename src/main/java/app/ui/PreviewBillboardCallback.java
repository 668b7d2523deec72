/*
 * Wraps BillboardToggleCallback for billboard preview. Each outcome first answers the bridge call
 * through the toggle callback. It then reports billboard_show_fail with the message, or
 * billboard_on_screen with an empty detail, together with the container type and billboards.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class PreviewBillboardCallback implements BillboardResultCallback {
    public final BillboardToggleCallback toggleCallback;
    public final BillboardBridgeMethod bridgeMethod;
    public final List<ECBillboard> billboards;
    public final BillboardParams params;

    public PreviewBillboardCallback(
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
        // Runs first, so the bridge caller is answered before the report is made.
        this.toggleCallback.onFailure(message);
        BillboardBridgeMethod bridgeMethod = this.bridgeMethod;
        List<ECBillboard> list = this.billboards;
        int intValue = this.params.getContainerType().intValue();
        bridgeMethod.getClass();
        // Uses the same event names as ShowBillboardCallback but passes 0 as the first report
        // argument, where that class passes 2.
        BillboardBridgeMethod.report(0, "billboard_show_fail", message, intValue, list);
    }

    @Override
    public final void onSuccess() {
        this.toggleCallback.onSuccess();
        BillboardBridgeMethod bridgeMethod = this.bridgeMethod;
        List<ECBillboard> list = this.billboards;
        int intValue = this.params.getContainerType().intValue();
        bridgeMethod.getClass();
        BillboardBridgeMethod.report(0, "billboard_on_screen", "", intValue, list);
    }
}
