/*
 * Builds the list of groups offered for invitation after a live. loadConversations takes pinned
 * conversations from the TIKTOK_SOCIAL_IM store and keeps those with members and status 0. It
 * converts each through the contact util service while keeping the original as core. Each one
 * becomes a ContactCellData that can be invited only while the group is below its member limit.
 * During mapping it counts public and private groups and how many still have room, then reports
 * those counts in one analytics event. groupByInitialLetter reads the converted conversation under
 * "contact" to sort cells and add letter headers.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

class InviteGroupsLoader(
    private val dependencies: ChatContext,
    private val config: LiveSelectInviteGroupDataSourceConfig,
) : BaseLoader(config) {
    private val tabKey = TabKey.TAB_KEY_END_LIVE_INVITE_GROUPS
    private var pendingResult: CompletableDeferred<List<ContactItem>>? = null
    private val comparator = ContactLetterComparator
    /**
     * Read lazily once per loader, so the flag value is fixed for this instance's lifetime.
     */
    private val enabled by lazy { ContactLetterExperiment.isEnabled() }

    // Inserts a section header before each run of groups sharing an initial letter.
    override fun groupByInitialLetter(list: List<ContactItem>): List<ContactItem> {
        // When the experiment is off, items pass through unsorted and without headers.
        if (!enabled) {
            return list
        }
        // Only cell items are kept; other items such as existing headers are removed before
        // sorting.
        val filterIsInstance = list.filterIsInstance(ContactCellData::class.java)
        val result = mutableListOf<ContactItem>()
        val sortedList = filterIsInstance.sortedWith(comparator)

        for ((i, contactCellData) in sortedList.withIndex()) {
            val initialLetter = contactCellData.extras["contact"].let { (it as? IMConversation)?.initialLetter.orEmpty() }
            // A new header starts whenever the letter differs from the previous cell's. For
            // example, letters B, C, C produce header B, cell, header C, cell, cell.
            val previousInitialLetter = if (i > 0) sortedList[i - 1].extras["contact"].let { (it as? IMConversation)?.initialLetter } else ""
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
        // These counters are changed inside the lazy sequence's mapNotNull. They hold final values
        // only once toList has run, which happens before the analytics event reads them.
        var pubChatListCount = 0
        var availablePubChatListCount = 0
        var priChatListCount = 0
        var availableChatListCount = 0
        val conversations =
            runCatching {
                // If this call throws, conversations becomes null. The deferred is then completed
                // with an empty list and no analytics event is sent.
                ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                    .getPinnedConversations()
            }.getOrNull()?.asSequence()?.filter { it.memberCount > 0 }
                ?.filter { it.status == 0 }
                ?.map {
                    // Each converted conversation, which may be null, is paired with its original.
                    // The original is still needed for the public-group and member-limit checks.
                    IIMContactUtilService.getContactUtilService()
                        ?.getConversation(it) to it
                }?.toList()
        if (conversations == null) {
            deferred.complete(emptyList())
        } else {
            val contactList = conversations.asSequence()
                .mapNotNull { (conversation, core) ->
                    if (conversation == null) {
                        null
                    }
                    else {
                        // core is an element taken straight from the store list, so it is non-null
                        // at this point.
                        val isPublic = GroupChatServices.groupTypeHelper().isPublicGroup(core!!)
                        // A group counts as full once memberCount reaches the helper's limit. For
                        // example, with a limit of 100, a group of 100 is full and a group of 99
                        // is not.
                        val isFull = core.memberCount >= GroupChatServices.groupLimitHelper().getMemberLimit(core)
                        // Example: two public groups, one of them full, plus one private group
                        // with room give pub 2, avl_pub 1, pri 1, avl_pri 1.
                        if (isPublic) {
                            pubChatListCount ++
                            if (!isFull) availablePubChatListCount ++
                        }else{
                            priChatListCount ++
                            if (!isFull) availableChatListCount ++
                        }
                        // Full groups stay in the list but get canInvite false and invalidTags
                        // true. The original conversation is kept under "key_conversation" beside
                        // the converted one.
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
                                "key_conversation" to core,
                            ), canInvite = !isFull, invalidTags = isFull, forbidSelectInvalidCard = dependencies.factory.selectionConfig.selectionMode == SelectionMode.DISABLE
                        )
                    }
                }.toList()

            // If the analytics service is absent, nothing is tracked, but the list is still
            // delivered.
            val analytics = pluggableSpiForReal(IIMChatDetailAnalytics::class.java)
            analytics?.track("group_choose_page_show", arrayOf(
                kotlin.Pair("pub_chat_list", pubChatListCount.toString()),
                kotlin.Pair("avl_pub_chat_list", availablePubChatListCount.toString()),
                kotlin.Pair("pri_chat_list", priChatListCount.toString()),
                kotlin.Pair("avl_pri_chat_list", availableChatListCount.toString()),
                kotlin.Pair("enter_from", dependencies.factory.enterParams.enterFrom),
            ), ServiceLocator.instance.getCurrentUser())

            deferred.complete(contactList)
        }
        // The deferred was already completed in either branch above, so await returns immediately
        // unless it had been cancelled first. Cancellation ends up as a SearchErrorResult.
        return try {
            SearchSuccessResult(deferred.await())
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }
}
