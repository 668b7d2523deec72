/*
 * Builds the user lists offered when mentioning someone. buildSearchMentionEntity merges local
 * matches with server suggestions for a typed keyword, and buildRecommendMentionEntity assembles
 * recent, friend and follow sections. Both remove the signed-in user through isCurrentUser and
 * wrap the users with an EntityExtraInfo in a MentionEntity. The recommend result carries parallel
 * sectionKeys and sectionSizes whose sizes add up to the list length, so each key labels the next
 * run of that many users. findPositions locates keyword matches in text.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.model.MentionCheckResult
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse
import com.ss.android.ugc.aweme.search.service.ISearchUserService

object MentionHelper {
    /**
     * Created on first access, which happens in buildRecommendMentionEntity's friend-section
     * check.
     */
    private val searchUserService: ISearchUserService by lazy { LazyFactory.searchUserService() }

    /**
     * A null id is never the current user. Otherwise the id is compared with curUserId after
     * casting the account service to AccountUserService.
     */
    fun isCurrentUser(userId: String?): Boolean {
        return userId != null && userId == (ServiceLocator.accountService() as AccountUserService).curUserId
    }

    // Stops at the first suggestion without a user relation; the outcome is not used
    fun checkUserRelations(sugList: List<SearchSugEntity>?) {
        if (sugList.isNullOrEmpty()) {
            return
        }

        for (e in sugList) {
            val extra = e.sugExtraInfo
            if (extra == null || extra.hasUserRelation) continue
            return
        }
    }

    /**
     * Returns every case-insensitive, non-overlapping match as a Position with an inclusive end.
     * For example, "abAB" searched for "ab" gives (0,1) and (2,3).
     */
    fun findPositions(content: String, subStr: String): List<Position> {
        val result = mutableListOf<Position>()

        // An empty subStr must return here, because indexOf of an empty string returns startIndex
        // and the loop would then never advance.
        if (content.isEmpty() || subStr.isEmpty()) {
            return result
        }

        var startIndex = 0

        while (startIndex < content.length && startIndex < content.length) {
            val endIndex = content.indexOf(subStr, startIndex, true)

            if (endIndex == -1) {
                break
            }

            result.add(Position(endIndex, endIndex + subStr.length - 1))
            // Resuming after the whole match prevents overlaps, so "aaaa" searched for "aa" yields
            // (0,1) and (2,3) and never (1,2).
            startIndex = endIndex + subStr.length
        }

        return result
    }

    fun buildSearchMentionEntity(
        keyword: String,
        responseModel: SearchUserSugResponse,
        searchItems: List<LocalSearchItem>?
    ): MentionEntity {
        // Local items go in first, so distinctBy below keeps the local copy whenever a server
        // suggestion has the same uid.
        val list = mutableListOf<LocalSearchItem>()

        searchItems?.forEach {
            if (!isCurrentUser(it.uid)) {
                list.add(it)
            }
        }

        // Suggestions without sugExtraInfo are skipped, and a missing list adds nothing.
        responseModel.sugList?.forEach {
            val extraInfo = it.sugExtraInfo
            if (extraInfo != null) {
                // A suggestion is public only when mentionBlockType is 0. verificationType is
                // "verified" or empty, and the config keeps the request id and position lists for
                // this suggestion.
                val item = LocalSearchItem(
                    uid = extraInfo.userId.orEmpty(),
                    followStatus = extraInfo.followStatus,
                    followerStatus = extraInfo.followerStatus,
                    secUid = extraInfo.secUserId.orEmpty(),
                    notice = extraInfo.userNickname.orEmpty(),
                    avatar = UrlModel().apply {
                        uri = extraInfo.userAvatarUri
                        urlList = listOf(extraInfo.userAvatarUri, extraInfo.userAvatarUri)
                    },
                    alias = extraInfo.username.orEmpty(),
                    verificationType = if (extraInfo.isVerifiedUser) "verified" else "",
                    mentionConfig = MentionConfig(
                        isPublic = extraInfo.mentionBlockType == 0L,
                        sectionType = MentionSource.ALL,
                        isSearchUser = true,
                        word = it.mWord,
                        searchType = extraInfo.userRelationType,
                        requestId = responseModel.requestId.orEmpty(),
                        donatePositions = it.position.orEmpty(),
                        highLightPositions = it.highLightPositions.orEmpty()
                    )
                )

                if (!isCurrentUser(item.uid)) {
                    list.add(item)
                }
            }
        }

        // Keeps the first item per uid, which puts local matches ahead of server ones and drops
        // later duplicates.
        val distinctList = list.distinctBy {
            it.uid
        }

        // Search results carry no section keys or sizes. Paging state and the search id come from
        // the response.
        return MentionEntity(
            entityExtraInfo = EntityExtraInfo(
                searchId = responseModel.requestId.orEmpty(),
                hasMore = responseModel.hasMore(),
                query = keyword,
                selectionType = MentionSection.SEARCH,
                sectionKeys = null,
                sectionSizes = null,
                protocolContent = responseModel.logPbBean
            ),
            mentionUserList = distinctList
        )
    }

    /**
     * Produces the list in the order recent users (up to 10), then friends, then every selectable
     * contact, along with matching section keys and sizes.
     */
    fun buildRecommendMentionEntity(
        recentCommonContacts: List<User>,
        blockResults: List<MentionCheckResult>,
        recentContacts: List<IMUser>,
        selectItems: List<BaseContact>
    ): MentionEntity {
        val message = "Recent"

        val blockedUserIds = mutableSetOf<String>()
        val recommendList = mutableListOf<LocalSearchItem>()
        val recentItems = mutableListOf<LocalSearchItem>()
        // The letter-run counting below merges only neighbouring equal initials, so this sort
        // decides how many letter sections appear.
        val okSelectItems = selectItems
            .filter { !isCurrentUser(it.uid) }
            .sortedWith(UserInitialComparator)

        // A uid counts as blocked when the blockType of its first blocked result is nonzero.
        // Blocked users get isPublic false everywhere below.
        blockResults.forEach {
            if (ListProtector.get(it.userBlockedResults, 0).blockType != 0L) {
                blockedUserIds.add(it.uid)
            }
        }

        recentCommonContacts.forEach {
            // Recent common contacts fill at most 10 slots, in their given order.
            if (recentItems.size < 10) {
                // When the recent user is also a selectable contact, that contact is used, so
                // isPublic also needs its mention flag. Otherwise the User is converted and only
                // the block check applies.
                val imUser = okSelectItems.find { other ->
                    other.uid == it.uid
                } as IMUser?
                val localSearchItem = if (imUser == null) {
                    UserConverter2.fromUser(it).apply {
                        mentionConfig = MentionConfig(
                            isPublic = !blockedUserIds.contains(uid),
                            sectionType = MentionSource.RECENT,
                            selectionAliasName = AliasGenerator.aliasForUser(it)
                        )
                    }
                } else {
                    UserConverter2.fromIMUser(imUser).apply {
                        mentionConfig = MentionConfig(
                            isPublic = !blockedUserIds.contains(uid) && imUser.isMentionEnabled,
                            sectionType = MentionSource.RECENT,
                            selectionAliasName = AliasGenerator.aliasForUser(it)
                        )
                    }
                }

                recentItems.add(localSearchItem)
            }
        }

        // Remaining slots come from recentContacts. For example, 7 common contacts leave 3 slots,
        // and items equal to one already present or belonging to the current user are skipped.
        if (recentItems.size < 10) {
            recentContacts.forEach {
                if (recentItems.size < 10) {
                    val localSearchItem = UserConverter2.fromIMUser(it).apply {
                        mentionConfig = MentionConfig(
                            isPublic = !blockedUserIds.contains(uid) && it.isMentionEnabled,
                            sectionType = MentionSource.RECENT,
                            selectionAliasName = AliasGenerator.aliasForImUser(it)
                        )
                    }

                    if (!recentItems.contains(localSearchItem)) {
                        if (!isCurrentUser(localSearchItem.uid)) {
                            recentItems.add(localSearchItem)
                        }
                    }
                }
            }
        }

        val recommendFriendUsers = mutableListOf<LocalSearchItem>()
        val recommendFriendSizes = mutableListOf<Int>()
        val recommendFriendKeys = mutableListOf<String>()

        okSelectItems.forEach { contact ->
            val user = contact as IMUser
            // The Friend section needs the service flag, followStatus 2 and at least 10 selectable
            // contacts. With fewer contacts, every contact is tagged FOLLOW.
            val localSearchItem = if (
                searchUserService.isFriendSectionEnabled() &&
                user.followStatus == 2 &&
                okSelectItems.size >= 10
            ) {
                UserConverter2.fromIMUser(user).apply {
                    mentionConfig = MentionConfig(
                        isPublic = !blockedUserIds.contains(uid) && user.isMentionEnabled,
                        sectionType = MentionSource.FRIEND,
                        selectionAliasName = AliasGenerator.aliasForImUser(user)
                    )
                }.also {
                    // A friend already shown under Recent is left out of the Friend section but
                    // still joins the letter list on the next step.
                    if (!recentItems.contains(it)) {
                        recommendFriendUsers.add(it)
                    }
                }
            } else {
                UserConverter2.fromIMUser(user).apply {
                    mentionConfig = MentionConfig(
                        isPublic = !blockedUserIds.contains(uid) && user.isMentionEnabled,
                        sectionType = MentionSource.FOLLOW,
                        selectionAliasName = AliasGenerator.aliasForImUser(user)
                    )
                }
            }

            recommendList.add(localSearchItem)

            // Counts runs of equal initialLetter. For example, initials A, A, B give keys [A, B]
            // and sizes [2, 1], and every contact is counted, including ones also copied into
            // Friend.
            if (recommendFriendKeys.isNotEmpty() && TextUtils.equals(
                    ListProtector.get(recommendFriendKeys, recommendFriendKeys.size - 1),
                    user.initialLetter
                )
            ) {
                val lastIndex = recommendFriendSizes.size - 1
                ListProtector.set(recommendFriendSizes, lastIndex, ListProtector.get(recommendFriendSizes, lastIndex) + 1)
            } else {
                recommendFriendKeys.add(user.initialLetter.orEmpty())
                recommendFriendSizes.add(1)
            }
        }

        // Friend is inserted at 0 before Recent is, so the final key order is Recent, Friend, then
        // the letters.
        if (recommendFriendUsers.isNotEmpty()) {
            ListProtector.add(recommendFriendKeys, 0, "Friend")
            ListProtector.add(recommendFriendSizes, 0, recommendFriendUsers.size)
        }

        if (recentItems.isNotEmpty()) {
            ListProtector.add(recommendFriendKeys, 0, message)
            ListProtector.add(recommendFriendSizes, 0, recentItems.size)
        }

        // Recent users are inserted first so the friends' index equals recentItems.size. For
        // example, 2 recent, 1 friend and 4 contacts give 7 users with sizes [2, 1, …] adding up
        // to 7.
        recommendList.addAll(0, recentItems)
        recommendList.addAll(recentItems.size, recommendFriendUsers)

        return MentionEntity(
            entityExtraInfo = EntityExtraInfo(
                searchId = null,
                hasMore = false,
                query = null,
                selectionType = MentionSection.RECOMMEND,
                sectionKeys = recommendFriendKeys,
                sectionSizes = recommendFriendSizes,
                protocolContent = null
            ),
            mentionUserList = recommendList
        )
    }
}
