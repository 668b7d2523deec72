/*
 * Suspends until the incoming live message is emitted into the ranking listener's channel. Trace
 * markers bracket the emit.
 */
package app.ui

import com.ss.ugc.live.sdk.message.data.IMessage

class AudienceRankingOnMessage(
    private val listener: AudienceRankingMessageListener,
    private val message: IMessage
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AudienceRankingMessageListener@facd.onMessage\$1")
    listener.channel.emit(message)
    TraceLogger.end("AudienceRankingMessageListener@facd.onMessage\$1")
  }
}
