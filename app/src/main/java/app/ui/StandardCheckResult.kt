/*
 * Holds a check's pass or fail flag with a text reason for it.
 */
package app.ui

data class StandardCheckResult(
    val result: Boolean,
    val reason: String,
)
