/*
 * Fetches location details for a fixed latitude and longitude and publishes the outcome into the
 * view model's `response` state. Invoking it sets the state to loading, then calls
 * `PositionSelectionApi` on the IO dispatcher. It parses the JSON and stores `Success`, `Fail` or
 * `Uninitialized`, but only while the view model's current coordinate still matches.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionApi
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionViewModel
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlinx.coroutines.launch

class LocationDetailInfoLauncher(
  val viewModel: PositionSelectionViewModel,
  val latitude: Double,
  val longitude: Double,
) : (Unit) -> Unit {
  override fun invoke(p0: Unit) {
    viewModel.setState { copy(response = LoadingState) }
    viewModel.viewModelScope.launch(AppDispatchers.ioDispatcher) {
      var jsonResponse: String? = null
      try {
        val retrofit =
            RetrofitFactory.getFactory().createRetrofit(
                Api.apiHost
            )
        val apiManager = retrofit?.create(PositionSelectionApi::class.java)
        // Any exception here, including the `!!` failing when no Retrofit instance was created, is
        // reported and leaves `jsonResponse` null.
        jsonResponse =
            apiManager!!.locationDetailInfo(latitude.toString(), longitude.toString(), 2)
      } catch (e: Exception) {
        LocalServiceErrorMonitor.reportError(
            ErrorCode.FETCH_LOCATION_ERROR,
            e,
        )
      }
      // The state is written only if `currentLatLon.lat` equals `latitude` or `currentLatLon.lon`
      // equals `longitude`; otherwise the result is dropped and the state stays at `LoadingState`.
      if (
        (viewModel.currentLatLon?.lat == latitude) || (viewModel.currentLatLon?.lon == longitude)
      ) {
        // A null or empty body resets the state to `Uninitialized` rather than `Fail`.
        if (jsonResponse != null && jsonResponse.isNotEmpty()) {
          // try parse
          try {
            val response = JsonParseUtils.parse(
                PositionSelectionApi.LocationDetailInfoResponse::class.java,
                jsonResponse,
            )
            val wrapper = LocationDetailInfoResponseWrapper(jsonResponse, response, LatLng(latitude, longitude))
            viewModel.setState { copy(response = Success(wrapper)) }
          } catch (e: Throwable) {
            viewModel.setState { copy(response = Fail()) }
          }
        }
        else {
          viewModel.setState { copy(response = Uninitialized) }
        }
      }
    }
  }
}
