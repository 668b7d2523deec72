/*
 * Pairs the old and new session states with the snapshot, the trigger event and an optional user
 * context.
 */
package app.ui

data class LinkStateChangeContext(
    val linkState: LinkSnapshot,
    val newState: LinkSessionState,
    val oldState: LinkSessionState,
    val triggerEvent: LinkEventType,
    val triggerUserLinkStateContext: ArchListener?,
)
