/*
 * Holds mutable timing and stall totals for a player log; the no-argument constructor zeroes every
 * number and sets the session id to an empty string.
 */
package app.ui

data class PlayerSwitchLogContext(
    var liveStreamSessionId: String,
    var startPlayTimeMs: Long,
    var firstFrameTimeMs: Long,
    var lastStopTimeMs: Long,
    /**
     * 卡顿总时长
     */
    var stallTotalTime: Long,
    /**
     * 卡顿总次数
     */
    var stallTotalCount: Long
) {
    constructor() : this("", 0L, 0L, 0L, 0L, 0L)

    /**
     * Takes the session id as its fourth argument and passes it on in first place.
     */
    constructor(
        startPlayTimeMs: Long,
        firstFrameTimeMs: Long,
        lastStopTimeMs: Long,
        liveStreamSessionId: String,
        stallTotalTime: Long,
        stallTotalCount: Long
    ) : this(liveStreamSessionId, startPlayTimeMs, firstFrameTimeMs, lastStopTimeMs, stallTotalTime, stallTotalCount)
}
