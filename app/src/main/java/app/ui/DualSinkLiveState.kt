/*
 * Mutable state holder; every field has a default, so it can be built empty.
 */
package app.ui

data class DualSinkLiveState(
    var liveState: Int = 0,
    var roomId: Long? = null,
    var rtcRoomId: String? = null,
    var duration: Long? = null,
    var pauseSec: Long? = null,
    var autoTranslationEnable: Int = 0
)
