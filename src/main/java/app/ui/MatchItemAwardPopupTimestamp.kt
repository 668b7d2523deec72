/*
 * Records a popup's show time; item type and id are nullable.
 */
package app.ui

data class MatchItemAwardPopupTimestamp(
    val itemType: Int?,
    val itemId: Long?,
    val showTimestamp: Long,
    val popupType: EventPage2
)
