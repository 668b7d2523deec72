/*
 * Bundles the two callbacks a risk hint view runs: one for accepting, one for deleting.
 */
package app.ui

data class ChatRiskHintAction(
    val onAccept: () -> Unit,
    val onDelete: () -> Unit,
)
