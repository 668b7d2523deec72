/*
 * Carries the input field's visibility, text, hint and line limit for the UI.
 */
package app.ui

data class InputFieldUiState(
    val isVisible: Boolean = true,
    val currentText: String? = null,
    val hint: CharSequence? = null,
    val maxLineWhenNoHint: Int = 5,
)
