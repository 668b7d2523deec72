/*
 * Reacts to paid-event state changes for a label widget. A paid state starts the paid countdown.
 * Otherwise it stops and clears the paid timer and replaces the room's allowed preview time with
 * the computed remaining time. It then refreshes the label, but only for a subscribed paid event
 * that is still previewing.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget

class PaidPreviewObserver<T>(val widget: LabelContainerWidget) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the observed value is not a PaidEventState.
        val config = value as PaidEventState
        if (config.isPaid) {
            widget.startPaidEventCountdown()
        } else {
            widget.paidEventTimer?.cancel()
            widget.paidEventTimer = null
            widget.feedItemState?.room?.liveEventInfo?.paidEventPreview?.allowPreviewTime?.let { allowPreviewTime ->
                val remainTime = PreviewRemainTimeDataCenter.computeRemainTime(
                        allowPreviewTime,
                        widget.feedItemState?.room?.id ?: 0L
                )
                widget.feedItemState?.room?.liveEventInfo?.paidEventPreview?.allowPreviewTime = remainTime
            }
            val liveEventInfo = widget.feedItemState?.room?.liveEventInfo
            if (liveEventInfo == null || !config.isPreviewing || liveEventInfo.isPaidEvent != true || !liveEventInfo.subscribed) {
                return
            }
            widget.refreshLabel()
        }
    }
}
