/*
 * Fetches data into pendingState, moving from Loading2 to Success6 or Failure5. When cachedData is
 * set, the request is skipped and the cache hit is reported.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchViewModel

suspend fun CommonFetchViewModel<Any>.FetchJob2() {
  TraceLogger.begin("CommonFetchViewModel@d178.fetch\$1")

  pendingState.value= Loading2(null)
  val cache = cachedData
  if (cache == null) {
    val result = createRequest().execute()
    val data = result.data
    // Both the success flag and non-null data are needed. Otherwise the result's error is used, or
    // a bare Exception when it has none.
    if (result.success && data!= null) {
      // Only successful data is cached, so later calls reuse it.
      cachedData= data
      pendingState.value= Success6(data)
    } else {
      pendingState.value= Failure5(null,result.error?:Exception())
    }
  } else {
    // use cache
    AppLog3.debug("CommonFetchViewModel","use cache data")
    pendingState.value= Success6(cache)
    ReportProvider.obtainReport().run {
      setCacheSource(true)
      loadStatus.state= 1
      report()
    }
  }
  TraceLogger.end("CommonFetchViewModel@d178.fetch\$1")
}
