/*
 * Pairs a Long time value with an affiliated id string.
 */
package app.ui

data class CodeInformation(
    val time: Long,
    val affiliatedId: String
)
