package app.ui

/**
 * RTC streaming parameters.
 *
 * @param rtcUid RTC user ID
 * @param rtcToken RTC token
 * @param rtcRoomId RTC room ID
 * @param rtcAppId Application ID
 */
data class RtcParams3(
    val rtcUid: String,
    val rtcToken: String,
    val rtcRoomId: String,
    val rtcAppId: String
) {
    /**
     * Prints all four fields, rtcToken included, under the name RtcParams.
     */
    override fun toString(): String =
        "RtcParams(rtcUid=$rtcUid, rtcToken=$rtcToken, rtcRoomId=$rtcRoomId, rtcAppId=$rtcAppId)"
}
