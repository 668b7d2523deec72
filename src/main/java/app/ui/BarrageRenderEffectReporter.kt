/*
 * Reports barrage render-effect analytics events. Both report methods create the same event,
 * attach the channel's logs, start it, and merge the shared params from buildBarrageParams. Each
 * then adds its own status (1 for a downgrade, 0 for play end) and outcome fields before sending.
 * The device performance score is computed once, on first use, and reused for every later event.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.ies.sdk.datachannel.DataChannel

object BarrageRenderEffectReporter {

  @JvmField
  val devicePerfScore = lazy {
    val context = LiveSDK.getApplication()
    DevicePerformanceUtils2.getInstance().getDevicePerformanceScore(context).perfScore.toString()
  }

  @JvmStatic
  fun buildBarrageParams(url: String?, businessId: String?, selfMsg: Boolean): Map<String, Any?> {
    return mapOf(
      "url" to url,
      "self_msg" to (if (selfMsg) "1" else "0"),
      "device_perf_score" to devicePerfScore.value,
      "business_id" to businessId
    )
  }

  @JvmStatic
  fun reportDowngrade(errorCode: Int, channel: DataChannel?, url: String?, businessId: String?, errorMsg: String?, selfMsg: Boolean) {
    val msgParams = hashMapOf<String, String?>("category" to "render_downgrade")
    // A null or empty message leaves the error_msg key out entirely instead of sending a blank
    // value.
    if (!TextUtils.isEmpty(errorMsg)) {
      msgParams["error_msg"] = errorMsg
    }

    val event = LiveEventFactory.createEvent("livesdk_barrage_render_effect")
    event.setDataChannelLogs(channel)
    event.startEvent()
    event.putAllParams(buildBarrageParams(url, businessId, selfMsg))
    event.putAllParams(msgParams)
    event.putValue("status", 1)
    event.putValue("error_code", errorCode)
    event.send()
  }

  @JvmStatic
  fun reportPlayEnd(channel: DataChannel?, url: String?, businessId: String?, selfMsg: Boolean, exceedDuration: Boolean) {
    val event = LiveEventFactory.createEvent("livesdk_barrage_render_effect")
    event.setDataChannelLogs(channel)
    event.startEvent()
    event.putAllParams(buildBarrageParams(url, businessId, selfMsg))
    event.putValue("status", 0)
    // The category tells an animation that ran past its allowed duration apart from one that ended
    // normally.
    event.putValue("category", if (exceedDuration) "play_animation_exceed_duration" else "play_animation_end")
    event.send()
  }
}
