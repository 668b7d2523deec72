/*
 * Immutable pair of a Long error code and an error message that is never null.
 */
package app.ui

public data class SyeSymphonyError(
    val errCode: Long,
    val errMsg: String
)
