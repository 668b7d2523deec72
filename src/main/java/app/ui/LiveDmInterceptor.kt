/*
 * Renames direct-message analytics events to their livesdk_-prefixed names and adds user and
 * room-entry fields to them. accepts decides which events qualify, and intercept then builds the
 * renamed event. intercept writes a "DMInterceptor" marker into both the params and the extras.
 * Because accepts rejects any event that already carries this marker, an event cannot be rewritten
 * twice. intercept also spreads the JSON in "extra_info" into flat keys and stamps the current
 * user and enter-source values onto both containers.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.pcs.TTLivePcsEventDMListSetting
import com.bytedance.android.livesdk.userservice.UserService
import org.json.JSONObject

/** 为私信相关埋点事件改名，并补充用户与进房来源参数。 */
class LiveDmInterceptor : EventInterceptor {
    /**
     * The keys are the incoming labels. accepts uses the map only to check membership, and
     * intercept uses it to look up the replacement label.
     */
    @JvmField
    val eventNameMap: Map<String, String> = mapOfPairs(
        Pair("quick_interaction_click", "livesdk_quick_interaction_click"),
        Pair("quick_interaction_show", "livesdk_quick_interaction_show"),
        Pair("enter_b2c_chat", "livesdk_enter_b2c_chat"),
        Pair("send_message", "livesdk_send_message"),
        Pair("like_message", "livesdk_like_message"),
        Pair("receive_message", "livesdk_receive_message"),
        Pair("read_message", "livesdk_read_message"),
        Pair("message_mock", "livesdk_message_mock"),
        Pair("send_message_response", "livesdk_send_message_response"),
        Pair("im_card_click", "livesdk_im_card_click"),
    )

    override fun intercept(event: EventData3): EventData3? {
        // An event without a label is dropped: returning null yields no event at all.
        val eventLabel = event.eventLabel ?: return null
        // A label missing from the map gives null here, so the returned event would have no label.
        // accepts normally filters such labels out first.
        val newLabel = eventNameMap[eventLabel]

        // The check is on the new label, so only events that arrive as "send_message" bump both
        // counters, by one each.
        if (newLabel == "livesdk_send_message") {
            LiveCounters.instance.also { c ->
                c.increment(1, "smb_viewer_dm_send_count")
                c.increment(1, "smb_viewer_dm_send_count_app_session")
            }
        }

        // The params are copied into a new LinkedHashMap, so the incoming map is left as it was.
        // The extras below are the event's own object and are changed in place.
        val newParams = event.params?.let { LinkedHashMap(it) }
        if (newParams != null) {
            newParams.put("DMInterceptor", "true")
            val extraInfo = newParams["extra_info"]
            if (extraInfo != null && extraInfo.isNotEmpty()) {
                try {
                    val json = JSONObject(extraInfo)
                    // Each top-level key of extra_info is written as a string and overwrites a
                    // param of the same name. For example, {"scene":"a"} sets scene="a".
                    json.keys().forEach { key ->
                        newParams[key] = json.optString(key, json[key].toString())
                    }
                } catch (e: Exception) {
                    // If extra_info is not valid JSON, the error is logged and the marker and
                    // existing params stay in place.
                    Logger26.logError(e)
                }
            }
        }

        val newExtras = event.extras
        if (newExtras != null) {
            newExtras.put("DMInterceptor", "true")
            // optString returns an empty string for a missing key, so the isNotEmpty check skips
            // parsing when extra_info is absent.
            val extraInfo = newExtras.optString("extra_info")
            if (extraInfo != null && extraInfo.isNotEmpty()) {
                try {
                    val json = JSONObject(extraInfo)
                    json.keys().forEach { key ->
                        newExtras.put(key, json.optString(key, json[key].toString()))
                    }
                } catch (e: Exception) {
                    Logger26.logError(e)
                }
            }
        }

        val userId = UserService.getInstance().user().currentUser.id
        val enterFromMerge = EnterParams4.enterFromMerge()
        val liveEnterMethod = EnterParams4.liveEnterMethod()
        val trafficActionType = EnterParams4.trafficActionType()
        EnterParams4.enterFrom()
        EnterParams4.enterSource()
        // These five entries are applied after the extra_info keys, so they win over any keys with
        // the same names from that JSON.
        val params = mapOfPairs(
            Pair("from_user_id", userId.toString()),
            Pair("enter_from_merge", enterFromMerge),
            Pair("live_enter_method", liveEnterMethod),
            Pair("traffic_action_type", trafficActionType),
            Pair("request_id", EnterParams4.requestId()),
        )
        // The extras are only amended when present. A null extras container stays null in the
        // result.
        if (newExtras != null) {
            for ((k, v) in params) newExtras.put(k, v)
        }
        newParams?.putAll(params)
        // The constructor order is extras, then label, then params.
        return EventData3(newExtras, newLabel, newParams)
    }

    override fun accepts(event: EventData3): Boolean {
        val eventLabel = event.eventLabel
        // Only labels known to eventNameMap can pass. Everything else falls through to false.
        if (eventLabel != null && eventNameMap.containsKey(eventLabel)) {
            val extras = event.extras
            // Any value under the marker key in extras blocks reprocessing. For params, only a
            // non-null value blocks it.
            if (extras?.has("DMInterceptor") == true) return false
            val params = event.params
            if (params != null && params["DMInterceptor"] != null) return false
            val settingValue = TTLivePcsEventDMListSetting.value
            // The label must also appear in the remote setting's list, or the event is ignored.
            if (ArrayLookup.contains(eventLabel, settingValue)) {
                // When extras exist they alone decide the result and params are never consulted.
                // The test is a substring match on the raw extra_info text.
                extras?.let {
                    return if (it.optString("extra_info").contains("upsell_user_type")) true else false
                }
                params?.let {
                    val extraInfo = it["extra_info"]
                    return extraInfo != null && extraInfo.contains("upsell_user_type")
                }
                // An event with neither extras nor params is rejected.
                return false
            }
        }
        return false
    }
}
