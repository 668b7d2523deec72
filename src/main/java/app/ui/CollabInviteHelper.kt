/*
 * Turns a mention recommendation response and a user search suggestion response into DiffItem2
 * rows with section headers for the collab invite list, and derives per-section pagination from
 * the recommendation response. The object keeps friendsShown, followingShown and addedUids across
 * calls. A friends or following header is added only while its flag is false, and recent users are
 * filtered out of friend and following rows. buildPagination reads followingShown, so whether
 * buildItems ran first for a response changes the following cursor.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.MentionRecommendResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse
import com.ss.android.ugc.aweme.search.service.ISearchUserService

internal object CollabInviteHelper {

	@JvmField
	var friendsShown = false
	@JvmField
	var followingShown = false
	@JvmField
	val addedUids = mutableSetOf<String>()

	@JvmField
	val userServiceLazy: Lazy<ISearchUserService?> = lazy { ServiceManager.get().getService(ISearchUserService::class.java) }

	/**
	 * 从各 UserList 的 offset/hasMore 构建分页状态
	 */
	fun buildPagination(response: MentionRecommendResponse): CollabLoadMorePagination {
		// Recent is never paged, and following waits while friends report hasMore (0 to false).
		// Once following rows are shown, follow uses the following list's own offset and hasMore;
		// before that it is 0 to true, so the next load starts following at offset 0.
		return CollabLoadMorePagination(
			recent = 0L to false,
			friend = (response.friendUserList?.offset ?: 0L) to (response.friendUserList?.hasMore ?: false),
			follow = if (response.friendUserList?.hasMore == true) (0L to false)
			else if (followingShown) (response.followingUserList?.offset ?: 0L) to (response.followingUserList?.hasMore ?: false)
			else 0L to true,
			mentioned = (response.mentionedUserList?.offset ?: 0L) to (response.mentionedUserList?.hasMore ?: false),
			)
	}

	/**
	 * isInitialLoad: true 时先加入 recent 列表
	 */
	fun buildItems(isInitialLoad: Boolean, response: MentionRecommendResponse): List<DiffItem2> {
		val result = mutableListOf<DiffItem2>()

		// 1. 首次加载: 先展示 recent 列表
		if (isInitialLoad) {
			response.recentUserList?.let {
				if (it.userList.isNotEmpty()) result += CollabInviteSectionItem("recent")
				// Only the first 10 recent users become rows and enter addedUids. With 15 recent
				// users, the other 5 can still appear under friends.
				result += it.userList.take(10).map { user -> CollabInviteEditItem(user, userType = "recent") }
				addedUids += it.userList.take(10).map { u -> u.uid }
			}
		}

		// 2. friends
		val hasMoreItems = response.friendUserList?.userList
		// Friend uids are never put into addedUids, so only recent users are excluded here.
		val freshFriends = hasMoreItems
			?.filter { it.uid !in addedUids }
			.orEmpty()
		if (!freshFriends.isNullOrEmpty() && !friendsShown) {
			result += CollabInviteSectionItem("friends")
			friendsShown = true
		}
		result += freshFriends.map { CollabInviteEditItem(it, userType = "friends") }

		// 3. following
		if (response.friendUserList?.userList.isNullOrEmpty()) {
			response.followingUserList?.let {
				if (!followingShown && it.userList.isNotEmpty()) {
					result += CollabInviteSectionItem("following")
					followingShown = true
				}
				result += it.userList.filter { user -> user.uid !in addedUids }.map { user ->
					CollabInviteEditItem(user, userType = "following")
				}
			}
		}

		return result
	}

	/**
	 * 搜索结果转换
	 */
	fun buildSugItems(isInitialLoad: Boolean, searchKeyword: String, response: SearchUserSugResponse): List<DiffItem2> {
		val result = mutableListOf<DiffItem2>()
		var allUserShown = false
		var followingHeaderShown = false
		// Headers here are local to this call and are added only on the initial load. With
		// search-follow open, the first related entity gets a following header and the first
		// unrelated one an all_user header; otherwise only all_user appears.
		response.sugList?.forEach { entity ->
			if (isInitialLoad) {
				if ((userServiceLazy.value?.isSearchFollowOpen() == true)) {
					if (followingHeaderShown.not() && entity.sugExtraInfo?.hasUserRelation == true) {
						result += CollabInviteSectionItem("following")
						followingHeaderShown = true
					}
					if (allUserShown.not() && entity.sugExtraInfo?.hasUserRelation == false) {
						result += CollabInviteSectionItem("all_user")
						allUserShown = true
					}
				} else if (allUserShown.not() && entity.sugExtraInfo?.hasUserRelation == false) {
					result += CollabInviteSectionItem("all_user")
					allUserShown = true
				}
			}
			// Entities without sugExtraInfo give no row. Each avatar model lists the one uri
			// twice, and every row is typed all_user, even under a following header.
			entity.sugExtraInfo?.let { sugExtraInfo ->
				val user = User()
				user.setUid(sugExtraInfo.userId ?: "")
				user.setSecUid(sugExtraInfo.secUserId ?: "")
				val avatarThumb = UrlModel()
				avatarThumb.setUri(sugExtraInfo.userAvatarUri)
				avatarThumb.setUrlList(listOf(sugExtraInfo.userAvatarUri, sugExtraInfo.userAvatarUri))
				user.setAvatarThumb(avatarThumb)
				val avatarMedium = UrlModel()
				avatarMedium.setUri(sugExtraInfo.userAvatarUri)
				avatarMedium.setUrlList(listOf(sugExtraInfo.userAvatarUri, sugExtraInfo.userAvatarUri))
				user.setAvatarMedium(avatarMedium)
				user.setFollowStatus(sugExtraInfo.followStatus)
				user.setFollowerStatus(sugExtraInfo.followerStatus)
				user.setNickname(sugExtraInfo.userNickname ?: "")
				user.setUniqueId(sugExtraInfo.username ?: "")
				user.setCustomVerify(if (sugExtraInfo.isVerifiedUser) "verified" else "")
				result += CollabInviteEditItem(user, searchKeyword, "all_user")
			}
		}
		return result
	}
}
