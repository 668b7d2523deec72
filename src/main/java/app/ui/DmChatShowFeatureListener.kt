/*
 * Reacts to changes of the "dm_chat_show" feature by reading the list entries for the enter-chat
 * prediction and starting an asynchronous prediction for each conversation id that was absent from
 * the previous call. The ids seen in this call then replace the shared AiServiceHolder.sceneKeys
 * set, so the next call compares against them. Each prediction's outcome goes to a
 * PredictResultCallback keyed by the conversation id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.monitor.DMResourceManagementAiServiceMonitor
import org.json.JSONObject

class DmChatShowFeatureListener : FeatureChangeListener {
    override fun watchedFeatures(): List<String> = listOf("dm_chat_show")

    override fun onChange() {
        try {
            val aiService = AiServiceHolder.aiModel()
            if (aiService != null && aiService.enable()) {
                val featureProducer =
                    FeatureServiceProvider.getFeatureServiceManager()
                        .getProducer("ttm_social_dm", 2)
                val results =
                    featureProducer?.getListFeature(
                        "dm_chat_show",
                        null,
                        "enter_chat_predict",
                        null
                    )
                // Entries that are not maps, or whose conversation_id is missing or not a string,
                // are dropped; a null result list gives an empty set.
                val resultKeySet =
                    if (results != null) {
                        results
                            .filterIsInstance<Map<String, Any?>>()
                            .mapNotNull { it["conversation_id"] as? String }
                            .toSet()
                    } else {
                        emptySet()
                    }
                // Predicts only conversations not seen in the previous callback
                (resultKeySet - AiServiceHolder.sceneKeys.value).forEach {
                    // With previous keys {a, b} and current keys {b, c}, only c is recorded and
                    // predicted.
                    DMResourceManagementAiServiceMonitor.recordFirstSeen(it)
                    if (ClientAiConfigProvider.config().enable) {
                        AiServiceHolder.aiModel()?.runAsync(
                            CloudInputData(0).apply {
                                val json = extraJson ?: JSONObject().also { extraJson = it }
                                json.put("conversation_id", it)
                            },
                            PredictResultCallback(it)
                        )
                    }
                }
                // Replacing the set rather than adding to it means a conversation that drops out
                // and later returns counts as new again; in the example above the set becomes {b,
                // c}.
                AiServiceHolder.sceneKeys.value.apply {
                    clear()
                    addAll(resultKeySet)
                }
            }
        } catch (t: Throwable) {
            "callBackWithProtect error: $t"
            // Any throwable, whether from the feature producer or the model, is reported here
            // instead of leaving onChange.
            ErrorReporter.report(t)
        }
    }
}
