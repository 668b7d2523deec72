/*
 * Ends wallpaper mode on the anchor side from a coroutine in the view model scope. It first checks
 * that there is a room id, a numeric link session id and a stored wallpaper id other than -1L. If
 * any check fails it logs a warning and stops. Otherwise it emits DestroyModeStarted, checks the
 * network, calls AigcWallpaperService and reports the outcome as success or failure events on
 * _eventFlow. It also sets hasRequestEndApi, which handleProcedureMsg reads and clears to hold
 * back one TotalPlayGameOver event.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import java.util.concurrent.TimeUnit

/**
 * 主播端结束互动壁纸
 */
fun AigcWallpaperAnchorViewModel.destroyAigcWallpaperMode(usage: Int) {
    // The trace span covers only scheduling the coroutine, because launch returns at once and the
    // end call runs before the request finishes.
    TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.destroyAigcWallpaperMode\$1")
    try {
        viewModelScope.launch {
            val roomId = getRoomId()
            if (roomId == null) {
                Logger.warn(
                    TAG,
                    "request destroyAigcWallpaperMode: roomId is null, so return"
                )
                return@launch
            }
            // toLongOrNull turns a missing or non-numeric session id into null, which stops the
            // request below.
            val channelId = LiveInteractServices.multiGuestV3Service().linkSession?.linkSessionId?.toLongOrNull()
            if (channelId == null) {
                Logger.warn(
                    TAG,
                    "request destroyAigcWallpaperMode: channelId is null, so return"
                )
                return@launch
            }
            val wallpaperId = dataChannel.get(MinusOneLongKey::class.java)
            if (wallpaperId == null) {
                Logger.warn(
                    TAG,
                    "request destroyAigcWallpaperMode: wallpaperId is null, so return"
                )
                return@launch
            }
            // A stored id of -1L is rejected the same way as null, so no request is sent.
            if (wallpaperId == -1L) {
                Logger.warn(
                    TAG,
                    "request destroyAigcWallpaperMode: wallpaperId is -1L, so return"
                )
                return@launch
            }
            val result: Long = wallpaperId
            // The early returns above emit nothing, so listeners only see DestroyModeStarted once
            // every id is valid.
            _eventFlow.emit(DestroyModeStarted)
            HostContextProvider.hostContext
            // An exception thrown by the network check counts as no network.
            val requestInFlight = try {
                NetworkUtils.isNetworkAvailable()
            }
            catch (exc: Exception) {
                false
            }
            if (!requestInFlight) {
                // With no network, listeners get a reset event instead of DestroyModeFailed, and
                // hasRequestEndApi is left unchanged.
                _eventFlow.emit( AnchorWallpaperResetEvent)
                Logger.warn(
                    TAG,
                    "request destroyAigcWallpaperMode: network unavailable, so return"
                )
                return@launch
            }
            // The flag is set before the request and is not cleared here, even if the request
            // fails.
            hasRequestEndApi = true
            // Any exception from the service call or from the emits and resets inside is turned
            // into DestroyModeFailed by onFailure.
            runCatching {
                val service = ServiceProvider.get().getService(AigcWallpaperService::class.java)
                val result2 = service.destroyAigcWallpaperMode(
                    roomId,
                    channelId,
                    result,
                    usage
                )
                val data = result2.data
                // Outcomes are chosen as follows. If success is false and there is no content, the
                // request counts as already ended and an empty DestroyModeSuccess is sent. If
                // there is content, success is reported with that content whatever the success
                // flag says. If success is true but there is no content, the request is reported
                // as failed.
                if (!data.success && data.wallpaperContent == null) {
                    Logger.debug(
                        TAG,
                        "request destroyAigcWallpaperMode:has called end, so succ is false and wallpaperContent is null"
                    )
                    _eventFlow.emit( DestroyModeSuccess())
                    resetAigcStatus(result2)
                    // Only when usage is 2 is InviteWallpaperTimeout emitted, and only after the
                    // status reset.
                    if (usage == 2) {
                        _eventFlow.emit(  InviteWallpaperTimeout)
                    }
                } else {
                    data.wallpaperContent?.let { wallpaperContent ->
                        Logger.info(
                            TAG,
                            "request destroyAigcWallpaperMode: success"
                        )
                        // This is set only on the path with content, not on the already-ended path
                        // above.
                        isWallpaperDestroyed = true
                        // sendTimestamp is converted from nanoseconds to milliseconds, so for
                        // example 1_500_000_000 becomes 1500.
                        _eventFlow.emit(
                            DestroyModeSuccess(
                                wallpaperContent.wallpaperUrl,
                                wallpaperContent.playUserId,
                                TimeUnit.NANOSECONDS.toMillis(wallpaperContent.sendTimestamp)
                            )
                        )
                        if (usage == 2) {
                            // The URL is cleared after the success event has already captured it,
                            // so only resetAigcStatus and later readers of this content see the
                            // empty value.
                            wallpaperContent.wallpaperUrl = ""
                        }
                        resetAigcStatus(result2)
                        if (usage == 2) {
                            _eventFlow.emit(  InviteWallpaperTimeout)
                        }
                    } ?: let {
                        // This branch is reached only when success is true and wallpaperContent is
                        // null.
                        Logger.warn(
                            TAG,
                            "request destroyAigcWallpaperMode: failed,response.data.wallpaperContent is null"
                        )
                        _eventFlow.emit( DestroyModeFailed("response.data.wallpaperContent is null"))
                    }
                }
            }.onFailure { throwable ->
                Logger.error(
                    TAG,
                    "request destroyAigcWallpaperMode: failed,",
                    throwable
                )
                // The exception message may be null and is passed on unchanged.
                _eventFlow.emit( DestroyModeFailed(throwable.message))
            }
        }
    }
    finally {
        TraceLogger.end("AigcWallpaperAnchorViewModel@1228.destroyAigcWallpaperMode\$1")
    }
}
