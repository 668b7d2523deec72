/*
 * Pairs a syntax string with its value; both must be supplied.
 */
package app.ui

data class TPlaceholders(
    val syntax: String,
    val value: String
)
