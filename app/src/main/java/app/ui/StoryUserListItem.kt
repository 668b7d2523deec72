/*
 * A User row for a story mention list that carries the search keyword and the mentioned and
 * blocked flags. Under DiffItem2, uid plus keyword give identity, and the two flags add to
 * content.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class StoryUserListItem(val user: User = User(), val fromSearchKeyword: String = "", val isAlreadyMentioned: Boolean = false, val isBlockedUser: Boolean = false): DiffItem2 {

	/**
	 * Hashes only the user, while equals compares uid and keyword.
	 */
	override fun hashCode(): Int {
		return user.hashCode()
	}
	override fun getChangePayload(item: DiffItem2): Any? {
		return null
	}

	/**
	 * Compares uid, keyword, isAlreadyMentioned and isBlockedUser, so changing any of them is a
	 * content change.
	 */
	override fun areContentsTheSame(item: DiffItem2): Boolean {
		return item is StoryUserListItem && item == this && item.isAlreadyMentioned == this.isAlreadyMentioned && item.isBlockedUser == this.isBlockedUser
	}

	override fun areItemTheSame(item: DiffItem2): Boolean {
		if (item !is StoryUserListItem) {
			return false
		}
		return this.user.uid == item.user.uid && this.fromSearchKeyword == item.fromSearchKeyword
	}

	/**
	 * Ignores both flags, so rows that differ only in them are equal; areContentsTheSame checks
	 * the flags separately.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is StoryUserListItem) {
			return false
		}
		return this.user.uid == other.user.uid && this.fromSearchKeyword == other.fromSearchKeyword
	}

	override fun toString(): String {
		return "StoryUserListItem(user=$user, fromSearchKeyword=$fromSearchKeyword, isAlreadyMentioned=$isAlreadyMentioned, isBlockedUser=$isBlockedUser)"
	}


}
