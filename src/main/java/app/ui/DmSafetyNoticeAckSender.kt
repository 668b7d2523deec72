/*
 * Sends a read acknowledgement for conversationId with the fixed notice id "dm_chat" and ignores
 * the response. An Exception from the call is caught, so the end trace mark is still written.
 */
package app.ui

internal class DmSafetyNoticeAckSender(
  private val ackType: Int,
  private val conversationId: String,
  private val ackExtra: String,
) {
  suspend fun sendAck() {
    TraceLogger.begin("DmSafetyNotice@688d.sendAck$1")
    try {
      AwemeDetailRepository.getImApi().acknowledgeNoticeRead(conversationId,
          "dm_chat", ackType, ackExtra, null)
    } catch (e: Exception) {
      // A failed ack is ignored.
    }
    TraceLogger.end("DmSafetyNotice@688d.sendAck$1")
  }
}
