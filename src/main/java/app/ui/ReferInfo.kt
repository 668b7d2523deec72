/*
 * Stores a refer with its type and time; a null other counts as time 0.
 */
package app.ui

internal data class ReferInfo(
    val refer: String,
    val timestamp: Long,
    val type: EventType18
) {
    constructor(refer: String, type: EventType18) : this(refer, System.currentTimeMillis(), type)

    fun isNewerThan(otherInfo: ReferInfo?) = timestamp > (otherInfo?.timestamp ?: 0L)
}
