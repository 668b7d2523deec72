/*
 * Sends an apply request for a generated wallpaper and reports the outcome through callbacks and
 * through events on the view model's areAllWallpaperStickerDeleted flow. It needs a room id and a
 * numeric link session id, and non-silent calls also need a stored wallpaper id, a non-empty
 * picture url and a network. The result, the silent flag, host origin and type then decide which
 * event, if any, is emitted.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import com.ss.android.ugc.effectmanager.common.utils.MD5Utils

internal suspend fun applyAigcWallpaperContinuation(
    isSilent: Boolean,
    viewModel: BaseAigcWallpaperViewModel,
    onFinish: (() -> Unit)?,
    aigcPicUrl: String?,
    onSuccess: (() -> Unit)?,
    isFromHost: Boolean,
    imgFilePath: String?,
    type: Int,
    picId: String?,
    extra: String?,
) {
    val roomId = getRoomId()
    if (roomId == null) {
        Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: roomId is null, so return")
        onFinish?.invoke()
        return
    }
    // A session id that is missing or not a number, such as "abc", gives null and stops the
    // request.
    val channelId = getMultiGuestV3Service().linkRoomController?.linkSessionId?.toLongOrNull()
    if (channelId == null) {
        Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: channelId is null, so return")
        onFinish?.invoke()
        return
    }
    // Stays 0 for silent requests, which are sent without a stored wallpaper id.
    var wallpaperId = 0L
    // Silent requests skip the wallpaper id, url and network checks.
    if (!isSilent) {
        val id = viewModel.dataChannel.get(MinusOneLongKey::class.java) as Long?
        if (id == null) {
            Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: wallpaperId is null, so return")
            onFinish?.invoke()
            return
        }
        wallpaperId = id
        // A stored -1 means no wallpaper is chosen, so the request is not sent.
        if (wallpaperId == -1L) {
            Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: wallpaperId is -1L, so return")
            onFinish?.invoke()
            return
        }
        if (TextUtils.isEmpty(aigcPicUrl)) {
            Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: aigcPicUrl is empty, so return")
            onFinish?.invoke()
            return
        }
        // This is emitted before the network check, so listeners see it even when the check fails
        // and ReplyInviteWallpaperCancelEvent follows.
        viewModel.areAllWallpaperStickerDeleted.emit(WallpaperEffectAreAllWallpaperStickerDeletedEvent)
        NetworkEnv.ensureReady()
        // An exception from the availability check counts as no network.
        val networkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            viewModel.areAllWallpaperStickerDeleted.emit(ReplyInviteWallpaperCancelEvent)
            Logger26.w("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: network unavailable, so return")
            onFinish?.invoke()
            return
        }
    }
    try {
        // If the url or picture id is missing, the service call is skipped. The null response then
        // takes the failure branch, which emits ApplyWallpaperFailed even for silent calls.
        val response = if (aigcPicUrl != null && picId != null) {
            ServiceLocator12.getInstance().getService(AigcWallpaperService::class.java)
                .applyAigcWallpaper(roomId, channelId, wallpaperId, aigcPicUrl, extra, picId, type)
        } else {
            null
        }
        if (response?.data?.result == true) {
            Logger26.i("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: succeed")
            // The callbacks run before any event is emitted, and silent calls stop after them.
            onSuccess?.invoke()
            onFinish?.invoke()
            if (isSilent) {
                return
            }
            // A guest-side apply announces the wallpaper keyed by the MD5Utils hash string of its
            // url. A host-side apply acts only when the current user is the host.
            if (!isFromHost) {
                viewModel.areAllWallpaperStickerDeleted.emit(
                    ApplyWallpaperSuccess(AigcWallpaperData(MD5Utils.getMD5String(aigcPicUrl), aigcPicUrl, imgFilePath))
                )
            } else if (isCurrentUserHost()) {
                // Type 3 stores the new url, while type 4 clears it and emits
                // ApplyWallpaperByHostSuccess. Any other type changes nothing.
                if (4 == type || 3 == type) {
                    viewModel.updateWallpaperUrl(if (3 == type) aigcPicUrl else null)
                    if (4 == type) {
                        viewModel.areAllWallpaperStickerDeleted.emit(ApplyWallpaperByHostSuccess)
                    }
                }
            }
        } else {
            Logger26.w(
                "BaseAigcWallpaperViewModel",
                "request applyAigcWallpaper: failed, resultCode:" + response?.data?.result
            )
            onFinish?.invoke()
            viewModel.areAllWallpaperStickerDeleted.emit(ApplyWallpaperFailed("apply failed, response.data.result is false"))
        }
    } catch (e: Throwable) {
        // Any throwable raised during the request or result handling is logged and reported with
        // its message, which may be null.
        Logger26.e("BaseAigcWallpaperViewModel", "request applyAigcWallpaper: request failed, throwable:", e)
        onFinish?.invoke()
        viewModel.areAllWallpaperStickerDeleted.emit(ApplyWallpaperFailed(e.message))
    }
}
