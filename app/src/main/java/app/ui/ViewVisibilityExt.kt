package app.ui

import android.view.View

/**
 * Sets the view's visibility, as `view applyVisibility View.GONE`.
 */
infix fun View.applyVisibility(visibility: Int) {
    this.visibility = visibility
}
