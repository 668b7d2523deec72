/*
 * Adapts an Activity to the permission banner contract: dismissing finishes the activity, and no
 * custom content or event flow is supplied.
 */
package app.ui

import android.app.Activity

class ActivityPermissionBannerContent(
    activity: Activity,
) : PermissionBannerContent {
    /**
     * Bound once at construction, so every onDismiss call returns the same function instance; the
     * toggle and action fields below work the same way.
     */
    val dismissAction: () -> Unit = activity::finish
    override fun onDismiss(): () -> Unit = dismissAction

    override fun content(): ((Composer, Int) -> Unit)? {
        return null
    }

    val toggleAction: (() -> Unit) -> Unit = activity::mavericksInvokeRequestCancel
    override fun onToggle(): ((() -> Unit) -> Unit) = toggleAction

    val closeAction: () -> Unit = ::mavericksObserveAction
    override fun onAction(): (() -> Unit) = closeAction

    override fun listFlow(): Flow<Unit>? {
        return null
    }
}
