/*
 * Carries the non-null draftId string for a draft hide event.
 */
package app.ui

data class DraftHideEventData(
  val draftId: String
)
