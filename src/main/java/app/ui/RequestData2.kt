/*
 * Tracks one request by path, with a status and a duration. Timestamps stay null until set, and as
 * a data class, equality covers every field.
 */
package app.ui

data class RequestData(
    val path: String,
    var startTimestamp: Long? = null,
    var endTimestamp : Long? = null,
    var status: RenderStatus,
    var duration: Long = 0L
)
