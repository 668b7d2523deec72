/*
 * Sets screen brightness on the host activity's window, then calls onDone; with no activity it
 * returns without calling onDone.
 */
package app.ui

class BrightnessSetter(
    val networkMonitor: NetworkMonitor3,
    val brightness: Float,
    val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val activity = networkMonitor.host.activityProvider.activity ?: return
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp
        onDone()
    }
}
