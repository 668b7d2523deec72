/*
 * Hidden UI state carrying an optional reason, printed as Hidden(reason=...).
 */
package app.ui

data class HiddenReason(val reason: String = "") : UiState() {
    override fun toString(): String = "Hidden(reason=$reason)"
}
