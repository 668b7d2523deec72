/*
 * Wraps one no-argument callback, onMuteClicked, supplied when the instance is built.
 */
package app.ui

data class FullPagePreviewMuteActions(
        val onMuteClicked: () -> Unit
)
