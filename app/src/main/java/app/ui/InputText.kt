/*
 * Carries a piece of text content together with its identifier.
 */
package app.ui

data class InputText(
    val id: String,
    val content: String
)
