/*
 * Wraps one no-argument callback, onNewEditBtnClicked, passed in by the caller.
 */
package app.ui

data class NewEditActions(
        val onNewEditBtnClicked: () -> Unit)
