/*
 * Holds one day's launch record, stored as JSON by the active-days code, with the user type kept
 * as the enum's name string.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ActiveDaysModel(
    var timestamp: Long = 0L,
    var dateStr: String = "",
    var userType: String = "",
    var activeDayIn30: Int = 0,
    var activeDayIn5: Int = 0,
    var daySinceFirstLaunch: Int = 0,
    var daySinceLastLaunch: Int = 0,
) {

    /**
     * Maps the stored string back to UserType2; any string not listed becomes NORMAL.
     */
    fun parseUserType(): UserType2 {
        return when(userType) {
            "NORMAL" -> UserType2.NORMAL
            "LOW_ACTIVE_30_2" -> UserType2.LOW_ACTIVE_30_2
            "LOW_ACTIVE_30_9" -> UserType2.LOW_ACTIVE_30_9
            "RECORD_LESS_30" -> UserType2.RECORD_LESS_30
            "RETURN_USER" -> UserType2.RETURN_USER
            else -> UserType2.NORMAL
        }
    }
}
