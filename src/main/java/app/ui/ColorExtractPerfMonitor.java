/*
 * Reports how long a color extraction call took, as a JSON event sent through PhotoModePerfTracer
 * and then logged. The single instance shares static rate-limit state, lastReportTime and
 * reportCount, across all callers. At most two reports pass per ten-second window, counted from
 * the window's first report.
 */
package app.ui;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Singleton tracking color extraction method performance metrics.
 * Limits frequency of performance reports.
 */
public final class ColorExtractPerfMonitor implements EventNameProvider2 {

    public static final ColorExtractPerfMonitor instance;
    public static Long lastReportTime;
    public static int reportCount;

    static {
        ColorExtractPerfMonitor obj = new ColorExtractPerfMonitor();
        instance = obj;
        reportCount = 0;
    }

    @Override
    public String getEventName() {
        return "perf_extract_color_monitor_event";
    }

    /**
     * Reports color extraction method cost (max 2 times per 10 seconds).
     */
    public void reportMethodCost(Integer index, long costTimeMs, String aid) {
        try {
            // Config is checked first, so calls made while tracking is off never use up the
            // window's quota.
            if (!PhotoModeConfigKt.getConfig().enablePerfTrack) {
                return;
            }
            // elapsedRealtime is monotonic, so wall-clock changes cannot stretch or shrink the
            // window. For example, reports at 0 and 5000 pass, one at 8000 is dropped, and one at
            // 10001 opens a new window. At exactly 10000 the old window still applies.
            long currentTime = SystemClock.elapsedRealtime();
            Long lastTime = lastReportTime;
            if (lastTime == null) {
                lastReportTime = currentTime;
                reportCount = 1;
            } else if (currentTime - lastTime > 10000L) {
                lastReportTime = currentTime;
                reportCount = 1;
            } else {
                int count = reportCount;
                if (count >= 2) {
                    return;
                }
                reportCount = count + 1;
            }
            JSONObject json = new JSONObject();
            // putOpt skips null values, so a null aid or index is left out of the event.
            json.putOpt("aid", aid)
                    .putOpt("method_cost_time_ms", costTimeMs)
                    .putOpt("index", index);

            PhotoModePerfTracer.reportEvent(this, json);
            StringBuilder logBuilder = StringBuilderUtils.newBuilder();
            logBuilder.append(getEventName());
            logBuilder.append(" ---> ");
            logBuilder.append(json);
            PhotoModePerfTracer.log(this, StringBuilderUtils.build(logBuilder));
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including a checked JSONException from
            // putOpt, instead of wrapping it.
            throw ColorExtractPerfMonitor.<RuntimeException>sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
