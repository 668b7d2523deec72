/*
 * PanelState19 subclass carrying text and an edit-hint flag, printed as Expanded.
 */
package app.ui

data class ExpandedState3(
    val text: String,
    val showEditHint: Boolean
) : PanelState19() {
    override fun toString(): String = "Expanded(text=$text, showEditHint=$showEditHint)"
}
