/*
 * Sets a new state built from the given quota on the slot component, with trace begin and end
 * calls around that one step.
 */
package app.ui

import kotlin.jvm.internal.AwS25S0001000_14

internal class AiChatQuotaChangedCoroutine(
    private val component: SlotUIComponentSpec,
    private val quota: Int,
) {

    suspend operator fun invoke() {
        TraceLogger.begin(CLASS_NAME)
        component.setState(AwS25S0001000_14(quota, 7))
        TraceLogger.end(CLASS_NAME)
    }

    private companion object {
        const val CLASS_NAME = "AiChatTitleBarFeatureComponent@2681.quotaListener\$1\$onChanged\$1"
    }
}
