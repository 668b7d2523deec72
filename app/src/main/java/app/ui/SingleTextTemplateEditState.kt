/*
 * View state for edited single-text content, empty by default.
 */
package app.ui

data class SingleTextTemplateEditState(
    val content: String = ""
) : ViewState
