/*
 * Holds the push message fields that the click-out push analytics event reads.
 */
package app.ui

data class IMOutAppPushParams(
    val msgType: String,
    val msgCreateTime: Long,
    val pushReceiveTime: Long,
    val toUid: String,
    val gdLabel: String
)
