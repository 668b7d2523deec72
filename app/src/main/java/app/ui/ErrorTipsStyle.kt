/*
 * Holds how an error tip is drawn: a built icon or an optional remote icon, plus the message's
 * color and font.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.tiktok.lite.R

data class ErrorTipsStyle(
    val icon: IconDrawableBuilder = IconDrawableBuilder().apply {
        iconRes =
            R.raw.icon_exclamation_mark_triangle
        colorAttr = R.attr.z2
    },
    val iconUrl: Icon? = null,
    val msgColorInt: Int? = null,
    val msgColorRes: Int = R.attr.z2,
    val msgFont: Int = 0x00000033
)
