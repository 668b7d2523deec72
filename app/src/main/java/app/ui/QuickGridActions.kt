/*
 * Bundles four callbacks, each defaulting to a no-op, so callers supply only the handlers they
 * need.
 */
package app.ui

data class QuickGridActions(
    val next: () -> Unit = {},
    val cancel: () -> Unit = {},
    val onGridListInitFinish: (Boolean) -> Unit = { _ -> },
    val onSelectGrid: (String) -> Unit = { _ -> }
) {
    override fun toString(): String {
        return "QuickGridActions(next=$next, cancel=$cancel, onGridListInitFinish=$onGridListInitFinish, onSelectGrid=$onSelectGrid)"
    }
}
