/*
 * Wraps a plain callback as a PopUpLauncher and runs it on show, ignoring both arguments.
 */
package app.ui

import android.content.Context

class ActionCallback(val callback: () -> Unit) : PopUpLauncher {
    override fun show(ctx: Context, content: String) {
        callback()
    }
}
