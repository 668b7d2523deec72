/*
 * Immutable view state for one competition. Every field defaults to null or zero, so an empty
 * state needs no arguments.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.CompetitionScoreChange
import com.bytedance.android.livesdk.model.message.CompetitionStart

data class IcyClashState(
    val status: ClashStatus? = null,
    val start: CompetitionStart? = null,
    val scoreChange: CompetitionScoreChange? = null,
    val competitionId: Long = 0
) : ViewState
