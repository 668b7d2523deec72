/*
 * Maps a PointerIconProvider to an Android PointerIcon and applies it to a view: PointerIconNone
 * clears the icon, PointerIconSystem uses its iconType, and any other provider, null included,
 * gets TYPE_DEFAULT.
 */
package app.ui

import android.content.Context
import android.view.PointerIcon
import android.view.View

object PointerIconUtils {

    @JvmStatic
    fun applyPointerIcon(view: View?, pointerIconProvider: PointerIconProvider?) {
        val newIcon = getPointerIcon(view!!.context, pointerIconProvider)
        // The setter is skipped when the view already holds an equal icon.
        if (view.pointerIcon != newIcon) {
            view.pointerIcon = newIcon
        }
    }

    @JvmStatic
    fun getPointerIcon(context: Context?, pointerIconProvider: PointerIconProvider?): PointerIcon? {
        return if (pointerIconProvider is PointerIconNone) {
            null
        } else if (pointerIconProvider is PointerIconSystem) {
            PointerIcon.getSystemIcon(context!!, (pointerIconProvider as PointerIconSystem).iconType)
        } else {
            PointerIcon.getSystemIcon(context!!, PointerIcon.TYPE_DEFAULT)
        }
    }
}
