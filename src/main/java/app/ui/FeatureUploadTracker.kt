package app.ui

import org.json.JSONObject
import alrelin.api.epiphron.UploadFeatureRequest

/**
 * Keeps the last sent [UploadFeatureRequest] (so unchanged payloads can be
 * skipped when [dedupeEnabled] is set) and the {@link RequestParams} waiting
 * to be attached to the next request.
 */
class FeatureUploadTracker(val dedupeEnabled: Boolean) {
    /**
     * Only updated when a request is actually sent, so dedupe compares against the last sent
     * payload.
     */
    var lastRequest: UploadFeatureRequest? = null
    val pendingParams: MutableList<RequestParams> = ArrayList()

    companion object {
        /** Returns true when there is no previous request or the two requests' key/value content differs. */
        fun requestChanged(current: UploadFeatureRequest, previous: UploadFeatureRequest?): Boolean {
            if (previous == null) {
                return true
            }
            return mapsDiffer(current.userAction, previous.userAction)
                    || mapsDiffer(current.baseInfo, previous.baseInfo)
                    || mapsDiffer(current.performance, previous.performance)
                    || mapsDiffer(current.userProfile, previous.userProfile)
                    || mapsDiffer(current.roomFeature, previous.roomFeature)
        }

        fun mapsDiffer(current: Map<String, Any>, previous: Map<String, Any>): Boolean {
            // With equal sizes, finding every current key with an equal value proves both maps
            // hold the same entries.
            if (current.size != previous.size) {
                return true
            }
            for ((key, value) in current) {
                val old = previous[key]
                // Values are non-null, so null here means the key is absent from previous.
                if (old == null || old != value) {
                    return true
                }
            }
            return false
        }

        /**
         * Serializes pending {@link RequestParams} into the
         * {@code strategy_state} JSON string shape.
         */
        fun serializeParams(pending: List<RequestParams>): String {
            val root = JSONObject()
            try {
                for (item in pending) {
                    val entry = JSONObject()
                    entry.put("value", item.value)
                    entry.put("rule_id", item.ruleId)
                    // Each entry is stored as a JSON string, not a nested object. If two items
                    // share a key, the later one wins.
                    root.put(item.key, entry.toJsonString())
                }
            } catch (ignored: Exception) {
                // Keep whatever was written so far.
            }
            return root.toJsonString()
        }
    }
}
