/*
 * Trims, filters and aggregates event records. The records are held either in an EventArray
 * container or as lists of maps keyed by names such as eventName and timestamp. keepLatestEvents
 * and removeExpired change the container in place, while keepLatestByName, filterRecent and
 * aggregate return new lists. aggregate narrows events by an exact-match matcher or by
 * ConditionEvaluator. It then selects a field, counts, or reduces a field through
 * AggregateRegistry.
 */
package app.ui

import unnamed.ConditionEvaluator
import org.json.JSONObject

internal object EventQueryUtils {

    /**
     * Keeps at most limit of the last events named eventName and moves them after all other
     * events. A limit of 0 or below drops every match. Example: matches at positions 0, 2 and 4
     * with limit 2 keep positions 2 and 4, placed after the others.
     */
    @JvmStatic
    fun keepLatestEvents(eventArray: EventArray, eventName: String, limit: Int) {
        val others = mutableListOf<EventObject>()
        val matched = mutableListOf<EventObject>()
        for (i in 0 until eventArray.size()) {
            val event = eventArray.getEvent(i) ?: continue
            val name = event.tryCatch { event.getStringValue("eventName") } ?: ""
            if (name == eventName) {
                matched.add(event)
            } else {
                others.add(event)
            }
        }

        val kept = if (limit > 0) {
            val start = maxOf(0, matched.size - limit)
            matched.subList(start, matched.size)
        } else {
            emptyList()
        }

        // Rebuilds the container with all non-matching events first, in their original order,
        // followed by the kept matches.
        eventArray.clear()
        // Int.MAX_VALUE 作为下标即追加到末尾
        others.forEach { event -> eventArray.tryCatch { eventArray.insert(Int.MAX_VALUE, event) } }
        kept.forEach { event -> eventArray.tryCatch { eventArray.insert(Int.MAX_VALUE, event) } }
    }

    /**
     * Same trimming on a list of maps, except that a maxPerName of 0 or below returns an empty
     * list, dropping the other events too. Example: five matches with maxPerName 2 keep the last
     * two, after the others.
     */
    @JvmStatic
    fun keepLatestByName(maxPerName: Int, eventName: String, events: List<Map<String, Any?>>): List<Map<String, Any?>> {
        if (maxPerName <= 0) return ArrayList()
        // 仅对与 eventName 同名的事件限制数量，保留最新的 maxPerName 条
        val sameName = mutableListOf<Map<String, Any?>>()
        val others = mutableListOf<Map<String, Any?>>()
        events.forEach { event ->
            if (event["eventName"] == eventName) {
                sameName.add(event)
            } else {
                others.add(event)
            }
        }
        val capped = if (sameName.size > maxPerName) sameName.takeLast(maxPerName) else sameName
        return buildList(others.size + capped.size) {
            addAll(others)
            addAll(capped)
        }
    }

    /**
     * Keeps events whose timestamp, in milliseconds as a number or numeric string, is at most
     * windowSeconds old. Timestamps in the future pass because the difference is negative.
     * Example: with a window of 60, now minus 60000 is kept and now minus 60001 is dropped.
     */
    @JvmStatic
    fun filterRecent(windowSeconds: Long, events: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val now = System.currentTimeMillis()
        return events.mapNotNull { event ->
            // 无 timestamp 字段的事件跳过，禁止 now 兜底保留
            val ts = when (val raw = event["timestamp"]) {
                is String -> raw.toLongOrNull()
                is Number -> raw.toLong()
                else -> null
            } ?: return@mapNotNull null
            if (now - ts <= windowSeconds * 1000) event else null
        }
    }

    @JvmStatic
    fun removeExpired(eventArray: EventArray, windowSeconds: Long) {
        val now = System.currentTimeMillis()
        // Walks from the end, so removing index i does not shift the indices still to be visited.
        // A missing or unreadable timestamp reads as 0 and is removed as expired.
        for (i in eventArray.size() - 1 downTo 0) {
            val event = eventArray.getEvent(i) ?: continue
            val ts = event.tryCatch { event.getLongValue("timestamp", 0L) } as? Long ?: 0L
            if (now - ts > windowSeconds * 1000) {
                eventArray.tryCatch { eventArray.remove(i) }
            }
        }
    }

