/*
 * Runs the callback on the main thread later, not inline.
 */
package app.ui

class DelayedCallback(
    @JvmField val callback: () -> Unit
) : DeferredAction {
    override fun perform() {
        ThreadDispatchHelper.runOnMainDelayed(0) {
            callback()
        }
    }
}
