/*
 * Options for a function hint: its type, whether it can be cancelled, and how it looks when on or
 * disabled.
 */
package app.ui

data class FunctionHintConfig(
    val hintType: String,
    val enableCancel: Boolean = false,
    val switchOnIconRes: Int? = null,
    val drawBorderWhenActive: Boolean = true,
    val showHintInDisabledState: Boolean = false,
)
