/*
 * Holds a boolean hit flag and a nullable hash code; generated equality compares both.
 */
package app.ui

data class AdWebHistoryStackResult(
    val hitRule: Boolean,
    val lastHistoryHashCode: Int?
)
