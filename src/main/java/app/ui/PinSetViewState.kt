/*
 * View state holding an optional PIN regex check result, with the PIN masked by default.
 */
package app.ui

data class PinSetViewState(
    val pinRegexCheckResult: PinRegexCheckResult? = null,
    val isPinMasked: Boolean = true
) : ViewState2
