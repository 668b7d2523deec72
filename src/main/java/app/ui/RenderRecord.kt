/*
 * A render attempt with a fixed index, reason and start; end time, success and failure reason are
 * mutable and nullable.
 */
package app.ui

data class RenderRecord(
    val index: Int,
    val fromType: RenderReason,
    val startTime: Long,
    var endTime: Long?,
    var success: Boolean?,
    var failReason: String?
)
