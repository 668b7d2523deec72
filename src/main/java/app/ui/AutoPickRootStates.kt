/*
 * Immutable root state: the panel mode, HIDDEN by default, and an optional alpha-video play event.
 */
package app.ui

data class AutoPickRootStates(
    val panelMode: AutoPickPanelMode = AutoPickPanelMode.HIDDEN,
    val playAlphaVideoEvent: ConsumeOnce<Unit>? = null
)
