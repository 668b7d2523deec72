/*
 * Pairs an optional drawable with an optional tint list for rendering.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

data class DrawableData(
    val drawable: Drawable?,
    val tintList: ColorStateList?,
)
