/*
 * Serializable holder for an optional search session id, defaulting to zero.
 */
package app.ui

import java.io.Serializable

@StrategyMarker
data class SearchSessionModel(
        val searchSessionId: Long? = 0
) : Serializable
