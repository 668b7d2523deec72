/*
 * Pairs the confirm and reset actions that the confirm-bar fragments receive as callbacks.
 */
package app.ui

internal class ConfirmCallbacks(
    val onConfirm: () -> Unit,
    val onReset: () -> Unit
)
