/*
 * Image listener that logs the metrics JSON and records the slot image load outcome on the tracker
 * of the assem's view model. The plain load callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftSlotAssem;

import org.json.JSONObject;

public final class LeftSlotImageMonitor implements ImageMonitorListener {
    public final LeftSlotAssem assem;

    public LeftSlotImageMonitor(LeftSlotAssem assem) {
        this.assem = assem;
    }


    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        Logger4.log("LeftSlotAssem", "onImageSensibleLoaded imageMonitorData:" + imageMonitorData);
        // A false or missing isSuccess gives status 0 and true gives 1. Absent duration and from
        // keys are stored as -1.
        assem.getViewModel().getTracker().slotLoadStatus = !imageMonitorData.optBoolean("isSuccess") ? 0 : 1;
        assem.getViewModel().getTracker().slotLoadDuration = imageMonitorData.optLong("duration", -1);
        assem.getViewModel().getTracker().slotLoadFrom = imageMonitorData.optInt("from", -1);
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
    }
}
