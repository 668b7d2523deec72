/*
 * Adds or clears FLAG_KEEP_SCREEN_ON on the host activity's window, then calls onDone; with no
 * activity it returns early and onDone is never called.
 */
package app.ui

import android.view.WindowManager

class KeepScreenOnSetter(
    val networkMonitor: NetworkMonitor3,
    val keepOn: Boolean,
    val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val activity = networkMonitor.host.activityProvider.activity ?: return
        val window = activity.window
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDone()
    }
}
