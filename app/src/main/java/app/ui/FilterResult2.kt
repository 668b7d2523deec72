/*
 * Pairs an integer code with a message string, and neither may be null.
 */
package app.ui

data class FilterResult2(
    val code: Int,
    val message: String
)
