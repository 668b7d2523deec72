/*
 * Groups the file and cache helpers for the creative tools: cleaning non-creative caches, deleting
 * the files of creations that have no saved draft, classifying and checking paths, and creating
 * files. smartCreateNewFile is the main path. Before it creates a file, it may start
 * clearNonCreativeCache, but only when free space is below a threshold and a minimum interval has
 * passed since the last clean. clearNonCreativeCache and smartCreateNewFile both write the
 * last-clean time under the same Keva key, and smartCreateNewFile reads that key back to decide
 * when the next clean is due.
 */
package app.ui

import android.os.Build
import android.os.Looper
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.experiment.PublishPageImpl
import Y.CleanupTask
import java.io.File
import java.io.IOException
import kotlin.math.max

object CacheCleaner2 {
    fun clearNonCreativeCache(inMainThread: Boolean) {
        val startTime = System.currentTimeMillis()
        val beforeClearSize = FileUtils4.availableSize()
        val nowTime = System.currentTimeMillis()
        // The time is stored before clearCache runs, so the interval in smartCreateNewFile counts
        // from the start of this clean, even if the clear itself fails.
        KevaProvider.keva.value.storeLong(
            "key_last_clean_non_creative_cache_time",
            nowTime
        )
        PublishPageImpl.getInstance().clearCache()
        val monitorParams = EventParams7()
        monitorParams.putLong(System.currentTimeMillis() - startTime, "claer_duration")
        // The space freed is converted from bytes to KB; for example, 5,242,880 more free bytes is
        // reported as 5120.
        monitorParams.putLong((FileUtils4.availableSize() - beforeClearSize) / 1024, "clear_size")
        // Reported as the integer 1 or 0 rather than as a boolean.
        monitorParams.putInt(if (inMainThread) {
            1
        } else 0, "in_main_thread")
        EventTracker43.trackEventAll(
            "clear_non_creative_cache_monitor",
            monitorParams.params
        )
    }

    fun deleteUnusedCreativeFiles(creativeInfo: CreativeInfo) {
        // When the lookup finds no draft, the creation is treated as unsaved and its files as
        // unused; the log then shows 0 as the draft version.
        val queryDraft: AwemeDraft? = ServiceLocator30.instance().draftService().draftRepository().findDraft(DraftQueryParams2(creativeInfo))
        ToolsLog.info(CreativeFileLog.TAG, StringValueEvaluator2.release(
            StringValueEvaluator2.obtain()
                .append("deleteUnusedCreativeFiles: creationId: ").append(creativeInfo.creationId)
                .append(", version: ").append(creativeInfo.version)
                .append(", isDraft: ").append(queryDraft != null).append("  draft_version: ")
                .append(if (queryDraft != null) queryDraft.creativeInfo.version else 0)
        ))
        // If a matching draft exists, nothing is deleted; otherwise the draft directory, the draft
        // file and the draft cache path from the path service are each removed.
        if (queryDraft == null) {
            FileUtils10.delete(
                LocalFile(
                    ServiceLocator30.instance().pathServices().getPathService()
                        .getDraftDirPath(creativeInfo)
                )
            )
            FileUtils10.delete(
                LocalFile(
                    ServiceLocator30.instance().pathServices().getPathService()
                        .getDraftFilePath(creativeInfo)
                )
            )
            FileUtils10.delete(
                LocalFile(
                    ServiceLocator30.instance().pathServices().getPathService()
                        .getDraftCachePath(creativeInfo)
                )
            )
        }
    }

    fun String.pathWithTrailingSlash(): String {
        // Appends File.separator only when it is missing, so "a/b" and "a/b/" both give "a/b/";
        // because it is declared inside the object, it can only be called with CacheCleaner2 in
        // scope as a receiver.
        return if (endsWith(File.separator)) {
            this
        } else {
            StringValueEvaluator2.release(
                StringValueEvaluator2.obtain()
                    .append(this)
                    .append(File.separator)
            )
        }
    }

