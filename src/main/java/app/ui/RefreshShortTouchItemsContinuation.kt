package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.EcMessageApi

import kotlin.random.Random

internal suspend fun refreshShortTouchItems(
    roomId: String,
    ownerId: String,
    itemKeys: List<String>,
    manager: LiveShortTouchManager,
    delayMs: Int,
    refreshItemsMessage: ECShortItemRefreshMessage?
) {
    TraceLogger.begin("ShortTouchController@79c8.doRefreshShortTouchItems$1")
    // A negative delayMs is coerced to 0, so the range is 0..0; with delayMs 300, the delay is
    // drawn from 0..300 inclusive.
    val items = try {
        EcMessageApi.fetchItems(
            roomId = roomId,
            ownerId = ownerId,
            itemIds = itemKeys,
            // random delay between 0 and the (non-negative) upper bound
            delayMs = Random.Default.nextLong(0L..delayMs.coerceAtLeast(0))
        )
    } catch (e: Exception) {
        // Any Exception from the fetch becomes null and is then handled like an empty result.
        null
    }
    // The value 0 selects origin_message. Any other type, or a null message or entity, selects the
    // additional label.
    val source = if (refreshItemsMessage?.entity?.refreshMsgType == 0) {
        "origin_message"
    } else {
        "addtional_message"
    }
    // For a failed or empty fetch, a type 6 report and a type 1 log are sent. They use
    // comma-joined refresh item keys, for example [a, b] gives "a,b", or null when the message is
    // missing.
    if (items.isNullOrEmpty()) {
        EcShortTouchLogger.reportShortTouchMessage(
            type = 6,
            roomId = roomId,
            linkId = refreshItemsMessage?.entity?.refreshItems?.joinToString(","),
            groupId = "",
            source = source
        )
        EcShortTouchLogger.logShortTouchMessage(
            type = 1,
            roomId = roomId,
            linkId = refreshItemsMessage?.entity?.refreshItems?.joinToString(","),
            groupId = "",
            source = source
        )
    }
    // Touches are shown only when the manager has a room and items is non-null, so an empty list
    // is both reported above and shown.
    manager.room?.takeIf { items != null }?.run {
        manager.showTouches(this, items!!, false, source)
    }
    TraceLogger.end("ShortTouchController@79c8.doRefreshShortTouchItems$1")
}
