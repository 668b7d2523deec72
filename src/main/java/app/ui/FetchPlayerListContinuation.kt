/*
 * Loads the guest lists for the anchor's current wallpaper and reports the outcome on the view
 * model's eventFlow. It reads the room id, the link session id parsed as a Long, and the wallpaper
 * id from dataChannel, returning early with only a warning if any is missing. It then checks the
 * network, calls AigcWallpaperService, and accepts the reply only when it echoes the requested
 * wallpaper and channel. Every exit path closes the trace span opened at the start, so any new
 * return must also call TraceLogger.end.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.live.liveinteract.multilive.model.GetWallpaperContentResponse

class FetchPlayerListContinuation(
    private val model: AigcWallpaperAnchorViewModel
) {
    suspend fun run() {
        TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
        // These early returns emit no event, so observers of eventFlow see nothing when the room
        // id, channel or wallpaper id is missing.
        val roomId = RoomUtils.getRoomId() ?: run {
            Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: roomId is null, so return")
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        }
        // The channel id is null if there is no link room controller, no session id, or the
        // session id does not parse as a Long.
        val channelId = LiveInteractServices.getMultiGuestV3Service()
            .getLinkRoomController()
            ?.getLinkSessionId()
            ?.let { LongParser.parseLong(it) }
            ?: run {
                Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: channelId is null, so return")
                TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
                return
            }
        val wallpaperId = model.dataChannel.getValue(MinusOneLongKey::class.java) ?: run {
            Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: wallpaperId is null, so return")
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        }
        // A stored id of -1L is handled like a missing id, and no request is made.
        if (wallpaperId == -1L) {
            Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: wallpaperId is -1L, so return")
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        }
        // GuestWallpaperSaved is emitted before the network check, so it is sent even when the
        // fetch later stops or fails.
        model.eventFlow.emit(GuestWallpaperSaved)
        DisplayUtils.getHostContext()
        // Any exception from the network monitor leaves this false, so the code takes the offline
        // path and emits AnchorWallpaperEndEvent.
        var networkAvailable = false
        try {
            networkAvailable = NetworkMonitor.instance.isNetworkAvailable()
        } catch (_: Exception) {
        }
        if (!networkAvailable) {
            Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: network unavailable, so return")
            model.eventFlow.emit(AnchorWallpaperEndEvent)
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        }
        try {
            val service = ServiceLocator.getService(AigcWallpaperService::class.java) as AigcWallpaperService
            // A response or data of an unexpected type throws ClassCastException, which the catch
            // below turns into FetchPlayerFailed.
            val response = (service.fetchPlayerInfoAigcWallpaper(roomId, channelId, wallpaperId) as ResponseWrapper)
                .data as GetWallpaperContentResponse.ResponseData
            val wallpaperContent = response.wallpaperContent
            if (wallpaperContent == null) {
                Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: failed, response.data.wallpaperContent is null")
                model.eventFlow.emit(FetchPlayerFailed("response.data.wallpaperContent is null"))
                TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
                return
            }
            // For example, a reply for wallpaper 7 while the request was for wallpaper 8 counts as
            // a mismatch and is reported as a failure.
            if (wallpaperContent.wallpaperId == wallpaperId && wallpaperContent.channelId == channelId) {
                Logger.info("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: success")
                // finishedUserList goes to the settings holder and, paired with playUserList, to
                // wallpaperLiveData, and both lists also go out in the success event.
                AigcSettingHolder.setFinishedUsers(wallpaperContent.finishedUserList)
                model.wallpaperLiveData.postValue(Pair(wallpaperContent.finishedUserList, wallpaperContent.playUserList))
                model.eventFlow.emit(
                    FetchPlayerSuccess(wallpaperContent.finishedUserList, wallpaperContent.playUserList)
                )
                TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
                return
            }
            Logger.warn("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: failed, wallpaperId or channelId not match")
            model.eventFlow.emit(FetchPlayerFailed("wallpaperId or channelId not match"))
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        } catch (throwable: Throwable) {
            Logger.error("AigcWallpaperAnchorViewModelTAG", "fetchPlayerList: failed, throwable,", throwable)
            model.eventFlow.emit(FetchPlayerFailed(throwable.message))
            TraceLogger.end("AigcWallpaperAnchorViewModel@1228.fetchPlayerList$1")
            return
        }
    }
}
