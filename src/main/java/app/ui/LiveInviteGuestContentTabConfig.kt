/*
 * Carries the suggested friends and users, two section titles, the pagination settings and an
 * optional set of preselected ids for a data source, and fixes the reorder and loading-status
 * flags to false. equals, hashCode and toString cover the same eight fields, so configs built from
 * equal inputs compare equal and hash alike.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

class LiveInviteGuestContentTabDataSourceProtocolConfig(
    val suggestedFriends: List<User>,
    val suggestedUsers: List<User>,
    val friendsTitle: String,
    val recommendGuestsTitle: String,
    override val paginationConfig: app.ui.ListConfig3,
    val defaultSelectedIdList: Set<String>?
) :
    BaseProtocolConfig(paginationConfig, false, false) {
    override val needReorder: Boolean = false
    override val showLoadingStatus: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.ui.LiveInviteGuestContentTabDataSourceProtocolConfig) return false
        // Both user lists are compared element by element in order, so the same suggestions in a
        // different order make the configs differ.
        if (suggestedFriends != other.suggestedFriends) return false
        if (suggestedUsers != other.suggestedUsers) return false
        if (friendsTitle != other.friendsTitle) return false
        if (recommendGuestsTitle != other.recommendGuestsTitle) return false
        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        // The ids are a Set, so their order does not matter here, unlike the two user lists above.
        if (defaultSelectedIdList != other.defaultSelectedIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = suggestedFriends.hashCode()
        result = 31 * result + suggestedUsers.hashCode()
        result = 31 * result + friendsTitle.hashCode()
        result = 31 * result + recommendGuestsTitle.hashCode()
        result = 31 * result + paginationConfig.hashCode()
        result = 31 * result + needReorder.hashCode()
        result = 31 * result + showLoadingStatus.hashCode()
        // A null id set adds 0. A non-null empty set also hashes to 0, but equals still tells the
        // two apart.
        result = 31 * result + (defaultSelectedIdList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveInviteGuestContentTabDataSourceProtocolConfig(" +
                "suggestedFriends=${suggestedFriends}, " +
                "suggestedUsers=${suggestedUsers}, " +
                "friendsTitle=${friendsTitle}, " +
                "recommendGuestsTitle=${recommendGuestsTitle}, " +
                "paginationConfig=${paginationConfig}, " +
                "needReorder=${needReorder}, " +
                "showLoadingStatus=${showLoadingStatus}, " +
                "defaultSelectedIdList=${defaultSelectedIdList}" +
                ")"
    }
}
