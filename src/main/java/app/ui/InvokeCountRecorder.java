/*
 * Counts API invocations per API and per invoker in shared concurrent maps and reports the counts
 * as a JSON performance event. recordInvoke updates a global counter, the API's counter and one
 * counter per invoker name. report reads the current counts without resetting them. Both do
 * nothing while frequency tracking is disabled, and both send any thrown error to
 * PerfUtils.reportError.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InvokeCountRecorder {
    /**
     * Counts only calls that passed the enabled and non-empty checks in recordInvoke.
     */
    public static final AtomicInteger totalCount = new AtomicInteger(0);
    public static final ConcurrentHashMap<String, ApiCallCountInfo> countsByApi = new ConcurrentHashMap<>();
    public static ScheduledFuture<?> reportFuture;

    public static void recordInvoke(String api, List invokerList) {
        try {
            if (!PumbaaPerformanceTrackManager.isFrequencyPerfEnabled()) {
                return;
            }

            // A null or empty invoker list leaves every counter untouched, including totalCount.
            if (invokerList == null || invokerList.isEmpty()) {
                return;
            }

            totalCount.incrementAndGet();
            ApiCallCountInfo info = countsByApi.get(api);
            // A new API starts at 1 because this call is its first; e.g. recordInvoke("a", [x, y])
            // then recordInvoke("a", [x]) gives 2 for "a", 2 for x and 1 for y.
            if (info == null) {
                info = new ApiCallCountInfo(new AtomicInteger(1), new ConcurrentHashMap<>());
                countsByApi.put(api, info);
            } else {
                info.count.incrementAndGet();
            }

            // A name that appears twice in one list is counted twice.
            for (String invoker : (List<String>) invokerList) {
                AtomicInteger currentInvokerCount = info.invokerCounts.get(invoker);
                if (currentInvokerCount == null) {
                    AtomicInteger initialCount = new AtomicInteger(1);
                    info.invokerCounts.put(invoker, initialCount);
                    continue;
                }
                currentInvokerCount.incrementAndGet();
            }
        } catch (Throwable e) {
            // Reported under this scene, which PerfUtils prefixes with "PumbaaPerf_".
            PerfUtils.reportError("InvokeCountRecorder_record_error", e);
        }
    }

    public static void report(boolean triggeredByFirstFrame) {
        try {
            if (!PumbaaPerformanceTrackManager.isFrequencyPerfEnabled()) {
                return;
            }

            JSONObject metricJson = new JSONObject();
            metricJson.put("total_count", totalCount.get());
            JSONObject categoryJson = new JSONObject();
            categoryJson.put("trigger_by_first_frame_show", triggeredByFirstFrame);
            // Common fields are filled under the "frequency" name before the per-API list is
            // built.
            PumbaaPerformanceTrackManager.fillCommonFields("frequency", metricJson, categoryJson);
            JSONObject extraJson = new JSONObject();
            JSONArray apiListJson = new JSONArray();

            for (Map.Entry<String, ApiCallCountInfo> perApiEntry : countsByApi.entrySet()) {
                JSONObject apiJson = new JSONObject();
                // Each API entry carries its own total_count and an invoker_list of name and count
                // objects.
                apiJson.put("api_id", perApiEntry.getKey());
                JSONArray invokerArray = new JSONArray();
                for (Map.Entry<String, AtomicInteger> invokerEntry : perApiEntry.getValue().invokerCounts.entrySet()) {
                    JSONObject invokerJson = new JSONObject();
                    invokerJson.put("name", invokerEntry.getKey());
                    invokerJson.put("count", invokerEntry.getValue().get());
                    invokerArray.put(invokerJson);
                }

                apiJson.put("total_count", perApiEntry.getValue().count.get());
                apiJson.put("invoker_list", invokerArray);
                apiListJson.put(apiJson);
            }

            extraJson.put("api_list", apiListJson);
            PumbaaMonitor.reportEvent("pumbaa_performance", categoryJson, metricJson, extraJson);
            JSONObject resultJson = new JSONObject();
            resultJson.put("metric", metricJson);
            resultJson.put("category", categoryJson);
            resultJson.put("extra", extraJson);
        } catch (Throwable e) {
            PerfUtils.reportError("InvokeCountRecorder_report_error", e);
        }
    }
}
