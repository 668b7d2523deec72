/*
 * Builds group-conversation rows for the accounts tab from keyword search results. Each result of
 * type 1 is matched to a conversation by id; system conversations and groups the service does not
 * report as valid are dropped. The row is kept only if the keyword hits the group name or the
 * nickname of a followed member found in the contacts. Kept members are sorted and joined into a
 * subtitle, and whichever hit starts earlier sets the row's sort data.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object GroupSearchBuilder {
    fun buildGroupItems(
        contacts: List<BaseContact>?,
        conversations: List<Conversation3>,
        results: List<IMSearchResult>,
        itemSource: ItemSource5,
    ): List<IMNewSearchCommonItem> {
        // An id that yields -1 from getSettingLong is treated as a system conversation and skipped
        // below.
        val isSystemConversation: (String) -> Boolean = { ConversationIdUtil.getSettingLong(it) == -1L }

        val uids = results
            .filter { it.type == 1 }

        val itemGroup = uids.mapNotNull { imSearchResult ->
            val group = conversations.find { it.conversationId == imSearchResult.conversationId }
            // Results whose conversation is not among the passed conversations produce no row.
            if (group == null || isSystemConversation(imSearchResult.conversationId)) {
                return@mapNotNull null
            }

            // A missing service counts as invalid, because only an explicit true passes.
            val isGroupValid = ServiceRegistry5.getService1()?.isGroupValid(group) == true
            if (!isGroupValid) {
                return@mapNotNull null
            }

            val keyword = imSearchResult.keyword

            val groupName = SearchSourceUtils.normalizeName(group.coreInfo.name)

            // 1. group name
            val (titleStartIdx, titleEndIdx) = HighlightUtils2.findHighlightRange(groupName, keyword)
            // A start index of -1 means the keyword is absent from the group name.
            val groupNameHits = titleStartIdx != -1

            // 2. member name
            val memberMatch = imSearchResult.contentResults
                .filter { it.type == 2 }

            // A member is kept only if found in contacts, listed in the group's memberIds
            // (compared as strings) and followed or mutual. Kept members without a nickname hit
            // get -1, but they still appear in the subtitle.
            val memberSortData = memberMatch.mapNotNull { memberSearchResult ->
                // find from contacts
                val user = contacts?.find { it.uid == memberSearchResult.uid } as IMUser?
                // is group mem
                val isMem = group.memberIds.any { it.toString() == user?.uid }

                if (user != null && isMem && ContactRelationUtils.isFollowedOrMutual(user)) {
                    val nickName = user.nickName ?: ""
                    GroupMemberSortData(user, HighlightUtils2.findHighlightRange(nickName, keyword).first)
                } else {
                    null
                }
            }

            val memberNameHit = memberSortData.any { it.startIdx != -1 }

            // Neither the group name nor any kept member's nickname contains the keyword, so the
            // result is dropped.
            if (!groupNameHits && !memberNameHit) {
                return@mapNotNull null
            }

            // The subtitle lists every kept member, not only those that hit, joined with the
            // default ", " separator.
            val subTitle = memberSortData
                // sort
                .sortedWith(FollowStatusComparator)
                .joinToString { data ->
                    val currentGroup = group
                    currentGroup.getDisplayMemberName(data.user, data.startIdx)
                }

            // The keyword is searched again on the joined text so the range is in subtitle
            // positions.
            val (subTitleStart, subTitleEnd) = HighlightUtils2.findHighlightRange(subTitle, keyword)

            val conversationSearchItem = ConversationSearchItem(
                conversation = group,
                itemSource = itemSource,
                bodyHighlightRange = Pair(subTitleStart, subTitleEnd),
                memberCount = group.memberCount,
                memberNames = subTitle,
                highlightedName = Pair(titleStartIdx, titleEndIdx),
                conversationName = groupName
            )

            fun sectionSortData(): SearchAccountsSortData {
                // The earlier hit wins; endIdx is 2 when the group name wins and 4 when the
                // subtitle does. Example: a title hit at 3 and a subtitle hit at 0 give (0, 4).
                val (start, end) = when {
                    titleStartIdx == -1 -> Pair(subTitleStart, 4)
                    subTitleStart == -1 -> Pair(titleStartIdx, 2)
                    titleStartIdx < subTitleStart -> Pair(titleStartIdx, 2)
                    titleStartIdx > subTitleStart -> Pair(subTitleStart, 4)
                    // Same start index: the group name hit is used as the sort field
                    else -> Pair(titleStartIdx, 2)
                }
                val contactSearchSection = SearchAccountsSortData(
                    startIdx = start,
                    endIdx = end,
                    score = 0,
                    timestamp = group.updatedTime,
                    isFollow = false,
                    isGroup = true
                )
                return contactSearchSection
            }

            // Score is fixed at 0 and isFollow at false, so ordering among groups rests on start
            // index and the conversation's updatedTime.
            IMNewSearchCommonItem(
                searchCellDelegate = conversationSearchItem,
                accountsSortData = sectionSortData(),
                type = InboxSearchItemType.GROUP,
                id = group.conversationId,
                tabName = "accounts",
                needReport = true
            )
        }
        return itemGroup
    }
}
