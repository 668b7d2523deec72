/*
 * Holds a share icon's optional drawables and layout params, all defaulting to null.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup

data class ShareIconState (
    val drawable: Drawable? = null,
    val plusDrawable: Drawable? = null,
    val layoutParams: ViewGroup.LayoutParams? = null,
)
