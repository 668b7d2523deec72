/*
 * Shows the timed preview entrance, first posting PreviewMoreWidgetNotFold under the same
 * icon-group and visibility conditions as the untimed shower, then writes the timestamp given at
 * construction into a three-slot LongArray held by a setting.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.ActivitiesIconInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.PreviewMoreWidgetNotFold
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

class LiveCenterTimedShower(val widget: PreviewLiveCenterWidget, val timestamp: Long) : CampaignEntrance {
    /**
     * Nothing is undone on hide, so timestamps already written stay in the setting.
     */
    override fun onHide() {
    }

    override fun show() {
        val roomCreateInfo = widget.dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        if (roomCreateInfo != null) {
            val activitiesIconInfo:ActivitiesIconInfo? = roomCreateInfo.activitiesIconInfo
            val abGroup:Long?=activitiesIconInfo?.abGroup
            if (abGroup != null && abGroup == 3L) {
                if (widget.dataChannel.get(PreviewMoreLessVisibilityChannel::class.java) == false) {
                    widget.dataChannel.post(PreviewMoreWidgetNotFold::class.java)
                }
            }
        }
        widget.showTimedEntrance()
        // Stores the timestamp in the first free of three slots; the last slot is overwritten when all are used.
        val controller=LiveSettings.getMusicController
        // The array is changed in place, so notifyChanged follows each write; zero marks a free
        // slot, so [5, 0, 0] with timestamp 9 becomes [5, 9, 0], and a timestamp of 0 would leave
        // its slot looking free.
        if ((controller.getValue() as LongArray)[0] == 0L) {
            (controller.getValue() as LongArray)[0] = this.timestamp
            controller.notifyChanged()
            return
        }
        if ((controller.getValue() as LongArray)[1] == 0L) {
            (controller.getValue() as LongArray)[1] = this.timestamp
            controller.notifyChanged()
            return
        }
        (controller.getValue() as LongArray)[2] = this.timestamp
        controller.notifyChanged()
    }
}
