/*
 * Acknowledges a notice as read through the IM API, then logs the returned status code. Nothing
 * catches a failure here, so it reaches the caller.
 */
package app.ui

internal class BottomNoticeAckSender(
  private val ackType: Int,
  private val conversationId: String?,
  private val noticeId: String,
  private val ackExtra: String,
) {
  suspend fun send() {
    TraceLogger.begin("BottomNoticeViewModel@825e.sendNoticeAckEvent$1")
    // A null conversationId is sent as an empty string.
    val response = AwemeDetailRepository.getImApi().acknowledgeNoticeRead(conversationId ?: "",
        noticeId, ackType, ackExtra, null)
    StringBuilderUtils.log(StringBuilderUtils.obtain()
        .append("sendNoticeAckService OnSuccess called with ").append(response.status_code))
    TraceLogger.end("BottomNoticeViewModel@825e.sendNoticeAckEvent$1")
  }
}
