/*
 * Mutable bundle of one conversation's activity status event, view data and texts; every field
 * starts null.
 */
package app.ui

data class ChatListActivityStatusInfo(
    var activityStatusData: FollowStateEvent? = null,
    var activityStatusViewData: ActivityStatusData? = null,
    var activityText: String? = null,
    var activityStatusTextWithType: ActivityStatusText? = null,
)
