/*
 * Loads room create info for the broadcast preview fragment. A response already carried in the
 * given result goes straight to the fragment; otherwise a request is built from global channel
 * values and sent through the room API, with results delivered back to the fragment on the main
 * scheduler. Either way the cached info and fetch job are cleared afterwards.
 */
package app.ui

import android.os.SystemClock
import Y.ResultConsumer
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import webcast.api.room.CreateInfoRequest
import java.util.HashMap

class PreviewCreateInfoQuery(
    private val result: CreateInfoResult?,
    private val fragment: LiveBroadcastPreviewFragment,
) {

    fun query() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryCreateInfo$1$1");
        var channel: DataChannel? = null
        val cachedInfo: RoomCreateInfo? = result?.response
        if (cachedInfo == null) {
            val enable: Boolean = AnchorPreviewNoPermissionOptABSetting.enable()
            var shouldQuery: Boolean = true
            // With the setting off, a true value in LiveAuthChannel skips the request entirely;
            // with it on, the request is always sent.
            if (!enable) {
                if (DataChannelGlobal.get(LiveAuthChannel::class.java) == true) {
                    shouldQuery = false
                }
            }
            if (shouldQuery) {
                // When host network control is enabled and a config exists for the preview scene,
                // it is logged as JSON and registered under its scene name before the request goes
                // out.
                if (LiveHostEnableNetControlSetting.enable()) {
                    Logger.i("HostNetCtrl", "preview")
                    val configByScene: LiveDispatchConfig? =
                        LiveHostNetControlConfig.getConfigByScene("biz_live_broadcast_preview")
                    if (configByScene != null) {
                        Logger.i(
                            "HostNetCtrl",
                            StringBuilder()
                                .apply { append("preview: ").append(GsonProtectorUtils.toJson(GsonHolder.get(), configByScene)) }
                                .toString(),
                        )
                        ServiceLocator.getService(IHostNetwork::class.java).registerNetworkControl(
                            configByScene.sceneName,
                            configByScene,
                        )
                    }
                }
                val hashtagChangedChannel: DataChannel? = fragment.dataChannel
                if (hashtagChangedChannel != null) {
                    channel = hashtagChangedChannel
                }
                // The fragment must have a data channel here; otherwise channel is still null and
                // the assertion throws. A missing hashtag sends id 0.
                val hashtag: Hashtag? =
                    channel!!.get(HashtagChangedChannel::class.java) as Hashtag?
                val currentHashtagId: Long = hashtag?.id ?: 0L
                // Start time handed to both consumers below.
                val enterMs: Long = SystemClock.elapsedRealtime()
                val api: BroadcastRoomApi = ApiHolder
                    .getInstance()
                    .getRoomApi()
                val request = CreateInfoRequest().apply {
                    lastTimeHashtagId = currentHashtagId
                    // Missing banner statistics are sent as empty maps rather than null, and a
                    // missing inviter id as 0.
                    bannerShowStats = PreviewBannerKeys.previewBannerShowKey.get() as HashMap<String?, Long?>?
                        ?: HashMap()
                    bannerClickStats = PreviewBannerKeys.previewBannerClickKey.get() as HashMap<String?, Boolean?>?
                        ?: HashMap()
                    bannerCloseStats = PreviewBannerKeys.previewBannerCloseKey.get() as HashMap<String?, Boolean?>?
                        ?: HashMap()
                    isTeen = MinorControl.service().isNeedProtectMinor()
                    inviterId = DataChannelGlobal.get(OfflineInviterIdKey::class.java) as Long?
                        ?: 0L
                    // hasEnteredTryMode must already hold a value, or this line throws. The client
                    // banner type is 6 only when the playbook banner flag is exactly true.
                    hasEnteredTryMode = LiveProperties.hasEnteredTryMode.getValue()!!
                    clientBannerType = if (DataChannelGlobal.get(PlaybookBannerKey::class.java) == true) 6 else 0
                }
                // Subscription runs on the IO scheduler and delivery on the main one; the two
                // consumers share the start time and fragment and differ only in their last
                // argument.
                api.getPreviewRoomCreateInfo(request)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .compose(ErrorConsumers.of(fragment))
                    .subscribe(
                        ResultConsumer(enterMs, fragment, 15),
                        ResultConsumer(enterMs, fragment, 16),
                    )
            }
        } else {
            // A cached response skips the network and any host network control registration.
            fragment.onCreateInfoLoaded(cachedInfo)
        }
        // Runs on every path, including a skipped request; reset(false) drops the cached info and
        // deferred result and cancels an active job, but keeps the flags.
        CreateInfoCache.reset(false)
        TraceLogger.end("LiveBroadcastPreviewFragment@146.queryCreateInfo$1$1");
    }
}
