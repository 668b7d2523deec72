/*
 * A named time span whose start and end default to zero and remain mutable.
 */
package app.ui

data class NUJTimeRecord(
    val name: String = "",
    var startTime: Long =0L,
    var endTime: Long = 0L
)
