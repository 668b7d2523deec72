/*
 * Registers a global popup task at priority 206 whose popup is whatever dialog the injected
 * factory builds for the host activity.
 */
package app.ui

import android.app.Dialog

@PopupTaskName("global_encourage_login_pop")
class GlobalEncourageLoginPopTask(
    private val context: HostActivity,
    private val dialogFactory: (HostActivity) -> Dialog
) : GlobalPopupTaskBase() {
    override val priority: Int = 206
    override fun buildParams(): PopupRequest = PopupRequest(context, context, null)

    override fun showPopup(request: PopupRequest): Any? {
        return dialogFactory(context)
    }
}
