/*
 * Sends a guest's reply to a wallpaper invite for the current room and link session, and reports
 * progress through eventFlow. Each missing precondition (room id, numeric session id, stored
 * wallpaper id other than -1) logs a warning and returns before any event is emitted. After that a
 * start event goes out, followed by an offline, success or failure event carrying the same
 * replyType.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

suspend fun AigcWallpaperGuestViewModel.replyInvite(replyType: Int) {
    val roomId = LiveRoomContext.getRoomId()
    if (roomId == null) {
        LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: roomId is null, so return")
        return
    }
    // The session id is held as a string, so a non-numeric value becomes null and ends the call
    // just like a missing one.
    val channelId = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getLinkSessionId()?.toLongOrNull()
    if (channelId == null) {
        LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: channelId is null, so return")
        return
    }
    val wallpaperId = dataChannel.get(MinusOneLongKey::class.java)
    if (wallpaperId == null) {
        LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: wallpaperId is null, so return")
        return
    }
    if (wallpaperId == -1L) {
        LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: wallpaperId is -1L, so return")
        return
    }
    eventFlow.emit(ReplyInviteWallpaperStart(replyType))
    HostContext.getContext()
    // An exception from the connectivity check counts as offline instead of escaping the
    // coroutine.
    val isConnect =
        try {
            NetworkMonitor.isNetworkConnected()
        } catch (e: Exception) {
            false
        }
    if (!isConnect) {
        LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: network unavailable, so return")
        eventFlow.emit(ReplyInviteWallpaperOffline(replyType))
        return
    }
    // Failures while handling the response are reported the same way as request failures
    runCatching {
        val service = ServiceManager.get().getService(AigcWallpaperService::class.java)
        val response = service.replyInviteAigcWallpaper(
            roomId = roomId,
            channelId = channelId,
            wallpaperId = wallpaperId,
            replyType = replyType
        )
        // A false result flag counts as a failure even though the request itself returned
        // normally.
        if (response.data.result) {
            LiveLog.i("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: success")
            eventFlow.emit(ReplyInviteWallpaperSuccess(replyType))
        } else {
            LiveLog.w("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: failed")
            eventFlow.emit(ReplyInviteWallpaperFailed(replyType, "response.data.result is false"))
        }
    }.onFailure {
        LiveLog.e("AigcWallpaperGuestViewModelTAG", "replyAigcInvite: failed, throwable:", it)
        // The throwable's message may be null, which the nullable errMsg field accepts.
        eventFlow.emit(ReplyInviteWallpaperFailed(replyType, it.message))
    }
}
