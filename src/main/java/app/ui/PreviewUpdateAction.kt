/*
 * Updates the preview label state for a widget. It first applies a pending preview snapshot from
 * FeedTracker. Then, when the player is stopped or a snapshot was consumed, it picks the preview
 * state from the room's allowed preview time and refreshes the label. The paid-event countdown
 * starts whenever a room exists.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM
import kotlin.jvm.internal.AwS69S0100100_6

class PreviewUpdateAction1(widget: LabelContainerWidget) : Function1<Any?, Unit> {
    val widget = widget

    override fun invoke(p1: Any?): Unit {
        var shouldRefresh = false
        if (FeedTracker.needSyncPreview) {
            // The flag is cleared before the room check, so each snapshot is applied at most once,
            // even when its room id does not match.
            FeedTracker.needSyncPreview = false
            val snapshot = FeedTracker.previewSnapshot
            if (snapshot != null) {
                val currentRoom = widget.feedItemState?.room
                if (currentRoom != null && snapshot.roomId == currentRoom.id) {
                    widget.feedItemState?.room?.allowPreviewTime = snapshot.startTime
                    // A positive subOnly marks the room as sub-only, which the zero-preview branch
                    // below checks for.
                    if (snapshot.subOnly > 0) widget.feedItemState?.room?.liveSubOnly = 1
                }
            }
            shouldRefresh = true
        }

        // Without a room, nothing below runs, including the paid-event countdown.
        val room = widget.feedItemState?.room ?: return

        if (widget.playerViewModel?.playState == PlayerState.STOP || shouldRefresh) {
            // This is read before the mask block, which only updates currentPreviewTime and leaves
            // the room value alone.
            val previewTime = room.allowPreviewTime
            (widget.subscribeMaskViewModel.value as SubscribeMaskLayerVM?)?.apply {
                ((roomState.value as PreviewLiveContextData?)?.room?.allowPreviewTime ?: 0L).let {
                    if (it > 0) {
                        currentPreviewTime = it
                    }
                }
            }
            // For example, a synced startTime of 30 restarts the countdown from 30. Zero only acts
            // for sub-only rooms, and a negative time just stops the timer.
            if (previewTime > 0) {
                widget.playerViewModel?.playState = PlayerState.SHOW
                widget.previewTimer?.cancel()
                widget.previewTimer =
                    widget.createPreviewCountdown(previewTime)
                widget.previewTimer?.start()
            } else if (previewTime == 0L) {
                if (widget.feedItemState?.room?.liveSubOnly == 1L) {
                    widget.playerViewModel?.playState = PlayerState.SHOW
                    widget.previewTimer?.cancel()
                    widget.playerViewModel?.checkSubscribeStatus(
                        AwS69S0100100_6(previewTime, widget, 0),
                        false
                    )
                }
            } else {
                widget.previewTimer?.cancel()
            }
            widget.refreshLabel()

        }
        widget.startPaidEventCountdown()
    }
}
