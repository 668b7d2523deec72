/*
 * Helpers that read fields from PreviewLiveContextData and LiveRoomStruct for the live preview,
 * and cache some derived fields. parseFeatureDetail parses the parallel pull-stream feature JSON
 * once, getLinkMic decodes the link-mic JSON once, and initMessageManager creates a message
 * manager once for each parameter set. The pass checks and getPreviewType build on
 * parseFeatureDetail and turn its exceptions into false or 0. The paid-event helpers classify a
 * room from its liveEventInfo.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPreviewInfoSimplifyEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventDRMSetting
import com.bytedance.android.livesdk.livesetting.watchlive.RemoveNotRecommendPreLiveSetting
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

object LiveRoomUtils {

    @JvmStatic
    @Throws(JSONException::class)
    fun parseFeatureDetail(viewData: PreviewLiveContextData?) {
        // Parsing happens only when no feature object is cached yet and the room has pull-stream
        // info. A null featureDetail is passed on as an empty string, and a parse failure reaches
        // the caller as a JSONException.
        if (viewData != null && viewData.parallelPullStreamFeature == null
            && viewData.liveRoom?.parallelPullStreamInfo != null
        ) {
            val feature = viewData.liveRoom?.parallelPullStreamInfo?.featureDetail
            viewData.parallelPullStreamFeature = JSONObject(feature ?: "")
        }
    }

    @JvmStatic
    fun isBottomLive(viewData: PreviewLiveContextData): Boolean {
        return viewData.tabName == "homepage_bottom_live"
    }

    @JvmStatic
    fun isLiveTab(viewData: PreviewLiveContextData): Boolean {
        val tabName = viewData.tabName
        return tabName == "homepage_live" || tabName == "homepage_bottom_live"
    }

    @JvmStatic
    fun resetDrops(viewData: PreviewLiveContextData) {
        // Rebuilds the status list from scratch. "nostream" always comes last. A hidden room under
        // homepage_hot gets "pause" before it, and "nr" before that when the removal setting is
        // on, which gives [nr, pause, nostream].
        viewData.currentStatus.clear()
        if (viewData.liveRoom != null
            && !viewData.liveRoom!!.isShow
            && StringCompareUtils.isEqualTo(viewData.eventType, "homepage_hot")
        ) {
            if (RemoveNotRecommendPreLiveSetting.enable()) {
                viewData.currentStatus.add("nr")
            }
            viewData.currentStatus.add("pause")
        }
        viewData.currentStatus.add("nostream")
    }

    @JvmStatic
    fun mapTabType(viewData: PreviewLiveContextData): String {
        // homepage_live maps to homepage_bottom_live when the live tab is enabled. Any event type
        // not listed, including null, falls back to homepage_follow.
        return when (viewData.eventType) {
            "homepage_hot" -> "homepage_hot"
            "homepage_live" -> if (LiveTabService.isLiveTabEnabled()) "homepage_bottom_live" else "homepage_live"
            "homepage_friends" -> "homepage_friends"
            "mall_racun_channel" -> "mall_racun_channel"
            else -> "homepage_follow"
        }
    }

    @JvmStatic
    fun getPromotingDropsId(viewData: PreviewLiveContextData): String {
        // The drops id is returned only for screenshot rooms or rooms whose liveRoomMode is 6;
        // every other room gets an empty string.
        if (viewData.liveRoom?.isScreenshot == true || viewData.liveRoom?.liveRoomMode == 6) {
            return viewData.liveRoom?.partnershipInfo?.promotingDropsId ?: ""
        }
        return ""
    }

    @JvmStatic
    fun getLinkMic(viewData: PreviewLiveContextData): SlimRoom.LinkMic? {
        // Decodes once and caches the result on viewData, so later calls return the cached object
        // even if the room's JSON changes.
        if (viewData.linkMic == null && viewData.liveRoom?.linkMic != null) {
            viewData.linkMic = JsonUtils.fromJson(viewData.liveRoom!!.linkMic, LinkMicTypeToken())
        }
        return viewData.linkMic
    }

    @JvmStatic
    fun getPreviewHint(context: Context, isFyp: Boolean): String {
        if (isFyp) {
            LiveEventPreviewInfoSimplifyEnableSetting.enable()
            return ResUtils.getString(R.string.nx6, context)
        }
        LiveEventPreviewInfoSimplifyEnableSetting.enable()
        return ResUtils.getString(R.string.nx_, context)
    }

    @JvmStatic
    fun checkCommercePreview(room: LiveRoomStruct): Boolean {
        val scene = "preview(${room.id})"
        // A missing commerce struct sends -1 as the product count. The scene string embeds the
        // room id, for example preview(42).
        return HostServiceLocator.getService(IHostCommerce::class.java).shouldShowCommerce(
            (room.fypCommerceStruct?.productNum ?: -1L).toInt(),
            scene,
            room.hasCommerceGoods,
            room.existedCommerceGoods
        )
    }

    @JvmStatic
    fun hasPromotingDrops(viewData: PreviewLiveContextData?): Boolean {
        val dropsId = viewData?.liveRoom?.partnershipInfo?.promotingDropsId
        return dropsId?.isNotEmpty() ?: false
    }

    @JvmStatic
    fun hasFanTicketPass(viewData: PreviewLiveContextData?): Boolean {
        // Any exception from parsing is logged and reported as false. The pass counts only when
        // the key holds exactly 1; a missing key reads as -1.
        return try {
            parseFeatureDetail(viewData)
            viewData?.parallelPullStreamFeature
                ?.optInt("treco_room_anchor_all_fan_ticket_100x_pass", -1) == 1
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            false
        }
    }

    @JvmStatic
    fun isNotPaidEvent(viewData: PreviewLiveContextData): Boolean {
        // Event info must exist and isPaidEvent must be explicitly false, so a null flag makes the
        // room neither paid nor not paid.
        return viewData.liveRoom?.liveEventInfo != null
            && viewData.liveRoom?.liveEventInfo?.isPaidEvent == false
    }

    @JvmStatic
    fun hasConsumePass(viewData: PreviewLiveContextData?): Boolean {
        return try {
            parseFeatureDetail(viewData)
            viewData?.parallelPullStreamFeature
                ?.optInt("treco_user_consume_amt_30_day_layer_pass", -1) == 1
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            false
        }
    }

    @JvmStatic
    fun isPaidEvent(room: LiveRoomStruct): Boolean {
        return room.liveEventInfo != null && room.liveEventInfo?.isPaidEvent == true
    }

    @JvmStatic
    fun hasTopFrameSummary(viewData: PreviewLiveContextData): Boolean {
        return viewData.liveRoom != null && viewData.liveRoom?.topFrameSummary != null
    }

    @JvmStatic
    fun isPreviewTimeLeft(struct: LiveRoomStruct): Boolean {
        val endTimeMs = struct.stream_url?.aliveTimestamp ?: 0L
        val preview = struct.liveEventInfo?.paidEventPreview
        val allowPreviewTimeSec = preview?.allowPreviewTime ?: 0L
        // Subtracts a 10000 margin from the time left until aliveTimestamp and compares the result
        // directly with allowPreviewTime. For example, an end 70000 ms away leaves 60000. A
        // missing or non-positive timestamp returns false.
        if (endTimeMs <= 0L) return false
        val endTime = ((endTimeMs - TimeUtils.nowMillis()) - 10000L)
        return endTime < allowPreviewTimeSec
    }

    @JvmStatic
    fun initMessageManager(viewData: PreviewLiveContextData) {
        // Runs at most once per parameter object, because consumed is set before creation. If the
        // service is unavailable, the parameters are still marked consumed and messageManager is
        // set to null.
        val param = viewData.messageManagerParam ?: return
        if (isTrue(param.consumed)) return
        param.consumed = true

        ServiceManager.get()
            .getService(ILiveOuterService::class.java)
            ?.messageService()
            ?.createMessageManager(
                param.roomId, param.needLog,
                param.context, param.websocketReuse,
                param.needMessageInstant, param.messageScene
            )
            .let { viewData.messageManager = it }
    }

    @JvmStatic
    fun getPaidMaskState(struct: LiveRoomStruct): PaidMaskState {
        // The checks run in order. With standard DRM on, a subscribed paid event is PAID_MASK. An
        // unsubscribed paid event is PREVIEW only when allowPreview is 1 and allowPreviewTime is
        // positive, and MASK otherwise. Everything else is NORMAL, including missing event info
        // and a subscribed paid event with DRM off.
        val info = struct.liveEventInfo ?: return PaidMaskState.NORMAL
        val drm = LivePaidEventDRMSetting.getValue()
        if (drm.enableStandardDRM && info.isPaidEvent == true && info.subscribed) {
            return PaidMaskState.PAID_MASK
        }
        if (!info.subscribed && info.isPaidEvent == true) {
            val preview = info.paidEventPreview
            return if (preview != null && preview.allowPreview == 1L && (preview.allowPreviewTime ?: 0L) > 0) {
                PaidMaskState.PREVIEW
            } else {
                PaidMaskState.MASK
            }
        }
        return PaidMaskState.NORMAL
    }

    @JvmStatic
    fun getRoomId(viewData: PreviewLiveContextData?): Long {
        return viewData?.liveRoom?.id ?: 0L
    }

    @JvmStatic
    fun buildRoomKey(viewData: PreviewLiveContextData): String {
        // The key joins room id and request id, as in 42-abc; a missing part appears as the text
        // null.
        return "${viewData.liveRoom?.id}-${viewData.aweme?.requestId}"
    }

    @JvmStatic
    fun getPreviewType(viewData: PreviewLiveContextData?): Int {
        // Encodes the passes as bits: consume pass gives 1, fan-ticket pass gives 2, both give 3,
        // and neither or any error gives 0.
        return try {
            parseFeatureDetail(viewData)
            val preview = hasConsumePass(viewData)
            val fantasyPreview = hasFanTicketPass(viewData)
            if (preview && fantasyPreview) 3
            else if (preview) 1
            else if (fantasyPreview) 2
            else 0
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            0
        }
    }
}
