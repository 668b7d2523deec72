/*
 * Pairs a povText string with an isStar flag as one value.
 */
package app.ui

data class PovItemBean(
    val povText: String,
    val isStar: Boolean
)
