/*
 * Holds one dialog entry: an icon, text given by resource ids or literal text, colour attributes,
 * a click action and an optional view.
 */
package app.ui

import android.view.View
import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R

data class DialogItem(
    val iconId: Int,
    val textId: Int = 0,
    @AttrRes val textColor: Int = R.attr.a0r,
    @AttrRes val tintColorRes: Int = R.attr.a0r,
    val textRes: Int = 0,
    val text: CharSequence = "",
    val clickListener: () -> Unit,
    val iconView: View? = null
)
