/*
 * Waits 100 ms, then posts a delete event for the given feed item on this card's page, giving a
 * Lynx card load error as the reason.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

suspend fun FeedLynxInsertCard.deleteCard(feed: Aweme) {
    MethodTracer.begin("FeedLynxInsertCard@63f4.deleteCard$1")
    delay(100)
    EventBus2.post(DeleteAwemeEvent(this.params.pageKey, "FUNCTION_FROM_DEFAULT", "lynx_card_load_error", feed))
    MethodTracer.end("FeedLynxInsertCard@63f4.deleteCard$1")
}
