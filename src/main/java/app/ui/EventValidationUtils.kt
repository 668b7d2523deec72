/*
 * Shared checks called from rule report hooks: a resource mismatch report gated by global state, a
 * positivity check on impr_position, and a predicate on how the creation was made. Each problem
 * goes to EventReporter5 together with the keys at fault.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

object EventValidationUtils {

    /**
     * Compares actual params vs expected resource map and reports mismatches.
     */
    fun reportParamMismatch(eventName: String, sourceEvent: String, params: Map<String, String?>, expectedResources: Map<String, String>) {
        // Nothing is compared until EventState is ready, while an effect is pending, or when the
        // creation turns validation off.
        if (!EventState.ready) return
        if (EventState.pendingEffect) return
        if (EventState.creationState.skipValidation) return
        // Story photo-canvas creations from the shoot source are exempt.
        if (params["shoot_way"] == "story" && params["content_type"] == "photo_canvas" && params["content_source"] == "shoot") {
            return
        }
        val mismatchedKeys = mutableListOf<String>()
        for ((key, expectedValue) in expectedResources) {
            // Absent and null params count as "", so an expected "" matches a missing key.
            val actual = params[key] ?: ""
            if (actual != expectedValue) {
                mismatchedKeys += key
            }
        }
        if (mismatchedKeys.isEmpty()) return
        EventReporter5.report(
            eventName = eventName,
            params = params,
            keyList = mismatchedKeys,
            resourceIdMap = expectedResources,
            message = buildString {
                // The message names both possible causes: wrong values in this event, or the
                // source event never having been reported.
                append("It might be an exception of one of the following situations: 1. Report error  [")
                append(mismatchedKeys.joinToString(","))
                append("] parameter in event ")
                append(eventName)
                append(" 2. ")
                append(sourceEvent)
                append(" event is missing report")
            }
        )
    }

    /**
     * Validates that impr_position > 0.
     */
    fun validateImprPosition(eventName: String, params: Map<String, String?>) {
        val value = params["impr_position"]
        // Absent or empty values are not checked. Values that throw NumberFormatException are
        // logged, not reported, while "0" and "-3" are reported.
        if (value.isNullOrEmpty()) return
        try {
            if (CastIntegerProtector.parseInt(value) <= 0) {
                EventReporter5.report(
                    eventName = eventName,
                    params = params,
                    keyList = listOf("impr_position"),
                    resourceIdMap = null,
                    message = "impr_position should > 0"
                )
            }
        } catch (e: NumberFormatException) {
            ViewUtils5.logError(e)
        }
    }

    /**
     * Checks that there is no parent template resource id, the creation was not self-created
     * in the create tab, and the shoot way is not in the excluded list.
     */
    fun isUnscannedCreation(params: Map<String, String?>): Boolean {
        if (!params["met_parent_template_resource_id"].isNullOrEmpty()) return false
        if (params["is_self_created_ame_createtab"] == "1") return false
        if (params["shoot_way"] in ScanEventHolder.scanKeys) return false
        return true
    }
}
