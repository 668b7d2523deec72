/*
 * Relays a display outcome back to EcBillboardSyncHandler.reportBillboards. Success reports
 * billboard_on_screen and failure reports billboard_show_fail with the error message, once for
 * each billboard in the captured list, using the pc or app message flag fixed at creation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

// 上报看板展示结果的回调
public final class BillboardShowCallback implements BannerDisplayCallback {
    public final EcBillboardSyncHandler handler;
    public final List<ECBillboard> billboards;
    public final boolean isPcMessage;
    public BillboardShowCallback(EcBillboardSyncHandler handler, List<ECBillboard> billboards, boolean isPcMessage) {
        this.handler = handler;
        this.billboards = billboards;
        this.isPcMessage = isPcMessage;
    }
    @Override
    public void onFailure(String errorMessage) {
        handler.reportBillboards("billboard_show_fail", errorMessage, billboards, isPcMessage);
    }
    @Override
    public void onSuccess() {
        handler.reportBillboards("billboard_on_screen", "", billboards, isPcMessage);
    }
}
