/*
 * Sends a review result to listeners as an AigcWallpaperResult on _eventFlow, emitting it from a
 * coroutine so the caller does not wait for collectors.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import webcast.im.WallpaperReviewMessage

fun BaseAigcWallpaperViewModel.notifyAigcWallpaperResult(
    resultMsg: WallpaperReviewMessage?,
    wallpaperId: Long,
    indicator: String
) {
    TraceLogger.begin("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResult\$1")
    try {
        viewModelScope.launch {
            // A null message still causes an emit, with null URL and keyword fields but with the
            // given id and indicator.
            _eventFlow.emit(
                AigcWallpaperResult(
                    resultMsg?.aiPicUrl,
                    resultMsg?.keywords,
                    resultMsg?.contextKeywords,
                    wallpaperId,
                    indicator
                )
            )
        }
    }
    finally {
        TraceLogger.end("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResult\$1")
    }
}
