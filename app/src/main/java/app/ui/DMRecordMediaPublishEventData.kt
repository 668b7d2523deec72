/*
 * Immutable event payload with a session id, two icon flags and optional enterDM.
 */
package app.ui

data class DMRecordMediaPublishEventData(
    val sessionId: String = "",
    val isFromDMTextIcon: Boolean = false,
    val isFromDMEffectIcon: Boolean = false,
    val enterDM: String? = null,
)
