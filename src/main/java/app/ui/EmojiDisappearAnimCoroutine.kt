/*
 * After a 300 ms delay, shows a two-second tooltip positioned at the bottom, near the emoji
 * slider's anchor view. It runs only when both the slider and the anchor views are set and the
 * track data has a first timestamp. The tooltip's position comes from the anchor's bounds after
 * that timestamp's scale and rotation are applied, converted to screen coordinates.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp
import com.ss.android.ugc.tiktok.lite.R

suspend fun emojiDisappearAnimCoroutine(viewModel: StickerViewModel) {
    TraceSection.begin("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
    // Because this suspends, the view model's views and track data are read only after the delay.
    DelayHelper.delay(300)
    val trackData: StickerTrackData = viewModel.trackData
    if (viewModel.sliderView != null && viewModel.anchorView != null) {
        val timeStamps = StickerAttrHelper.getTimeStamps(trackData)
        if (timeStamps != null) {
            val firstTimeStamp = timeStamps.getOrNull(0) as NormalTrackTimeStamp?
            if (firstTimeStamp != null) {
                val scale = firstTimeStamp.scale
                val rotation = firstTimeStamp.rotation
                val builder = TooltipBuilder(viewModel.context)
                builder.config.position = TooltipPosition.BOTTOM
                builder.text = viewModel.context.getString(R.string.ifx)
                builder.config.durationMs = 2000L
                builder.setBackgroundColor(ThemeUtils.getThemeAttr(R.attr.zn, viewModel.context))
                val anchorView = viewModel.anchorView!!
                // Throws if the first timestamp has no scale.
                val floatValue = scale!!.toFloat()
                val rect = RectF(0.0f, 0.0f, anchorView.width.toFloat(), anchorView.height.toFloat())
                val matrix = Matrix()
                // Scales, then rotates, about the view's pivot, and mapRect replaces the rect with
                // the transformed bounding box; for example, a 100x100 view scaled by 2 about
                // (50,50) maps to (-50,-50,150,150), whose center is still (50,50).
                matrix.postScale(floatValue, floatValue, anchorView.pivotX, anchorView.pivotY)
                matrix.postRotate(rotation, anchorView.pivotX, anchorView.pivotY)
                matrix.mapRect(rect)
                val anchorCenterX: Float = rect.centerX()
                val anchorCenterY: Float = rect.centerY()
                val anchorLocation = IntArray(2)
                // Adds the anchor's on-screen top-left to turn the local center into screen
                // coordinates.
                anchorView.getLocationOnScreen(anchorLocation)
                val pointF = PointF(
                    anchorCenterX + anchorLocation[0],
                    anchorCenterY + anchorLocation[1]
                )
                // Moves the tooltip 25 dp, converted to pixels, below the transformed center.
                builder.setOffset(pointF.x.toInt(), pointF.y.toInt() + DimenUtils3.toPixel(DpConverter.dp(25)))
                val tooltip = builder.build()
                tooltip.setDismissListener(TooltipDismissListener())
                tooltip.show()
            }
        }
    }
    TraceSection.end("EmojiSliderConsumptionAnimUtil@10b9.getEmojiDisappearAnim\$1\$1\$onAnimationEnd\$1")
}
