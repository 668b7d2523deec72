/*
 * Tracker whose resolveCode ignores its inputs and returns an empty string. Event-map and
 * parameter lookups still delegate to a BcmTracker2, and setPageParams still pushes page params to
 * BtmSDK and stores them.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

public final class NoOpBcmTracker implements BcmTrackerSource {
    public final BcmTracker2 tracker = new BcmTracker2();
    public BcmParams bcmParams;

    @Override
    public final String resolveCode(String code, String value, BcmParams bcmParams) {
        // Returns an empty string instead of the input value, so callers expecting a URL with a
        // token get an empty string even when they pass params.
        return "";
    }

    @Override
    public final Map<String, Object> buildEventMap(ParamPair paramPair) {
        return this.tracker.getReportParamsForItem(paramPair);
    }

    @Override
    public final Map<String, Object> resolveParams(String code) {
        return this.tracker.resolveParams(code);
    }

    public final void setPageParams(Map<String, String> params) {
        PageFinder pageFinder = PageFinder.via(this.tracker.pageId);
        BcmParams.Companion companion = BcmParams.Companion;
        companion.getClass();
        BtmSDK.INSTANCE.setBcmPageParams(pageFinder, BcmParamsCompanion.fromMap(params), null);
        this.bcmParams = BcmParamsCompanion.fromMap(params);
    }
}
