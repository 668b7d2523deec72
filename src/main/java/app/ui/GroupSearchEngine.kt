/*
 * Searches groups by keyword and turns remote results into group items and result rows. The
 * conversation loaders and start callback default to the conversation store and search record but
 * can be replaced. searchGroups runs an account search and maps each conversation item through
 * buildGroupResult. mergeResults resolves grouping ids to conversations, first one by one and then
 * in one batch for the misses. sortResults puts the user's own groups first.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria

class GroupSearchEngine(
    private val conversationLoader: (String) -> Conversation? = { ConversationStore.getConversation(it) },
    private val conversationBatchLoader: (List<String>) -> List<Conversation> =
        { ConversationStore.batchGetConversation(it) },
    private val onStart: () -> Unit = { SearchRecord.onStartLocalSearch() }
) : SearchResultFilter {
    private val perfTracer = BatchedListDispatcher(
        "group_engine",
        "search"
    )
    private val searchApi by lazy {
        Client.getClient()
            .create(SearchRequestApi::class.java)
    }

    // Keys are -1 for group-flag user items and groups owned by the current user, 1 for other
    // users' groups, 2 for group-flag items with non-conversation data and 3 for everything else;
    // ties keep input order.
    override suspend fun sortResults(results: List<Any?>): List<Any?> {
        return results.sortedBy {
            when (it) {
                is IMSearchGroupFlagUserCommonItem -> -1f
                is IMSearchGroupFlagCommonItem -> {
                    when (it.baseData) {
                        is ConversationSearchItem -> {
                            val conversation = (it.baseData as ConversationSearchItem).conversation
                            val ownerId = conversation.coreInfo?.owner
                            if (ownerId == currentUserId()) {
                                -1f
                            } else {
                                1f
                            }
                        }

                        else -> 2f
                    }
                }

                else -> 3f
            }.toInt()
        }
    }

    override suspend fun mergeResults(
        results: List<IMSearchResult>,
        params: SearchParams,
        paging: SearchPaging
    ): List<IMNewSearchCommonItem> {
        // Only results with grouping type 1 count as groups; when none remain, nothing is loaded
        // and an empty list is returned.
        val groupingTypeMessageFilterList = results.filter {
            it.groupingType == 1
        }
        if (groupingTypeMessageFilterList.isEmpty()) {
            return listOf()
        }
        val ids = groupingTypeMessageFilterList.map { it.groupingID }
        // Ids that the single loader cannot resolve are dropped here and retried together below.
        val dbConversations = ids.mapNotNull {
            conversationLoader.invoke(it)
        }
        val dbConversationIds = dbConversations.map { it.conversationId }
        // Subtracting the set removes every copy of a found id, and distinct keeps the batch
        // loader from getting the same missing id twice.
        val otherConversationIds =
            (ids - dbConversationIds.toSet()).distinct()
        var groupList = dbConversations
        if (otherConversationIds.isNotEmpty()) {
            val list = conversationBatchLoader.invoke(otherConversationIds)
            perfTracer.addExtraEvent(" conversationDBDuration $list")
            // Batch-loaded conversations come before the individually loaded ones in the list
            // passed on.
            groupList = list + dbConversations
        }
        val groupSearchItems = GroupItemBuilder.buildGroupItems(
            listOf(),
            groupList,
            groupingTypeMessageFilterList,
            ItemSource.ACCOUNT
        )
        perfTracer.addExtraEvent("group count\uff1a ${groupSearchItems.size}")
        return groupSearchItems
    }

    // Returns one row per conversation item in the response; an empty keyword, a null response or
    // a null items list each give an empty list.
    suspend fun searchGroups(keyword: String): List<GroupSearchResult> {
        onStart()
        if (keyword.isEmpty()) {
            return emptyList()
        }

        val realKeyword = "\"$keyword*\""
        perfTracer.addEvent("searchGroups keyword=$keyword realKeyword=$realKeyword")
        val start = System.currentTimeMillis()
        val response = searchApi.search(
            realKeyword,
            keyword,
            listOf(1),
            SearchType.ACCOUNTS.value,
            null,
            mapOf(),
            null,
            null
        )
        perfTracer.addEvent("time cost ${System.currentTimeMillis() - start}")
        val rawGroups = response?.items ?: return emptyList()
        return rawGroups.mapNotNull { buildGroupResult(it) }
    }

    suspend fun buildGroupResult(raw: IMNewSearchCommonItem): GroupSearchResult? {
        // Items whose delegate is not a ConversationSearchItem give null, and searchGroups drops
        // them.
        val conversationData = raw.searchCellDelegate as? ConversationSearchItem ?: return null
        val conversation = conversationData.conversation
        val userId = currentUserId()
        val cid = conversation.conversationId
        val showName = conversation.coreInfo?.name.orEmpty()
        val totalCount = conversation.memberCount
        // Gives the string resource for the first access criterion in the JSON stored under
        // a:access_criteria, or 0 when the entry is missing, the list is empty or parsing throws.
        val accessTextRes = try {
            val type = object : TypeToken<List<GroupAccessCriteria>>() {}.type
            val listJson = conversation.coreInfo?.ext?.get("a:access_criteria")
            (GsonUtils.GSON.fromJson<List<GroupAccessCriteria>>(listJson, type))
                ?.firstOrNull()
                ?.let { AccessCriteriaType.resolveAccessCriteriaType(it.accessCriteriaType).toAccessCriteriaStringRes() }
                ?: 0
        } catch (e: Exception) {
            0
        }
        val iconUrl = conversation.coreInfo?.icon.orEmpty()
        // toString on a missing owner yields the text null rather than an empty string.
        val ownerId = conversation.coreInfo?.owner.toString()
        val publicGroup = ConversationHelper.getInstance().isPublicGroup(conversation)
        val isOwner = conversation.coreInfo?.owner == userId
        val avatarUrl = ConversationHelper.getInstance().getAvatarUrl(cid)
        val groupRole = GroupRole.PUBLIC_GROUP.value
        // Takes the tags of the current user's local record, or an empty list when the user or any
        // nested field is absent.
        val userTags = IMContactApi.instance().getUserService()
            .fetchLocalUser(currentUid(), null)
            ?.imUserBizInfo
            ?.userB2CAccountInfo
            ?.userTags
            .orEmpty()
        return GroupSearchResult(
            cid,
            showName,
            totalCount,
            iconUrl,
            ownerId,
            avatarUrl,
            groupRole,
            publicGroup,
            isOwner,
            userTags,
            accessTextRes
        )
    }
}
