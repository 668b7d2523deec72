/*
 * DrawableSource holding a resource id; every resolve call loads a drawable through DrawableUtils3
 * using the given context.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable

data class LocalResource(
    val resourceId: Int,
    override val scaleType: ScaleType? = null
) : DrawableSource {
    override fun resolve(context: Context): Drawable = DrawableUtils3.loadDrawable(context, resourceId)
}
