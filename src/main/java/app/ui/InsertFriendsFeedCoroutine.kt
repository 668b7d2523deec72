/*
 * Runs an InsertFriendsFeedTask on FriendsFeedInsertManager's dispatcher, between trace begin and
 * end calls that share one label.
 */
package app.ui

internal suspend fun insertFriendsFeedCoroutine() {
    TraceLogger.begin("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed\$1")
    val context = FriendsFeedInsertManager.dispatcher
    CoroutineLauncher6.withContext(context, InsertFriendsFeedTask(null))
    TraceLogger.end("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed\$1")
}
