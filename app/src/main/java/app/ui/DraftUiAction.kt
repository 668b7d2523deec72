/*
 * Wraps one no-argument callback stored under the name onSaveDraft.
 */
package app.ui

data class DraftUiAction(val onSaveDraft: () -> Unit)
