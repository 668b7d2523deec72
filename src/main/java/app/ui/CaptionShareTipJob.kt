/*
 * Waits one second, then shows a caption-type guide on the share entry found through the widget's
 * data channel, with a text label and ShowFlagSetter as click listener.
 */
package app.ui

import com.bytedance.android.live.publicscreen.impl.caption.CaptionTextWidgetV2
import com.ss.android.ugc.tiktok.lite.R

/** Delayed share guide started from [CaptionTextWidgetV2] onLoad. */
suspend fun CaptionShareTipJob(widget: CaptionTextWidgetV2) {
    DelayHelper2.delay(1000L)
    GuideManager.show(
        GuideConfig2(
            LiveItemViewHolder(
                InteractionWidgetType.SHARE.getView(widget.dataChannel)
            ).also {
                it.setText(R.string.om3)
                it.clickListener = ShowFlagSetter
            }
        ),
        GuideType.CAPTION,
        widget.dataChannel
    )
}
