/*
 * Pairs a streak pet payload with a Long timestamp as one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

data class StreakPetDataWithTimestamp(
    val streakPetData: StreakPetData,
    val timestamp: Long
)
