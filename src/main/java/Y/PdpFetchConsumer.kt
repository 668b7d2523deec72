/*
 * Handles a failed product-detail fetch. accept sends the throwable to one of two handlers chosen
 * by kind, and the two handlers differ only in their trace label and the number they pass to the
 * params provider. Each handler reports an error-level page refresh event and enqueues a request
 * with the scene, message, extras and an error code. It then stamps the perf tracker when one
 * exists, sends an error track and drops the cache entry for cacheKey. The error code and its
 * tracker key depend on whether the throwable is a PdpResponseException.
 */
package Y

import X.Consumer2
import X.ErrorCodeExtractor2
import X.LogLevel4
import X.PageRefreshEvent2
import X.PdpDataLoader
import X.PdpResponseException
import X.PerfTrackerRegistry
import X.ProductDetailErrorTrack
import X.RequestDispatcher2
import X.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import kotlin.jvm.internal.AwS580S0100000_18

class PdpFetchConsumer(
    var param: IPdpStarter.PdpEnterParam,
    var extras: Map<String, Any?>,
    var scene: Int,
    var cacheKey: String,
    val kind: Int,
) : Consumer2<Throwable?> {
  private fun acceptFetchProductInfoV2(t: Throwable?) {
    TraceLogger.beginSection("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$2")
    // The cast requires a non-null t, because a null t throws here before any reporting and before
    // endSection.
    val th = t as Throwable
    val pageRefresh = PageRefreshEvent2(param.productId).apply { setLevel(LogLevel4.ERROR) }
    pageRefresh.report()
    // A PdpResponseException supplies its own code, which the tracker records under
    // "biz_response_error_code". Other throwables take the generic branch.
    if (th is PdpResponseException) {
      RequestDispatcher2.enqueueRequest(
          scene,
          th.message.toString(),
          extras,
          th.code.toString(),
          param.trackParams
      )
      // The tracker is touched only when the track id is non-null and the registry has a tracker
      // for it, so an untracked page still gets the request and the error track.
      param.trackId?.let { trackId ->
        PerfTrackerRegistry.getTracker(trackId)?.let {
          it.putCurrentTime("t_fetch_data_end", false)
          it.putParam(th.code, "biz_response_error_code", false)
        }
      }
    } else {
      // If no code can be extracted, the empty string goes to both enqueueRequest and the
      // tracker's "response_error_code".
      val errorCode: Any = ErrorCodeExtractor2.extract(th) ?: ""
      RequestDispatcher2.enqueueRequest(
          scene,
          th.message.toString(),
          extras,
          errorCode.toString(),
          param.trackParams
      )
      param.trackId?.let { trackId ->
        PerfTrackerRegistry.getTracker(trackId)?.let {
          it.putCurrentTime("t_fetch_data_end", false)
          it.putParam(errorCode, "response_error_code", false)
        }
      }
    }
    // This step runs after either branch, so the error track and the cache removal happen for
    // every error type.
    val errorTrack = ProductDetailErrorTrack()
    errorTrack.setParamsProvider(AwS580S0100000_18(param, 745))
    errorTrack.send(false)
    val pdpDataLoader = PdpDataLoader
    pdpDataLoader.removeCacheEntry(
        cacheKey,
        param.pdpPreParam
    )
    TraceLogger.endSection("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$2")
  }

  /**
   * This mirrors acceptFetchProductInfoV2 step for step, and only the trace label and the
   * provider's number differ. A change to one handler usually belongs in both.
   */
  private fun acceptFetchProductInfo(t: Throwable?) {
    TraceLogger.beginSection("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$2")
    val th = t as Throwable
    val pageRefresh = PageRefreshEvent2(param.productId).apply { setLevel(LogLevel4.ERROR) }
    pageRefresh.report()
    if (th is PdpResponseException) {
      RequestDispatcher2.enqueueRequest(
          scene,
          th.message.toString(),
          extras,
          th.code.toString(),
          param.trackParams
      )
      param.trackId?.let { trackId ->
        PerfTrackerRegistry.getTracker(trackId)?.let {
          it.putCurrentTime("t_fetch_data_end", false)
          it.putParam(th.code, "biz_response_error_code", false)
        }
      }
    } else {
      val errorCode: Any = ErrorCodeExtractor2.extract(th) ?: ""
      RequestDispatcher2.enqueueRequest(
          scene,
          th.message.toString(),
          extras,
          errorCode.toString(),
          param.trackParams
      )
      param.trackId?.let { trackId ->
        PerfTrackerRegistry.getTracker(trackId)?.let {
          it.putCurrentTime("t_fetch_data_end", false)
          it.putParam(errorCode, "response_error_code", false)
        }
      }
    }
    val errorTrack = ProductDetailErrorTrack()
    errorTrack.setParamsProvider(AwS580S0100000_18(param, 746))
    errorTrack.send(false)
    val pdpDataLoader = PdpDataLoader
    pdpDataLoader.removeCacheEntry(
        cacheKey,
        param.pdpPreParam
    )
    TraceLogger.endSection("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$2")
  }

  // kind selects which of the merged callbacks this instance runs
  override fun accept(t: Throwable?) {
    when (this.kind) {
      0 -> this.acceptFetchProductInfoV2(t)
      1 -> this.acceptFetchProductInfo(t)
      else -> {}
    }
  }
}
