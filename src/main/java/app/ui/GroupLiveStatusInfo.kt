/*
 * Pairs a group live status event type with optional extra data.
 */
package app.ui

data class GroupLiveStatusInfo(
    val statusType: EventType,
    val extra: GroupLiveStatusExtra?,
)