    fun isOutsideAppData(source: String?): Boolean {
        // Any URI counts as outside app data before the path is compared at all.
        if (FileUtils3.isUri(source)) return true
        // A path containing either marker is treated as outside without any comparison to the data
        // directory; an empty string skips both marker checks.
        source?.takeIf { it.isNotEmpty() }?.let {
            if (it.contains("tt_glance")) return true
        }
        source?.takeIf { it.isNotEmpty() }?.let {
            if (it.contains("time-portal-helper")) return true
        }
        // Context.dataDir exists only from API 24 (N); older versions build the File from
        // applicationInfo.dataDir.
        val dataDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ServiceLocator30.context.dataDir
        } else {
            ServiceLocator30.context.applicationInfo.dataDir?.let {
                File(it)
            }
        }
        // Otherwise a path is outside exactly when it does not start with the data directory's
        // absolute path; for example, with data dir /data/user/0/app, the path
        // /data/user/0/app/files/x is inside.
        return !source!!.startsWith(dataDir!!.absolutePath)
    }

    /**
     * 检查本地文件路径是否存在（包括 HTTP URL 的特殊处理）
     * @param path 文件路径或 URL
     * @return 如果文件存在或为 HTTP URL，返回 true；否则返回 false
     */
    fun isExistingLocalPath(path: String?): Boolean {
        // Null and empty paths both give false before any other check.
        if (path.isNullOrEmpty()) return false
        
        // The "http" prefix also matches https URLs, so both are reported as existing.
        return when {
            // HTTP URL 直接返回 true，不进行本地文件检查
            path.startsWith("http") -> true
            // 处理 URI 格式
            FileUtils3.isUri(path) -> FileUtils3.matchesPath(null, path, false)
            // 处理普通文件路径
            else -> LocalFile(path).exists()
        }
    }

    fun ensureDirectory(file: File?) {
        // A null file does nothing; mkdirs also creates any missing parent directories.
        val dir = file ?: return

        // 已存在则直接返回
        if (dir.exists()) return

        dir.mkdirs()
    }

    fun smartCreateNewFile(
        file: File
    ): Boolean {
        // A file that already exists counts as success, and all of the cleaning checks are
        // skipped.
        if (file.exists()) {
            return true
        }
        // A thread without a Looper gets null from myLooper() and so counts as off the main
        // thread.
        fun isInMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()
        // Negative settings are clamped to 0, and a value of 0 turns off the threshold condition
        // below.
        val cacheCleanThresholdWhenCreateFileKb =
            max(SettingsManager2.getPrimaryProvider().getLong(
                31744,
                0L,
                "studio_create_file_clean_cache_available_threshold",
                true
            ), 0L)
        // Free space is measured in bytes, as the MB conversion in the log below shows.
        val availableStorageSize = FileUtils4.availableSize().toFloat()
        ToolsLog.debug(
            StringValueEvaluator2.release(
                StringValueEvaluator2.obtain()
                    .append("smartCreateNewFile -> CacheCleanThresholdWhenCreateFile -> available storage size: ")
                    .append(availableStorageSize / 1024f / 1024f)
                    .append("MB")
            )
        )
        // The setting is multiplied by 1024 before comparing, e.g. 1024 gives 1,048,576 bytes.
        val enableCacheCleanByThreshold = cacheCleanThresholdWhenCreateFileKb > 0 && (availableStorageSize < (cacheCleanThresholdWhenCreateFileKb * 1024f))

        val clearNonCreativeCacheIntervalInMinute =
            SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "studio_create_file_clean_cache_duration", true)
        // A clean is due when more than the configured number of minutes has passed since the
        // stored time; for example, 30 minutes means 1,800,000 ms. If no time was ever stored, the
        // fallback of 0 makes the elapsed time equal to the full current epoch time, so any
        // positive interval passes.
        val enableCleanCache = clearNonCreativeCacheIntervalInMinute > 0 && (System.currentTimeMillis() - KevaProvider.keva.value.getLong(
            "key_last_clean_non_creative_cache_time",
            0
        ) > clearNonCreativeCacheIntervalInMinute * 60 * 1000)

        ToolsLog.debug(
            StringValueEvaluator2.release(
                StringValueEvaluator2.obtain()
                    .append("smartCreateNewFile -> CacheCleanThresholdWhenCreateFile.enableCacheCleanByThreshold() = ")
                    .append(enableCacheCleanByThreshold)
                    .append(";ClearNonCreativeCacheInterval.enableCleanCache() = ")
                    .append(enableCleanCache)
            )
        )

        // Cleaning requires both low free space and an elapsed interval, so setting either value
        // to 0 skips it.
        if (enableCacheCleanByThreshold && enableCleanCache) {

            val inMainThread = isInMainThread()

            ToolsLog.debug(
                StringValueEvaluator2.release(
                    StringValueEvaluator2.obtain()
                        .append("smartCreateNewFile -> in main thread = ")
                        .append(inMainThread)
                )
            )
            // Off the main thread, the clean runs synchronously before the file is created, and
            // the timestamp is written here and again inside clearNonCreativeCache.
            if (!inMainThread) {
                val nowTime = System.currentTimeMillis()
                KevaProvider.keva.value.storeLong(
                    "key_last_clean_non_creative_cache_time",
                    nowTime
                )
                clearNonCreativeCache(inMainThread)
            } else {
                // On the main thread the cleanup is handed to a background task
                BackgroundTaskRunner.submit(CleanupTask(inMainThread, 0))
            }

            // In this branch, an IOException from createNewFile or mkdirs is logged and leads to
            // false.
            try {
                // 获取父目录，如果父目录存在则继续，否则创建父目录
                file.parentFile?.let { parent ->
                    if (parent.exists()) {
                        // 父目录存在，尝试创建文件
                        return file.createNewFile()
                    } else {
                        // 父目录不存在，尝试创建父目录
                        if (parent.mkdirs()) {
                            // 父目录创建成功，再创建文件
                            return file.createNewFile()
                        }
                    }
                }
            } catch (ex: IOException) {
                ToolsLog.error(
                    StringValueEvaluator2.release(
                        StringValueEvaluator2.obtain()
                            .append("smartCreateNewFile -> ")
                            .append(ex.printStackTrace())
                    )
                )
            }

            // Reached when the file has no parent, when mkdirs fails, or after an IOException has
            // been caught.
            return false
        } else {
            // 父目录存在，尝试创建文件
            file.parentFile?.let { parent ->
                if (parent.exists()) {
                    // Unlike the cleaning branch, an IOException thrown here is not caught and
                    // goes to the caller.
                    return file.createNewFile()
                } else {
                    // 父目录不存在，尝试创建父目录
                    if (parent.mkdirs()) {
                        // 父目录创建成功，再创建文件
                        return file.createNewFile()
                    }
                }
            }

            // False when the file has no parent or when mkdirs fails.
            return false
        }
    }
}
