/*
 * Receives a loaded cover bitmap, extracts its main colors with tuned weights, blends the chosen
 * color with black and pushes the result to the highlight card. The card update always runs on the
 * main thread, posting through the card's handler when called from elsewhere.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUHighlightCard

class MainColorConsumer<T>(
    val model: UrlModel,
    val card: MiniDramaDNUHighlightCard,
) : ValueConsumer2<T> {
    override fun accept(t: T?) {
        // A null or non-Bitmap value fails this cast and throws.
        val bitmap = t as Bitmap
        // Drops results for a cover that is no longer the card's latest model, so an older load
        // does not recolor a newer cover.
        if (model != card.lastCoverModel.get()) return

        // 配置主色提取参数后取色
        val mainColors =
            FlyMainColor.LIZ.LIZ(BitmapSource3(bitmap, null))
                .apply {
                    chromaWeight = 20.0f
                    setBlendParams(0.04f, 0.16f, 0.52f, 0.8f, 0.0f)
                    rgbBias = 99.0f
                }.topColor()
        // Uses the color at index 1 of the extracted list, falling back to a fixed dark color when
        // colorAt returns null.
        val topColor = ColorListUtils.colorAt(1, mainColors) ?: ColorProtector.parseColor("#FF2A1001")
        val color = blendColor(0.6f, topColor, Color.BLACK)

        // 非主线程时投递到卡片的 Handler 刷新封面色
        val colorChange = { card.colorChange(color) }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ViewUtils5.postRunnable(card.mainHandler) { colorChange.invoke() }
            return
        }
        colorChange.invoke()
    }
}
