/*
 * A list row that wraps a User together with the search keyword that found it and a section type.
 * It plugs into DiffItem2 diffing: identity is the uid, content is full field equality, and it
 * never supplies a change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

internal class CollabInviteEditItem(
	val user: User = User(),
	val fromSearchKeyword: String = "",
	val userType: String = "all_user",
): DiffItem2 {
	override fun getChangePayload(item: DiffItem2): Any? {
		return null
	}

	override fun areContentsTheSame(item: DiffItem2): Boolean {
		return item == this
	}

	/**
	 * Two rows count as the same item when both are CollabInviteEditItem with equal uid, whatever
	 * their keyword or type.
	 */
	override fun areItemTheSame(item: DiffItem2): Boolean {
		if (item !is CollabInviteEditItem) {
			return false
		}
		return this.user.uid == item.user.uid
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CollabInviteEditItem) return false
		if (this.user != other.user) return false
		if (this.fromSearchKeyword != other.fromSearchKeyword) return false
		if (this.userType != other.userType) return false
		return true
	}

	override fun hashCode(): Int {
		var result = user.hashCode()
		result = 31 * result + fromSearchKeyword.hashCode()
		result = 31 * result + userType.hashCode()
		return result
	}

	override fun toString(): String {
		return "CollabInviteEditItem(user=$user, fromSearchKeyword=$fromSearchKeyword, userType=$userType)"
	}
}
