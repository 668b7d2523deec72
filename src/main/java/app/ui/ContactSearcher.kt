/*
 * Runs the accounts keyword search and turns its hits into list items for display. submitSearch
 * sends the keyword, wrapped as a quoted prefix pattern, to the search request API. searchContacts
 * takes the hits, loads the users and conversations they name, and matches the keyword against
 * each user's nickname, unique id and, when enabled, alias. It returns user items followed by
 * group items. processResults then orders the items by match position and attaches tracking
 * parameters to each one. The allUsers flag picks the scope used in cells and tracking.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ContactSearcher(
    private val allUsers: Boolean
) : SearchResultFilter {
    /**
     * Loads user records for a batch of uids. The lookup runs inside searchContacts and is timed
     * there.
     */
    private val getUsers: suspend (List<String>) -> List<IMUser> = { uids ->
        IMUserRepository.getUsers(uids)
    }
    /**
     * Identity mapping: each user hit id is reused unchanged as a conversation id candidate.
     */
    private val transformer = { value: String ->
        value
    }

    private val getConversationById: (String) -> Conversation? = { _ -> null }
    /**
     * Returns an empty list for every input, so conversation lookups in searchContacts find
     * nothing.
     */
    private val batchGetConversationByIds: (List<String>) -> List<Conversation> =
        { _ -> emptyList() }

    private val logger = DefaultImLogger("accounts_engine", "search")

    /**
     * No-op hook, invoked at the start of every submitSearch call.
     */
    private val initStatusCallback: () -> Unit = {}

    /**
     * Fixed at construction: ALL when searching every user, otherwise ACCOUNT.
     */
    private val scope: ItemSource5 =
        if (allUsers) {
            ItemSource5.ALL
        } else {
            ItemSource5.ACCOUNT
        }

    /**
     * Built lazily so this object is fully constructed before it is passed in.
     */
    private val searchRequestApi: SearchRequestApi by lazy { SearchRequestApi(this) }

    override suspend fun processResults(items: List<IMNewSearchCommonItem>): List<IMNewSearchCommonItem> {
        logger.debug(items.joinToString { it.id })
        // Nulls sort first and the sort is stable. For example, match indexes 2, null, 0 come out
        // in the order null, 0, 2.
        val sortedItems = items.sortedWith(compareBy<IMNewSearchCommonItem> { it.matchInfo?.matchIndex })
        logger.debug(sortedItems.joinToString { it.id })
        val size = sortedItems.size
        // index and size are positions in the sorted list and feed into the tracking params.
        return sortedItems.mapIndexedNotNull { index, item ->
            val content = item.content
            val id: String?
            val trackParams: Map<String, String>?
            if (content is UserCellContent) {
                // A missing uid becomes an empty string, which the filter below then drops.
                id = content.user.uid ?: ""
                trackParams = SearchMobHelper.buildUserCellParams(
                    SearchCellType.USER_CELL,
                    scope,
                    content.user,
                    content.conversation,
                    index,
                    size,
                    allUsers,
                    item.matchInfo?.matchType
                )
                content.trackParams = trackParams
            } else {
                // Content that is neither a user nor a group cell gets no id and no params, so it
                // is always dropped.
                id = if (content is GroupCellContent) content.conversation.conversationId else null
                if (content is GroupCellContent) {
                    trackParams = SearchMobHelper.buildGroupCellParams(
                        SearchCellType.USER_CELL,
                        scope,
                        content.conversation,
                        index,
                        size,
                        allUsers
                    )
                    content.trackParams = trackParams
                } else {
                    trackParams = null
                }
            }
            // Items without an id or tracking params are dropped
            if (id.isNullOrEmpty() || trackParams.isNullOrEmpty()) {
                null
            } else {
                // The copy carries a non-empty id and non-empty params, so orEmpty never changes
                // the values here.
                item.copy(id = id.orEmpty(), trackParams = trackParams.orEmpty())
            }
        }
    }

    suspend fun submitSearch(keyword: String): SearchResponse<IMNewSearchCommonItem> {
        initStatusCallback.invoke()
        // An empty keyword skips the request and returns an empty response, stamped with the
        // current time as qid.
        if (keyword.isEmpty()) {
            return SearchResponse(
                total = 0,
                qid = System.currentTimeMillis(),
                logId = "",
                items = emptyList()
            )
        }

        // For example, the keyword abc becomes "abc*" including the quotes. The raw keyword is
        // also passed alongside it.
        val realKeyword = "\"$keyword*\""
        logger.info("submitKeyword keyword $keyword realKeyword $realKeyword")
        val blockTypeList = listOf(1, 2, 0)

        val requestStart = System.currentTimeMillis()
        // Extra parameters carry the current user's account type, looked up on each call.
        val searchResult = searchRequestApi.search(
            realKeyword,
            keyword,
            blockTypeList,
            SearchBusinessType.ACCOUNTS.value,
            null,
            mapOf(
                "account_type" to IIMBusinessChatService.get().getAccountHelper()
                    .getAccountType(CurrentAccount.userId())
            ),
            null,
            null
        )
        logger.info("time cost ${System.currentTimeMillis() - requestStart}")
        return searchResult
    }


    override suspend fun searchContacts(
        allUserIds: List<IMSearchResult>,
        jediSearchModel: ContactFilter,
        searchContext: SearchOptions
    ): List<IMNewSearchCommonItem> {
        // Type 0 hits are users and type 1 hits are conversations; all other types are ignored.
        val onlyUserIds = allUserIds.filter { value -> value.type == 0 }
        val onlyConversationIds = allUserIds.filter { value -> value.type == 1 }

        // Type 2 hits inside conversation results contribute ids to the user lookup.
        val conversationIdMessageIds =
            onlyConversationIds.map { group -> group.hits.filter { it.type == 2 }.map { it.id } }
                .flatten()

        val userIds = buildList {
            addAll(onlyUserIds.map { value -> value.id })
            addAll(conversationIdMessageIds)
        }.distinct()
        // The first element of the pair is the result and the second is logged as the elapsed
        // time.
        val getUserResult =
            measureSuspendBlock { getUsers(userIds) }
        val users: List<IMUser>? = getUserResult.first
        val costTime = getUserResult.second

        // Both lists are deduplicated so each id is fetched once.
        val conversationIds = buildList {
            addAll(onlyConversationIds.map { value -> value.id })
            addAll(onlyUserIds.map { transformer(it.id) })
        }.distinct()

        val getConversationResult = measureSuspendBlock {
            batchGetConversationByIds(
                conversationIds
            )
        }
        val allConversations: List<Conversation>? = getConversationResult.first
        val costTime2 = getConversationResult.second

        logger.debug("userDBDuration $costTime conversationDBDuration $costTime2")

        // Maps a user id to the id of its conversation
        val toConversationId = { uid: String -> uid }
        val accountItems = ArrayList<IMNewSearchCommonItem>()
        for (result in onlyUserIds.filter { it.type == 0 }) {
            val uid = result.id
            val conversationId = toConversationId(uid)
            val user = users?.firstOrNull { it.uid == uid }
            val conversation = allConversations?.firstOrNull { it.conversationId == conversationId }
            // Users that were not loaded, or that fail the searchability check, produce no item.
            if (user == null || !UserSearchFilter.isSearchable(user)) {
                continue
            }
            val searchKeyword = result.keyword
            val nickName = user.nickName ?: ""
            val uniqueId = user.uniqueId ?: ""
            val alias = UserAliasHelper.getAlias(user) ?: ""
            val (nickNameStart, nickNameEnd) = KeywordMatcher.match(nickName, searchKeyword)
            val (uniqueIdStart, uniqueIdEnd) = KeywordMatcher.match(uniqueId, searchKeyword)
            // Alias matching runs only when the experiment is on and the setting mode is 2.
            // Otherwise (-1, -1) marks it as no match.
            val (aliasStart, aliasEnd) =
                if (AliasSearchExperiment.isEnabled() && AliasMatchSetting.mode.value == 2) {
                    KeywordMatcher.match(alias, searchKeyword)
                } else {
                    Pair(-1, -1)
                }
            // A start of -1 means no match, so a user with no match in any field is skipped.
            if (nickNameStart == -1 && uniqueIdStart == -1 && aliasStart == -1) {
                continue
            }
            // An alias match takes precedence over the nickname for the displayed name and its
            // highlight range. Match type 5 marks an alias match and 0 a nickname match.
            val nameMatch =
                if (aliasStart != -1) Pair(aliasStart, aliasEnd) else Pair(nickNameStart, nickNameEnd)
            val displayName = if (aliasStart != -1) alias else nickName
            val nameMatchType = if (aliasStart != -1) 5 else 0
            val userCellContent = UserCellContent(
                user,
                conversation,
                scope,
                nameMatch,
                Pair(uniqueIdStart, uniqueIdEnd),
                displayName,
                uniqueId
            )
            // Picks the earliest matching field, with unique id marked as type 1. For example,
            // nickname start 3 and unique id start 0 yield (0, 1). A tie goes to the name.
            val (matchIndex, matchType) = when {
                nameMatch.first == -1 -> Pair(uniqueIdStart, 1)
                uniqueIdStart == -1 -> Pair(nameMatch.first, nameMatchType)
                nickNameStart <= uniqueIdStart -> Pair(nameMatch.first, nameMatchType)
                else -> Pair(uniqueIdStart, 1)
            }
            val matchInfo = MatchInfo(matchIndex, matchType, user.followStatus, 0L, user.isMAF, false)
            accountItems.add(
                IMNewSearchCommonItem(
                    content = userCellContent,
                    matchInfo = matchInfo,
                    extra = null,
                    itemType = SearchItemType.USER,
                    uid = user.uid,
                    source = "accounts"
                )
            )
        }

        // Group items are built from the same loaded users and conversations and appended after
        // all account items.
        val groupItems = SearchBuilder.buildGroupItems(
            users,
            allConversations,
            onlyConversationIds,
            scope
        )
        val result = buildList {
            addAll(accountItems)
            addAll(groupItems)
        }
        logger.info("user type count ${accountItems.size}, group type count ${groupItems.size}")
        return result
    }
}
