/*
 * Handles a pause event for a live preview widget: it may first ignore the event, then disposes
 * paid-stream work, cancels timers and stops or destroys the player.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget

class LivePreviewPauseCallback(val widget: LivePreviewPlayerWidget) : StringCallback {
    override fun onValue(eventType: String?) {
        // Bit 2 of the flags setting turns event-type filtering on; for example, a flags value of
        // 6 has it set and 5 does not.
        val enableSpecifyEventType = (LiveSettingsHolder.flagsSetting.value.toInt() and 2) == 2
        if (enableSpecifyEventType) {
            val previewPlayerVm = widget.previewPlayerVm
            if (previewPlayerVm != null && !previewPlayerVm.isPlaying && !eventType.isNullOrEmpty()) {
                val currentEventType = widget.liveContextData?.eventType
                // A preview that is not playing ignores pause events meant for a different event
                // type; when either event type is empty, nothing is filtered.
                if (!currentEventType.isNullOrEmpty() && eventType != widget.liveContextData?.eventType) {
                    return
                }
            }
        }
        widget.paidStreamDisposable?.dispose()
        if (LivePauseTimerSetting.lazyValue.value) {
            widget.cancelPlayLiveTimer()
            widget.cancelPauseStreamTimer()
        }
        if (widget.liveContextData?.isFinished != true) {
            widget.feedHolderVm?.lastPauseTime = SystemClock.uptimeMillis()
            widget.previewPlayerVm?.intelligentRotationHelper?.pauseRotation("onLivePause")
            // The player is stopped when its view allows it and release-on-pause is off; otherwise
            // it is destroyed.
            if (PlayerViewUtils.canStop(widget.previewPlayerVm?.playerView)
                && !ReleasePlayerOnPauseSetting.lazyValue.value
            ) {
                widget.previewPlayerVm?.stopPlayer("onLivePause")
            } else {
                widget.previewPlayerVm?.destroyPlayer("onLivePause", false)
            }
        }
        if (widget.liveContextData?.isFinished == true) {
            widget.previewPlayerVm?.isPlaying = false
        }
    }
}
