/*
 * Forwards player progress, status changes and errors to the Lynx UI's event emitter, tagged with
 * the UI's sign, and tracks status changes and errors with the current video id. On the
 * "first_frame" status it also hides the cover view, tracks the milliseconds elapsed since
 * ui.startTime, and resets that start time.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.lynxecomvideo.ECLynxVideoUI

/** 将播放状态转发给 Lynx 事件 */
internal class LynxVideoStatusForwarder(private val ui: ECLynxVideoUI) : VideoStatusListener {
    override fun onProgress(seconds: Float) {
        ui.mContext?.eventEmitter?.send(BaseParams4(ui.sign, "progress").apply { putParam(seconds, "time") })
    }

    override fun onStatusChanged(status: String) {
        if (status == "first_frame") {
            ((ui.mView as VideoPreviewView).coverView).hideView()
            EventTracker.track("first_frame", "current_video_id: ${ui.currentVideoId}", (System.currentTimeMillis() - ui.startTime).toString())
            ui.startTime = 0L
        }
        // Without an emitter the status is neither sent nor tracked, although any first-frame
        // handling above has already run.
        val emitter = ui.mContext?.eventEmitter ?: return
        if (status.isEmpty()) return
        emitter.send(BaseParams4(ui.sign, "statuschange").apply { putParam(status, "state") })
        EventTracker.track("state_change", "current_video_id: ${ui.currentVideoId}, state: $status", null)
    }

    override fun onError(message: String) {
        ui.mContext?.eventEmitter?.send(BaseParams4(ui.sign, "statuschange").apply {
            putParam("error", "state"); putParam(message, "error_message")
        })
        EventTracker.track("error", "current_video_id: ${ui.currentVideoId}, error: $message", null)
    }
}
