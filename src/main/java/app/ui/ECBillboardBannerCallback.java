/*
 * Reports, through BillboardEffectManager, whether an automatic banner display of a billboard list
 * succeeded or failed, tagged with the room id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class ECBillboardBannerCallback implements BillboardResultCallback {
    public final List<ECBillboard> $billboards;
    public final String $roomId;

    /**
     * The list comes first and the room id second, and both are kept for the later report.
     */
    public ECBillboardBannerCallback(List<ECBillboard> list, String str) {
        this.$billboards = list;
        this.$roomId = str;
    }

    @Override
    public final void onFailure(String str) {
        BillboardEffectManager billboardEffectManager = BillboardEffectManager.INSTANCE;
        List<ECBillboard> list = this.$billboards;
        String str2 = this.$roomId;
        billboardEffectManager.getClass();
        // Room id first, then the failure message, then the billboards: a different order from the
        // constructor's.
        BillboardEffectManager.reportBillboardShowFail(str2, str, list);
    }

    @Override
    public final void onSuccess() {
        BillboardEffectManager billboardEffectManager = BillboardEffectManager.INSTANCE;
        List<ECBillboard> list = this.$billboards;
        String str = this.$roomId;
        billboardEffectManager.getClass();
        // The fixed label marks this as the banner path; the template callback sends its own
        // label.
        BillboardEffectManager.reportBillboardOnScreen(str, "auto display banner", list);
    }
}
