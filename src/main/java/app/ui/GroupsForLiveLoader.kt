/*
 * Builds the group list for a live-visibility picker. loadConversations reads group conversations
 * from the TIKTOK_SOCIAL_IM store and keeps those with members. It converts each one through the
 * contact util service and maps it to a selectable ContactCellData, storing the converted
 * conversation under the "contact" extra. groupByInitialLetter reads that same extra to sort cells
 * and insert letter headers, so both methods depend on that key and value type. pendingResult
 * holds the deferred of the latest load, and a new load cancels it if it is still active.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

class GroupsForLiveLoader(
    private val dependencies: ChatContext,
    private val config: SelectLiveVisibleGroupsContentTabDataSourceConfig,
) : BaseLoader(config) {
    private val tabKey = TabKey.TAB_KEY_GROUPS_FOR_LIVE
    private var pendingResult: CompletableDeferred<List<ContactItem>>? = null
    private val comparator = ContactLetterFallbackComparator
    /**
     * Evaluated once per loader on first use, so a later change to the experiment flag does not
     * affect an existing loader.
     */
    private val enabled by lazy { ContactLetterExperiment.isEnabled() }

    // Inserts a section header before each run of groups sharing an initial letter.
    override fun groupByInitialLetter(list: List<ContactItem>): List<ContactItem> {
        // With the experiment off the list is returned as given, including any non-cell items.
        if (!enabled) {
            return list
        }
        // Items of other types, such as headers already present, are dropped here and not carried
        // into the result.
        val filterIsInstance = list.filterIsInstance(ContactCellData::class.java)
        val result = mutableListOf<ContactItem>()
        // Headers depend on equal letters ending up next to each other after this sort.
        val sortedList = filterIsInstance.sortedWith(comparator)

        for ((i, contactCellData) in sortedList.withIndex()) {
            // A cell without an IMConversation under "contact" gets an empty letter, so its header
            // has empty text.
            val initialLetter = contactCellData.extras["contact"].let { (it as? IMConversation)?.initialLetter.orEmpty() }
            val previousInitialLetter = if (i > 0) sortedList[i - 1].extras["contact"].let { (it as? IMConversation)?.initialLetter } else ""
            // Example: sorted letters A, A, B give header A, cell, cell, header B, cell.
            if (i == 0 || initialLetter != previousInitialLetter) {
                result.add(SectionHeaderItem(initialLetter))
            }
            result.add(contactCellData)
        }
        return result
    }

    override suspend fun loadConversations(): ContactState {
        pendingResult?.let {
            if (it.isActive) {
                it.cancel(CancellationException("refresh restart"))
            }
        }
        val deferred = CompletableDeferred<List<ContactItem>>()
        pendingResult = deferred
        // Any exception from the store is absorbed by runCatching and becomes an empty list.
        val conversations = runCatching {
            // The experiment chooses between a group-type query observed on the store and the
            // store's pinned conversations. A query error or a missing value also yields an empty
            // list.
            if (ContactLetterExperiment.useGroupQuery()) {
                QueryFactory.create(ConversationRequest(
                    convTypeOption = ConversationTypeOption(GroupKind.GROUP)
                ))
                    .let(ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)::observe)
                    .let { result ->
                        if (result.error == null) result.value?.conversations ?: emptyList()
                        else emptyList()
                    }
            } else {
                ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                    .getPinnedConversations()
            }
        }.getOrNull()?.mapNotNull { conversation ->
            if (conversation.memberCount > 0) {
                // A conversation is dropped if it has no members, if the util service is absent,
                // or if the service returns null for it.
                IIMContactUtilService.getContactUtilService()?.getConversation(conversation)
            } else null
        } ?: emptyList()
        // Every cell is selectable unless selection mode is DISABLE, and a cell starts selected
        // when its conversation id is in config.selectedIds.
        val contactList = conversations.asSequence().map { conversation ->
            ContactCellData(
                group = ContactGroupInfo(
                    pageType = ContactPageType.TYPE_CONTENT_PAGE,
                    pageKey = tabKey.value
                ),
                id = conversation.conversationId.orEmpty(),
                layoutType = CellLayoutType.NORMAL,
                businessType = "group",
                coverImage = conversation.displayAvatar,
                name = ContactIdResolver.getDisplayName(conversation),
                subName = dependencies.factory.context.resources?.getQuantityString(
                    R.plurals.ig,
                    conversation.conversationMemberCount,
                    conversation.conversationMemberCount
                ),
                showVerified = true,
                canSelected = dependencies.factory.selectionConfig.selectionMode != SelectionMode.DISABLE,
                isSelected = conversation.conversationId in config.selectedIds,
                extras = mapOf(
                    "contact" to conversation,
                    "template_key" to dependencies.factory.templateKey,
                    "ext_enter_from" to dependencies.factory.enterParams.enterFrom,
                    "ext_enter_method" to dependencies.factory.enterParams.enterMethod,
                ),
                forbidSelectInvalidCard = dependencies.factory.selectionConfig.selectionMode == SelectionMode.DISABLE
            )
        }.toList()
        // This completes the deferred created by this call.
        deferred.complete(contactList)
        // The deferred was completed just above, so await returns the list unless the deferred was
        // cancelled before completion. In that case the catch returns SearchErrorResult.
        return try {
            SearchSuccessResult(deferred.await())
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
}
