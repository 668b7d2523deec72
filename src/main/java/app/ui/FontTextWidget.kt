/*
 * Text widget that reads a font weight and a text size from string attributes. When applying its
 * typeface it turns on anti-aliasing and sets the typeface FontHelper builds from those values, if
 * one is returned. Attributes must be set before applyTypeface for them to take effect.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import java.util.LinkedHashMap

class FontTextWidget(val context: Context?) : BaseTextWidget(context) {
    var fontWeight = 400f
    var textSize = 0f

    override fun applyTypeface() {
        if (context == null) return

        super.applyTypeface()
        (contentView as TextView).paint.isAntiAlias = true // 文字抗锯齿
        FontHelper.createTypeface(
            0f,
            fontWeight.toInt(),
            textSize,
            0f,
            textSize,
            fontVariations = LinkedHashMap()
        )?.let {
            (contentView as TextView).setTypeface(it)
        }
    }

    override fun setAttribute(attrName: String?, attrValue: String?) {
        if (TextUtils.isEmpty(attrName)) return
        super.setAttribute(attrName, attrValue)
        if (attrName == "fontWeight") {
            fontWeight = NumberUtils.parseFloatOr(-1f, attrValue)
            // An unparseable value becomes -1 and so falls outside 1..1000. Both bad and
            // out-of-range input therefore reset to 400: "1200" gives 400, while "700" is kept.
            if (fontWeight < 1F || fontWeight > 1000F) {
                fontWeight = 400f
            }
        } else if(attrName == "textSize") {
            textSize = NumberUtils.parseFloatOr(0f, attrValue)
        }
    }
}
