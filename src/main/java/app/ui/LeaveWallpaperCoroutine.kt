/*
 * Suspending extension that asks the AIGC wallpaper service to remove the guest from the current
 * wallpaper and reports each stage through eventFlow. The room, channel and wallpaper ids are
 * resolved first, with a warning and a silent return if any is missing or the id is -1, and then
 * GuestWallpaperRetry is emitted. A true result emits GuestWallpaperPreview and stops the total
 * countdown. A false result or any throwable emits LeaveWallpaperFailed, and no network emits
 * GuestWallpaperCancelled.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.live.liveinteract.multilive.model.WallpaperUserLeaveResponse

suspend fun AigcWallpaperGuestViewModel.leaveWallpaperCoroutine() {
	val logTag: String = "AigcWallpaperGuestViewModelTAG"
	val roomId: Long = getRoomId() ?: run {
		Logger.w(logTag, "leaveWallpaper: roomId is null, so return");
		return;
	};
	val channelId: Long = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession()	//room linkSessionId
		?.getLinkSessionId()
		?.let { LongParser.toLongOrNull(it) }
		?: run {
			Logger.w(logTag, "leaveWallpaper: channelId is null, so return");
			return;
		};
	// The wallpaper id here is read from roomDataChannel, whereas the create path reads it from
	// dataChannel.
	val wallpaperId: Long = roomDataChannel.get(MinusOneLongKey::class.java) as Long? ?: run {
		Logger.w(logTag, "leaveWallpaper: wallpaperId is null, so return");
		return;
	};
	if (wallpaperId == -1L) {
		Logger.w(logTag, "leaveWallpaper: wallpaperId is -1L, so return");
		return;
	}
	eventFlow.emit(GuestWallpaperRetry);
	ContextProvider.getContext();
	// a failing network check counts as no network
	val networkAvailable: Boolean = try {
		NetworkMonitor.isNetworkAvailable()
	} catch (e: Exception) {
		false
	};
	if (networkAvailable) {
		try {
			val wallpaperService: AigcWallpaperService = ServiceLocator.getInstance().getService(AigcWallpaperService::class.java);
			val response: ResponseWrapper<WallpaperUserLeaveResponse.ResponseData> =
				wallpaperService.leaveAigcWallpaper(roomId, channelId, wallpaperId);
			val result: Boolean = response.data.result
			// The countdown is stopped only on success, so after a failed leave it keeps running.
			if (result) {
				Logger.i(logTag, "leaveWallpaper: success");
				eventFlow.emit(GuestWallpaperPreview)
				stopTotalTimeCountDown();
			} else {
				Logger.w(logTag, "leaveWallpaper: failed, response.data.result is false");
				eventFlow.emit(LeaveWallpaperFailed("response.data.result is false"));
			}
		} catch (throwable: Throwable) {
			Logger.e(logTag, "leaveWallpaper: failed, throwable:", throwable);
			eventFlow.emit(LeaveWallpaperFailed(throwable.message));
		}
	} else {
		Logger.w(logTag, "leaveWallpaper: network unavailable, so return");
		eventFlow.emit(GuestWallpaperCancelled);
	}
}
