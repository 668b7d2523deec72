/*
 * Carries a single non-null source string for the open-panel event.
 */
package app.ui

data class OpenMultiGuestApplyPanelEvent(
    val source: String,
)
