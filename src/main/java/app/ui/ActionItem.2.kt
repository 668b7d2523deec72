/*
 * Immutable description of one action entry: the view ids for its container, text and icon, the
 * text and icon with their alphas, and its clickable, red-dot and visibility flags.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.IdRes

data class ActionItem(
    @IdRes val containerId: Int,
    @IdRes val textViewId: Int,
    val text: String?,
    val textAlpha: Float,
    @IdRes val iconViewId: Int,
    val icon: Drawable?,
    val iconAlpha: Float,
    val isClickable: Boolean,
    val isRedDotVisible: Boolean = false,
    val redDot: RedDotType? = null,
    val visible: Boolean = true,
)
