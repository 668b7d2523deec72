/*
 * Reports whether a start was handled, plus an optional URL string.
 */
package app.ui

data class StartActivityResult(
    val handled: Boolean,
    val realUrl: String?
)
