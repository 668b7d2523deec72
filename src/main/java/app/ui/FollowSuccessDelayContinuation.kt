/*
 * Refreshes the cell's follow view one second after a success. This happens only when the feature
 * is enabled, the guide flag is 1 and a sync service instance exists.
 */
package app.ui

suspend fun FollowItemCell.delayThenRefreshFollow() {
    TraceLogger.begin("IFollowItemCell@2d08.onBindUser\$6\$3\$onSuccess\$1")
    if (FollowingUiSettings.isEnabled() && FollowingUiSettings.getFollowGuideFlag().value == 1 &&
        FollowUserSyncService.instance != null
    ) {
        DelayHelper.delay(1000L)
        followView().refresh()
    }
    TraceLogger.end("IFollowItemCell@2d08.onBindUser\$6\$3\$onSuccess\$1")
}
