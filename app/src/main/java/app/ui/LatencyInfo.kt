/*
 * Holds one conversation's latency timestamps; the three nullable ones are mutable and filled in
 * later.
 */
package app.ui

public data class LatencyInfo(
    public val conversationId: String,
    public val enterFrom: String,
    public val clickTimestamp: Long,
    public val startRequestTimestamp: Long,
    public var getResponseTimestamp: Long? = null,
    public var sendMessageTimestamp: Long? = null,
    public var petInviteCmdMsgTimestamp: Long? = null
)
