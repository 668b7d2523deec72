/*
 * Builds wallpaper banner events and sends them through PlayBannerShowHelper, holding back the
 * latest one until the banner is ready. updatePicUrl and sendBannerHide collect the room id, link
 * session id and wallpaper id, then call sendBannerShow. sendBannerShow either sends the JSON
 * payload or stores its arguments in the pending fields. refreshBanner works apart from these and
 * asks IBannerService for a randomized refresh at most once per instance.
 */
package app.ui

import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject

class BannerHelper2 constructor(val dataChannel: DataChannel?) {

    /**
     * Set only after a refresh is requested, so a negative shuffle time leaves it false and the
     * next call tries again.
     */
    var refreshed = false

    /**
     * While false, sendBannerShow stores its arguments instead of sending.
     */
    var bannerReady = false

    /**
     * Only the last held call is kept, because each call made before readiness overwrites every
     * pending field.
     */
    var pendingSend = false

    var pendingPicUrl: String? = null

    var lastPicUrl: String? = null

    var pendingStatus: Int = 1

    var pendingRoomId = ""

    var pendingChannelId = ""

    var pendingWallpaperId = ""

    val delayedTask = JsEventBridge(this, 3)

    fun sendBannerHide() {
        val wallpaperId = dataChannel?.cd0(MinusOneLongKey::class.java)?.toString().orEmpty()
        val roomId = dataChannel?.cd0(RoomChannel::class.java)?.id ?: 0L
        val channelId = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession()?.linkSessionId.orEmpty()
        sendBannerShow(
            status = 0,
            picUrl = null,
            roomId = roomId.toString(),
            channelId = channelId,
            wallpaperId = wallpaperId
        )
    }

    fun refreshBanner() {
        if (!refreshed) {
            Logger.info("BannerHelper", "refresh banner")
            // Example: a shuffle time of 5 gives a delay picked at random from 0 to 5 inclusive,
            // and 0 itself can be picked.
            var shuffleTime = MultiGuestLiveShowConfigSetting.getSettingValue().bannerRefreshShuffleTime
            if (shuffleTime < 0) {
                return
            }
            val refreshTime = (0..shuffleTime).random()
            ServiceLocator.getService(IBannerService::class.java).oA0(refreshTime)
            refreshed = true
        }
    }

    fun updatePicUrl(picUrl: String) {
        if (picUrl.isEmpty()) {
            return
        }

        // lastPicUrl is updated even when the call is only stored as pending, so a repeat of the
        // same URL is dropped in both cases.
        if (picUrl == lastPicUrl) {
            return
        }

        val wallpaperId = dataChannel?.cd0(MinusOneLongKey::class.java)?.toString().orEmpty()
        // Without a wallpaper id no show event is built, while sendBannerHide has no such check
        // and can send an empty id.
        if (wallpaperId.isEmpty()) {
            return
        }

        val roomId = dataChannel?.cd0(RoomChannel::class.java)?.id ?: 0L
        val channelId = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession()?.linkSessionId.orEmpty()

        sendBannerShow(
            status = 1,
            picUrl = picUrl,
            roomId = roomId.toString(),
            channelId = channelId,
            wallpaperId = wallpaperId,
        )
        lastPicUrl = picUrl
    }

    fun sendBannerShow(
        status: Int,
        picUrl: String?,
        roomId: String,
        channelId: String,
        wallpaperId: String
    ) {
        if (!bannerReady) {
            Logger.warn("BannerHelper", "not receive banner ready event")
            pendingStatus = status
            pendingPicUrl = picUrl
            pendingRoomId = roomId
            pendingChannelId = channelId
            pendingWallpaperId = wallpaperId
            pendingSend = true
            return
        }

        val playParams = JSONObject()
        MultiGuestContext.get()
        val curLayoutType = MultiGuestLayoutManager.getCurrentLayoutType()
        playParams.put("bannerType", "wallpaper")
        playParams.put(
            "data", JSONObject().apply {
                put("status", status)
                put("pic_url", picUrl)
                put("room_id", roomId)
                put("channel_id", channelId)
                // Android's JSONObject.put with a null value removes the key, so a hide event
                // carries no wallpaper_id and, with its null URL, no pic_url.
                if (status == 0) {
                    put("wallpaper_id", null)
                } else {
                    put("wallpaper_id", wallpaperId)
                }
                put("layout_setting", curLayoutType.layoutSettings().first)
                put("window_setting", curLayoutType.layoutSettings().second)
            }
        )

        PlayBannerShowHelper.sendBannerShowEvent(playParams)
        Logger.info("BannerHelper", "sendBannerShowJsEvent, params: $playParams")
    }
}
