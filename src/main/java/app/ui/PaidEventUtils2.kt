/*
 * Reads the paid event status from the data channel, sends paid event analytics events, and
 * derives a room's preview status from its live event info. A missing channel or status counts as
 * NORMAL. resolvePreviewStatus may write the given allowed time back into the room's preview info.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

object PaidEventUtils2 {

    fun isMaskState(dataChannel: DataChannel?): Boolean {
        var status = dataChannel?.`get`(PaidEventStatusChannel::class.java)
        if (status == null) {
            status = PaidEventStatus.NORMAL
        }
        // Only MASK counts; PREVIEW and the others return false.
        return status == PaidEventStatus.MASK
    }

    fun reportStopPageClick(dataChannel: DataChannel?, buttonName: String) {
        val event = EventFactory.createEvent("livesdk_paid_event_stop_page_click")
        event.setDataChannelLogs(dataChannel)
        event.setEventPage("live_detail")
        event.putValue(buttonName, "button_name")
        event.send()
    }

    fun reportPreviewToastClick(dataChannel: DataChannel?, buttonName: String) {
        ToastUtils.showToast(R.string.v6q)

        val maskState = isMaskState(dataChannel)
        val previewStatus = if (maskState) "preview_end" else "in_preview"

        val event = EventFactory.createEvent("livesdk_paid_event_preview_toast")
        event.setDataChannelLogs(dataChannel)
        event.setEventPage("live_detail")
        event.putValue(previewStatus, "preview_status")
        event.putValue(buttonName, "click_type")
        event.send()

        // When the preview has ended, the same click is also reported as a stop page click.
        if (maskState) {
            reportStopPageClick(dataChannel, buttonName)
        }
    }

    fun isPaidEventActive(dataChannel: DataChannel?): Boolean {
        var status = dataChannel?.`get`(PaidEventStatusChannel::class.java)
        if (status == null) {
            status = PaidEventStatus.NORMAL
        }
        // Active means any status other than NORMAL and PAY_SUCCESS, for example PREVIEW or MASK.
        if (status != PaidEventStatus.NORMAL && status != PaidEventStatus.PAY_SUCCESS) {
            return true
        }
        return false
    }

    fun resolvePreviewStatus(room: Room?, allowedTime: Long?): PaidEventStatus {
        if (room?.liveEventInfo == null) {
            return PaidEventStatus.NORMAL
        }

        val liveEventInfo = room.liveEventInfo
        val isPaidEvent = liveEventInfo.isPaidEvent
        // Subscribed viewers and events whose paid flag is false or null see no mask.
        if (liveEventInfo.subscribed || isPaidEvent != true) {
            return PaidEventStatus.NORMAL
        }

        val previewInfo = room.liveEventInfo.paidEventPreview
        // Preview is allowed only when allowPreview is exactly 1; otherwise the event is masked at
        // once.
        if (previewInfo == null || previewInfo.allowPreview != 1L) {
            return PaidEventStatus.MASK
        }

        // A non-negative allowedTime overwrites the stored preview time, changing the room itself;
        // null or negative keeps the stored value.
        if (allowedTime != null) {
            if (allowedTime >= 0L) {
                previewInfo.allowPreviewTime = allowedTime
            }
        }

        // For example, allowedTime 0 gives MASK and 30 gives PREVIEW.
        return if (previewInfo.allowPreviewTime > 0L) PaidEventStatus.PREVIEW else PaidEventStatus.MASK
    }

    const val DEFAULT_VALUE = 0
}
