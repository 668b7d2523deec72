/*
 * Forwards the outcome of a billboard request to a BaseBillboardWidget, tagging both success and
 * failure with the same source label and the billboard list captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class BillboardRequestCallback2 implements BillboardResultCallback {
    public final List<ECBillboard> billboards;
    public final BaseBillboardWidget reporter;

    public BillboardRequestCallback2(final BaseBillboardWidget reporter, final List<ECBillboard> billboards) {
        this.reporter = reporter;
        this.billboards = billboards;
    }

    @Override
    public final void onFailure(final String s) {
        final BaseBillboardWidget reporter = this.reporter;
        final String str = "billboard_request";
        // The failure message is passed through unchanged, alongside the captured billboards.
        reporter.reportBillboardShowFail(str, s, this.billboards);
    }

    @Override
    public final void onSuccess() {
        this.reporter.reportBillboardOnScreen("billboard_request", this.billboards);
    }
}
