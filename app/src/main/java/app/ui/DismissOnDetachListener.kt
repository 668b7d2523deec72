/*
 * Calls onDismiss when the watched view leaves its window, removing itself from anchorView first;
 * attaching does nothing.
 */
package app.ui

import android.view.View

class DismissOnDetachListener(
    private val anchorView: View,
    private val onDismiss: () -> Boolean
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // No-op
    }

    override fun onViewDetachedFromWindow(v: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        onDismiss()
    }
}
