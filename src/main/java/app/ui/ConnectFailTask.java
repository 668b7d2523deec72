/*
 * Builds a "connect_fail" log event from the failure details passed in and adds the reporter's
 * configured bitrates and certificate-verification flag. Protocol info from the stats collector is
 * appended before the event is queued in the log batcher. Nothing is queued when the reporter
 * yields no event.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectFailTask implements Runnable {
    public final LiveLogReporter reporter;
    public final long eventTime;
    public final int errorCode;
    public final int errorCount;
    public final boolean firstConnect;
    public final long dnsParseTime;
    public final String message;

    @Override
    public final void run() {
        TraceLogger.begin("VeLiveLogService@5388.onRTMPConnectFail$1L");
        long time = this.eventTime;
        JSONObject event = this.reporter.newEvent(null, time);
        if (event != null) {
            try {
                // connect_status is true only when the error code equals 200; every bitrate is
                // divided by 1000, so a configured 800000 is reported as 800.
                event.put("event_key", "connect_fail").put("connect_status",
                                200 == this.errorCode).put("error_code", this.errorCode).put("error_count",
                                this.errorCount).put("first_connect", this.firstConnect).put("dns_parse_time",
                                this.dnsParseTime).put("default_bitrate", this.reporter.config.defaultBitrate / 1000).put("min_bitrate",
                                this.reporter.config.minBitrate / 1000).put("max_bitrate", this.reporter.config.maxBitrate / 1000).put("audio_bitrate",
                                this.reporter.config.audioBitrate / 1000).put("message", this.message).put("enable_cert_verify",
                                this.reporter.options.transport.quicParams.enableCertVerify);
                // Protocol fields are written into the same event after the fixed ones, before it
                // is batched.
                this.reporter.statsCollector.putProtocolInfo(event);
                this.reporter.logBatcher.add(event);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }

        TraceLogger.end("VeLiveLogService@5388.onRTMPConnectFail$1L");
    }

    public ConnectFailTask(LiveLogReporter reporter, long eventTime, int errorCode, int errorCount, boolean firstConnect, long dnsParseTime, String message) {
        this.reporter = reporter;
        this.eventTime = eventTime;
        this.errorCode = errorCode;
        this.errorCount = errorCount;
        this.firstConnect = firstConnect;
        this.dnsParseTime = dnsParseTime;
        this.message = message;
    }
}
