/*
 * Bundles two callbacks, one taking an overlay View and one taking a show/hide Boolean.
 */
package app.ui

import android.view.View

data class RevealBlurOverlayAction(
    val requestLayoutOverlayView: (View) -> Unit,
    val onClickShowHideBlur: (Boolean) -> Unit
)
