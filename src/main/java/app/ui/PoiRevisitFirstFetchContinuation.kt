/*
 * Starts the view model's first fetch with the supplied location, wrapped in a trace span that
 * closes after fetchWithLocation returns.
 */
package app.ui

import X.TraceLogger
import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

suspend fun handleFirstFetch(viewModel: PoiRevisitViewModel, location: LocationData) {
  TraceLogger.begin("PoiRevisitViewModel@2086.handleFirstFetch\$1")
  viewModel.fetchWithLocation(location)
  TraceLogger.end("PoiRevisitViewModel@2086.handleFirstFetch\$1")
}
