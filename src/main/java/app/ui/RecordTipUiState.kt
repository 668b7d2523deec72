/*
 * UI state for the record tip, defaulting to hidden with empty text.
 */
package app.ui

data class RecordTipUiState(
    val isVisible: Boolean = false,
    val textState: TextState = TextStateValue(StringValue("")),
    val mode: TipSpaceMode = TipSpaceMode.TAKE_UP_SPACE_WHEN_TIP,
)
