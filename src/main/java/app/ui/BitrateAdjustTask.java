/*
 * Builds one "bitrate_adjust" log event when run and hands it to the reporter's log batcher. The
 * event carries the recorded time, the bitrate before and after, the configured bitrate bounds and
 * a tag made of direction plus reason. It then attaches the encode log text held in the shared
 * stats collector and clears that buffer.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class BitrateAdjustTask implements Runnable {
    public final LiveLogReporter reporter;
    public final long eventTime;
    public final long bitrateBefore;
    public final long bitrateAfter;
    public final String adjustReason;

    @Override
    public final void run() {
        // Opens a trace section that is closed at the end of run, whether or not an event was
        // built.
        TraceLogger.begin("VeLiveLogService@5388.onBitrateAdjust$1L");
        long time = this.eventTime;
        JSONObject event = this.reporter.newEvent(null, time);
        // A null event from the reporter means nothing is recorded for this adjustment.
        if (event != null) {
            try {
                StringBuilder builder;
                event.put("event_key", "bitrate_adjust").put("bitrate_beforeadjust", this.bitrateBefore).put("bitrate_afteradjust",
                                this.bitrateAfter).put("min_bitrate", this.reporter.config.minBitrate).put("max_bitrate", this.reporter.config.maxBitrate);
                // Only a strict increase counts as up; equal values fall to the down branch, so
                // before 1000, after 1000 and reason "bw" give "down-bw".
                if (this.bitrateAfter > this.bitrateBefore) {
                    builder = StringBuilderUtils.newBuilder();
                    event.put("adjustment", StringBuilderUtils.build(builder.append("up-").append(this.adjustReason)));
                } else {
                    builder = StringBuilderUtils.newBuilder();
                    event.put("adjustment", StringBuilderUtils.build(builder.append("down-").append(this.adjustReason)));
                }
                PushStatsCollector collector = this.reporter.statsCollector;
                StringBuilder encodeLog = collector.encodeLog;
                // An empty buffer is reported as the literal text "null" rather than leaving the
                // key out.
                if (encodeLog.length() != 0) {
                    event.put("message", encodeLog.toString());
                } else {
                    event.put("message", "null");
                }

                // Clearing after the read means each piece of accumulated encode log goes into one
                // bitrate event only; the next event starts from an empty buffer.
                collector.encodeLog.setLength(0);
                this.reporter.logBatcher.add(event);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }

        TraceLogger.end("VeLiveLogService@5388.onBitrateAdjust$1L");
    }

    public BitrateAdjustTask(LiveLogReporter reporter, long eventTime, long bitrateBefore, long bitrateAfter, String adjustReason) {
        this.reporter = reporter;
        this.eventTime = eventTime;
        this.bitrateBefore = bitrateBefore;
        this.bitrateAfter = bitrateAfter;
        this.adjustReason = adjustReason;
    }
}
