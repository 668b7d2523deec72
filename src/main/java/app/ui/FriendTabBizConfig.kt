/*
 * Holds the identifiers and texts that set up a notice list for one scene: group, filter type,
 * title, empty-state message, enterFrom and tabName. The companion offers a blank default and a
 * friends-tab preset.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.experiment.FriendTabNoticeConfigSetting
import com.ss.android.ugc.tiktok.lite.R

data class FriendTabBizConfig(
    val group: Int = -1,
    val filterType: Int = -1,
    val title: String = "",
    val emptyMessage: String = "",
    val enterFrom: String = "",
    val tabName: String = "",
) {
    override fun toString(): String =
        "BizConfig(group=$group, filterTye=$filterType, title=$title, emptyMessage=$emptyMessage, " +
            "enterFrom=$enterFrom, tabName=$tabName)"

    companion object {
        val DEFAULT = FriendTabBizConfig(
            group = -1,
            filterType = -1,
            title = "",
            emptyMessage = "",
            enterFrom = "",
            tabName = ""
        )

        /**
         * Built once when the class is initialized, so the setting's group and filter type and
         * both strings are read at that time and never refreshed.
         */
        val FRIEND_TAB = FriendTabBizConfig(
            group = FriendTabNoticeConfigSetting.noticeGroupType.value.group,
            filterType = FriendTabNoticeConfigSetting.noticeGroupType.value.filterType,
            title = AppContextHolder20.getContext().getString(R.string.c86),
            emptyMessage = AppContextHolder20.getContext().getString(R.string.c85),
            enterFrom = "homepage_friends",
            tabName = "friendstab_notice"
        )
    }
}
