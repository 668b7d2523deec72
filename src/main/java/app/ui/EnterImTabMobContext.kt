/*
 * Event parameters for entering the inbox tab; inboxMode's default reads the current inbox type
 * for each instance, and isLatestDMUnreadCountReady is required.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

data class EnterImTabMobContext(
    val isSwitchingInboxMode: Boolean = false,
    val inboxMode: InboxType = InboxModeManager.getCurrentInboxType(),
    val enterFrom: String? = "notification_page",
    val enterMethod: String? = null,
    val fromTab: FilterTabType? = null,
    val enterTab: InboxFilterTab? = null,
    val isEmpty: Boolean? = null,
    val isLatestDMUnreadCountReady: Boolean
)
