/*
 * Filters conversation and contact lists by conversation state. One method keeps conversations
 * whose id the registry reports as available. The other maps each contact's uid to a conversation
 * id and collects those conversations, taking local ones from the store and fetching the rest. It
 * then decodes each conversation's business extension to read its camera status, and drops
 * contacts whose conversation has a hidden or disabled status.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation

object ConversationFilterUtils {
    @JvmField
    val HIDDEN_STATUSES = arrayOf(
        FeatureStatus.FEATURE_STATUS_HIDE,
        FeatureStatus.FEATURE_STATUS_DISABLED,
    )

    /**
     * A conversation with a null id is dropped without asking the registry.
     */
    fun filterValidConversations(list: List<IMConversation>): List<IMConversation> {
        return list.filter { conversation ->
            conversation.conversationId?.let {
                ConversationRegistry.getInstance().isAvailable(it, true)
            } ?: false
        }
    }

    fun filterContactsWithCameraAllowed(
        list: List<BaseContact>,
        isSuggested: Boolean,
        tracer: PerfTracer,
    ): List<BaseContact> {
        val conversationStore = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        val uids = list.map { it.uid }
        val conversationIds = uids.map { conversationIdOf(it) }
        val localConversations = conversationIds.mapNotNull { conversationStore.getConversation(it) }
        val localIds = localConversations.map { it.conversationId }
        // Ids already held locally are subtracted so only the rest are requested; distinct keeps a
        // uid listed twice from being requested twice.
        val missingIds = (conversationIds - localIds.toSet()).distinct()

        // With the gate on, the missing ids go through a query, and any query error yields no
        // fetched conversations, so those contacts are kept.
        val fetchedConversations: List<Conversation> = if (ExperimentGate.isEnabled()) {
            val queryResult = conversationStore.observe(
                QueryFactory.create(
                    ConversationRequest(ConversationIdList.from(missingIds))
                )
            )
            if (queryResult.error == null) {
                (queryResult.value as ConversationList).conversations
            } else emptyList()
        } else {
            conversationStore.getConversationsForIds(missingIds)
        }

        val hiddenConversations = buildList {
            addAll(localConversations)
            addAll(fetchedConversations)
        }.filter { conversation ->
            val cameraStatus = runCatching {
                // A bizExt that fails to decode counts as unknown status, which is not in
                // HIDDEN_STATUSES, so that conversation does not hide its contact.
                BizExtMessage.ADAPTER.decode(conversation.bizExt).camera_status
            }.getOrNull() ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
            cameraStatus in HIDDEN_STATUSES
        }

        // The message text is built but not handed on.
        "${if (isSuggested) "suggested" else "search"} no camera status list size ${hiddenConversations.size}"
        tracer.mark()
        val hiddenIds = hiddenConversations.map {
                it.conversationId
            }

        hiddenIds.toString()
        tracer.mark()
        // Contacts keep their input order; a contact is removed when any hidden conversation has
        // the id derived from its uid.
        return list.filter { baseContact ->
            val conversationId = conversationIdOf(baseContact.uid)
            !hiddenConversations.any { conversation ->
                conversation.conversationId == conversationId
            }
        }
    }
}
