/*
 * Keeps page-level tracking state for one page and leaves the real work to a BtmPageTracker. The
 * inner flag picks which pair of page codes is reported. setBcmPageParams registers params with
 * BtmSDK for the tracker's page owner and also stores them, so that createPageBtm and getBtm can
 * fall back to them later.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

public final class BcmPageTracker implements BcmParamsProvider {
    public boolean inner;
    public BcmParams params;
    public final BtmPageTracker tracker = new BtmPageTracker();

    public final String getPrimaryPageCode() {
        // The inner flag selects one of two fixed codes, and getSecondaryPageCode follows the same
        // switch.
        return this.inner ? "c0520.d54568" : "c1771.d9394";
    }

    public final BtmPageTracker getTracker() {
        return this.tracker;
    }

    public final String getSecondaryPageCode() {
        return this.inner ? "c0520.d5877" : "c1771.d3669";
    }

    @Override
    public final Map<String, Object> buildEventMap(BtmInfo info) {
        return this.tracker.getReportParamsForItem(info);
    }

    @Override
    public final Map<String, Object> buildPageEventMap(String pageCode) {
        return getTracker().getReportParamsForPage(pageCode);
    }

    public final void setBcmPageParams(Map<String, String> map) {
        // fromMap runs twice, so the SDK call and the params field each receive their own result
        // built from the same map.
        BtmSDK.INSTANCE.setBcmPageParams(PageFinder.via(this.tracker.pageOwner), BcmParamsUtils.fromMap(map), null);
        this.params = BcmParamsUtils.fromMap(map);
    }

    // Builds the btm with the params last set on this tracker.
    public static String createPageBtm(BcmPageTracker pageTracker, String code) {
        BcmParams params = pageTracker.params;
        return pageTracker.tracker.createBtm(code, params);
    }

    @Override
    public final String getBtm(String code, String fallback, BcmParams params) {
        // Explicit params win. When params is null, the params stored by setBcmPageParams are used
        // instead, and these stay null until that method has been called.
        BcmParams usedParams = params == null ? this.params : params;
        String btm = this.tracker.resolveBtm(code, fallback, usedParams);
        // A null result from resolveBtm is the only case in which the caller's fallback is
        // returned.
        if (btm != null) {
            return btm;
        }
        return fallback;
    }
}
