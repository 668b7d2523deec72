/*
 * Builds and starts one download task for a list of configs and returns it as a handle the caller
 * can cancel, or null if this failed.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.downloader.DownloadTaskImpl

object DownloadHelper {
    suspend fun submitDownloadTask(
        scene: String,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        configs: List<DownloadConfig2>,
        onTaskFinished: () -> Unit
    ): Cancellable3? {
        // Any exception thrown while building or starting the task is logged with the scene and
        // becomes a null result instead of propagating.
        return runCatching {
            DownloadTaskImpl(scene, context, lifecycleOwner, configs, onTaskFinished).also {
                it.start()
            }
        }.onFailure {
            ErrorLogHelper.logResult(
                DownloadOnlineVideoLogger.logTag,
                "DownloadHelper",
                "submitDownloadTask failed, scene: $scene",
                it
            )
        }.getOrNull()
    }
}
