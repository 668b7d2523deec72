/*
 * Runnable carrying an interaction handler and two longs that builds and sends a monitor log for
 * one of three channel callbacks: leaving the channel, the first local video frame and a
 * successful join. Each report asks the handler for a log keyed by j1 and an event name, adds j2
 * as the elapsed value, and sends it. When the handler's config enables API-call report
 * optimization, the log uses a shared engine-callback name and the specific event goes into an api
 * field. Each body runs inside trace markers with filtered rethrow.
 */
package Y;

import X.InteractHandler;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS2S0100200_20 implements Runnable {
	public final /* synthetic */ int $t;
	public Object l0;
	/**
	 * j1 is passed to buildMonitorLog and j2 is written under "elapsed".
	 */
	public long j1;
	public long j2;

	public /* synthetic */ ARunnableS2S0100200_20(InteractHandler handler, long j, long j2, int i) {
		this.$t = i;
		this.l0 = handler;
		this.j1 = j;
		this.j2 = j2;
	}

	@Override
	public String toString() {
		return this.$t + "_" + super.toString();
	}

	public final void run() {
		switch (this.$t) {
		case 0:
			run$0(this);
			return;
		case 1:
			run$1(this);
			return;
		case 2:
			run$2(this);
			return;
		default:
			return;
		}
	}

    public static final void run$0(ARunnableS2S0100200_20 ot) {
    TraceLogger.begin("InteractLogService@7e74.onLeaveChannelReturn$1");
    try {
            ot.reportLeaveChannel();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("InteractLogService@7e74.onLeaveChannelReturn$1");
}
    public static final void run$1(ARunnableS2S0100200_20 ot) {
    TraceLogger.begin("InteractLogService@7e74.onFirstLocalExternalVideoFrame$1");
    try {
            ot.reportFirstLocalVideoFrame();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("InteractLogService@7e74.onFirstLocalExternalVideoFrame$1");
}
    public static final void run$2(ARunnableS2S0100200_20 ot) {
    TraceLogger.begin("InteractLogService@7e74.onJoinChannelSuccess$1");
    try {
            ot.reportJoinChannelSuccess();
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("InteractLogService@7e74.onJoinChannelSuccess$1");
}

public final void reportLeaveChannel() {
        JSONObject log;
        VPassInteractCfg getCameraFacing2 = ((InteractHandler) this.l0).getCameraFacing;
        // A null config counts as disabled, so the event-specific name is used, e.g.
        // rtc_leave_channel_callback with no api field.
        if (getCameraFacing2 == null || !getCameraFacing2.getEnableApiCallReportOpt()) {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_leave_channel_callback");
        } else {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_engine_api_callback");
        }
        // If the handler returns no log, nothing is sent.
        if (log != null) {
            try {
                log.put("elapsed", this.j2);
                // The config field is read a second time here, so the api entry follows its value
                // at this point.
                VPassInteractCfg getCameraFacing3 = ((InteractHandler) this.l0).getCameraFacing;
                if (getCameraFacing3 != null && getCameraFacing3.getEnableApiCallReportOpt()) {
                    log.put("api", "rtc_leave_channel_callback");
                }
            } catch (JSONException e) {
                // A JSON failure is logged and the report is dropped without sending.
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractHandler) this.l0).sendMonitorLog(log);
        }
    }

    public final void reportFirstLocalVideoFrame() {
        JSONObject log;
        VPassInteractCfg getCameraFacing2 = ((InteractHandler) this.l0).getCameraFacing;
        // Same naming choice as the leave report, with rtc_first_local_video as the event-specific
        // name.
        if (getCameraFacing2 == null || !getCameraFacing2.getEnableApiCallReportOpt()) {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_first_local_video");
        } else {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_engine_api_callback");
        }
        if (log != null) {
            try {
                log.put("elapsed", this.j2);
                VPassInteractCfg getCameraFacing3 = ((InteractHandler) this.l0).getCameraFacing;
                if (getCameraFacing3 != null && getCameraFacing3.getEnableApiCallReportOpt()) {
                    log.put("api", "rtc_first_local_video");
                }
            } catch (JSONException e) {
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractHandler) this.l0).sendMonitorLog(log);
        }
    }

    public final void reportJoinChannelSuccess() {
        JSONObject log;
        VPassInteractCfg getCameraFacing2 = ((InteractHandler) this.l0).getCameraFacing;
        // Same naming choice, with rtc_join_channel_success as the event-specific name.
        if (getCameraFacing2 == null || !getCameraFacing2.getEnableApiCallReportOpt()) {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_join_channel_success");
        } else {
            log = ((InteractHandler) this.l0).buildMonitorLog(this.j1, "rtc_engine_api_callback");
        }
        if (log != null) {
            try {
                // Join reports also carry the engine account, made into a string through the
                // builder helper, and the handler's first-joined value.
                log.put("elapsed", this.j2).put("account", StringBuilderUtils.build(StringBuilderUtils.obtain().append("").append(((InteractHandler) this.l0).engineConfig.account))).put("first_joined", ((InteractHandler) this.l0).firstJoined);
                VPassInteractCfg getCameraFacing3 = ((InteractHandler) this.l0).getCameraFacing;
                if (getCameraFacing3 != null && getCameraFacing3.getEnableApiCallReportOpt()) {
                    log.put("api", "rtc_join_channel_success");
                }
                ((InteractHandler) this.l0).sendMonitorLog(log);
            } catch (JSONException e) {
                // Sending sits inside the try here, but the effect matches the other reports: a
                // JSON failure logs the error and skips the send.
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            }
        }
    }
}
