/*
 * Describes one icon: a drawable resource, a text color, an optional URL and a flag.
 */
package app.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class IconData (
    @DrawableRes
    val iconResources: Int,

    @ColorInt
    val textColor: Int,

    val iconUrl: String? = null,
    val expIcon: Boolean = false
)
