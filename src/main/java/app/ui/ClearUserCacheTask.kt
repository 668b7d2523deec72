/*
 * Clears the offline-mode user cache for a logged-out user and logs the success or the caught
 * exception through the task's logger.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.OfflineModeTask

internal suspend fun clearUserCacheTask(task: OfflineModeTask) {
    TraceLogger.begin("OfflineModeTask@a07d.run\$1\$1")
    try {
        OfflineModeManager.instance.clearUserCache(false)
        task.logger.info("unLogin clearUserCache success")
    } catch (e: Exception) {
        task.logger.error(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("unLogin clearUserCache failed ").append(e)))
    }
    TraceLogger.end("OfflineModeTask@a07d.run\$1\$1")
}
