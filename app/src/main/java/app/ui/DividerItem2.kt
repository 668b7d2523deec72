package app.ui

import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R

data class DividerItem2(
    /** @param height in px. */
    val height: Int =
        DimensionUtils2.toPx(DpConverter2.dpToInt(0.5)),
    @AttrRes val bgColorRes: Int = R.attr.mn,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0,
) : DiffItem2 {

    override fun toString(): String =
        "DividerItem(height=$height, bgColorRes=$bgColorRes, marginLeft=$marginLeft, marginTop=$marginTop, marginRight=$marginRight, marginBottom=$marginBottom)"
}
