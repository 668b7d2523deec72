/*
 * Reports that the client left an RTC channel as a monitor log entry. run traces the work and
 * rethrows only non-ignorable errors. reportLeave builds the log object through the
 * InteractHandler and adds the elapsed time, the pulled-stream video duration and the remote and
 * transformed colour ranges. It then passes the object to reportLog.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveChannelReportTask implements Runnable {

    public final InteractHandler handler;
    public final long timestamp;
    public final long elapsed;
    public final long pullStreamsVideoDuration;
    public final String remoteColorRange;
    public final String transformColorRange;

    public LeaveChannelReportTask(InteractHandler callback, long date, long remainingTime, long el, String remote, String transform) {
        this.handler = callback;
        this.timestamp = date;
        // Arguments map by position: the third, remainingTime, becomes elapsed, and the fourth,
        // el, becomes pullStreamsVideoDuration.
        this.elapsed = remainingTime;
        this.pullStreamsVideoDuration = el;
        this.remoteColorRange = remote;
        this.transformColorRange = transform;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onLeavingChannel$1");
        try {
            reportLeave();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onLeavingChannel$1");
    }

    public final void reportLeave() {
        VPassInteractCfg cfg = handler.interactCfg;
        JSONObject json;
        // With the report option on, the entry is filed under the shared rtc_engine_api_callback
        // event and tagged with api rtc_leave_channel; otherwise rtc_leave_channel is the event
        // itself.
        if (cfg != null && cfg.getEnableApiCallReportOpt()) {
            json = handler.buildLogObject(timestamp, "rtc_engine_api_callback");
        } else {
            json = handler.buildLogObject(timestamp, "rtc_leave_channel");
        }
        if (json == null) {
            return;
        }
        try {
            json.put("elapsed", elapsed)
                .put("pull_streams_video_duration", pullStreamsVideoDuration)
                .put("remote_video_color_range", remoteColorRange)
                .put("transform_color_range", transformColorRange);
            cfg = handler.interactCfg;
            if (cfg != null && cfg.getEnableApiCallReportOpt()) {
                json.put("api", "rtc_leave_channel");
            }
        } catch (JSONException e) {
            // A JSON error is logged and the entry is dropped, rather than sending a partial log.
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        handler.reportLog(json);
    }
}
