/*
 * Pairs a match item's UUID with an extra time value held as a Long.
 */
package app.ui

import java.util.UUID

data class BattleItemExtraTimeCardSentParams(
    val matchItemId: UUID,
    val extraTime: Long,
)
