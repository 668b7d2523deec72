/*
 * Routes a login outcome: success runs the deferred action, and cancel runs the cancel action.
 */
package app.ui

internal class LoginResultCallback(
    private val onLoggedIn: Function0<Unit>,
    private val cancelAction: () -> Unit,
) : SaveResultListener {
    override fun onSuccess() {
        onLoggedIn()
    }

    override fun onCancel() {
        cancelAction.invoke()
    }
}
