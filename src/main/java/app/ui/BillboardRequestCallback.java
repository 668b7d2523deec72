/*
 * Result callback for billboards shown from a request rather than a message: both outcomes report
 * to the owning LiveBillboardWatcher under the fixed source label msg_request, and failure also
 * passes its reason through.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class BillboardRequestCallback implements BillboardResultCallback {
    public final LiveBillboardWatcher owner;
    public final List<ECBillboard> billboards;

    public BillboardRequestCallback(LiveBillboardWatcher owner, List<ECBillboard> billboards) {
        this.owner = owner;
        this.billboards = billboards;
    }

    @Override
    public void onSuccess() {
        owner.reportBillboardOnScreen("msg_request", billboards);
    }

    @Override
    public void onFailure(String str) {
        owner.reportBillboardShowFail("msg_request", str, billboards);
    }
}
