/*
 * Shows the campaign entrance on a preview widget. It reads the fold state and the room creation
 * info from the widget's data channel and decides whether to show the entrance or fold it away. It
 * then sets the icon padding and starts a 150 ms shrink animation on the icon, whose listener gets
 * the widget and icon info. hideIcon hides the campaign icon and marks the entrance hidden with
 * the reason "icon_priority".
 */
package app.ui

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import app.lambda.CampaignIconAnimatorListener
import com.bytedance.android.live.broadcast.model.ActivitiesIconInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.PreviewMoreWidgetNotFold
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCampaignWidget
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.ss.android.ugc.tiktok.lite.R

class CampaignEntranceController(
    val widget: PreviewCampaignWidget,
    val activitiesIconInfo: ActivitiesIconInfo?,
) : CampaignEntrance {

    override fun show() {
        // Counts as folded only when the channel holds exactly false, so a missing (null) value is
        // treated as not folded.
        val isFolded = widget.dataChannel.get(PreviewMoreLessVisibilityChannel::class.java) == false
        val roomCreateInfo = widget.dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        val padding = 0
        val groupInfo = roomCreateInfo?.activitiesIconInfo
        // Example: abGroup 3 and folded posts PreviewMoreWidgetNotFold before hiding with
        // "entrance_fold". Any other abGroup while folded hides the same way but posts nothing.
        if (roomCreateInfo != null && groupInfo != null && groupInfo.abGroup == 3L) {
            if (isFolded) {
                widget.dataChannel.post(PreviewMoreWidgetNotFold::class.java)
                widget.entranceFolded = true
                widget.updateVisibility("entrance_fold", false)
            } else {
                widget.updateVisibility("", true)
            }
        } else if (!isFolded) {
            widget.updateVisibility("", true)
        } else {
            widget.entranceFolded = true
            widget.updateVisibility("entrance_fold", false)
        }
        val iconInfo = activitiesIconInfo
        // runCatching swallows any exception here, including the !! failing when no widget_icon
        // view exists, so show() never throws from the icon step, and its result is dropped.
        runCatching {
            val view = widget.view
            (view?.findViewById<View>(R.id.widget_icon) as IconImageView?)!!.setPadding(
                NumberUtils.toInt(DimenUtils.dp(padding)),
                NumberUtils.toInt(DimenUtils.dp(padding)),
                NumberUtils.toInt(DimenUtils.dp(padding)),
                NumberUtils.toInt(DimenUtils.dp(padding)),
            )
            // With padding 0, the setPadding call above clears every side of the icon view to
            // zero.
            var animator: ViewPropertyAnimator? = null
            val iconView = widget.iconView
            if (iconView != null) {
                val scaleAnimator = iconView.animate()
                if (scaleAnimator != null) {
                    scaleAnimator.scaleX(0.0f)
                    scaleAnimator.scaleY(0.0f)
                    scaleAnimator.setDuration(150L)
                    scaleAnimator.setStartDelay(0L)
                    scaleAnimator.setInterpolator(DecelerateInterpolator(1.5f))
                    // The listener is handed the animator, widget, icon info and the kind 5, and
                    // it decides what happens once the icon has shrunk.
                    scaleAnimator.setListener(CampaignIconAnimatorListener(scaleAnimator, widget, iconInfo, 5))
                    scaleAnimator.start()
                    animator = scaleAnimator
                }
            }
            animator
        }
    }

    override fun hideIcon() {
        widget.hideCampaignIcon()
        widget.updateVisibility("icon_priority", false)
    }
}
