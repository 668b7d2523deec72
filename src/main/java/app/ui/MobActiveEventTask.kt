/*
 * Sends a launch event for low-active and returning users after a three-second delay. The event
 * carries the active-day count and the day difference between the client and the server.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import kotlinx.coroutines.delay

object MobActiveEventTask {
    suspend fun run(launchDayRecord : ActiveDaysModel) {
        delay(3 * 1000L)

        // RECORD_LESS_30 and NORMAL send nothing, including unrecognised strings that parse to
        // NORMAL.
        if (launchDayRecord.parseUserType() != UserType2.RECORD_LESS_30 && launchDayRecord.parseUserType() != UserType2.NORMAL) {
            val type = when (launchDayRecord.parseUserType()) {
                UserType2.LOW_ACTIVE_30_2 -> "ultra_low_active"
                UserType2.LOW_ACTIVE_30_9 -> "low_active"
                UserType2.RETURN_USER -> "return_user"
                else -> ""
            }

            val map = hashMapOf(
                "type" to type,
                "active_in_30" to launchDayRecord.activeDayIn30.toString(),
                "client_day_diff_server" to (pluggableSpi(INetwork::class.java)?.serverTime ?: 0).let {
                    DateUtils3.daysBetween(launchDayRecord.timestamp, it * 1000L).toString()
                }
            )
            EventTracker43.trackEventAll("client_low_active_user_launch", map)
            ActiveLogger.logEvent(LowActiveUserLaunchLogger(map))
        }
    }
}
