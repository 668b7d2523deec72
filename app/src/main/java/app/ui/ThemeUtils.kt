package app.ui

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    /** True when the context's configuration is in night mode. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The colour that the theme's attribute names (a colour resource or a colour value). */
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int = ThemeAttrResolver2.resolveColor(attr, context) ?: 0

    @JvmStatic
    fun getColor(attr: Int, context: Context): Int = resolveColor(attr, context)

    @JvmStatic
    fun getAttrColor(attr: Int, context: Context): Int = resolveColor(attr, context)
}
