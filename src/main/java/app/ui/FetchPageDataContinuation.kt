/*
 * Fetches a Stellar page's data and writes the outcome into the view model and its tracker. The
 * request is built from the view model's pageParams, the region, the locale and an encrypted
 * value, and it goes through an API that has a network monitor interceptor. On success it stores
 * the chunk, the load duration and the tracking params, and marks the tracker state "1". On
 * failure it stores the error content and marks the state "0". Both paths fire a fetch event with
 * the containerId and close the trace section opened at the start.
 */
package app.ui

import com.bytedance.pipo.stellar.base.page.StellarPageApi
import com.bytedance.pipo.stellar.base.page.StellarPageRequest
import com.bytedance.pipo.stellar.base.page.StellarPageRequestWrapper
import com.bytedance.pipo.stellar.base.page.StellarPageViewModel
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler

suspend fun fetchPageData(baseUrl: String, pageId: String, viewModel: StellarPageViewModel, extraParams: Map<String, String>?) {
  // This label must match the end calls in both branches for the trace section to close.
  TraceLogger.begin("StellarPageViewModel@66e0.fetchData\$2")
  val builder = AppContext.networkService().createBuilder(baseUrl)
  builder.addInterceptor(NetworkMonitorHandler())
  val api = builder.build().create(StellarPageApi::class.java)

  val args = viewModel.pageParams
  // A missing sessionId is sent as an empty string, while other missing arguments stay null.
  val sessionId = args?.sessionId ?: ""
  val entrance = args?.entrance
  val enterFrom = args?.enterFrom
  val priorityRegion = AppContext.regionService().priorityRegion
  val currentLocaleStr = AppContext.localeService().getCurrentLocaleStr(AppContext.appService().applicationContext)
  val encrypted = PinEncryptor.encrypt("")

  val args2 = viewModel.pageParams
  val request = StellarPageRequest(null, "android", args2?.merchantId, priorityRegion, currentLocaleStr, args2?.targetPage, null, entrance, enterFrom, encrypted, null, extraParams, null)
  val response = api.getPageData(pageId, sessionId, StellarPageRequestWrapper(request))

  // Success needs a non-null response, a successful HTTP result and a body that reports success;
  // anything else takes the failure branch.
  if (response != null && response.isSuccessful() && response.body.isSuccess()) {
    viewModel.dataLoaded = true
    val now = System.currentTimeMillis()
    // For example, a view model created at 5000 and loaded at 5800 gives 800 ms.
    viewModel.loadDuration = now - viewModel.createTime
    val chunk: StellarChunk? = response.body.data
    // A null chunk or null tracking map yields an empty map, which replaces any earlier params.
    viewModel.pageTracker.trackingParams = PageTracker4.stringifyValues(chunk?.trackingParams)
    viewModel.pageTracker.state = "1"

    viewModel.setState { copy(chunk = chunk) }
    val containerId = viewModel.pageParams?.containerId

    OnEnterAnimationCallback.floatRange("STELLAR_EVENT_DATA_FETCH_SUCCESS", containerId)
    TraceLogger.end("StellarPageViewModel@66e0.fetchData\$2")

  } else {
    viewModel.pageTracker.state = "0"

    // A null response leaves errorContent null.
    val errorContent = response?.body?.errorContent

    viewModel.setState { copy(errorContent = errorContent) }
    val containerId = viewModel.pageParams?.containerId

    OnEnterAnimationCallback.floatRange("STELLAR_EVENT_DATA_FETCH_FAIL", containerId)

    TraceLogger.end("StellarPageViewModel@66e0.fetchData\$2")

  }
}
