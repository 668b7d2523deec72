/*
 * Undoes one back-press registration. It detaches the callback from the dispatcher, removes this
 * cancellable from the callback's list, and runs the callback's cancel action, then clears it.
 */
package app.ui

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedCancellable(
    private val onBackPressedDispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackPressedCallbackBase
) : BackCancellable {
    override fun cancel() {
        onBackPressedDispatcher.LIZJ.remove(onBackPressedCallback)
        // onRemoved and the reset to null run only when the callback is the one held in LIZLLL.
        if (onBackPressedDispatcher.LIZLLL == onBackPressedCallback) {
            onBackPressedCallback.onRemoved()
            onBackPressedDispatcher.LIZLLL = null
        }
        onBackPressedCallback.cancellables.remove(this)
        onBackPressedCallback.cancelAction?.invoke()
        onBackPressedCallback.cancelAction = null
    }
}
