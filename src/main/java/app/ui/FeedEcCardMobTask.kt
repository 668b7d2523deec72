/*
 * Callable that asks the pluggable IFeedEcCardService to log card info for an Aweme with its
 * position, page index and cache flag, inside a trace begin/end pair.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.Callable

class FeedEcCardMobTask<T>(
    val aweme: Aweme?,
    val position: Int?,
    val pageIndex: Int?,
    val fromCache: Boolean
) : Callable<Any?> {
    override fun call(): Any? {
        TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobEcCardInfoFromServer\$1")
        // Yields Unit when the service is found and null when pluggableSpi returns none, in which
        // case no call is made.
        val result = pluggableSpi(IFeedEcCardService::class.java)?.let {
            it.mobEcCardInfoFromServer(aweme, position, pageIndex, fromCache)
            Unit
        }
        return result.also {
            TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobEcCardInfoFromServer\$1")
        }
    }
}
