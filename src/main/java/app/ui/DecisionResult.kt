/*
 * Carries one strategy decision: the chosen action and the event it applies to.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.PrivacyEvent

data class DecisionResult(
    val actionConfig: ActionData,
    val strategyID: String,
    val sampleRate: Double,
    val graphPath: String?,
    val event: PrivacyEvent,
)
