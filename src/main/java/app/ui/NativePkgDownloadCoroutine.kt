/*
 * Coroutine that brings one native package up to date for an app. If the package is already cached
 * it only reports the result. Otherwise it prepares dependency packages and then starts a
 * DownloadTask7 whose SchemaLaunchCallback handles the result. Failures go to the observers listed
 * in MiniAppRouter.pendingCallbacks under an md5, and that list is removed once notified. The task
 * and entryPkgTask ObjectRef holders let the caller supply the map key and the entry task.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkg
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun downloadNativePkg(
    taskId: String,
    config: MinisPkgConfig,
    key: String,
    schemaParserData: SchemaParserData,
    duringLaunch: Boolean,
    isPluginMode: Boolean,
    context: Context,
    pkg: MinisPkg,
    task: ObjectRef<String>,
    ignoreCache: Boolean,
    entryPkgTask: ObjectRef<DownloadTask7?>
) {
    try {
        // 包已缓存 → 直接上报，不再下载
        if (MiniAppRouter.isPackageCached(taskId, config, key)) {
            NativePkgEventReporter.report(schemaParserData, key, duringLaunch, isPluginMode, true)
            return
        }
        // 准备依赖包并解压
        val decompressOk = MiniAppRouter.prepareNativePkg(
            context, taskId, config, pkg, schemaParserData, duringLaunch
        )
        // The observers are looked up by this package's md5, but entryPkgTask.element is what they
        // receive as the task.
        if (!decompressOk) {
            // 依赖解压失败 → 通知该包 md5 对应的所有 observer onFailed
            val observers = MiniAppRouter.pendingCallbacks[pkg.md5]
            observers?.forEach { observer ->
                observer.onFailed(entryPkgTask.element, java.lang.Exception("decompress dependency pkg fail"))
            }
            MiniAppRouter.pendingCallbacks.remove(pkg.md5)
            return
        }
        // 依赖就绪 → 启动下载
        val pkgMd5 = pkg.md5
        val packageId = pkg.url
        val dlCache = MiniAppRouter.pkgsDir
        val pkgJson = GsonHolder.toJson(pkg)
        val codeDir = MiniAppRouter.getPackageCodeDir(taskId)
        val callback = SchemaLaunchCallback(schemaParserData, key, duringLaunch, isPluginMode, taskId, context)
        val downloadTask = DownloadTask7(
            packageId = packageId ?: "",
            packageMd5 = pkgMd5,
            packageDiskCachePath = pkgMd5,
            packageMemoryCachePath = dlCache,
            configDiskCachePath = task.element,
            configMemoryCachePath = key,
            configMd5 = pkgJson ?: "",
            downloadCallback = callback,
            targetPath = codeDir
        )
        // task.element is the map key; pluginTaskMap also gets the task only when ignoreCache is
        // true.
        MiniAppRouter.taskMap[task.element] = downloadTask
        if (ignoreCache) MiniAppRouter.pluginTaskMap[task.element] = downloadTask
        DownloadManager.start(downloadTask)
    } catch (e: Exception) {
        // 通知入口包 md5 对应的 observer onFailed
        val observers = MiniAppRouter.pendingCallbacks[entryPkgTask.element!!.packageMd5]
        // Here observers are found by the entry task's md5; entryPkgTask.element must be non-null,
        // or the !! throws a NullPointerException out of this catch.
        observers?.forEach { observer ->
            observer.onFailed(entryPkgTask.element, e)
        }
        MiniAppRouter.pendingCallbacks.remove(entryPkgTask.element!!.packageMd5)
    }
}
