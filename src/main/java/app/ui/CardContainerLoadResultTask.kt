/*
 * Sends one tracking event describing a card container load result when run as a Callable. The
 * event combines the Aweme's card type and its feed position from FeedCardTracker with the
 * supplied code, message and optional flags. The work is wrapped in TraceLogger begin/end calls
 * that share one tag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.Callable

class CardContainerLoadResultTask(
    private val aweme: Aweme?,
    private val code: Int,
    private val msg: String?,
    private val hasFallback: Boolean?,
    private val isRollBack: Boolean?,
) : Callable<Unit> {

    override fun call() {
        TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobCardContainerLoadResult$1")
        // A null aweme or missing insert info reports card_type 0.
        val cardType = aweme?.cardInsertInfo?.cardType ?: 0
        val hasCache = if (FeedCardTracker.enabled) "1" else "0"
        val params = ParamsBuilder().apply {
            // putInt takes the value first and the key second, while putSanitized and putString
            // take the key first.
            putInt(cardType, "card_type")
            putInt(code, "code")
            putSanitized("msg", msg)
            aweme?.aid?.let { aid ->
                FeedCardTracker.pageRanges[aid]?.let { pair ->
                    putInt(pair.first, "feed_count")
                    putInt(pair.second, "insert_index")
                }
            }
            // A null flag leaves the key out of the event entirely rather than reporting it as
            // false or 0.
            if (hasFallback != null) {
                putInt(if (hasFallback) 1 else 0, "has_fallback")
            }
            if (isRollBack != null) {
                putObject(isRollBack == true, "is_roll_back")
            }
            putString("has_cache", hasCache)
        }.params
        EventTracker.trackEventAll("rd_feed_lynx_card_load_result", params)
        TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobCardContainerLoadResult$1")
    }
}
