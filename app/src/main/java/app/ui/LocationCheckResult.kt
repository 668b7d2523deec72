/*
 * Holds a location check's code, optional message, isEmptyCert flag and untyped params.
 */
package app.ui

data class LocationCheckResult(
    val code: Int,
    val msg: String?,
    val isEmptyCert: Boolean,
    val params: Any?
)
