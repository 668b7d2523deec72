/*
 * Describes one filter tab. Its display defaults are computed from inbox mode, inbox status and a
 * setting each time an instance is created. noticeUnreadCount defaults to 0 on every tab but the
 * default one, where it is null.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Objects

data class InboxFilterTab(
    val type: FilterTabType,
    val titleStr: String,
    val showDot: Boolean = InboxModeManager.getCurrentInboxType() == InboxType.BUSINESS_INBOX &&
            ImInboxStatus.INSTANCE.getStatus().let { it == 2 || it == 3 },
    val showNum: Boolean = !(InboxModeManager.getCurrentInboxType() == InboxType.BUSINESS_INBOX &&
            ImInboxStatus.INSTANCE.getStatus().let { it == 2 || it == 3 }),
    val showIcon: Boolean = (RequestIconSetting.value.value as Number).toInt() > 0 && type == FilterTabType.REQUEST,
    val dmUnreadCount: Int? = null,
    val noticeUnreadCount: Int? = if (InboxModeManager.getDefaultFilterTab().first != type) 0 else null
) {
    // The display flags (dot, number, icon) are not part of equality.
    override fun equals(other: Any?): Boolean {
        // Equality also compares both unread counts, while hashCode uses only type and title, so
        // tabs differing just in counts are unequal but share a hash.
        if (other is InboxFilterTab) {
            return other.type == type && other.titleStr == titleStr &&
                    noticeUnreadCount == other.noticeUnreadCount && dmUnreadCount == other.dmUnreadCount
        }
        return false
    }

    override fun hashCode(): Int = Objects.hash(type, titleStr)

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
