/*
 * Wraps a plain lambda as a BackInterceptProcessor: confirming runs it, and goBack always returns
 * false.
 */
package app.ui

class BackInterceptorAction(val action: () -> Unit) : BackInterceptProcessor {
    override fun onConfirm() {
        action.invoke()
    }

    override fun goBack(): Boolean {
        return false
    }
}
