/*
 * Resolves codes, event maps and params through its own BcmTracker2 in the same way as BcmTracker,
 * but has no page-param setters. bcmParams is read as the fallback when callers pass null, yet
 * nothing here assigns it, so it stays null unless the public field is set from outside.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;

import java.util.Map;

public final class BcmTrackerImpl implements BcmTrackerSource {
    public final BcmTracker2 tracker = new BcmTracker2();
    public BcmParams bcmParams;

    @Override
    public final String resolveCode(String code, String value, BcmParams bcmParams) {
        if (bcmParams == null) {
            bcmParams = this.bcmParams;
        }
        String result = this.tracker.appendTokenToUrl(code, value, bcmParams);
        return result != null ? result : value;
    }

    @Override
    public final Map<String, Object> buildEventMap(ParamPair paramPair) {
        return this.tracker.getReportParamsForItem(paramPair);
    }

    @Override
    public final Map<String, Object> resolveParams(String code) {
        return this.tracker.resolveParams(code);
    }
}
