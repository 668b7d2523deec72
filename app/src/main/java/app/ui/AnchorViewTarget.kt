/*
 * Wraps a View as an anchor. View keeps identity equals, so two targets match only when they hold
 * the same view instance.
 */
package app.ui

import android.view.View

class AnchorViewTarget(val view: View) : Listener {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorViewTarget) return false

        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "AnchorView(view=$view)"
    }
}
