/*
 * Runs an action once, the first time FeatureFlags119 reports AVAILABLE and canRun passes. Until
 * then it stays registered as a FeatureFlags119 listener and retries on each notification.
 */
package app.ui

class DeferredAction2(
    var canRun: (() -> Boolean),
    val action: () -> Unit
) {
    var registered = false

    // Retries the action whenever the availability state changes
    val callback: () -> Unit = { runIfAllowed() }

    fun register() {
        if (FeatureFlags119.isFinished()) return
        if (!registered) {
            registered = true
            FeatureFlags119.addListener(callback)
        }
    }

    fun runIfAllowed() {
        if (FeatureFlags119.status() == CarouselMode.AVAILABLE && canRun.invoke()) {
            // Unregisters before running, so a notification raised during action cannot start it a
            // second time.
            unregister()
            action.invoke()
        } else {
            register()
        }
    }

    fun unregister() {
        registered = false
        FeatureFlags119.removeListener(callback)
    }
}
