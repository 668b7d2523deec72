/*
 * Runs one of two deferred tasks chosen by `selector`: reporting a commerce video play-progress
 * tracking event, or finishing a bridge call that returns an `AwemeParamResult`. The four data
 * fields are reinterpreted per task. `index` is a seconds count in the label in one task and a
 * code that can skip a request in the other. `source`, `ad` and `callback` are cast to the types
 * that task needs. Each task runs inside a traced companion wrapper that rethrows only the
 * throwables `ExceptionFilter` rejects.
 */
package Y

import android.content.Context
import app.ui.AdTrackHelper
import app.ui.AwemeParamResult
import app.ui.BridgeCallbacks
import app.ui.BridgeRequestSender
import app.ui.ExceptionFilter
import app.ui.JsCallRequest
import app.ui.ListUtils
import app.ui.ModelFactory
import app.ui.OpenAwemeMethod
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS612S0100000_16

open class ARunnableS6S0301000_16(
  @JvmField var index: Int,
  @JvmField var source: Any?,
  @JvmField var ad: Any?,
  @JvmField var callback: Any?,
  @JvmField val selector: Int
) : Runnable {
  final override fun run() {
    when(selector) {
      0 -> traceCommerceProgress(this)
      1 -> traceSendBridgeResult(this)
      else -> Unit
    }
  }

  override fun toString(): String = "${selector}_${super.toString()}"

  /**
   * The tracking label is "cpv_" plus `index` plus "s", e.g. `index` 15 gives "cpv_15s". The
   * source list is filtered and copied through `ListUtils`; a null source passes null items.
   * `creativeId` and `logExtra` come from the ad, and the delegate is wrapped as the track
   * callback.
   */
  fun trackCommerceProgress() {
    val label = StringBuilderUtils.release(StringBuilderUtils.obtain().append("cpv_").append(index).append('s'))
    val list = source as List<*>?
    val items = if (list != null) ListUtils.toList(ListUtils.filtered(list)) else null
    val creativeId = (ad as AwemeRawAd).creativeId
    val logExtra = (ad as AwemeRawAd).logExtra
    val trackCallback = AwS612S0100000_16(callback as CommerceVideoDelegateKt, 76)
    AdTrackHelper.track(label, items, creativeId, logExtra, trackCallback)
  }

  fun sendBridgeResult() {
    // An `index` of 47 skips sending the request; every other value sends the JS call params.
    if (index != 47) {
      val context: Context? =
          (source as OpenAwemeMethod).IBridgeSdkContext?.context
      BridgeRequestSender(WeakReference(context)).send((ad as JsCallRequest).params)
    }
    // The completion block is invoked in both branches with a freshly created result model.
    val model = ModelFactory.create(AwemeParamResult::class.java, null) as XBaseResultModel
    BridgeCallbacks.complete(
        callback as CompletionBlock<AwemeParamResult>,
        model
    )
  }

  // Traced wrappers; throwables accepted by the filter are swallowed.
  companion object {
    @JvmStatic
    fun traceCommerceProgress(runnable: ARunnableS6S0301000_16) {
      TraceLogger.begin("CommerceVideoDelegateKt@740c.initPlayProgressTrack\$4")
      try {
        runnable.trackCommerceProgress()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("CommerceVideoDelegateKt@740c.initPlayProgressTrack\$4")
    }

    @JvmStatic
    fun traceSendBridgeResult(runnable: ARunnableS6S0301000_16) {
      TraceLogger.begin("AwemeParamMethodIDL@9699.watchLive\$1\$1")
      try {
        runnable.sendBridgeResult()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("AwemeParamMethodIDL@9699.watchLive\$1\$1")
    }
  }

}
