/*
 * Watches the conversation list published by the list component API and passes only the entry for
 * this component's conversation into a collector bound to the component, all inside a trace
 * section.
 */
package app.ui

import Y.MultiStateCollector
import com.bytedance.tts.pigeon.paas.components.api.PigeonConversationListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent

class ConversationChangeCollector(
    private val component: PigeonConversationComponent
) {
    suspend operator fun invoke() {
        TraceSection.begin("PigeonConversationComponent@542a.configConversationChange${"$"}3")
        val conversationId: String = component.conversationParams.conversationId
        val otherList = getComponentApi(component.pigeon, PigeonConversationListComponentApi::class)
            .getConversationList()

        // Narrows the conversation list down to the entry of this conversation
        val conversationFlow = ConversationFilterFlow(conversationId, otherList)
        // The closing trace call on the last line runs only after this collect call returns.
        conversationFlow.collect(
            MultiStateCollector(component, 19)
        )
        TraceSection.end("PigeonConversationComponent@542a.configConversationChange${"$"}3")
    }
}
