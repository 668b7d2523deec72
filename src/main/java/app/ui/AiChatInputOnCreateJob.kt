package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

class AiChatInputOnCreateJob(private val inputComponent: AiChatInputComponent) {

    suspend fun run() {
        // Listen for payload changes from guide controller
        // Checks draft state and guide payload stateFlow, reinforces input if needed

        val chatSession = inputComponent.getChatSession()
        val chatNode = chatSession.node
        val payload = inputComponent.getPayload()

        // No chat node and no payload
        if (chatNode == null && payload == null) {
            // Try to restore from draft
            val draftApi = inputComponent.getDraftApi()
            val draftState = draftApi?.fetchDraftState()
            val draftContent = draftState?.draftContent
            if (draftContent != null) {
                // A draft counts when it has text, any media, or a selected prompt.
                if (isNotEmpty(draftContent.textContent) || !draftContent.mediaUrlList.isEmpty()
                    || draftContent.selectedPromptId != null
                ) {
                    inputComponent.handleMessage(draftContent)
                    return
                }
            }
            // Reached when no usable draft exists.
            inputComponent.checkReinforceInput()
            return
        }

        // Listen for payload from guide controller
        val feature = pluggableSpi(IAiChatFeatureService::class.java)
        val guideController = feature?.guideController
        if (guideController != null) {
            val stateFlow = guideController.stateFlow
            if (stateFlow != null) {
                // collect suspends until the flow completes or the coroutine is cancelled; payload
                // and chatNode are the values read at start and are not refreshed.
                stateFlow.collect(AiChatPayloadEmitter(payload, inputComponent, chatNode))
            }
        }
    }
}
