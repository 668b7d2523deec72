/*
 * Runs the preloader's cold-start fetch inside a trace span, logging before the fetch.
 */
package app.ui

import X.Logger16
import X.MixMallPreloader
import X.TraceLogger

suspend fun coldStartFetch() {
  TraceLogger.begin("ECColdStartFetchTask@28e3.run\$1")
  Logger16.log("ShopTabV3 ECColdStartFetchTask.run")
  val instance = MixMallPreloader
  // Fetching is skipped when preloading is disabled, and the cast throws if the value is not a
  // Boolean.
  if (!(MixMallPreloader.preloadDisabled.value as Boolean)) {
    instance.fetch(false)
  }
  TraceLogger.end("ECColdStartFetchTask@28e3.run\$1")
}
