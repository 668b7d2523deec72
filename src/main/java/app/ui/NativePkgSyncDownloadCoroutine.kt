/*
 * Suspending variant that returns true only when the dependencies are prepared, the download ends
 * in success or a cache hit, and any unzip it needs succeeds. Every exception, including
 * cancellation, becomes false.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun downloadNativePkgSync(
    context: Context,
    taskId: String,
    key: String,
    config: MinisPkgConfig,
    pkg: MinisPkg,
    schemaParserData: SchemaParserData,
    duringLaunch: Boolean
): Boolean {
    // 1. 同步解压依赖包
    try {
        val depOk = MiniAppRouter.prepareNativePkg(context, taskId, config, pkg, schemaParserData, duringLaunch)
        // A dependency failure or exception returns false before any download starts.
        if (!depOk) return false
    } catch (_: Exception) {
        return false
    }
    // 2. 同步下载目标包（suspendCancellableCoroutine 桥接回调）
    return try {
        // Bridges DownloadObserver callbacks into one resumption. The isActive checks let only the
        // first final callback resume, since a second resume would throw. Start, config and pause
        // callbacks are ignored, so a paused download leaves this coroutine suspended.
        val downloadOk = suspendCancellableCoroutine<Boolean> { cont ->
            MiniAppRouter.startDownload(
                context, taskId, key, pkg,
                MiniAppRouter.pkgsDir, MiniAppRouter.getPackageCodeDir(taskId),
                false, schemaParserData, duringLaunch,
                object : DownloadObserver {
                    override fun onDownloadStart(task: DownloadTask7?) {}
                    override fun onCacheHit(task: DownloadTask7?) {
                        if (cont.isActive) cont.resume(true)
                    }
                    override fun onConfigReady(bytes: ByteArray?, task: DownloadTask7?) {}
                    override fun onSuccess(task: DownloadTask7?, packager: Packager?) {
                        if (cont.isActive) cont.resume(true)
                    }
                    override fun onFailed(task: DownloadTask7?, exception: Exception) {
                        if (cont.isActive) cont.resumeWithException(exception)
                    }
                    override fun onPause(task: DownloadTask7?) {}
                }
            )
        }
        // When unzipping is needed, the archive at pkgsDir/<md5> is unpacked into the code
        // directory for taskId, and unzipPackage's result is returned.
        if (!downloadOk) {
            false
        } else if (MiniAppRouter.shouldUnzipPackage(taskId, key)) {
            // 3. 需要时把下载好的包解压到代码目录
            MiniAppRouter.unzipPackage(
                context, taskId, "${MiniAppRouter.pkgsDir}/${pkg.md5}",
                MiniAppRouter.getPackageCodeDir(taskId), key, GsonHolder.toJson(pkg) ?: "", false
            )
        } else {
            true
        }
    } catch (_: Exception) {
        // Catches onFailed's exception as well as the CancellationException of a cancelled wait,
        // which is an IllegalStateException subclass.
        false
    }
}
