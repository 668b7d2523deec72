/*
 * Binds the host scope, then acts on the toolbar state: it runs the collapse or expand callback,
 * dismisses the host when hidden, and does nothing for none.
 */
package app.ui

suspend inline fun HasPasskeyPageEffect(
    hostScope: LoadingDialog3?,
    onCollapsed: () -> Unit,
    onExpanded: () -> Unit,
    stateHolder: ValueHolder2<ToolbarState>,
) {
    ViewUtils14.bind(hostScope)

    when (stateHolder.value) {
        ToolbarStateNone -> {}
        ToolbarStateCollapsed -> onCollapsed()
        ToolbarStateExpanded -> onExpanded()
        ToolbarStateHidden -> ViewUtils5.dismiss(hostScope)
    }
}
