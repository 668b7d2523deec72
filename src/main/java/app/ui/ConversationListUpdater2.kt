/*
 * Rebuilds the component's conversation entries from the conversation list manager and drops
 * conversations whose id is null. It then publishes a copy of the entries. The first time this
 * succeeds, it marks the component loaded and dispatches onConversationListLoaded to the
 * containers.
 */
package app.ui

import app.ui.ContainerHelper.runOnContainers
import com.bytedance.tts.pigeon.paas.components.base.PigeonConversationListComponent

class ConversationListUpdater2(private val component: PigeonConversationListComponent) {
    fun updateConversationListFromIMSDK() {
        try {
            val conversations = component.pigeon.conversationListManager_2.conversations
                .asSequence()
                .filter { conversation -> conversation.conversationId != null }
                .toList()
            // Clearing, refilling and snapshotting all happen under one lock, so code that
            // synchronizes on the same list never sees it half filled.
            synchronized(component.conversationItems) {
                component.conversationItems.clear()
                component.conversationItems.addAll(conversations.map { conversation ->
                    ConversationEntry(conversation)
                })
                // A fresh ArrayList is published, so later edits to conversationItems do not
                // change the value observers already hold.
                component.conversationList.value = ArrayList(component.conversationItems)
            }
            // hasLoaded makes the loaded callback fire only once per component.
            if (!component.hasLoaded.value) {
                component.hasLoaded.value = true
                component.requirePigeon().runOnContainers { onConversationListLoaded() }
            }
        } catch (e: Exception) {
        }
    }
}
