/*
 * Immutable view state holding a collection's id, optional name and creation load status.
 */
package app.ui

data class SeriesUIState(
  val collectionId: String = "",
  val collectionName: String? = null,
  val collectionCreationStatus: LoadState3<Unit> = AsyncUninitialized
) : ViewState
