/*
 * Turns raw conversation search hits into message-tab search rows and then attaches analytics data
 * to them. searchConversations treats a hit as private when ImSettingsHelper.getSettingLong
 * returns anything other than -1 for its conversation, and reads that value as the peer uid. It
 * loads the needed users and conversations, builds a UserSearchResultItem or GroupSearchItem for
 * each hit, and wraps each one in an IMNewSearchCommonItem. processItems adds analytics params to
 * each delegate and keeps only the items that end up with an id and extras. The tabType value
 * derived from searchAll feeds both methods.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

/**
 * The itemMapper passes each item through unchanged, so the base engine gets the items exactly as
 * searchConversations builds them.
 */
class ImSearchDataSource(val searchAll: Boolean) : BaseSearchEngine(
    store = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM),
    bizService = ContactServiceHolder.getContactService().bizService,
    dispatcher = BatchedListDispatcher("message_engine", "search", 4),
    itemMapper = { it }
) {

    // This value is used as both the analytics setSource and the tabType of every delegate, so the
    // all-results tab and the message tab report differently.
    val tabType = if (searchAll) SearchTabType.ALL else SearchTabType.MESSAGE

    // index and itemCount refer to the base-processed list, not to the result. For example, with 3
    // base items where the middle one is neither delegate type, the result holds 2 items that
    // report indexes 0 and 2 with a resultSize of 3.
    override suspend fun processItems(items: List<IMNewSearchCommonItem>): List<IMNewSearchCommonItem> {
        val baseItems = super.processItems(items)
        val itemCount = baseItems.size
        val result = mutableListOf<IMNewSearchCommonItem>()
        baseItems.forEachIndexed { index, it ->
            var userId: String? = null
            var extras: Map<String, String>? = null
            // Any other delegate type leaves userId and extras null, so the check below drops that
            // item.
            when (val cellDelegate = it.searchCellDelegate) {
                is UserSearchResultItem -> {
                    // For users the numeric uid becomes the id. The group branch puts the
                    // conversationId into the same userId field.
                    userId = cellDelegate.user.uid.toString()
                    extras = SearchAnalyticsUtils.buildParams(
                        type = SearchItemType.MESSAGE,
                        setSource = tabType,
                        user = cellDelegate.user,
                        conversation = cellDelegate.conversation,
                        index = index,
                        resultSize = itemCount,
                        searchAll = searchAll,
                        highlightEndIdx = it.matchInfo?.highlightEndIdx
                    )
                    // The params are written onto the delegate before the emptiness check. The
                    // delegate keeps them even when the item is later dropped.
                    cellDelegate.extraParams = extras
                }
                is GroupSearchItem -> {
                    userId = cellDelegate.conversation.conversationId
                    extras = SearchAnalyticsUtils.buildGroupParams(
                        type = SearchItemType.MESSAGE,
                        setSource = tabType,
                        conversation = cellDelegate.conversation,
                        index = index,
                        resultSize = itemCount,
                        searchAll = searchAll,
                    )
                    cellDelegate.extras = extras
                }
            }
            // An item is kept only when both the id and the analytics map are non-empty.
            if (!userId.isNullOrEmpty() && !extras.isNullOrEmpty()) {
                val newItem = it.copy(userId = userId, searchExtra = extras)
                if (newItem != null) {
                    result.add(newItem)
                }
            }
        }
        return result
    }

    override suspend fun searchConversations(
        resultList: List<IMSearchResult>,
        searchRequest: SearchRequest,
        searchCounter: SearchCounter?
    ): List<IMNewSearchCommonItem> {
        // split private and group
        val privateResult = resultList.filter { ImSettingsHelper.getSettingLong(it.conversationId) != -1L }
        val groupResult = resultList.filter { ImSettingsHelper.getSettingLong(it.conversationId) == -1L }

        // fetch user information
        val privateUidList = privateResult.map {
             ImSettingsHelper.getSettingLong(it.conversationId).toString()
        }.toList()
        // The local lookup comes first, and a null reply counts as no users. A loaded user with a
        // null uid maps to "", which never matches a numeric uid.
        val privateUids = bizService.fetchBizInfos(privateUidList) ?: emptyList()
        val loadedUids = privateUids.map { c -> c.uid ?: "" }.toSet()
        // For example, with uids [10, 20, 30] and only 10 loaded locally, [20, 30] are fetched
        // from the network.
        val missingUids = privateUidList.filter { s -> s !in loadedUids }
        // fetch the users that were not loaded
        val onlineUids = if (missingUids.isEmpty()) emptyList() else bizService.fetchBizInfoBatch("im_search",
            missingUids, false, false, false)
        // Online results come first, so the find below prefers the online copy when the same uid
        // appears in both lists.
        val users = onlineUids + privateUids

        // One DB query covers both private and group conversations. Its duration is only logged.
        val (conversations, duration) = measureSuspendBlock(
            block = ConversationDbQuery(resultList.map { it.conversationId })
        )
        log { "conversationDBDuration $duration" }


        // private chats
        val privateSearchItems = privateResult.mapNotNull {
            val uid = ImSettingsHelper.getSettingLong(it.conversationId).toString()
            val conv = conversations.find { c -> c.conversationId == it.conversationId }
            val user = users.find { o -> o.uid == uid } as IMUser?
            val lastMessage = it.contentResults.maxByOrNull { m ->
                MessageTimeUtil.getMessageTime(m)
            }
            // A row is built only when the conversation exists and is one-to-one, the hit has at
            // least one message, its board is not hidden, and it is neither risky nor hidden.
            // Otherwise the hit yields null and mapNotNull drops it.
            if (user != null && conv != null && conv.conversationType == ChatTypeConstants.oneToOneChatType && lastMessage != null
                && !IMServiceProvider.getIMService(false).getBulletinBoardService().isBoardHidden(conv.conversationId)
                && !conv.isRisky() && !ConversationHelper.isHidden(conv)) {
                // With more than one matching message the row shows a plural count with no
                // highlight, icon or isLast. For example, 3 hits give formatPlural(j3, 3, 3). A
                // single hit shows that message's name highlighted by the keyword, plus its header
                // icon.
                val resultSize = it.contentResults.size
                val subtitle = if (resultSize > 1) {
                    ResourceStrings.formatPlural(R.plurals.j3, resultSize, resultSize)
                } else {
                    lastMessage.name
                }
                val spanTitle = if (resultSize > 1) {
                    null
                } else {
                    HighlightUtils.highlightPair(lastMessage.name, it.keyword)
                }
                val pic = if (resultSize > 1) null else HeaderType.fromType(lastMessage.typeCode)?.headerRes
                // isLast reflects whether the single matched message was sent by the current user.
                // It is always false for multi-match rows.
                val userItem = UserSearchResultItem(
                    user = user,
                    conversation = conv,
                    isLast = if (resultSize > 1) false else MessageTimeUtil.isSentByMe(lastMessage),
                    tabType = tabType,
                    subtitle = subtitle,
                    spanTitle = spanTitle,
                    pic = pic,
                    rawItem = it,
                    keyword = it.keyword,
                    lastMessageTime = MessageTimeUtil.getMessageTime(lastMessage),
                    lastMessageContent = lastMessage.content
                )
                // Rows sort by the time of the newest matching message.
                IMNewSearchCommonItem(
                    searchCellDelegate = userItem,
                    sortData = IMSearchMessageSortData(MessageTimeUtil.getMessageTime(lastMessage)),
                    displayMode = ResultDisplayMode.NORMAL,
                    source = "messages",
                )
            } else {
                null
            }
        }.also { items ->
            var count = 0
            // Only private rows whose conversation passes isNotCounted are counted. Group rows
            // never add to the count.
            items.forEach { item ->
                val user = item.searchCellDelegate
                if (user is UserSearchResultItem) {
                    val conv = user.conversation
                    if (ConversationHelper.isNotCounted(conv)) {
                        count += 1
                    }
                }
            }
            // Nothing is written when no counter is supplied.
            searchCounter?.count = count
        }

        // group convo
        val groupSearchItems = groupResult.mapNotNull {
            val conv = conversations.find { c -> c.conversationId == it.conversationId }
            val lastMessage = it.contentResults.maxByOrNull { m ->
                MessageTimeUtil.getMessageTime(m)
            }
            // Group rows need a group-type conversation, at least one message, and a board that is
            // not hidden.
            if (conv != null && conv.conversationType == ChatTypeConstants.groupChatType && lastMessage != null
                && !IMServiceProvider.getIMService(false).getBulletinBoardService().isBoardHidden(it.conversationId)) {
                val resultSize = it.contentResults.size
                val subtitle = if (resultSize > 1) {
                    ResourceStrings.formatPlural(R.plurals.j3, resultSize, resultSize)
                } else {
                    lastMessage.name
                }
                val spanTitle = if (resultSize > 1) {
                    null
                } else {
                    HighlightUtils.highlightPair(lastMessage.name, it.keyword)
                }
                val pic = if (resultSize > 1) null else HeaderType.fromType(lastMessage.typeCode)?.headerRes
                val userItem = GroupSearchItem(
                    conversation = conv,
                    tabType = tabType,
                    subtitle = subtitle,
                    spanTitle = spanTitle,
                    pic = pic,
                    rawItem = it,
                    keyword = it.keyword,
                    lastMessageTime = MessageTimeUtil.getMessageTime(lastMessage),
                    lastMessageContent = lastMessage.content
                )
                IMNewSearchCommonItem(
                    searchCellDelegate = userItem,
                    sortData = IMSearchMessageSortData(MessageTimeUtil.getMessageTime(lastMessage)),
                    displayMode = ResultDisplayMode.NORMAL,
                    source = "messages",
                )
            } else {
                null
            }
        }
        val privateSize = privateSearchItems.size
        val groupSize = groupSearchItems.size
        // The returned list puts all private rows before all group rows. No ordering by sortData
        // happens here.
        val items = buildList {
            addAll(privateSearchItems)
            addAll(groupSearchItems)
        }
        log { "private chat size $privateSize, group chat size $groupSize" }
        // The dispatcher is told to finish after both lists are built and before they are
        // returned.
        dispatcher.finish()
        return items
    }
}
