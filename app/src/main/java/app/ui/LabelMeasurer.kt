package app.ui

import android.graphics.Paint
import android.graphics.Rect
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.math.roundToInt

class LabelMeasurer {
    val bounds: Lazy<Rect> = lazy<Rect>(AFwS190S0000000_14.`get$arr$`(240) as () -> Rect)

    val paint: Lazy<Paint> = lazy<Paint>(AFwS190S0000000_14.`get$arr$`(239) as () -> Paint)

    // True when the rendered label is wider than 62dp
    fun isLabelWide(text: String): Boolean {
        paint.value.getTextBounds(text, 0, text.length, bounds.value)
        val maxWidth = DpConverter2.toDp(62).roundToInt()
        return bounds.value.width() > maxWidth
    }
}
