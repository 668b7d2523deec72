/*
 * Links live events to the publish page. shareLiveEvent packs an existing event into an anchor
 * payload and posts it on AnchorEventDispatcher. openLiveEventCreatePage opens the live service's
 * creation page with a rewritten URL and a listener that receives the common type and extension
 * data.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.liveevent.LiveEventModule
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

object LiveEventHelper {
  @JvmStatic
  fun shareLiveEvent(activity: Context?, liveEvent: LiveEventModule) {
    val jsonObject = JSONObject()
    val startTime = liveEvent.startTime
    // A JSONException is logged, and the anchor is still posted with whatever keys were put before
    // the failure.
    try {
      jsonObject.put("third_id", liveEvent.id)
      jsonObject.put("time", startTime)
      jsonObject.put("add_from", 2)
      jsonObject.put("common_type", false)
      // Paid takes precedence over periodic: a paid event with periodic settings is reported as
      // paid, and only unpaid events are split into free_periodic or free.
      jsonObject.put("live_event_type",
        if (liveEvent.isPaidEvent) "paid" else (if (liveEvent.hasPeriodicSettings()) "free_periodic" else "free"))
    } catch (e: JSONException) {
      AppLogger.logException("anchor_business", e)
    }
    val startTimeStr = formatEpochSecondsBrief(startTime)
    // Without a context the title falls back to a fixed English label, so the anchor title becomes
    // that label, a colon and the brief start time.
    val liveEventTitle = activity?.resources?.getString(R.string.ipo) ?: "LIVE Events"
    AnchorEventDispatcher.post(AnchorEventPoster(
      AnchorTransData(AnchorType.LIVE_EVENT.TYPE,
        CommonHelpers.jsonToString(jsonObject),
        "$liveEventTitle: $startTimeStr",
        "",
        1,
        liveEvent.id,
        null,
        true,
        "",
        "",
        Long.MAX_VALUE,
        "",
        "",
        true,
        null,
        null,
        null,
        null,
        0,
        -1,
        null)))
  }

  @JvmStatic
  fun openLiveEventCreatePage(
    activity: Context?,
    extensionMisc: ExtensionMisc,
    commonType: String?,
  ) {
    if (activity == null) return
    val liveOuterServiceImpl =
      ServiceManager.get()
        .getService(ILiveOuterService::class.java)
    val createConfig = liveOuterServiceImpl?.getLiveEventOuterService()
    if (createConfig == null) return
    var createUrl = createConfig.liveEventCreateSchema
    // A missing context, live event service config or non-empty create schema makes the method
    // return without opening anything and without reporting it.
    if (createUrl == null || createUrl.length == 0) return
    val originUri = UriProtector.parse(createUrl)
    val builder = UriProtector.parse(createUrl).buildUpon().clearQuery()
    for (name in UriProtector.getQueryParameterNames(originUri)) {
      if (name != "show_mask") {
        builder.appendQueryParameter(
          name,
          UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(originUri, name),
        )
      }
    }
    builder.appendQueryParameter("anchor_id", (AccountServiceLocator.getAccountService() as AccountUserService).getCurUserId())
      .appendQueryParameter("show_mask", "1")
      .appendQueryParameter("mask_bg_color", "00000080")
      .appendQueryParameter("enter_from", "video_post_page")
    createUrl = builder.build().toString()
    liveOuterServiceImpl.openSchema(
        activity,
        createUrl,
        LiveEventCreateListener(commonType, extensionMisc),
    )
  }
}
