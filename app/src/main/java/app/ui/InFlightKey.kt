package app.ui

import kotlinx.collections.immutable.PersistentList

/**
 * In-flight key. Produced by [InFlightRequestState.key].
 */
internal data class InFlightKey(
    val insertEffects: PersistentList<String>,
    val whitelistScene: Int,
    val stickerId: String,
)
