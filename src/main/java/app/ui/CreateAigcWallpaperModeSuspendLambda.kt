/*
 * Requests an AIGC wallpaper mode for the current room and link session, and reports the outcome
 * through the view model's wallpaperStateFlow. invoke reads the room id and parses the link
 * session id into a channel id, and stops early if either one is missing. It then checks the
 * network and calls AigcWallpaperService with WallpaperCreateParams. Returned content goes to
 * emitSuccess, which stores it on dataChannel3 and emits CreateModeSuccess. Other outcomes lead to
 * a mode reset or a CreateModeFailed state. The whole body runs inside one trace section, which is
 * closed in finally.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.live.liveinteract.multilive.model.WallpaperCreateParams
import com.bytedance.android.livesdk.model.AIWallpaperChannel
import java.util.concurrent.TimeUnit
import webcast.data.multi_guest_play.WallpaperContent

class CreateAigcWallpaperModeSuspendLambda(private val viewModel: AigcWallpaperAnchorViewModel) {

    /**
     * When roomId or channelId is missing, this returns without emitting anything. Otherwise it
     * emits GuestWallpaperReady, then either one further state or a hand-off to
     * resetAigcWallpaperMode.
     */
    suspend operator fun invoke() {
        var string = "AigcWallpaperAnchorViewModelTAG"
        TraceSection.begin("AigcWallpaperAnchorViewModel@1228.createAigcWallpaperMode\$1")
        try {
            val roomId = FeatureSwitch9.getRoomId()
            if (roomId == null) {
                Logger20.warn(string, "request createAigcWallpaperMode: roomId is null, so return")
                return
            }
            val linkSession = ServiceLocator7.getMultiGuestV3Service().getCurrentLinkSession()
            var linkSessionId: String? = null
            if (linkSession != null) {
                linkSessionId = linkSession.getLinkSessionId()
            }
            var channelId: Long? = null
            // channelId stays null when there is no session, when the session id is null, or when
            // UriParamReader2.parseLong returns null.
            if (linkSessionId != null) {
                channelId = UriParamReader2.parseLong(linkSessionId)
            }
            if (channelId == null) {
                Logger20.warn(string, "request createAigcWallpaperMode: channelId is null, so return")
                return
            }
            // This is emitted before the network check, so observers see it even when no request
            // is ever sent.
            viewModel.wallpaperStateFlow.emit(GuestWallpaperReady)

            // Get host context and network
            ResourceUtils4.getHostContext()
            var networkAvailable = false
            // Any exception from the availability check leaves networkAvailable false, which
            // routes to the offline branch at the end.
            try {
                networkAvailable = NetworkMonitor.isNetworkAvailable()
            } catch (e: Exception) {
            }
            if (networkAvailable) {
                try {
                    val service = ServiceLocator4.getService(AigcWallpaperService::class.java)
                    val params = WallpaperCreateParams()
                    params.roomId = roomId
                    params.channelId = channelId
                    // Trace info comes from the AIWallpaperChannel component when it is present;
                    // if the component is absent, null is passed to TraceInfoMapper.
                    val wallpaperChannel = ComponentLookup.getComponent(viewModel.dataChannel3, AIWallpaperChannel::class.java)
                    val rawTraceInfo = wallpaperChannel?.traceInfo
                    params.mgTraceInfo = TraceInfoMapper.toTraceInfo(rawTraceInfo)
                    val response = service.createAigcWallpaperMode(params)
                    val data = response.data
                    // An existing wallpaper is reused only when its channelId matches the current
                    // one. For example, existing 42 against current 42 reuses it, while 41 against
                    // 42 resets the mode.
                    if (data.wallpaperExists) {
                        Logger20.info(string, "request createAigcWallpaperMode: already wallpaperExists")
                        val existingContent = data.wallpaperContent
                        if (existingContent != null && existingContent.channelId == channelId) {
                            if (existingContent != null) {
                                Logger20.info(string, "request createAigcWallpaperMode: success")
                                emitSuccess(existingContent)
                                return
                            } else {
                                val errorMessage = "request createAigcWallpaperMode: failed, already exist, but wallpaperContent is null"
                                Logger20.info(string, errorMessage)
                                viewModel.wallpaperStateFlow.emit(CreateModeFailed("already exist, but wallpaperContent is null"))
                                return
                            }
                        } else {
                            val resetReason = "request createAigcWallpaperMode:  channeldId not match, so reset Mode"
                            Logger20.info(string, resetReason)
                            // The full response and both ids go to the view model, which decides
                            // what to emit next.
                            viewModel.resetAigcWallpaperMode(response, roomId, channelId)
                            return
                        }
                    } else {
                        val data2 = data.wallpaperContent
                        if (data2 != null) {
                            Logger20.info(string, "request createAigcWallpaperMode: success")
                            emitSuccess(data2)
                            return
                        } else {
                            val notNullError = "request createAigcWallpaperMode: failed, wallpaperContent is null"
                            Logger20.info(string, notNullError)
                            viewModel.wallpaperStateFlow.emit(CreateModeFailed("wallpaperContent is null"))
                            return
                        }
                    }
                } catch (th: Throwable) {
                    Logger20.error(string, "request createAigcWallpaperMode: failed,", th)
                    viewModel.wallpaperStateFlow.emit(CreateModeFailed(th.message))
                }
                // This return ensures the offline log and Loading state below run only when
                // networkAvailable is false.
                return
            }
            Logger20.warn(string, "request createAigcWallpaperMode: network unavailable, so return")
            // When offline, this emits Loading instead of a failure state.
            viewModel.wallpaperStateFlow.emit(GuestWallpaperLoading)
        } finally {
            // The label matches the begin call, so the section closes on every return, exception
            // or cancellation.
            TraceSection.end("AigcWallpaperAnchorViewModel@1228.createAigcWallpaperMode\$1")
        }
    }

    /**
     * The wallpaper id and status are written to dataChannel3 before the emit, so collectors
     * reacting to success can read them. If the channel is null, both writes are skipped but the
     * emit still happens.
     */
    private suspend fun emitSuccess(content: WallpaperContent) {
        val channel = viewModel.dataChannel3
        channel?.put(MinusOneLongKey::class.java, content.wallpaperId)
        channel?.set(AigcWallpaperStatus::class.java, true)

        viewModel.wallpaperStateFlow.emit(
            CreateModeSuccess(
                content.wallpaperId,
                content.wallpaperUrl,
                content.playUserId,
                TimeUnit.NANOSECONDS.toMillis(content.sendTimestamp)
            )
        )
    }
}
