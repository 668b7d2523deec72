/*
 * Immutable holder for one non-null ticket string, compared by value.
 */
package app.ui

data class BindEmailFinishData(
    val ticket: String
)
