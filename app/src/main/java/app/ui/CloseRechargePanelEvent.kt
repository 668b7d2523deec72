/*
 * Immutable pair of strings; data-class equality compares both fields.
 */
package app.ui

data class CloseRechargePanelEvent(
    val rechargeEntrance: String,
    val closeScenario: String
)
