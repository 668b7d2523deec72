/*
 * Collects monitor state into one status event. reportStatus snapshots the shared counters from
 * MonitorEventCounter and the live session URLs from ViewSessionManager, turns each into a
 * sum-and-detail JSON string via mapToJson, and hands a MonitorEvent to HybridMultiMonitor.
 * startOnce and scheduleJob form a separate entry path that posts one delayed task on the monitor
 * thread when the feature is enabled. The started flag and the sequence counter are the state
 * shared between calls.
 */
package app.ui;

import Y.ARunnableS87S0000000_16;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.text.u;

import org.json.JSONException;
import org.json.JSONObject;

public final class HybridStatusReporter {
    public static final HybridStatusReporter instance = new HybridStatusReporter();
    /**
     * Guards startOnce so scheduleJob runs at most once per process, even with concurrent callers.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicLong sequence = new AtomicLong(0);

    public static void reportStatus() throws JSONException {
        // Each report takes the next number starting at 0, so reports can be ordered: 0, 1, 2 and
        // so on.
        long inc = sequence.getAndIncrement();
        ConcurrentHashMap<String, AtomicLong> counters = MonitorEventCounter.counters;
        Map snapshot;
        // Copies each AtomicLong's current value into a plain read-only map, giving a
        // point-in-time view while counters keep changing.
        if (counters.isEmpty()) {
            snapshot = MapUtilsKt.emptyMap();
        } else {
            HashMap copy = new HashMap<>(counters.size());
            for (Map.Entry entry : counters.entrySet()) {
                copy.put(entry.getKey(), ((AtomicLong) entry.getValue()).get());
            }
            snapshot = MapUtilsKt.toReadOnlyMap(copy);
        }
        HashMap eventMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            // Keeps only the counters whose key makes u.LJIILLIIL return false against this
            // event's own name; the LinkedHashMap is required because mapToJson casts to it.
            if (!u.LJIILLIIL((String) entry.getKey(), "bd_hybrid_monitor_container_status", false)) {
                eventMap.put(entry.getKey(), entry.getValue());
            }
        }
        String eventCounterJson = mapToJson(eventMap);
        ContextRegistry2 contextRegistry = ViewSessionManager.registry;
        ArrayList list;
        // Session values are read under the sessions map's own lock, and only URLs are copied out
        // before it is released.
        synchronized (contextRegistry.sessions) {
            Iterable sessions = contextRegistry.sessions.values();
            list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sessions, 10));
            for (ViewMeta viewMeta : (Iterable<ViewMeta>) sessions) {
                list.add(viewMeta.url);
            }
        }
        Map aliveCount;
        if (list.isEmpty()) {
            aliveCount = MapUtilsKt.emptyMap();
        } else {
            // Counts how many live sessions share each exact URL; for example, three sessions on
            // URL a and one on URL b give a=3, b=1.
            HashMap counts = new HashMap<>(list.size());
            for (Object url : list) {
                Long l = (Long) counts.get(url);
                counts.put(url, (l != null ? l.longValue() : 0L) + 1L);
            }
            aliveCount = MapUtilsKt.toReadOnlyMap(counts);
        }
        // Folds URL counts by page key: if URLs counted 2 and 1 yield the same page key, that key
        // gets 3.
        LinkedHashMap mergeMap = new LinkedHashMap<>();
        for (Map.Entry entry2 : (Iterable<Map.Entry>) aliveCount.entrySet()) {
            String key = (String) entry2.getKey();
            long count = ((Number) entry2.getValue()).longValue();
            String pageKey = UrlUtils3.getPageKey(key);
            Long l2 = (Long) mergeMap.get(pageKey);
            mergeMap.put(pageKey, (l2 != null ? l2.longValue() : 0L) + count);
        }
        String alivePageJson = mapToJson(mergeMap);
        JSONObject json = new JSONObject();
        // Both values are JSON text strings produced by mapToJson, not nested JSON objects.
        json.put("eventCounter", eventCounterJson);
        json.put("alivePageKey", alivePageJson);
        json.put("inc", inc);
        NativeInfoBuilder nativeInfoBuilder = new NativeInfoBuilder("bd_hybrid_monitor_container_status");
        nativeInfoBuilder.bid = "hybridkit_default_bid";
        nativeInfoBuilder.data = json;
        nativeInfoBuilder.setSampleLevel(0);
        nativeInfoBuilder.scope = EventScope.Tea;
        MonitorEvent event = nativeInfoBuilder.build();
        HybridMultiMonitor.report(event);
    }

    /**
     * Produces {"sum": total, "detail": map}; for example, detail {a:2, b:3} gives sum 5. The
     * argument must be a LinkedHashMap of Long values, or the cast and sum fail.
     */
    public static String mapToJson(Map map) {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("sum", ListUtils17.sumOfLong(((LinkedHashMap) map).values()));
        pairArr[1] = new Pair("detail", map);
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairArr);
        Object obj;
        try {
            obj = new JSONObject(mapOfPairs);
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // If building the JSONObject threw, an empty object is serialized instead, so the caller
        // always gets a string.
        if (Result2.exceptionOrNull_impl(obj) != null) {
            obj = new JSONObject();
        }
        return ViewUtils5.jsonToString((JSONObject) obj);
    }

    public static void startOnce() {
        // Only the caller that flips false to true schedules; later calls do nothing.
        if (started.compareAndSet(false, true)) {
            scheduleJob();
        }
    }

    public static void scheduleJob() {
        MonitorFeature monitorFeature = MonitorFeature.HYBRID_STATUS_JOBBER_ENABLE;
        if (monitorFeature.isEnabled()) {
            // The default is 300000 ms when the option is absent; a configured 30000 ms is raised
            // to 60000 ms below.
            long millis = monitorFeature.getOptions().optLong("hybrid_status_jobber_interval", 300000L);
            // the interval is at least one minute
            if (millis < 60000) {
                millis = 60000;
            }
            ViewUtils5.postDelayed(millis, (Handler) MonitorThread.handler.getValue(), new RunnableWrapper(new ARunnableS87S0000000_16(monitorFeature, 13)));
        }
    }
}
