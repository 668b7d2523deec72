/*
 * Hands the cell's current user to the sync service at bind time, when the feature gates allow it.
 */
package app.ui

suspend fun FollowItemCell.followBindUser() {
    TraceLogger.begin("IFollowItemCell@2d08.onBindUser\$6\$2")
    currentItem()?.user?.takeIf { FollowingUiSettings.isEnabled() }?.also {
        if (FollowingUiSettings.getFollowGuideFlag().value == 1) {
            // If there is no service instance, the sync is skipped.
            FollowUserSyncService.instance?.syncUser(it)
        }
    }
    TraceLogger.end("IFollowItemCell@2d08.onBindUser\$6\$2")
}
