/*
 * Reports an RTC media state change as a monitor log entry, with its message, numeric state and
 * remote RTC user id. run traces the work and rethrows only errors that ExceptionFilter does not
 * ignore. reportMediaState builds the entry through the InteractHandler and hands it to reportLog.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaStateReportTask implements Runnable {

    public final InteractHandler handler;
    public final long timestamp;
    public final String message;
    public final int state;
    public final String remoteUserId;

    public MediaStateReportTask(InteractHandler callback, long date, String msg, int mediaState, String userId) {
        handler = callback;
        timestamp = date;
        message = msg;
        state = mediaState;
        remoteUserId = userId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onMediaStateChanged$1");
        try {
            reportMediaState();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onMediaStateChanged$1");
    }

    public final void reportMediaState() {
        VPassInteractCfg cfg = handler.interactCfg;
        JSONObject json;
        if (cfg != null && cfg.getEnableApiCallReportOpt()) {
            json = handler.buildLogObject(timestamp, "rtc_engine_api_callback");
        } else {
            json = handler.buildLogObject(timestamp, "rtc_media_state_changed");
        }
        // A null log object from buildLogObject means nothing is reported.
        if (json == null) {
            return;
        }
        try {
            json.put("message", message)
                .put("state", state)
                .put("remote_rtc_user_id", remoteUserId);
            // The config is read again here, so the api field follows the option's current value.
            // That value can differ from the one that chose the event name if the option changed
            // in between.
            cfg = handler.interactCfg;
            if (cfg != null && cfg.getEnableApiCallReportOpt()) {
                json.put("api", "rtc_media_state_changed");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        handler.reportLog(json);
    }
}
