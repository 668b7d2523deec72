/*
 * Waits one second, then shows the same caption share guide as CaptionShareTipJob, here for a
 * CaptionTextWidget; only the click listener differs, using AnimatedShowFlagSetter.
 */
package app.ui

import com.bytedance.android.live.publicscreen.impl.caption.CaptionTextWidget
import com.ss.android.ugc.tiktok.lite.R

/** Delayed share guide started from [CaptionTextWidget] onLoad. */
suspend fun CaptionShareTipJobV1(widget: CaptionTextWidget) {
    DelayHelper2.delay(1000L)
    GuideManager.show(
        GuideConfig2(
            LiveItemViewHolder(
                InteractionWidgetType.SHARE.getView(widget.dataChannel)
            ).also {
                it.setText(R.string.om3)
                it.clickListener = AnimatedShowFlagSetter
            }
        ),
        GuideType.CAPTION,
        widget.dataChannel
    )
}
