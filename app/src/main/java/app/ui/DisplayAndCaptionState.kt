/*
 * Holds the display and caption settings screen state: visibility flags for the language and
 * translation cells, their labels and optional click callbacks. It changes by copying, as
 * DisplayStateUpdater does.
 */
package app.ui

/**
 * Every field defaults to hidden, empty or null, so a bare instance shows nothing until copy sets
 * values.
 */
internal data class DisplayAndCaptionState(
    val preferredLanguagesVisible: Boolean = false,
    val translationSectionVisible: Boolean = false,
    val alwaysTranslateCellVisible: Boolean = false,
    val alwaysTranslateCommentCellVisible: Boolean = false,
    val alwaysTranslateDMCellVisible: Boolean = false,
    val translateToCellVisible: Boolean = false,
    val doNotTranslateCellVisible: Boolean = false,
    val preferredLanguagesLabel: String = "",
    val preferredLanguagesClick: (() -> Unit)? = null,
    val translationsGroupVisible: Boolean = false,
    val translationLabel: String = "",
    val translationClick: (() -> Unit)? = null,
    val doNotTranslateLabel: String = "",
    val doNotTranslateClick: (() -> Unit)? = null,
) : ViewState
