/*
 * Image listener that logs a metrics JSON and writes its outcome into the slot fields of the
 * message's tracker. The plain load callback is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import org.json.JSONObject;

public final class AlveVexPopupImageMonitorAlt implements ImageMonitorListener {
    public final AlveVexMessage message;

    public AlveVexPopupImageMonitorAlt(AlveVexMessage message) {
        this.message = message;
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
    }

    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        Logger4.log("AlveVexPopupLeftView", "onImageSensibleLoaded imageMonitorData:" + imageMonitorData);
        // Status becomes 1 only if isSuccess is true. Duration and from default to -1 when absent,
        // so -1 means not reported.
        message.getTracker().slotLoadStatus = !imageMonitorData.optBoolean("isSuccess") ? 0 : 1;
        message.getTracker().slotLoadDuration = imageMonitorData.optLong("duration", -1);
        message.getTracker().slotLoadFrom = imageMonitorData.optInt("from", -1);
    }
}
