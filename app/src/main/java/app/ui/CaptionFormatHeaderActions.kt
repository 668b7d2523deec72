/*
 * Wraps a single no-argument close callback so it passes as one value.
 */
package app.ui

data class CaptionFormatHeaderActions(
    val onCloseBtnClicked: () -> Unit,
)
