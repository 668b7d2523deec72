/*
 * Bundles the panel's callbacks; onCoverClick receives an Int, the others take nothing.
 */
package app.ui

data class AutoPickPanelActions(
    val onPanelClose: () -> Unit,
    val onRepick: () -> Unit,
    val onAiAutoCut: () -> Unit,
    val onCoverClick: (Int) -> Unit,
    val onDebugMockCycle: () -> Unit,
    val onDismissAnimComplete: () -> Unit,
)
