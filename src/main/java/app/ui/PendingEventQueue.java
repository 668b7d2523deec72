/*
 * Buffers analytics events until a listener registers, then dispatches them. While no listener
 * exists, enqueue stores each event in a bounded pending list; once one does, it wraps the event's
 * dispatch in a DelayedRunnable and hands it to LocationBgHandler's handler. registerListener adds
 * a listener and replays the backlog through enqueue. Both lists are synchronized, and the
 * multi-step changes to pendingEvents lock on the list itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PendingEventQueue {
    public static final List<AnalyticsListener> listeners = Collections.synchronizedList(new ArrayList());
    public static final List<ValueTriple<String, Map<String, Object>, Map<String, Long>>> pendingEvents = Collections.synchronizedList(new ArrayList());

    // Buffers up to 50 events while no listener is registered.
    public static void enqueue(String event, Map payload, Map extraTimes) {
        if (listeners.isEmpty()) {
            // The lock makes the size check, the eviction and the add one step; the synchronized
            // list on its own guards only single calls.
            synchronized (pendingEvents) {
                // When the list is full, the oldest event is dropped first: the 51st event evicts
                // the first one, so the backlog holds the latest 50.
                if (pendingEvents.size() >= 50) {
                    pendingEvents.remove(0);
                }
                pendingEvents.add(new ValueTriple(event, payload, extraTimes));
            }
            return;
        }
        ViewUtils5.postRunnable(LocationBgHandler.handler, new DelayedRunnable(new PendingDispatch(event, payload, extraTimes), 75));
    }

    /**
     * Adding the same listener twice has no effect. The backlog is moved into a local copy under
     * the lock and replayed outside it; since a listener now exists, each event goes down the
     * dispatch path in its original order.
     */
    public static void registerListener(AnalyticsListener listener) {
        List<AnalyticsListener> list = listeners;
        if (!list.contains(listener)) {
            list.add(listener);
        }
        if (!list.isEmpty() && !pendingEvents.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            synchronized (pendingEvents) {
                arrayList.addAll(pendingEvents);
                pendingEvents.clear();
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ValueTriple triple = (ValueTriple) it.next();
                enqueue((String) triple.getFirst(), (Map) triple.getSecond(), (Map) triple.getThird());
            }
        }
    }

    /**
     * Enqueues a pns_region_sdk_load_result event that reports success with error code 0 and
     * carries the two durations under separate timing keys, in whatever unit the caller passes.
     */
    public static void reportLoadResult(long coldStartDuration, long resultDuration) {
        long j = resultDuration;
        Long lValueOf = Long.valueOf(coldStartDuration);
        Long lValueOf2 = Long.valueOf(j);
        Map mapMutableMapOf = MapUtils.mutableMapOf(new Pair[]{new Pair("region_sdk_result", "success"), new Pair("error_code", 0)});
        if ("success".length() != 0) {
            mapMutableMapOf.put("error_msg", "success");
        }
        enqueue("pns_region_sdk_load_result", mapMutableMapOf, MapUtils.mutableMapOf(new Pair[]{new Pair("cold_start_to_load_start_duration", lValueOf), new Pair("load_start_to_result_duration", lValueOf2)}));
    }
}
