/*
 * Second message handler: it sends the incoming live message to the listener's rank buffer instead
 * of its channel.
 */
package app.ui

import com.ss.ugc.live.sdk.message.data.IMessage

class AudienceRankingOnMessageAlt(
    private val listener: AudienceRankingMessageListener,
    private val message: IMessage
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AudienceRankingMessageListener@facd.onMessage\$2")
    listener.rankBuffer.emit(message)
    TraceLogger.end("AudienceRankingMessageListener@facd.onMessage\$2")
  }
}
