/*
 * Runs action the first time the window gains focus, then removes itself so later focus changes do
 * nothing; a loss of focus is ignored.
 */
package app.ui

import android.view.ViewTreeObserver

class OneShotFocusListener(
    private val view: NewsEditorView,
    private val action: () -> Unit
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            action.invoke()
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
