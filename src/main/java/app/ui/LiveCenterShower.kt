/*
 * Shows the preview live-center entrance on demand and records in a setting that it was shown,
 * while hiding does nothing.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.ActivitiesIconInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.PreviewMoreWidgetNotFold
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

class LiveCenterShower(val widget: PreviewLiveCenterWidget) : CampaignEntrance {
    override fun onHide() {
    }

    override fun show() {
        val roomCreateInfo = widget.dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        if (roomCreateInfo != null) {
            val activitiesIconInfo:ActivitiesIconInfo? = roomCreateInfo.activitiesIconInfo
            val abGroup:Long?=activitiesIconInfo?.abGroup
            if (abGroup != null && abGroup == 3L) {
                // PreviewMoreWidgetNotFold is posted only when the icon group equals 3 and this
                // channel holds exactly false; null room info, null icon info or a null channel
                // value skip it.
                if (widget.dataChannel.get(PreviewMoreLessVisibilityChannel::class.java) == false) {
                    widget.dataChannel.post(PreviewMoreWidgetNotFold::class.java)
                }
            }
        }
        // The entrance is shown and the setting set to true in every case, after the optional
        // post.
        widget.showEntrance()
        LiveSettings.liveCenterEntranceShown.setValue(true)
    }
}
