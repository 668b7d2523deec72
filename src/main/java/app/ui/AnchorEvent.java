/*
 * Cover monitor for a search anchor that passes image metrics on to the callback of the
 * AnchorParamsBuilder that created it. The constructor fixes the remaining BaseCoverMonitor
 * arguments to false, 0, null, false and 768.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public final class AnchorEvent extends BaseCoverMonitor {

    public final AnchorParamsBuilder anchorParams;

    public AnchorEvent(AnchorParamsBuilder anchorParams, int position, Aweme aweme, Integer rank, String requestKey, int viewType) {
        super(position, aweme, rank, requestKey, false, 0f, viewType, null, false, 768);
        this.anchorParams = anchorParams;
    }

    @Override
    public final void onImageMetrics(JSONObject jSONObject) {
        super.onImageMetrics(jSONObject);
        // The callback is optional; without one only the base class handles the metrics.
        if (this.anchorParams.callback != null) {
            anchorParams.callback.invoke(jSONObject);
        }
    }

    @Override
    public final void onImageLoaded(boolean successful, String imageHeader, JSONObject jSONObject) {
        super.onImageLoaded(successful, imageHeader, jSONObject);
    }
}
