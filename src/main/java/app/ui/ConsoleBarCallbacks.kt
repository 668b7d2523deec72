/*
 * Bundles a panel-state handler and a toolbar-action handler; the toolbar one defaults to a no-op.
 */
package app.ui

class ConsoleBarCallbacks(
    val onAction: (PanelStateBase2) -> Unit,
    val onToolbarAction: (ToolbarAction4) -> Unit = {  }
)
