/*
 * Describes a time span tied to an original slot id, with a flag marking null slots.
 */
package app.ui

data class AudioDurationSlot private constructor(
    /**
     * original slot uuid
     */
    val originSlotUUID: String,
    val isNullSlot: Boolean,
    var startTime: Long,
    var endTime: Long
) {
    constructor(startTime: Long, endTime: Long, originSlotUUID: String, isNullSlot: Boolean) :
        this(originSlotUUID, isNullSlot, startTime, endTime)

    /**
     * The no-argument form gives zero times, an empty origin id and a non-null slot.
     */
    constructor() : this(0L, 0L, "", false)
}
