/*
 * Image listener that writes avatar load metrics into the tracker of the assem's view model after
 * logging the raw JSON. The plain load callback is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftAvatarAssem;

import org.json.JSONObject;

public final class LeftAvatarImageMonitorAlt implements ImageMonitorListener {
    public final LeftAvatarAssem assem;

    public LeftAvatarImageMonitorAlt(LeftAvatarAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
    }

    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        Logger4.log("LeftAvatarAssem", "onImageSensibleLoaded imageMonitorData:" + imageMonitorData);
        // Example: {"isSuccess":true} alone yields status 1, duration -1 and from -1, because both
        // missing keys fall back to -1.
        assem.getViewModel().getTracker().avatarLoadStatus = !imageMonitorData.optBoolean("isSuccess") ? 0 : 1;
        assem.getViewModel().getTracker().avatarLoadDuration = imageMonitorData.optLong("duration", -1);
        assem.getViewModel().getTracker().avatarLoadFrom = imageMonitorData.optInt("from", -1);
    }
}
