/*
 * Walks up from a view through its parents and returns the first one, the view itself included,
 * whose R.id.tm1 tag equals true, or null when nothing matches or the input is null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

object TaggedParentFinder {
    fun findTaggedParent(view: View?): View? {
        var current = view
        while (current != null) {
            if (current.getTag(R.id.tm1) == true) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }
}
