/*
 * Resolves the conversation through the conversation component, records a not-found error when
 * that yields null, and then hands over to message-change collection.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent

class FetchMessageListLoop(
    private val conversationRef: ObjectRef<Conversation>,
    private val component: PigeonMessageListComponent
) {
    suspend operator fun invoke() {
        TraceSection.begin("PigeonMessageListComponent@9fc5.startFetchMessageList${"$"}2")
        // The result goes into the caller's ObjectRef, so code sharing that reference sees the
        // resolved conversation, or null.
        conversationRef.element = component.conversationComponent.value.runConversationAction(
            StartFetchMessageListCoroutine2(
                component,
                null
            )
        )
        if (conversationRef.element == null) {
            component.errorState.value =
                ErrorOutcome(
                    ConversationError.CONVERSATION_NOT_FOUND
                )
        }
        // Never returns normally
        component.collectMessageChanges()
    }
}
