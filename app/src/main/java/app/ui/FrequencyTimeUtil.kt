/*
 * Shifts a seconds timestamp by the local hour of a reference instant, caching one Calendar per
 * hour count in a concurrent map so repeat calls reuse it.
 */
package app.ui

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object FrequencyTimeUtil {
    private val calendarFactory = lazy {
        ConcurrentHashMap<TimeZone, Calendar>()
    }

    /**
     * 获取天内时间使用缓存
     */
    private val calendarCache = lazy {
        ConcurrentHashMap<Long, Calendar>()
    }

    fun secondsOfDay(timestampInSeconds: Long, hours: Long): Long {
        val timeZone = TimeZone.getDefault()
        val startOfDaySeconds = (hours) * 60 * 60 // 所在小时开始的时间（秒）

        val calendar = calendarCache.value[hours]
            ?: Calendar.getInstance(timeZone, Locale.ROOT).apply {
                timeInMillis = (startOfDaySeconds * 1000)
            }

        calendarCache.value[hours] = calendar

        // Reads the default zone's hour at hours×3600 seconds after the epoch; e.g. hours 5 in
        // UTC+8 gives 13, so the result is 46800 + (timestamp − 18000), which is timestamp +
        // 28800.
        val startOfDaySeconds0 = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60
        val secondsElapsed = timestampInSeconds - startOfDaySeconds

        return startOfDaySeconds0 + secondsElapsed
    }
}
