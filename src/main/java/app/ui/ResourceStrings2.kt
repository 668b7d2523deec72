/*
 * Singleton holding, in a DeferredValue2, a foreground-color span built from theme attribute
 * R.attr.a0z, plus a helper for plural strings. Both paths call
 * ServiceLocator15.instance.ensureInitialized() before using the app context.
 */
package app.ui

import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.tiktok.lite.R

object ResourceStrings2 {
    val mention: DeferredValue2<ForegroundColorSpan?>

    init {
        ServiceLocator15.instance.ensureInitialized()
        val color = ThemeAttrResolver2.resolveColor(R.attr.a0z, AppContextProvider2.getContext())
        if (color != null) {
            val foregroundColor = color
            ForegroundColorSpan(foregroundColor)
        }
        // Yields null rather than a span when the theme attribute does not resolve to a color.
        mention = LazyFactory2.create {
            ThemeAttrResolver2.resolveColor(R.attr.a0z, AppContextProvider2.getContext())?.let { ForegroundColorSpan(it) }
        }
    }

    fun formatPlural(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        ServiceLocator15.instance.ensureInitialized()
        return AppContextProvider2.getContext().resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
