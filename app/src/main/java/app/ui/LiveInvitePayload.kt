/*
 * Holds five optional text fields of a live invite push, built by LiveInvitePushHandler from the
 * push's extra JSON; toString lists all five.
 */
package app.ui

data class LiveInvitePayload(
        val roomId: String?,
        val anchorId: String?, val shareLiveIntent: String?, val shareLiveTraceId: String?, val followStatus: String?,) {

    override fun toString(): String =
            "LiveData(roomId=$roomId, anchorId=$anchorId, shareLiveIntent=$shareLiveIntent, shareLiveTraceId=$shareLiveTraceId, followStatus=$followStatus)"
}
