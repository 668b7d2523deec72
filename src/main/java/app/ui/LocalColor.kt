/*
 * Supplies a solid color as a DrawableSource by converting the Compose color to an ARGB int for a
 * ColorDrawable; the context is unused.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

data class LocalColor(
    val color: Color,
    override val scaleType: HierarchyScaleType?,
) : DrawableSource {
    override fun createDrawable(context: Context): Drawable {
        return ColorDrawable(
            color.toArgb(),
        )
    }
}
