/*
 * Records a "connect_start" event for a connection attempt: whether the error code signals
 * success, how long connecting took, retry data, DNS time, configured bitrates, frame size and
 * rate control type. Protocol and node optimization details from the stats collector are appended
 * before the event goes to the log batcher.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectStartTask implements Runnable {
    public final LiveLogReporter reporter;
    public final long eventTime;
    public final int errorCode;
    public final long connectElapse;
    public final int errorCount;
    public final boolean firstConnect;
    public final long dnsParseTime;
    public final int rateControlType;

    @Override
    public final void run() {
        TraceLogger.begin("VeLiveLogService@5388.onRTMPConnectStart$1L");
        long time = this.eventTime;
        JSONObject event = this.reporter.newEvent(null, time);
        if (event != null) {
            try {
                // Same conventions as the failure event: 200 makes connect_status true, and
                // bitrates are reported divided by 1000, e.g. a minimum of 300000 becomes 300;
                // width and height come from the reporter config, not from this task.
                event.put("event_key", "connect_start").put("connect_status",
                                200 == this.errorCode).put("connect_elapse", this.connectElapse).put("error_code",
                                this.errorCode).put("error_count", this.errorCount).put("first_connect",
                                this.firstConnect).put("dns_parse_time", this.dnsParseTime).put("default_bitrate",
                                this.reporter.config.defaultBitrate / 1000).put("min_bitrate",
                                this.reporter.config.minBitrate / 1000).put("max_bitrate",
                                this.reporter.config.maxBitrate / 1000).put("audio_bitrate",
                                this.reporter.config.audioBitrate / 1000).put("enable_cert_verify",
                                this.reporter.options.transport.quicParams.enableCertVerify).put("width",
                                this.reporter.config.width).put("height", this.reporter.config.height).put("rate_control_type", this.rateControlType);
                // Both collector calls write into the event before it is batched, so the batcher
                // receives the object with all fields present.
                this.reporter.statsCollector.putProtocolInfo(event);
                this.reporter.statsCollector.putNodeOptimizeInfo(event);
                this.reporter.logBatcher.add(event);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }

        TraceLogger.end("VeLiveLogService@5388.onRTMPConnectStart$1L");
    }

    /**
     * Every argument is stored as given and read only later, when run executes on whichever thread
     * runs the task.
     */
    public ConnectStartTask(LiveLogReporter reporter, long eventTime, int errorCode, long connectElapse, int errorCount, boolean firstConnect, long dnsParseTime, int rateControlType) {
        this.reporter = reporter;
        this.eventTime = eventTime;
        this.errorCode = errorCode;
        this.connectElapse = connectElapse;
        this.errorCount = errorCount;
        this.firstConnect = firstConnect;
        this.dnsParseTime = dnsParseTime;
        this.rateControlType = rateControlType;
    }
}
