/*
 * Fallback timer for a product card's lynx overlay. After waiting 500 ms, it cancels the card load
 * and logs the room content id. It does so only if the card has not been reset since the task was
 * started, has not been cancelled, and is still waiting to show.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class LynxCardAnimationStart(
    private val index: Int,
    private val card: FeedProductCardController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EcLiveProductCard@521a.onLynxCardAnimationStart\$1")
        // the trace section is closed while waiting and reopened on resume
        TraceLogger.end("EcLiveProductCard@521a.onLynxCardAnimationStart\$1")
        DelayHelper2.delay(500L)
        TraceLogger.begin("EcLiveProductCard@521a.onLynxCardAnimationStart\$1")
        // index is the reset count captured at launch, so a card reset during the delay makes this
        // run a no-op.
        if (index == card.resetCount && !card.cancelled && card.pendingShow) {
            Logger16.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("lynx overlay signal fallback timeout, roomId=")
                        .append(card.cardInfo?.contentId)
                )
            )
            card.cancelLoad()
        }
        TraceLogger.end("EcLiveProductCard@521a.onLynxCardAnimationStart\$1")
    }
}
