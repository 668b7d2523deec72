/*
 * Suspending extension that asks the AIGC wallpaper service to create a wallpaper from a prompt,
 * style and template, and reports progress through eventFlow. It first resolves the room, channel
 * and wallpaper ids, and returns with only a warning if any is missing or the wallpaper id is -1.
 * After that it emits AnchorWallpaperLoading. With network it calls the service and maps the
 * review result either to AnchorWallpaperReady plus a create timeout, or to CreateWallpaperFailed.
 * Without network it emits AnchorWallpaperIdle.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.service.AigcWallpaperService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import com.bytedance.android.live.liveinteract.multilive.model.WallpaperAiCreateResponse

suspend fun BaseAigcWallpaperViewModel.createAigcWallpaperCoroutine(
	prompt: String?,
	style: String?,
	templateId: Long,
) {
	val logTag: String = "BaseAigcWallpaperViewModel";
	val roomId: Long? = getRoomId();
	if (roomId == null) {
		Logger.w(logTag, "roomId is null, so return");
		return;
	}
	// The link session id is a string, and a missing session or id yields null here, which ends
	// the call.
	val channelId: Long? = LiveInteractServices.getMultiGuestV3Service().getCurrentLinkSession()	//room linkSessionId
		?.getLinkSessionId()?.let { LongParser.toLongOrNull(it) }
	if (channelId == null) {
		Logger.w(logTag, "request createAigcWallpaper: channelId is null, so return");
		return;
	}
	val wallpaperId: Long? = dataChannel.get(MinusOneLongKey::class.java) as Long?
	if (wallpaperId == null) {
		Logger.w(logTag, "request createAigcWallpaper: wallpaperId is null, so return")
		return;
	}
	// -1 counts as no wallpaper, and like the other early returns it exits before
	// AnchorWallpaperLoading is emitted, so observers see no event at all.
	if (wallpaperId == -1L) {
		Logger.w(logTag, "request createAigcWallpaper: wallpaperId is -1L, so return");
		return;
	}
	eventFlow.emit(AnchorWallpaperLoading)
	ContextProvider.getContext();
	// a failing network check counts as no network
	val networkAvailable: Boolean = try {
		NetworkMonitor.isNetworkAvailable()
	} catch (e: Exception) {
		false
	};
	if (networkAvailable) {
		// The request start time is recorded on the reporter just before the call, and only when
		// the network check passed.
		WallpaperReporter.requestStartTime = System.currentTimeMillis();
		try {
			cancelImageDownload();
			val aigcWallpaperService: AigcWallpaperService = ServiceLocator.getInstance()
				.getService(AigcWallpaperService::class.java);
			val response: ResponseWrapper<WallpaperAiCreateResponse.ResponseData> =
				aigcWallpaperService.createAigcWallpaper(
				roomId,
				channelId,
				wallpaperId,
				prompt,
				style,
				templateId
			)
			val responseData: WallpaperAiCreateResponse.ResponseData = response.data
			val keywordsReviewResult: Long = responseData.keywordsReviewResult
			// Only review code 20 counts as success. For example, 30 builds "keywordsReviewResult
			// code is 30, message:review rejected", while an unlisted code leaves the text after
			// the colon empty.
			when (keywordsReviewResult) {
				20L -> {
					Logger.i(logTag, "create aigc wallaper succ, review passed");
					eventFlow.emit(AnchorWallpaperReady);
					startCreateTimeout();
				}
				else -> {
					Logger.i(logTag, "create aigc wallaper failed, review code:${keywordsReviewResult}");
					WallpaperReporter.logWallpaperCreateFailed(
						keywordsReviewResult.toInt(),
						"tns_prompt_review_fail",
						null
					);
					val errMsg: String = buildString {
						append("keywordsReviewResult code is $keywordsReviewResult, message:");
						append(
							when(keywordsReviewResult) {
								0L -> "review default open"
								10L -> "review under reviewing"
								20L -> "review passed"
								30L -> "review rejected"
								40L -> "review abandoned"
								else -> ""
							}
						);
					};
					eventFlow.emit(CreateWallpaperFailed(errMsg));
				}
			}
		} catch (throwable: Throwable) {
			Logger.e(logTag, "request createAigcWallpaper: request failed, throwable:", throwable);
			eventFlow.emit(CreateWallpaperFailed(throwable.message));
			if (throwable is ApiException) {
				WallpaperReporter.logWallpaperCreateFailed(
					throwable.errorCode,
					"ai_create_request_fail",
					throwable.getxTtLogId()
				);
			}
		}
	} else {
		// Without network the state returns to idle rather than failed, and no failure is
		// reported.
		eventFlow.emit(AnchorWallpaperIdle);
		Logger.w(logTag, "request createAigcWallpaper: network unavailable, so return");
	}
}
