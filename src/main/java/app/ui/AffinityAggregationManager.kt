/*
 * Collects affinity events in memory and reports them either one at a time or as one batched
 * event. Callers append to the shared pendingEvents list and then call persistEvents, which
 * flushes the batch once it reaches the configured count or serialized byte size, and otherwise
 * saves it to the local cache. reportAndClear sends the batch, then empties both the list and the
 * cache entry. scheduleReport starts a single background timer that runs PollingRunnable at the
 * configured interval in seconds.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.affinity.AffinityEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AffinityAggregationManager {
    companion object {
        /**
         * Once set to true, scheduleReport does nothing on later calls; no code here resets it.
         */
        @Volatile
        var scheduled = false

        /**
         * When this is null, persistEvents and reportAndClear do nothing and no event can be
         * queued.
         */
        var pendingEvents: CopyOnWriteArrayList<AffinityEvent>? = null

        val instance = AffinityAggregationManager()

        val reportIntervalLazy = lazy { AffinityReportConfigHolder.reportConfigLazy.value.aggregationTime }

        /**
         * Maps "eventName_userId_toUid" to the epoch second of the last accepted event, for
         * throttling repeats.
         */
        val lastReportTimes = ConcurrentHashMap<String, Long>()

        /**
         * Built on first access without lazy-level locking; the one caller shown reaches it while
         * holding the instance monitor.
         */
        val schedulerLazy: Lazy<ScheduledExecutorService> =
            lazy(LazyThreadSafetyMode.NONE) { Executors.newScheduledThreadPool(1) }

        fun scheduleReport() {
            if (scheduled) {
                return
            }
            scheduled = true
            val interval = AffinityReportConfigHolder.reportConfigLazy.value.aggregationTime
            // The first delay and the later delays both equal the interval, e.g. 30 gives a first
            // run after 30 s and then 30 s after each run ends.
            schedulerLazy.value
                .scheduleWithFixedDelay(
                    PollingRunnable.INSTANCE,
                    interval,
                    interval,
                    TimeUnit.SECONDS
                )
        }

        /**
         * Returns null for an empty list, so callers can tell that nothing needs to be sent.
         */
        fun buildJson(events: List<AffinityEvent>): String? {
            if (events.isEmpty()) {
                return null
            }
            val payload = events
                .map { event ->
                    val record = mutableMapOf<String, Any?>()
                    record["name"] = event.featureName
                    record["from_uid"] = event.fromUid
                    record["time"] = event.timeStamp
                    // Params are written after the base keys, so a param named "name" or "time"
                    // overwrites that field; null values are skipped.
                    event.eventParams?.forEach { (key, value) ->
                        if (value != null) {
                            record[key.toString()] = value
                        }
                    }
                    record
                }
            return JsonUtils.toJson(payload)
        }

        /**
         * Sends the event at once under its own feature name, with from_uid and the non-null
         * params but no timestamp.
         */
        fun reportRealTime(event: AffinityEvent) {
            val params = ParamsBuilder()
            params.putString("from_uid", event.fromUid)
            event.eventParams?.forEach { (key, value) ->
                if (value != null) {
                    params.putObject(value, key.toString())
                }
            }
            EventTracker.trackEvent(event.featureName, params.paramMap)
        }
    }

    fun persistEvents() {
        val events = pendingEvents ?: return
        // The count limit is checked before the size limit, so a full list is flushed without
        // being serialized here.
        if (events.size >= AffinityReportConfigHolder.reportConfigLazy.value.aggregationCount) {
            reportAndClear(null, "count")
            return
        }
        val json = buildJson(events)
        // The UTF-8 byte length is used, not the character count; JSON is null only for an empty
        // list, which gives 0.
        val byteSize = json?.toByteArray(Charsets.UTF_8)?.size ?: 0
        if (byteSize >= AffinityReportConfigHolder.reportConfigLazy.value.aggregationPackageSize) {
            // Passes the JSON it already built, so reportAndClear does not serialize the list
            // again.
            reportAndClear(json, "size")
            return
        }
        AffinityCacheStore.cacheProvider().storeString(
            "affinity_feature",
            GsonProtectorUtils.toJson(AffinityCacheStore.fastGson, events)
        )
    }

    /**
     * Uses the same monitor as the synchronized(instance) block in onAffinityAggregationAction.
     */
    @Synchronized
    fun reportAndClear(json: String?, reason: String) {
        val events = pendingEvents ?: return
        // An empty list returns here, which leaves the cache untouched.
        val eventJson = json ?: buildJson(events) ?: return
        EventTracker.trackEventPairs(
            "affinity_aggregation_event",
            eventJson to "event_list",
            reason to "source"
        )
        pendingEvents?.clear()
        // Overwrites the cached copy so that events already reported are not stored again.
        AffinityCacheStore.cacheProvider().storeString("affinity_feature", "")
    }
}
