/*
 * Builds an event parameter map from an optional offline model plus caller extras, logs it at
 * debug level, then sends the event; reportPopupShow wraps this for the popup-shown event on the
 * shoot page.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel

object AigcEventReporter3 {
    fun logEvent(event: String, model: AIGCOfflineModel?, enterFrom: String, params: Map<String, String>) {
        // With a null model, the two true/false flags become "0", fields with defaults become
        // empty, others stay null, and is_offline_loading becomes the string "null".
        val eventParams = mutableMapOf<String, String?>(
            "prop_id" to model?.propId,
            "resource_id" to model?.resourceId,
            "enter_from" to enterFrom,
            "enter_method" to (model?.enterMethod ?: ""),
            "effect_source" to model?.effectSource,
            "is_ai_prop" to if (model?.isAiProp == "true") "1" else "0",
            "ai_prop_type" to model?.aiPropType,
            "is_async" to if (model?.isAsync == "true") "1" else "0",
            "sub_ai_prop_type" to model?.subAiPropType,
            "ai_prop_model_name" to model?.aiPropModelName,
            "tab_key" to (model?.tabKey ?: ""),
            "prop_selected_from" to (model?.propSelectedFrom ?: ""),
            "shoot_way" to (model?.shootWay ?: ""),
            "is_default_prop" to (model?.isDefaultProp ?: ""),
            "prop_trigger_type" to (model?.aigcInteractionType ?: ""),
            "is_offline_loading" to model?.isOfflineLoading.toString()
        )

        // Caller params go in last, so they override any built-in key with the same name.
        eventParams.putAll(params)
        AigcLogTags.COMMON.tag.logDebug("event: $event eventParams: $eventParams")
        event.event(eventParams)
    }

    fun AIGCOfflineModel.reportPopupShow(type: String){
        logEvent(
            "ai_generation_popup_show",
            this,
            "video_shoot_page",
            mapOf(
                "popup_type" to type
            )
        )
    }
}
