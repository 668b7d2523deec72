/*
 * Routes each uncaught coroutine exception to one fixed reaction chosen by kind. Depending on
 * kind, the exception is ignored, logged or reported under different tags, or rethrown when a
 * service or build check asks for it. kind is set once at construction and never changes, so one
 * instance always reacts the same way. Kinds outside 0 to 12 are ignored, like kind 0.
 */
package app.ui

import com.bytedance.crash.Npth
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Coroutine exception handler whose reaction is chosen by kind.
class CoroutineErrorHandler2(element: CoroutineContextElement, val kind: Int) : BackgroundDispatcher(element), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    when (kind) {
      0 -> {}
      // Kind 1 skips CancellationException and reports other exceptions only while ErrorLogger3 is
      // enabled; kind 2 also reports cancellations.
      1 -> if (exception !is CancellationException && ErrorLogger3.enabled) {
              ErrorLogger3.report(exception)
            }
      2 -> if (ErrorLogger3.enabled) ErrorLogger3.report(exception)
      3 -> ErrorReporter19.reportWithTag(exception, "IMMessageListFMPTrackerImpl")
      4 -> {
        Npth.reportBizException("explore", exception, "preload cache fail", MapUtils4.mapOf(Pair("cache_preload", "fail")))
      }
      5 -> {
        Logger2.error("MultiViewModel", "sendNoticeAckService onError called", exception)
      }
      6 -> {
        ExploreDebugHolder.log(6, "explore_hot_cache_data_manager", "fetch hot cache data")
        Npth.reportBizException("explore", exception, "preload hot cache fail", MapUtils4.mapOf(Pair("explore_hot_cache", "fail")))
      }
      7 -> {
        Npth.reportBizException("explore", exception, "media hot cache fail", MapUtils4.mapOf(Pair("explore_hot_cache_media", "fail")))
      }
      // Kinds 8 and 9 behave the same: the exception is swallowed unless shouldRethrow returns
      // true, and then it propagates out of the handler.
      8 -> if (DMResourceManagementService.shouldRethrow()) throw exception
      9 -> if (DMResourceManagementService.shouldRethrow()) throw exception
      // Same tag, message and logger call as kind 5.
      10 -> {
        Logger2.error("MultiViewModel", "sendNoticeAckService onError called", exception)
      }
      11 -> {
        // Reporting comes before the build check, so the error is recorded in every build,
        // including those where it is then rethrown.
        ErrorReporter19.report(exception)
        val appInfo = NetworkState4.instance
        // Surface the error in debug, regression-test and local-test builds
        if (appInfo.isDebug() || appInfo.isRegressionTest() || appInfo.getChannel() == "local_test") {
          throw exception
        }
      }
      12 -> {
        Npth.reportBizException("photomode", exception, "ab-preload fail", MapUtils4.mapOf(Pair("ab_preload", "fail")))
      }
      else -> {}
    }
  }
}
