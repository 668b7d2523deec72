/*
 * Counts whole days between timestamps for guidance cards. getSubscribeDaysLeft follows the room,
 * its owner and the owner's subscribe info to an end time, and passes it to getDaysUntil, which
 * measures from server time.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.Date
import java.util.concurrent.TimeUnit

object CommonGuidanceCardUtil {
    const val UNSET = 0

    @JvmStatic
    fun getDaysBetween(endTime: Long, showTime: Long): Long {
        val showDate = Date(showTime)
        val endDate = Date(endTime)
        // The absolute gap is truncated to whole days, so 36 hours in either direction gives 1.
        val days = TimeUnit.DAYS.convert(Math.abs(endDate.time - showDate.time), TimeUnit.MILLISECONDS)
        LiveLogger.log("CommonGuidanceCardUtil", "showDate: $showDate $showTime endDate: $endTime $endDate")
        return days
    }

    @JvmStatic
    fun getSubscribeDaysLeft(room: Room?): Long {
        if (room != null) {
            val owner = room.owner
            if (owner != null) {
                val subscribeInfo = owner.subscribeInfo
                if (subscribeInfo != null) {
                    return getDaysUntil(subscribeInfo.subEndTime)
                }
            }
        }
        // A missing room, owner or subscribe info yields 0.
        return 0L
    }

    @JvmStatic
    fun getDaysUntil(endTime: Long): Long {
        val startDate = Date(ServerTime.currentTimeMillis())
        val endDate: Date
        if (AbTestSettings.minuteAsDayDebug.value != true) {
            endDate = Date(endTime)
        } else {
            val currentTimeMillis = ServerTime.currentTimeMillis()
            // debug mode: every remaining minute counts as one day
            val scaledHours = (endTime - currentTimeMillis) / 60000 * 24
            // Integer division drops partial minutes. An end 3.5 minutes away gives 3 * 24 = 72
            // hours, which is 3 days.
            val sixty = 60L
            endDate = Date(scaledHours * sixty * sixty * 1000 + currentTimeMillis)
        }
        // Past end times count the same as future ones.
        val diff = Math.abs(startDate.time - endDate.time)
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }
}
