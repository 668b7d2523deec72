/*
 * Image listener that logs the metrics JSON and records the avatar load outcome on the tracker of
 * the assem's view model. The plain load callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftAvatarAssem;

import org.json.JSONObject;

public final class LeftAvatarImageMonitor implements ImageMonitorListener {
    public final LeftAvatarAssem assem;

    public LeftAvatarImageMonitor(LeftAvatarAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        Logger4.log("LeftAvatarAssem", "onImageSensibleLoaded imageMonitorData:" + imageMonitorData);
        // isSuccess true gives status 1, and false or absent gives 0. A missing duration or from
        // key is stored as -1.
        assem.getViewModel().getTracker().avatarLoadStatus = !imageMonitorData.optBoolean("isSuccess") ? 0 : 1;
        assem.getViewModel().getTracker().avatarLoadDuration = imageMonitorData.optLong("duration", -1);
        assem.getViewModel().getTracker().avatarLoadFrom = imageMonitorData.optInt("from", -1);
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
    }
}
