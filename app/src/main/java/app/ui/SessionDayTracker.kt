/*
 * Records the local calendar days on which the app is active, keeping a persisted list of at most
 * 30 timestamps. The store opens lazily on first use, and calls within 30 seconds of the previous
 * accepted call are skipped.
 */
package app.ui

import com.bytedance.keva.Keva
import java.util.Calendar

internal object SessionDayTracker {
    private const val MAX_DAYS = 30
    private const val MIN_INTERVAL_MS = 30_000L

    private const val KEY_ACTIVE_DAYS = "session_manager_active_days"
    private val activeDaysStore: Lazy<Keva> = lazy {
        Keva.getRepo("configuration", 1)
    }

    @Volatile
    private var lastRecordTime = 0L

    fun recordActiveDay(nowMs: Long) {
        // throttled by wall-clock time, independent of the recorded timestamp
        val currentTimeMillis = System.currentTimeMillis()
        // The throttle time is kept only in memory, so it resets with the process while the stored
        // list persists.
        if (currentTimeMillis - lastRecordTime < MIN_INTERVAL_MS) return
        lastRecordTime = currentTimeMillis

        val raw = activeDaysStore.value.getStringArray(KEY_ACTIVE_DAYS, emptyArray())
        // Entries that do not parse as Long are dropped silently.
        val days = raw.mapNotNull { it.toLongOrNull() }
            .toMutableList()

        // With an empty list the baseline is local midnight of epoch day zero, so any present-day
        // nowMs adds an entry.
        val lastRecordedDay = (days.lastOrNull() ?: 0L).let { ms ->
            Calendar.getInstance().apply {
                timeInMillis = ms
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
        }

        val todayCalendar = Calendar.getInstance().apply {
            timeInMillis = nowMs
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }

        // Both sides are local midnights: 23:50 and 00:10 the next day count as different days,
        // and a nowMs earlier than the last entry's day is ignored.
        if (todayCalendar.timeInMillis > lastRecordedDay.timeInMillis) {
            // Drops entries from the front, oldest first, so the list holds at most 30 entries
            // after the add.
            while (days.size >= MAX_DAYS) {
                days.removeAt(0)
            }
            days.add(nowMs)
            // The raw nowMs is stored, not its midnight value.
            activeDaysStore.value.storeStringArray(KEY_ACTIVE_DAYS, days.map { it.toString() }.toTypedArray())
        }
    }
}
