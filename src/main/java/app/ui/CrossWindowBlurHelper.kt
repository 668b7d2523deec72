/*
 * Pairs a window manager and blur callback with a listener built around itself.
 */
package app.ui

import android.view.WindowManager

class CrossWindowBlurHelper(
    val windowManager: WindowManager,
    val onBlurChanged: (Boolean) -> Unit
) {
    val blurListener = CrossWindowBlurListener(this)
}
