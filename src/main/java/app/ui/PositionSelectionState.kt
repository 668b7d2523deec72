/*
 * Immutable screen state; both loads start `Uninitialized` and `isAutoRefresh` starts false.
 */
package app.ui

data class PositionSelectionState(
  val response: LoadState<LocationDetailInfoResponseWrapper> = Uninitialized,
  val latLonResponse: LoadState<LatLng> = Uninitialized,
  val isAutoRefresh: Boolean = false,
): ViewState
