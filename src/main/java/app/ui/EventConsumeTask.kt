/*
 * Resolves an entry source and a target id from a tracked event's parameters, and reports both
 * through PlayEventTracker when both are non-empty. Both values come either from
 * PlayEventTracker's resolvers, when FeedConsumeConfig.refactorGetValue is set, or from the inline
 * key lookups below. run() wraps consume() in TraceLogger begin and end calls, and swallows
 * throwables that ExceptionFilter marks ignorable.
 */
package app.ui

import android.text.TextUtils

class EventConsumeTask(
    val eventName: String,
    val eventParams: Map<String, String>?,
    val consumeRule: ConsumeRule
) : Runnable {

    fun consume() {
        // Search handling applies only when SearchFlag is on and the event name is among
        // ConsumeRegistry.keywords; it changes which keys supply both values below.
        val isSearchEvent = SearchFlag.enabled && 
            ArrayUtils.contains(eventName, ConsumeRegistry.keywords)
        
        val enterFrom = if (FeedConsumeConfig.refactorGetValue) {
            PlayEventTracker.resolveEnterFrom(eventParams, isSearchEvent)
        } else {
            // Null params give a null result, which skips the report. For search events the order
            // is enter_from_merge, then general_search when enter_from_info equals
            // general_search_temai_live_cover; otherwise enter_from, then enter_from_merge.
            if (eventParams == null) null
            else if (isSearchEvent && StringParser.isNotEmpty(eventParams["enter_from_merge"])) {
                eventParams["enter_from_merge"]
            } else if (isSearchEvent && StringParser.isNotEmpty(eventParams["enter_from_info"]) && 
                eventParams["enter_from_info"] == "general_search_temai_live_cover") {
                "general_search"
            } else {
                eventParams["enter_from"] ?: eventParams["enter_from_merge"]
            }
        }
        
        val targetId = if (FeedConsumeConfig.refactorGetValue) {
            PlayEventTracker.resolveTargetId(eventParams, enterFrom, isSearchEvent)
        } else {
            if (eventParams == null) null
            else {
                var id = eventParams["group_id"]
                if (TextUtils.isEmpty(id)) id = eventParams["aweme_id"]
                
                // For a general_search search event without a non-empty room_id, source_content_id
                // replaces any group_id or aweme_id found above, even if it is missing.
                if (isSearchEvent && enterFrom == "general_search") {
                    val roomId = eventParams["room_id"]
                    if (roomId == null || !StringParser.isNotEmpty(roomId)) {
                        id = eventParams["source_content_id"]
                    }
                }
                
                // object_id and then room_id are tried only when useFallbackIds is false.
                if (!FeedConfigFlags.useFallbackIds) {
                    if (TextUtils.isEmpty(id)) id = eventParams["object_id"]
                    if (TextUtils.isEmpty(id)) id = eventParams["room_id"]
                }
                id
            }
        }
        
        if (enterFrom != null && enterFrom.isNotEmpty() && 
            targetId != null && targetId.isNotEmpty()) {
            PlayEventTracker.reportEvent(consumeRule, enterFrom, targetId, eventParams)
        }
    }
    
    override fun run() {
        val traceKey = "ConsumeManager@fa78.handleLancetEventV3\$2"
        TraceLogger.begin(traceKey)
        try {
            consume()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable
            }
        }
        // Not reached when a throwable is rethrown above.
        TraceLogger.end(traceKey)
    }
}
