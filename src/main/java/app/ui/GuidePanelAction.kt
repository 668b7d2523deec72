/*
 * One panel button: its label, whether a click closes the panel, and an optional handler that
 * receives the panel and the button.
 */
package app.ui

import com.bytedance.tux.sheet.intro.TuxPanel

internal data class GuidePanelAction(
    val label: String,
    val dismissAfterClick: Boolean = true,
    val onClick: ((panel: TuxPanel, button: DialogButtonConfig) -> Unit)? = null
)
