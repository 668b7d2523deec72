/*
 * Finishes a badge once its icon bitmap arrives. It stores a mutable ARGB_8888 copy in the style
 * (null if no bitmap), attaches the spans, hands the span to the callback and then shows the built
 * text.
 */
package app.ui

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import kotlin.jvm.internal.AwS1S0720000_32

class IconLoadCallback5(val style: BadgeConfig2, val helper: OperationTextHelper, val builder: SpannableStringBuilder, callback: AwS1S0720000_32) : BitmapReadyCallback {
    val callback: Function1<ImageClickSpan, Unit>? = callback

    override fun onBitmapReady(bitmap: Bitmap?) {
        val bm = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        style.bitmap = bm;
        // 创建自定义ClickableSpan
        val span = helper.attachSpans(builder, style)
        callback?.invoke(span)
        helper.textView.text = builder
    }
}
