/*
 * An AiRequest that sends one comment to the model under the input key "text" and reports through
 * the given InferenceCallback.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.subscription.LivePcsHighIntentUserIdentificationSetting

data class HighIntentInferenceRequest(
    val comment: String,
    val inferenceResult: InferenceCallback
) : AiRequest {
    /**
     * The scene and the enabled flag are read from the live setting once, when each request is
     * built.
     */
    override val scene = LivePcsHighIntentUserIdentificationSetting.androidScene
    override val outputName = "pitaya_output"
    override val inputs: Map<String, Any> = mapOf("text" to comment)
    override val isActive = LivePcsHighIntentUserIdentificationSetting.isEnabled
    override val callback = inferenceResult

    override fun toString() =
        "HighIntentClientAiInferenceRequest(comment=$comment, inferenceResult=$inferenceResult)"
}
