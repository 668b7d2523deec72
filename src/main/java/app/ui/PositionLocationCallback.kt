/*
 * Relays a location lookup into the view model. Success stores the coordinates and the
 * `autoRefresh` flag. An error stores `Fail` and leaves `isAutoRefresh` unchanged.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionViewModel

class PositionLocationCallback(
  val viewModel: PositionSelectionViewModel,
  val autoRefresh: Boolean,
) : LocationListener {
  override fun onSuccess(locationData: LocationData) {
    viewModel.setState {
      copy(
        isAutoRefresh = autoRefresh,
        latLonResponse = Success(LatLng(locationData.latitude, locationData.longitude)),
      )
    }
  }

  override fun onError(p0: Int, p1: String?) {
    viewModel.setState { copy(latLonResponse = Fail()) }
  }

}
