/*
 * Reports entrance-show events. It turns a PerfShowEvent into params and metrics and hands them to
 * PerfReportUtil with the event's extras and sample rate, under the event name
 * "ttlive_sub_perf_entrance_show". Sampling is cached per view name, because the sample key
 * ignores the link id.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfEntranceReporter implements EntranceShowReporter {
    public final Map<String, Boolean> sampleCache = new LinkedHashMap<>();

    @Override
    public final Map<String, Boolean> getSampleCache() {
        return sampleCache;
    }

    @Override
    public final String getSampleKey(String viewName, String linkId) {
        return viewName;
    }

    @Override
    public final void reportEntranceShow(String viewName, PerfShowEvent event) {
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("show_entrance", event.entrance);
        // The link id is sent under the error_code key.
        params.put("error_code", event.linkId);
        params.put("show_result", event.resultCode);
        HashMap<String, Object> metrics = new LinkedHashMap<>();
        metrics.put("show_duration", event.durationMs);
        // Adds shared performance metrics to the same map after show_duration.
        PerformanceMetrics2.fillInto(metrics);
        // The link id passed is always empty, and event.params is used as the extra map, so it
        // gains entries if the event is sampled.
        PerfReportUtil.reportPerf(this, viewName, "", "ttlive_sub_perf_entrance_show", params, metrics, event.params, event.sampleRate);
    }
}
