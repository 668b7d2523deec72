/*
 * Reports, through BillboardEffectManager, whether an automatic template display of a billboard
 * list succeeded or failed, tagged with the room id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;

public final class ECBillboardTemplateCallback implements BillboardResultCallback {
    public final List<ECBillboard> $billboards;
    public final String $roomId;

    public ECBillboardTemplateCallback(List<ECBillboard> list, String str) {
        this.$billboards = list;
        this.$roomId = str;
    }

    @Override
    public final void onFailure(String str) {
        BillboardEffectManager billboardEffectManager = BillboardEffectManager.INSTANCE;
        List<ECBillboard> list = this.$billboards;
        String str2 = this.$roomId;
        billboardEffectManager.getClass();
        // The failure report receives the room id, the error message and the whole billboard list.
        BillboardEffectManager.reportBillboardShowFail(str2, str, list);
    }

    @Override
    public final void onSuccess() {
        BillboardEffectManager billboardEffectManager = BillboardEffectManager.INSTANCE;
        List<ECBillboard> list = this.$billboards;
        String str = this.$roomId;
        billboardEffectManager.getClass();
        // The success report differs from the banner callback only in this label, which separates
        // template displays in reports.
        BillboardEffectManager.reportBillboardOnScreen(str, "auto display template", list);
    }
}
