package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * Builds a view's rounded background: a fill colour, given as a colour or as a theme attribute
 * that holds one, with a corner radius in pixels.
 */
class BackgroundBuilder {
    @JvmField
    var radius: Float = 0f

    /** A theme attribute whose colour fills the shape; 0 when [defaultColor] is used. */
    @JvmField
    var fillColorRes: Int = 0

    var defaultColor: Int? = null

    var cornerRadius: Float
        get() = radius
        set(value) {
            radius = value
        }

    var defaultColorRes: Int
        get() = fillColorRes
        set(value) {
            fillColorRes = value
        }

    fun build(context: Context): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        val color = defaultColor ?: resolveColor(context, fillColorRes)
        if (color != null) {
            drawable.setColor(color)
        }
        return drawable
    }

    private fun resolveColor(context: Context, attr: Int): Int? {
        if (attr == 0) return null
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
