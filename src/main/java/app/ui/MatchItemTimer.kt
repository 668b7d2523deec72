/*
 * Pairs a match item's UUID with a mutable timeLeft that starts at -1000.
 */
package app.ui

import java.util.UUID

data class MatchItemTimer(
    val matchItemId: UUID = EmptyUuidProvider.createEmptyUuid(),
    var timeLeft: Long = -1000L
)
