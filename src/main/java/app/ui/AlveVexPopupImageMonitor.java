/*
 * Image listener that copies the outcome from a metrics JSON into the slot fields of the message's
 * tracker and logs the raw data. The plain load callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import org.json.JSONObject;

public final class AlveVexPopupImageMonitor implements ImageMonitorListener {
    public final AlveVexMessage message;

    public AlveVexPopupImageMonitor(AlveVexMessage message) {
        this.message = message;
    }


    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        Logger4.log("AlveVexPopupLeftView", "onImageSensibleLoaded imageMonitorData:" + imageMonitorData);
        // A missing or false isSuccess gives status 0 and true gives 1. A missing duration or from
        // key becomes -1.
        message.getTracker().slotLoadStatus = !imageMonitorData.optBoolean("isSuccess") ? 0 : 1;
        message.getTracker().slotLoadDuration = imageMonitorData.optLong("duration", -1);
        message.getTracker().slotLoadFrom = imageMonitorData.optInt("from", -1);
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
    }
}
