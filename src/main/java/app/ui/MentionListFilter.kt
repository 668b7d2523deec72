/*
 * Turns server mention responses and local contact lists into MentionUserItem lists for the
 * mention panel. Most builders gather uids blocked for mentions and hide verified Tako accounts
 * unless the panel config and Tako service allow them. Each builder then maps users with a
 * MentionExtra that carries a tab type and, in most builders, a 1-based position.
 * buildContactMentions also writes section names and counts into MentionSectionCache.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.model.MentionCheckResult
import com.ss.android.ugc.aweme.model.MentionCommentSortedResponse
import com.ss.android.ugc.aweme.model.MentionFollowFriendResponse
import com.ss.android.ugc.aweme.model.MentionRecentContactResponse
import com.ss.android.ugc.aweme.model.MentionRecommendResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import com.ss.android.ugc.aweme.tako.ITakoService

internal object MentionListFilter {
    /**
     * The service is looked up lazily on first access, and only buildContactMentions accesses it.
     */
    private val searchUserService = lazy { ServiceManager.get().getService(ISearchUserService::class.java) }

    /**
     * Both conditions must hold: the config extra "can_show_tako_account" must be exactly "1", and
     * the Tako service must exist and report itself available. A null config or a missing service
     * gives false.
     */
    fun canShowTakoAccount(vk: MentionPanelConfig?): Boolean {
        val hasExtra = vk?.extras?.get("can_show_tako_account") == "1"
        val takoService = pluggableSpi(ITakoService::class.java)
        val takoAvailable = takoService?.isAvailable() ?: false
        return hasExtra && takoAvailable
    }

    // Mention types 3, 6 and 9 are the ones a user block applies to.
    private fun Long.isOneMentionForbiddenType(): Boolean = this == 3L || this == 6L || this == 9L

    /**
     * A uid counts as blocked when any of its per-type results has one of those mention types and
     * a non-zero block type. A block on any other type does not count.
     */
    fun collectBlockedUids(list: List<MentionCheckResult>): Set<String> {
        return list.filter { it.userBlockedResults.any { singleTypeResult -> singleTypeResult.mentionType.isOneMentionForbiddenType() && singleTypeResult.blockType != 0L } }.map { it.uid }.toSet()
    }

    /**
     * Only an isVerifiedTako value of exactly 1 is removed.
     */
    fun filterTakoUsers(list: List<User>, vk: MentionPanelConfig?): List<User> {
        return if (canShowTakoAccount(vk)) {
            list
        } else {
            list.filter { it.isVerifiedTako != 1 }
        }
    }

    /**
     * Blocked users stay in the list, and a blocked uid makes the mapper's second argument false.
     */
    fun buildCommentMentions(response: MentionCommentSortedResponse, vk: MentionPanelConfig?): List<MentionUserItem> {
        val blockedUids = collectBlockedUids(response.blockResults).toSet()
        val sortReason = response.sortReason
        // Positions are counted after the Tako filter, so each dropped user moves later users up
        // by one.
        return filterTakoUsers(response.users, vk).mapIndexed { index, user ->
            val finalReason = sortReason[user.uid] ?: when (user.followStatus) {
                1 -> "follow"
                2 -> "friend"
                else -> ""
            }
            MentionUserMapper.fromUser(user, user.uid !in blockedUids, MentionExtra(tabType = when (user.followStatus) {
                1 -> "follow"
                2 -> "friend"
                else -> ""
            }, sortingPosition = index + 1, sortingReason = finalReason, rawDisplayName = AliasGenerator.forUser(user)))
        }
    }

    fun buildRecommendMentions(response: MentionRecommendResponse, vk: MentionPanelConfig?): List<MentionUserItem> {
        val blockedUids = collectBlockedUids(response.blockResults)
        // Blocked users are removed outright here, so every remaining user is passed as
        // mentionable.
        val users = (response.sortedUserList?.userList ?: emptyList()).filter { it.uid !in blockedUids }
        return filterTakoUsers(users, vk).mapIndexed { index, user ->
            val tabType = when (user.followStatus) {
                1 -> "follow"
                2 -> "friend"
                else -> ""
            }
            // The sorting reason is the same follow-status label that is used as the tab type.
            MentionUserMapper.fromUser(user, true, MentionExtra(tabType = tabType, sortingPosition = index + 1, sortingReason = tabType, rawDisplayName = AliasGenerator.forUser(user)))
        }
    }

    fun buildFollowFriendMentions(response: MentionFollowFriendResponse, vk: MentionPanelConfig?): List<MentionUserItem> {
        val blockedUids = collectBlockedUids(response.blockResults).toSet()
        return filterTakoUsers(response.users, vk).map {
            MentionUserMapper.fromUser(it, it.uid !in blockedUids, MentionExtra(tabType = when (it.followStatus) {
                1 -> "follow"
                2 -> "friend"
                else -> ""
            }, rawDisplayName = AliasGenerator.forUser(it)))
        }
    }

    fun buildRecentFollowMentions(response: MentionFollowFriendResponse, response1: MentionRecentContactResponse, vk: MentionPanelConfig?): List<MentionUserItem> {
        val blockedUids = mutableSetOf<String>()
        val finalUsers = mutableListOf<MentionUserItem>()
        // Blocks from both responses are merged, so a uid blocked in either response is marked in
        // both sections.
        blockedUids.addAll(collectBlockedUids(response1.blockResults))
        blockedUids.addAll(collectBlockedUids(response.blockResults))
        finalUsers.addAll(filterTakoUsers(response1.users, vk).mapIndexed { index, user ->
            MentionUserMapper.fromUser(user, user.uid !in blockedUids, MentionExtra(tabType = "recent", sortingPosition = index + 1, rawDisplayName = AliasGenerator.forUser(user)))
        })
        // Follow positions continue after the recent ones: with 3 recent users, the first follow
        // user gets position 4. The offset uses the recent list size before the Tako filter.
        finalUsers.addAll(filterTakoUsers(response.users, vk).mapIndexed { index, user ->
            MentionUserMapper.fromUser(user, user.uid !in blockedUids, MentionExtra(tabType = when (user.followStatus) {
                1 -> "follow"
                2 -> "friend"
                else -> ""
            }, sortingPosition = index + response1.users.size + 1, rawDisplayName = AliasGenerator.forUser(user)))
        })
        // distinctBy keeps the first occurrence, so a user found in both lists stays as a "recent"
        // entry.
        return finalUsers.distinctBy { it.uid }
    }

    fun buildContactMentions(response: MentionRecentContactResponse, list: List<IMUser>, list1: List<BaseContact>): List<MentionUserItem> {
        val blockedUids = mutableSetOf<String>()
        blockedUids.addAll(collectBlockedUids(response.blockResults))
        // The current account is dropped, and the remaining contacts are sorted by initial letter,
        // which the run counting below relies on.
        val list4 = list1.filter { it.uid == null || it.uid != AccountServiceLocator.locate().curUserId }.sortedWith(InitialLetterComparator)
        val list5 = mutableListOf<MentionUserItem>()
        val list6 = mutableListOf<MentionUserItem>()
        val list7 = mutableListOf<MentionUserItem>()
        // Section index: initial letters and the number of users under each one.
        val list8 = mutableListOf<String>()
        val list9 = mutableListOf<Int>()
        // All server recent contacts are added. The cap below limits only the local IMUsers that
        // join them.
        list5.addAll(response.users.map {
            MentionUserMapper.fromUser(it, it.uid !in blockedUids, MentionExtra(tabType = "recent", rawDisplayName = AliasGenerator.forUser(it)))
        })
        list.forEach {
            // With 7 server contacts, at most 3 local users are added; with 10 or more, none are
            // added.
            if (list5.size < 10) {
                list5.add(MentionUserMapper.fromIMUser(it, MentionExtra(tabType = "recent", rawDisplayName = AliasGenerator.forIMUser(it))))
            }
        }
        (list4 as List<IMUser>).forEach {
            // A contact goes to the friend section only when that section is enabled, its follow
            // status is 2 and the sorted list holds at least 10 contacts. Every other contact goes
            // to the follow section.
            if (!searchUserService.value.isFriendSectionEnabled() || it.getFollowStatus() != 2 || list4.size < 10) {
                list7.add(MentionUserMapper.fromIMUser(it, MentionExtra(tabType = "follow", rawDisplayName = AliasGenerator.forIMUser(it))))
            } else {
                list6.add(MentionUserMapper.fromIMUser(it, MentionExtra(tabType = "friend", rawDisplayName = AliasGenerator.forIMUser(it))))
                // Friends skip the letter index, so its counts cover only the follow section.
                return@forEach
            }
            // Runs of equal initials are counted: initials A, A, B give names [A, B] and counts
            // [2, 1].
            if (list8.isEmpty() || list8[list8.size - 1] != it.initialLetter) {
                list8.add(it.initialLetter ?: "")
                list9.add(1)
            } else {
                list9[list9.size - 1] = list9[list9.size - 1] + 1
            }
        }
        // Friend is inserted at the front first and Recent after it, so the final order is Recent,
        // Friend, then the letters.
        if (list6.isNotEmpty()) {
            list8.add(0, "Friend")
            list9.add(0, list6.size)
        }
        if (list5.isNotEmpty()) {
            list8.add(0, "Recent")
            list9.add(0, list5.size)
        }
        MentionSectionCache.cachedNames = list8
        MentionSectionCache.cachedCounts = list9
        // The items follow the same section order as the index: recent, friend, then follow.
        return mutableListOf<MentionUserItem>().apply {
            addAll(list5)
            addAll(list6)
            addAll(list7)
        }.distinctBy {
            it.uid
        }
    }

    fun buildSearchUserMentions(response: SearchUserSugResponse, keyword: String?, list: List<MentionUserItem>?, vk: MentionPanelConfig?): List<MentionUserItem> {
        // The result is empty only when both sources are null or empty.
        if (response.sugList.isNullOrEmpty() && list.isNullOrEmpty()) {
            return emptyList()
        }
        val list1 = mutableListOf<MentionUserItem>()
        // Caller-supplied items are added before the search results, so distinctBy keeps them over
        // a search hit with the same uid.
        if (list != null) {
            list1.addAll(if (canShowTakoAccount(vk)) {
                list
            } else {
                list.filter { it.verifiedTako != "1" }
            })
        }
        response.sugList?.let {
            val filteredSugList = if (canShowTakoAccount(vk)) {
                it
            } else {
                it.filter { sugEntity -> sugEntity.sugExtraInfo?.isVerifiedTako() != "1" }
            }
            // Entries without extra info are skipped, and an entry is mentionable only when its
            // block type is 0. When DisplayNameConfig.useUsername() is true, the username becomes
            // the nickname and the nickname becomes the alias; otherwise it is the reverse.
            filteredSugList.forEach { sugEntity ->
                sugEntity.sugExtraInfo?.let { extra ->
                    list1.add(MentionUserItem(uid = extra.userId ?: "", secUid = extra.secUserId ?: "", isValid = extra.mentionBlockType == 0L, followStatus = extra.followStatus, followerStatus = extra.followerStatus, nickname = if (DisplayNameConfig.useUsername()) extra.username ?: "" else extra.userNickname ?: "", aliasName = if (DisplayNameConfig.useUsername()) extra.userNickname ?: "" else extra.username ?: "", avatarUrl = UrlModel().apply {
                        uri = extra.userAvatarUri
                        urlList = listOf(extra.userAvatarUri, extra.userAvatarUri)
                    }, verifiedTako = extra.isVerifiedTako(), verifiedInfo = if (extra.isVerifiedUser) "verified" else "", extras = MentionExtra(tabType = "all_user", userRelationTag = extra.userRelationType ?: "", isFromSearch = true, searchKeyword = keyword, searchRequestId = response.requestId ?: "", filterUsingWords = sugEntity.mWord, searchHighlightPositions = sugEntity.highLightPositions ?: emptyList())))
                }
            }
        }
        return list1.distinctBy { it.uid }
    }
}
