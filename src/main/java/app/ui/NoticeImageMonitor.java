/*
 * Decorating image listener that passes both callbacks to an optional wrapped listener. For
 * metrics it also logs a notice_image_monitor event carrying its tag, scene, load status and the
 * current inbox session id.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

public final class NoticeImageMonitor implements ImageMonitorListener {
    public final String tag;
    public final String scene;
    public final ImageMonitorListener delegate;

    public NoticeImageMonitor(String tag, String scene, ImageMonitorListener delegate) {
        this.tag = tag;
        this.scene = scene;
        this.delegate = delegate;
    }

    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        // The delegate runs before the event is logged, and a null delegate is simply skipped.
        if (delegate != null) {
            delegate.onImageMetrics(imageMonitorData);
        }
        // status is "1" only when isSuccess is true; a false or missing key logs "0".
        int success = imageMonitorData.optBoolean("isSuccess") ? 1 : 0;
        // A null session id is sent as an empty string, so the event map never holds a null value.
        String sessionId = InboxSession.sessionId;
        Pair[] pairs = new Pair[] {
                new Pair<>("tag", tag),
                new Pair<>("scene", scene),
                new Pair<>("status", success != 0 ? "1" : "0"),
                new Pair<>("inbox_session_id", sessionId == null ? "" : sessionId)
        };
        EventLogger.logEvent("notice_image_monitor", PairMapHelper.mapOfPairs(pairs));
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
        if (delegate != null) {
            delegate.onImageLoaded(success, url, extra);
        }
    }
}
