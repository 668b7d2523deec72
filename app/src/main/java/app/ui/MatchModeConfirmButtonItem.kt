/*
 * Holds the mutable enabled state, label and click action for a confirm button.
 */
package app.ui

data class MatchModeConfirmButtonItem(
    var isEnabled: Boolean = true,
    var text: String = "Confirm",
    var allowClickWhenDisabled: Boolean = true,
    val onClick: () -> Unit,
)