    /**
     * A null op returns the input unchanged. When matcher_op is a JSONObject it takes precedence
     * over matcher and is applied to the full event list, not to the matcher result.
     */
    @JvmStatic
    fun aggregate(events: List<Map<String, Any?>>, op: JSONObject?): Any? {
        if (op == null) return events
        val operation = op.opt("operation")
        if (operation != null) {
            val matcher = op.opt("matcher")
            val listByMatcher: List<Map<String, Any?>> = if (matcher is JSONObject) {
                events.filter { ev ->
                    var match = true
                    for (key in matcher.keys()) {
                        // Compares with equals, so types must agree: an Int 1 in the map does not
                        // match a Long 1 in the JSON.
                        if (ev[key] != matcher.opt(key)) {
                            match = false; break
                        }
                    }
                    match
                }
            } else {
                events
            }
            val matchedOp = op.opt("matcher_op")
            val targetEventsList = if (matchedOp is JSONObject) {
                targetEventsList(events, matchedOp)
            } else {
                listByMatcher
            }
            when (operation) {
                "select" -> {
                    // Defaults to -1, and any value of 0 or below means no cap.
                    val limit = op.opt("limit") as? Number ?: -1
                    // Without a filed entry, the narrowed events themselves are returned, capped
                    // by limit.
                    val field = op.opt("filed") ?: return if (limit.toInt() > 0) targetEventsList.take(limit.toInt()) else targetEventsList
                    val fieldList = mutableListOf<Any?>()
                    // Events lacking the field, or holding null in it, are skipped, so the result
                    // can be shorter than the event list.
                    targetEventsList.forEach { e ->
                        e[field]?.let { fieldList.add(it) }
                    }
                    var selected: List<Any?> = fieldList
                    if (limit.toInt() > 0) {
                        selected = (selected as List<Any?>).take(limit.toInt())
                    }
                    return selected
                }

                "count", "sum", "avg", "max", "min", "mid" -> {
                    // count ignores filed and returns the number of narrowed events.
                    if (operation == "count") {
                        return targetEventsList.size
                    }
                    val filed = op.opt("filed")
                    // Without filed, sum, avg, max, min and mid fall through to the filter_key
                    // step below, which works on the un-narrowed events.
                    if (filed != null) {
                        val fieldList = mutableListOf<Any>()
                        targetEventsList.forEach { e ->
                            e[filed]?.let { fieldList.add(it) }
                        }
                        // Yields null when no aggregator is registered under this operation name.
                        return AggregateRegistry.aggregators.value[operation]?.aggregate(fieldList)
                    }
                }
            }
        }
        // 未命中聚合操作时按 filter_key / filter_value 过滤
        val k = op.opt("filter_key")
        // Reached when operation is missing or unrecognised, or when a reduction lacks filed.
        // Filters the original events by exact equality, and returns them unchanged if either key
        // is absent.
        if (k != null) {
            val v = op.opt("filter_value")
            if (v != null) {
                return events.filter { e -> e[k] == v }
            }
        }
        return events
    }

    /**
     * Puts each map into a new HashMap; values inside the maps are shared, not copied.
     */
    private fun deepCopy(events: List<Map<String, Any?>>): List<HashMap<String, Any?>> {
        return events.map { HashMap(it) }
    }

    private fun targetEventsList(
        events: List<Map<String, Any?>>,
        matchedOp: JSONObject,
    ): List<MutableMap<String, Any?>> {
        val targetEvents = mutableListOf<HashMap<String, Any?>>()
        for (ev in deepCopy(events)) {
            if (ConditionEvaluator.matches(ev, matchedOp)) {
                targetEvents.add(ev)
            }
        }
        return MapUtils7.toMapList(ArrayList(targetEvents))
    }
}
