/*
 * Mutable holder for a success flag that defaults to true and an optional end time.
 */
package app.ui

data class CopyResult(
    var isSuccess: Boolean = true,
    var c2paEndTime: Long? = null,
)
