/*
 * Immutable value holding a type string and a method string.
 */
package app.ui

data class PendingEntranceClick(
    val type: String,
    val method: String
)
