/*
 * Value holding a divider's height, background color attribute and four margins; the height
 * defaults to 0.5 converted by DpConverter2 and rounded to whole pixels.
 */
package app.ui

import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

data class DividerItem2(
    /** @param height in px. */
    val height: Int =
        DpConverter2.dpToInt(0.5).roundToInt(),
    @AttrRes val bgColorRes: Int = R.attr.mn,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0,
) : DiffItem2 {

    /**
     * Replaces the generated text with a fixed DividerItem label followed by all six fields.
     */
    override fun toString(): String =
        "DividerItem(height=$height, bgColorRes=$bgColorRes, marginLeft=$marginLeft, marginTop=$marginTop, marginRight=$marginRight, marginBottom=$marginBottom)"
}
