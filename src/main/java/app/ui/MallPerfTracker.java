/*
 * Collects per-request chunk traces in traceMap, keyed first by the request timestamp and then by
 * chunk name, and reports them once as a single logged event. finish decides whether the set is
 * complete (some chunk is final and every chunk has totalEnd) or whether an error message forces
 * the report. finishedIds.putIfAbsent lets only one caller build and log, and the traces are then
 * dropped. buildMetrics flattens each chunk into name-prefixed keys holding offsets from the chunk
 * start or from the request timestamp.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MallPerfTracker {
    /**
     * The outer key is the request timestamp, which is also each trace's startTime; the inner key
     * is the chunk name, so a later chunk with the same name replaces the earlier one.
     */
    public static final ConcurrentHashMap<Long, ConcurrentHashMap<String, ChunkTrace>> traceMap = new ConcurrentHashMap<>();
    /**
     * Ids already reported; nothing in this class removes them, so an id is reported at most once.
     */
    public static final ConcurrentHashMap<Long, Boolean> finishedIds = new ConcurrentHashMap<>();

    /**
     * Keys without a chunk name (start_to_call, preload_time, log_id, chunk_count, has_popup and
     * others) are shared across chunks, so the last chunk visited wins, and ConcurrentHashMap
     * iteration order is unspecified.
     */
    public static JSONObject buildMetrics(long timestamp, Map<String, ChunkTrace> tracers) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (ChunkTrace chunk : tracers.values()) {
            // Durations are relative to the chunk's startTime: startTime 1000 and fetchTime 1250
            // give start_to_<name> = 250, while an unset -1 stays -1.
            jSONObject.put("start_to_" + chunk.name, chunk.fetchTime == -1 ? -1L : chunk.fetchTime - chunk.startTime);
            jSONObject.put("start_to_" + chunk.name + "_dispatch", chunk.dispatchTime == -1 ? -1L : chunk.dispatchTime - chunk.startTime);
            jSONObject.put("start_to_" + chunk.name + "_render", chunk.renderTime == -1 ? -1L : chunk.renderTime - chunk.startTime);
            jSONObject.put(chunk.name + "_total_cost", chunk.totalEnd == -1 ? -1L : chunk.totalEnd - chunk.startTime);
            jSONObject.put(chunk.name + "_success", chunk.isSuccess ? 1 : 0);
            // Needs both awaitStart and dispatchTime; if either is -1 the value is -1.
            jSONObject.put(chunk.name + "_await_dispatch", chunk.awaitStart == -1 || chunk.dispatchTime == -1 ? -1L : chunk.dispatchTime - chunk.awaitStart);

            Long bizStartTime = chunk.callTime;
            if (bizStartTime != null && bizStartTime > 0) {
                // Measured from the timestamp argument rather than from the chunk's startTime.
                jSONObject.put("start_to_call", bizStartTime - timestamp);
            }

            if (chunk.hasMeaningful) {
                jSONObject.put("meaningful_chunk_total_cost", chunk.totalEnd == -1 ? -1L : chunk.totalEnd - chunk.startTime);
            }

            if (chunk.isFinal) {
                jSONObject.put("final_chunk_total_cost", chunk.totalEnd == -1 ? -1L : chunk.totalEnd - chunk.startTime);
            }

            Long preloadTime = chunk.preloadTime;
            // A null or -1 preloadTime counts as not preloaded; resetting it to null makes the
            // metrics builder below fall back to timestamp as its base.
            if (preloadTime != null && preloadTime > -1) {
                jSONObject.put("preload_time", preloadTime);
                jSONObject.put("preload_to_start", timestamp - preloadTime);
            } else {
                preloadTime = null;
            }

            int chunkIndex = chunk.chunkIndex;
            String chunkName = chunk.name;

            SearchLoadTiming targetTiming = null;
            ChunkBuffer buffer = chunk.buffer;
            if (buffer != null) {
                List<SearchLoadTiming> timings = buffer.getTimings();
                if (timings != null) {
                    // Takes the first timing whose chunkIndex matches this chunk; with no match,
                    // targetTiming stays null and all read, subscribe and size keys are skipped.
                    for (Object obj : timings) {
                        if (((SearchLoadTiming) obj).chunkIndex == chunkIndex) {
                            targetTiming = (SearchLoadTiming) obj;
                            break;
                        }
                    }
                }
            }
            Long subscribeTime = null;
            if (targetTiming != null) {
                // The duration value is reported as the read start, and readEndTime minus it below
                // gives the read cost.
                long startReadTime = targetTiming.duration;
                if (startReadTime > 0) {
                    jSONObject.put("start_to_" + chunkName + "_read", startReadTime - timestamp);
                    jSONObject.put(chunkName + "_start_read_time", startReadTime);
                }
                long starSubscribetTime = targetTiming.subscribeTime;
                if (starSubscribetTime > 0) {
                    jSONObject.put("start_to_subscribe", starSubscribetTime - timestamp);
                    jSONObject.put("subscribe_time", starSubscribetTime);
                    subscribeTime = Long.valueOf(starSubscribetTime);
                }
                long readEndTime = targetTiming.readEndTime - targetTiming.duration;
                // Non-positive costs are passed as null, and org.json's put removes the key for a
                // null value, so such costs are simply absent.
                jSONObject.put(chunkName + "_read_cost", readEndTime > 0 ? readEndTime : null);

                long convertEndTime = targetTiming.convertEnd - targetTiming.convertStart;
                jSONObject.put(chunkName + "_convert_cost", convertEndTime > 0 ? convertEndTime : null);

                int priority = targetTiming.priority;
                // The priority value is reported under the _size key, only when positive.
                jSONObject.put(chunkName + "_size", priority > 0 ? priority : null);
            }

            Object extra = chunk.extra;
            if (extra instanceof RequestInfoImpl && extra != null) {
                ChunkMetricsBuilder sampleMetrics = ChunkMetricsBuilder.INSTANCE;
                Long baseTime = preloadTime != null ? preloadTime : timestamp;
                Long realStartTime = subscribeTime != null ? subscribeTime : chunk.fetchTime;
                sampleMetrics.getClass();
                // Base time is preloadTime or else timestamp; real start is subscribeTime or else
                // fetchTime. Returned entries overwrite any same-named keys already set.
                LinkedHashMap built = (LinkedHashMap) ChunkMetricsBuilder.build(extra, null, baseTime, realStartTime, true);
                for (Map.Entry entry : (Set<Map.Entry>) built.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }

            int idx = chunk.chunkIndex;
            if (chunk.isFinal) {
                // chunkIndex is zero-based, so a final chunk at index 2 gives chunk_count 3.
                jSONObject.put("chunk_count", idx + 1);
            }
            String logId = chunk.logId;
            if (logId != null) {
                jSONObject.put("log_id", logId);
            }
            Boolean hasPopup = chunk.hasPopup;
            if (hasPopup != null) {
                jSONObject.put("has_popup", hasPopup ? 1 : 0);
            }
        }
        return jSONObject;
    }

    /**
     * Returns null for a null id or name, or when no trace exists under either key.
     */
    public static ChunkTrace getTrace(Long id, String chunkName) {
        if (id == null || chunkName == null) {
            return null;
        }
        ConcurrentHashMap<String, ChunkTrace> map = traceMap.get(id);
        return map != null ? map.get(chunkName) : null;
    }

    public static void finish(Long id, String msg) {
        try {
            // A fast early exit only; the putIfAbsent below is what actually prevents double
            // reporting when callers race.
            if (id == null || finishedIds.containsKey(id)) return;
            ConcurrentHashMap<String, ChunkTrace> map = traceMap.get(id);

            boolean isFinishedState = false;
            if (map != null) {
                boolean isFinal = false;
                boolean isAllStored = true;
                for (ChunkTrace it : map.values()) {
                    if (it.isFinal) isFinal = true;
                    if (it.totalEnd == -1) isAllStored = false;
                }
                // An empty or missing map never counts as complete on its own.
                if (isFinal && isAllStored) isFinishedState = true;
            }

            // A non-null msg forces the report even for incomplete or missing traces.
            if (!isFinishedState && msg == null) return;

            // Only the caller whose putIfAbsent inserts the id builds and logs the event.
            if (finishedIds.putIfAbsent(id, true) == null) {
                long timestamp = id;
                Map<String, ChunkTrace> targetMap = map != null ? map : MapUtilsKt.emptyMap();

                JSONObject metrics;
                try {
                    metrics = buildMetrics(timestamp, targetMap);
                } catch (Exception e) {
                    // If building fails, all chunk metrics are replaced by the exception message,
                    // but the fixed fields are still added and the event is still sent.
                    metrics = new JSONObject().put("exception_msg", e.getMessage());
                }

                metrics.put("start_time", timestamp);
                metrics.put("page_name", "mall");
                metrics.put("enter_from", "homepage_mall");
                metrics.put("rd_mix_page", 1);
                if (msg != null) {
                    metrics.put("error_msg", msg);
                }
                EventLogger.logEvent("rd_mixmall_perf_chunk", metrics);
                // The traces are dropped while the id stays in finishedIds, so
                // MallStreamSubscriber adds no new trace for it afterwards.
                traceMap.remove(id);
            }
        } catch (Throwable throwable) {
            // Any throwable, JSONException included, is rethrown unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
