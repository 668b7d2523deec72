/*
 * DrawableSource wrapping an existing Drawable; resolve ignores the context and returns that same
 * instance.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable

data class LocalDrawable(
    val drawable: Drawable,
    override val scaleType: ScaleType? = null
) : DrawableSource {
    override fun resolve(context: Context): Drawable = drawable
}
