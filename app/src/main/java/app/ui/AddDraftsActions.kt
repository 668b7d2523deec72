/*
 * Wraps one no-argument callback, onAddDraftsBtnClicked, passed in by the caller.
 */
package app.ui

data class AddDraftsActions(
        val onAddDraftsBtnClicked: () -> Unit)
