/*
 * Holds the callbacks for closing the panel, choosing a capitalization mode and toggling
 * punctuation.
 */
package app.ui

data class CaptionFormatActions(
    val onPanelClose: () -> Unit,
    val onDefaultSelected: () -> Unit,
    val onAllUpperSelected: () -> Unit,
    val onAllLowerSelected: () -> Unit,
    val onCapitalizeSelected: () -> Unit,
    val onPuncStateChanged: (Boolean) -> Unit
)
