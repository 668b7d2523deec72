/*
 * Groups a label's text, color, optional icon with its padding and width, size, padding, corner
 * radius, bounds rectangle and text paint; the background defaults to zero.
 */
package app.ui

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint

data class RecordLabelData(
    val name: String,
    val nameColor: Int,
    val icon: Drawable?,
    val iconPadding: Float,
    val iconWidth: Float,
    val background: Int = 0,
    val width: Float,
    val height: Float,
    val padding: Float,
    val radius: Float,
    val rectF: RectF,
    val textPaint: TextPaint
)
