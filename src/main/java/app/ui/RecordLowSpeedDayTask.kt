/*
 * A coroutine step that counts, for the current day, how many times it ran and how many of those
 * runs were on a low-quality or a wifi connection. It keeps the day's counters in an in-memory
 * record on the recorder, loaded from LocalPushPrefs when absent or from another day. It writes
 * them back under LowNetDayStatistics.lock. Only the call that first sets
 * LowNetDayStatistics.initialized also deletes stored counters for days no longer listed. The
 * trace begun on entry is ended on every return path. invoke builds a fresh instance and runs it
 * directly.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit

class RecordLowSpeedDayTask(
    @JvmField val recorder: OfflineModeTask3,
    completion: CoroutineCallback<in RecordLowSpeedDayTask>?
) : SystemShutdownScene(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        LifecycleOwner2.begin("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay$1")
        CoroutineTrace.mark()
        val l: Int = TTNetInit.getEffectiveConnectionType()
        val upperBound: Int = (OfflineMode_low_net_connection_type_upper_bound_exp.getValue() as Number).toInt()
        var flag = true
        // A connection counts as low-network when its type is nonzero and no greater than the
        // configured upper bound.
        val pspScene: Boolean = l <= upperBound && l != 0
        val previewDelegate: Boolean = NetworkMonitor.isWifiConnected()
        // When the setting is off or the statistics are absent, nothing is counted.
        if (GiftSetting.getValue() as Boolean && LowNetDayStatistics.INSTANCE != null) {
            val BULIED: ProgressOnScreenController? = recorder.lowSpeedRecord
            // The record is reloaded when it is missing or belongs to another day number. After
            // the day changes, counting starts from whatever is stored for the new day, which is 0
            // when nothing is stored.
            if (BULIED == null || BULIED.dayTimestamp != (System.currentTimeMillis() / 86400000).toInt()) {
                // Load the counters of the current day from the stored preferences
                val arrayOfIntIterator: Int = (System.currentTimeMillis() / 86400000).toInt()
                val requestCount: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(arrayOfIntIterator, "day_low_net_request_count_"), 0)
                val wifiCount: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(arrayOfIntIterator, "day_low_net_wifi_request_count_"), 0)
                val lowNetCount: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(arrayOfIntIterator, "day_low_net_low_net_request_count_"), 0)
                // The constructor order is (day, request, lowNet, wifi), which differs from the
                // order the values are read in above.
                recorder.lowSpeedRecord = ProgressOnScreenController(arrayOfIntIterator, requestCount, lowNetCount, wifiCount)
            }
            val record: ProgressOnScreenController? = recorder.lowSpeedRecord
            if (record == null) {
                LifecycleOwner2.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay$1")
                return Unit
            }
            // Every run adds one request. The same run may also add to both the low-network and
            // the wifi counts.
            record.requestCount++
            if (pspScene) {
                record.lowNetCount++
            }
            if (previewDelegate) {
                record.wifiCount++
            }
            val l4: Int = record.dayTimestamp
            val map = LowNetDayStatistics.lock
            // The three writes and persist() share one lock with the other users of
            // LowNetDayStatistics.lock. The initialized check inside it lets only one call run the
            // cleanup.
            synchronized(map) {
                LocalPushPrefs.prefs().putInt(LowNetDayStatistics.buildKey(l4, "day_low_net_request_count_"), record.requestCount)
                LocalPushPrefs.prefs().putInt(LowNetDayStatistics.buildKey(l4, "day_low_net_wifi_request_count_"), record.wifiCount)
                LocalPushPrefs.prefs().putInt(LowNetDayStatistics.buildKey(l4, "day_low_net_low_net_request_count_"), record.lowNetCount)
                LowNetDayStatistics.persist()
                if (!LowNetDayStatistics.initialized) {
                    LowNetDayStatistics.initialized = true
                } else {
                    flag = false
                }
            }
            // On the first run, remove stored counters of days that are no longer recorded
            if (flag) {
                val list = LowNetDayStatistics.getDayLowNetDays()
                // Day numbers still listed by the statistics. Their counters are kept.
                val iterABLE_INTERFACE: Set<Int> = list.asSequence().mapNotNull { it.toIntOrNull() }.toSet()
                val arrayList2 = LinkedHashSet<Int>()
                // Scans every stored key. Keys without one of the three counter prefixes are
                // skipped, and suffixes that are not integers are ignored.
                for (key in LocalPushPrefs.prefs().getAll().keys) {
                    val parsed: Int? = if (key.startsWith("day_low_net_request_count_")) {
                        key.removePrefix("day_low_net_request_count_").toIntOrNull()
                    } else if (key.startsWith("day_low_net_wifi_request_count_")) {
                        key.removePrefix("day_low_net_wifi_request_count_").toIntOrNull()
                    } else if (key.startsWith("day_low_net_low_net_request_count_")) {
                        key.removePrefix("day_low_net_low_net_request_count_").toIntOrNull()
                    } else {
                        continue
                    }
                    // The current record's day is kept even when it is not yet listed. The set
                    // stores each day once although it appears under three prefixes.
                    if (parsed != null && parsed != l4 && !iterABLE_INTERFACE.contains(parsed)) {
                        arrayList2.add(parsed)
                    }
                }
                // Removes all three counter keys for each unlisted day. This runs outside the
                // lock.
                for (it4 in arrayList2) {
                    LocalPushPrefs.prefs().remove(LowNetDayStatistics.buildKey(it4, "day_low_net_request_count_"))
                    LocalPushPrefs.prefs().remove(LowNetDayStatistics.buildKey(it4, "day_low_net_wifi_request_count_"))
                    LocalPushPrefs.prefs().remove(LowNetDayStatistics.buildKey(it4, "day_low_net_low_net_request_count_"))
                }
            }
            LifecycleOwner2.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay$1")
            return Unit
        }
        LifecycleOwner2.end("OfflineModeLowNetRecorder@70d2.recordLowSpeedDay$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Creates a new instance bound to the same recorder and runs its body at once with Unit.
        return (create(p1, p2 as CoroutineCallback<*>) as SystemShutdownScene).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineCallback<*>): CoroutineCallback<Unit> {
        // Every created instance shares this instance's recorder; only the completion changes.
        return RecordLowSpeedDayTask(recorder, completion as CoroutineCallback<in RecordLowSpeedDayTask>) as CoroutineCallback<Unit>
    }
}
