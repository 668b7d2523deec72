/*
 * Reports a rejected wallpaper review to the anchor view model by emitting CreateWallpaperFailed
 * with the message's review result as text, between matching trace markers; the message must be a
 * WallpaperReviewMessage.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.ss.ugc.live.sdk.message.data.IMessage

import webcast.im.WallpaperReviewMessage

class AnchorOnMessageContinuation(
    private val model: AigcWallpaperAnchorViewModel,
    private val message: IMessage
) {
    suspend fun run() {
        TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.onMessage$1")
        model.eventFlow.emit(CreateWallpaperFailed((message as WallpaperReviewMessage).reviewResult.toString()))
        TraceLogger.end("AigcWallpaperAnchorViewModel@1228.onMessage$1")
    }
}
