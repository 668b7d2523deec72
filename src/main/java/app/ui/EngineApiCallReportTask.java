/*
 * Reports one RTC engine API call as a monitor log entry when run as a Runnable. run wraps the
 * work in a trace section and rethrows only errors that ExceptionFilter does not mark as
 * ignorable. reportApiCall builds the log object through the InteractHandler, adds the API name,
 * parameters and message, and then hands it to reportLog.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public final class EngineApiCallReportTask implements Runnable {

    public final InteractHandler handler;
    public final long timestamp;
    public final String engineApiName;
    public final String apiParameterInfo;
    public final String message;

    public EngineApiCallReportTask(InteractHandler callback, long date, String name, String info, String msg) {
        this.handler = callback;
        this.timestamp = date;
        this.engineApiName = name;
        this.apiParameterInfo = info;
        this.message = msg;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onRTCEngineMediaAPICall$1");
        try {
            reportApiCall();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("InteractLogService@7e74.onRTCEngineMediaAPICall$1");
    }

    public final void reportApiCall() {
        VPassInteractCfg cfg = handler.interactCfg;
        JSONObject json;
        // With the report option on, the event is logged as rtc_engine_api_call and carries an
        // extra api field holding the engine API name; otherwise it is logged as
        // rtc_media_api_call.
        if (cfg != null && cfg.getEnableApiCallReportOpt()) {
            json = handler.buildLogObject(timestamp, "rtc_engine_api_call");
        } else {
            json = handler.buildLogObject(timestamp, "rtc_media_api_call");
        }
        if (json == null) {
            return;
        }
        try {
            json.put("engine_api_name", engineApiName)
                .put("api_parameter_info", apiParameterInfo)
                .put("message", message);
            cfg = handler.interactCfg;
            if (cfg != null && cfg.getEnableApiCallReportOpt()) {
                json.put("api", engineApiName);
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        handler.reportLog(json);
    }
}
