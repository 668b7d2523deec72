/*
 * Image monitor listener that writes JSON load metrics into the tracker of its AlveVex message.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.text.a0;

import org.json.JSONObject;

public final class AlveVexTrackerCallback implements ImageMonitorListener {
    public final AlveVexMessage message;

    public AlveVexTrackerCallback(AlveVexMessage alveVexMessage) {
        this.message = alveVexMessage;
    }

    /**
     * Load-completion callbacks are ignored, and only metrics update the tracker.
     */
    @Override
    public void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
    }

    @Override
    public void onImageMetrics(JSONObject jSONObject) {
        AlveVexMessage alveVexMessage = this.message;
        boolean optBoolean = jSONObject.optBoolean("isSuccess", false);
        String optString = jSONObject.optString("scene_tag");
        a0.LJJLIIJ(optString, "-", optString);
        // Missing fields keep defaults: isSuccess false gives 0, duration and from give -1; e.g.
        // {"isSuccess":true,"duration":120} sets 1, 120 and -1.
        alveVexMessage.getTracker().imageLoadSuccess = optBoolean ? 1 : 0;
        alveVexMessage.getTracker().imageLoadDuration = jSONObject.optLong("duration", -1);
        alveVexMessage.getTracker().imageLoadFrom = jSONObject.optInt("from", -1);
    }
}
