/*
 * Extra data for a link-mic list change: ids, receive time, optional bytes.
 */
package app.ui

data class LinkMicListChangeExtraInfo(
  val msgId: Long,
  val groupChannelId: Long,
  val receiveTimestamp: Double,
  val cohostRespExtra: ByteArray?,
)
