/*
 * Fetches an effect delivered as a base package plus a diff patch, merges the two inside an
 * EffectDiskLruCache and reports the outcome to callback. startDiffTask drives the flow: if the
 * base directory at unzipPathTemp is not ready, it submits a CallbackEffectTask that downloads the
 * base through the task manager, while the patch downloads on the calling thread at the same time.
 * The two paths meet on waitLock: the base side stores baseResult and releases the lock, and the
 * caller blocks on waitLock.lock unless completion is already marked. downloadUrls serves both
 * downloads, trying urls in order and deleting partial files after the last one fails. The
 * lateinit path fields must be assigned before startDiffTask runs, because reading an unset
 * lateinit property throws.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.containDiffInfo
import com.ss.ugc.effectplatform.model.DiffEffect
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class DiffEffectFetchTask(
    val taskConfig: EffectConfig,
    val cachePath: String,
    val downloader: EffectDownloader?,
    val effect: Effect,
    val callback: EffectCallback<EffectResult>
) {
    /**
     * Taken from effect.file_diff once the diff info check passes; its diff_url supplies the patch
     * urls.
     */
    lateinit var fileDiff: DiffEffect
    /**
     * Cleanup after a failed patch download removes unzipPath, and cleanup after a failed base
     * download removes baseUnzipPath, both through the disk cache.
     */
    lateinit var unzipPath: String
    lateinit var baseUnzipPath: String
    lateinit var baseZipPath: String
    /**
     * Directory holding the unpacked base: isBaseDirReady checks it and the merge reads from it.
     */
    lateinit var unzipPathTemp: String
    /**
     * Assigned in startDiffTask only after the resolved cache is confirmed to be an
     * EffectDiskLruCache, so the merge can rely on that type.
     */
    lateinit var effectCache: EffectDiskLruCache
    /**
     * Url of the attempt in progress; on a final failure it is copied into the error through
     * setInfo.
     */
    var currentDownloadUrl: String? = null
    /**
     * Hand-off point between the background base download and startDiffTask, which waits on its
     * lock before reading baseResult.
     */
    val waitLock = DownloadWaitLock()
    /**
     * Built only on first access, over a cached thread pool that creates threads as needed.
     */
    val cacheMoveDispatcher by lazy {
        Executors.newCachedThreadPool().asCoroutineDispatcher()
    }

    // Tries the urls one after another until one of them is downloaded.
    fun downloadUrls(
        urlList: List<String>,
        progressListener: DownloadProgressListener?,
        isBase: Boolean,
        diffEffectType: Int,
        progressInfo: StringBuffer?
    ): DownloadResult {
        // A result whose error is still null on return counts as success for the caller.
        val result = DownloadResult()
        val downloadUrlList = arrayListOf<String>()
        downloadUrlList.addAll(urlList)
        // An empty list fails right away with code 10023, before any download or progress text is
        // written.
        if (downloadUrlList.isNullOrEmpty()) {
            result.error = EffectException(10023).apply {
                message = "download url list is empty"
            }
            return result
        }

        progressInfo?.append(" begin traverse downloading ")
        for (count in downloadUrlList.indices) {
            // Each attempt gets its own buffer, which is merged into progressInfo only on success
            // or on the last failure, so text from failed earlier mirrors is dropped.
            val progressInfoLoop = StringBuffer()
            try {
                currentDownloadUrl = downloadUrlList[count]
                if (currentDownloadUrl == null) {
                    return result
                }
                // A null downloader yields a null size, which is reported as "downloadManager is
                // null" only when this is the last url.
                var fileSize = downloader?.download(
                    currentDownloadUrl!!,
                    false,
                    progressInfoLoop,
                    progressListener,
                    DownloadStepListener(isBase, this, result)
                )

                // Any positive byte count ends the loop at once, and the remaining urls are never
                // tried.
                if (fileSize != null && fileSize > 0) {
                    val msg = "[Flow][End][Suc][${effect.name}]"
                    IncentiveLogger.info(LOG_TAG, msg)
                    progressInfo?.append(progressInfoLoop)
                    return result
                }
                // Errors are recorded only for the last url. With three urls where the first two
                // return 0, the loop moves on twice and only the third attempt sets the error.
                if (count == downloadUrlList.size - 1) {
                    if (fileSize == null) {
                        result.error = EffectException(10023)
                            .apply { message = "downloadManager is null" }
                        return result
                    }
                    if (fileSize <= 0) {
                        result.error = EffectException(10023)
                            .apply {
                                progressInfo?.append(progressInfoLoop)
                                message = "fileSize <=0 progressInfo: $progressInfo"
                            }
                        return result
                    }
                    return result
                }
            } catch (e: Exception) {
                // A thrown exception on an earlier url is only logged, and the loop moves on to
                // the next url.
                val msg =
                    "download: ${effect.effect_id}, name: ${effect.name} failed, count: $count"
                IncentiveLogger.error(TAG, msg, e)
                if (count == downloadUrlList.size - 1) {
                    // The last failure wraps the exception, so the caller sees the original cause
                    // together with the failing url.
                    result.error = EffectException(e).apply {
                        setInfo(currentDownloadUrl, "", "")
                        when (e) {
                            is EditingEffectException -> {
                                message = "editor in currently editing!"
                            }
                            else -> {
                                // Cleanup uses the cache that owns the directory around
                                // effect.zipPath; if that path has no parent, nothing is deleted.
                                Cache.parentPath(effect.zipPath)?.let {
                                    EffectCacheResolver.resolve(it).apply {
                                        if (this is EffectDiskLruCache) {
                                            // With a disk cache, a base failure removes the base
                                            // and temp directories, a patch failure removes the
                                            // patch and effect unzip directories, and any other
                                            // type removes the whole effect.
                                            when (diffEffectType) {
                                                DIFF_EFFECT_TYPE_BASE -> removeByPath(
                                                    baseUnzipPath, unzipPathTemp
                                                )
                                                DIFF_EFFECT_TYPE_PATCH -> removeByPath(
                                                    unzipPath, effect.unzipPath
                                                )
                                                else -> removeEffect(effect)
                                            }
                                        } else {
                                            // Without a disk cache the files are deleted directly,
                                            // and errors during deletion are logged and swallowed
                                            // so they don't replace the download error.
                                            when (diffEffectType) {
                                                DIFF_EFFECT_TYPE_BASE -> {
                                                    try {
                                                        CacheIo.deleteFile(unzipPathTemp)
                                                        CacheIo.deleteFile(baseZipPath)
                                                    } catch (e: Exception) {
                                                        logError(e)
                                                    }
                                                }
                                                else -> {
                                                    try {
                                                        CacheIo.deleteFile(effect.unzipPath)
                                                        CacheIo.deleteFile(effect.zipPath)
                                                    } catch (e: Exception) {
                                                        logError(e)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        progressInfo?.append(progressInfoLoop)
                        message = "$message$progressInfo"
                    }
                    return result
                }
            }
        }
        return result
    }

    fun startDiffTask() {
        // An effect without diff info fails immediately and never touches the cache or the
        // network.
        if (!effect.containDiffInfo()) {
            callback.onFailure(callback, EffectException(10023).apply { message = "Diff task is illegal" })
            return
        }
        fileDiff = effect.file_diff
        var baseResult: DownloadResult? = null
        // The merge needs EffectDiskLruCache, so any other cache type for cachePath ends the task
        // with code 10023.
        val diffCache = EffectCacheResolver.resolve(cachePath)
        if (diffCache !is EffectDiskLruCache) {
            callback.onFailure(
                callback,
                EffectException(
                    10023,
                    Exception("EffectDiskLruCache not found. Path: $cachePath")
                ).apply { message = cause?.message }
            )
            return
        }
        // Collects how the base was obtained; the text is logged when waitLock is released.
        val logContext = StringBuilder("first check baseDir: ")
        effectCache = diffCache
        if (isBaseDirReady().not()) {
            logContext.append("not exist, ")
            // With no task manager the base can't be downloaded, so an error is stored and the
            // lock is released at once; otherwise the wait below could block.
            if (taskConfig.taskManager == null) {
                baseResult = DownloadResult().apply {
                    error = EffectException(10023).apply { message = "taskManager is null" }
                }
                waitLock.release {
                    IncentiveLogger.info(LOG_TAG, "[DiffEffect][Flow][Base Ready][${effect.name}][$logContext]")
                }
            }
            // The base downloads on the task manager's thread while the patch downloads below on
            // this thread, so the two transfers overlap.
            taskConfig.taskManager?.submit(CallbackEffectTask {
                val baseDownload = downloadUrls(
                    effect.file_url.resolveUrls(),
                    null,
                    false,
                    DIFF_EFFECT_TYPE_BASE,
                    null
                )
                logContext.append(if (baseDownload.error == null) "downloaded" else "download failed")
                baseResult = baseDownload
                waitLock.release {
                    IncentiveLogger.info(LOG_TAG, "[DiffEffect][Flow][Base Ready][${effect.name}][$logContext]")
                }
            }.apply { tag = "DiffBaseEffectTask" })
        } else {
            logContext.append("exist, ")
            effectCache.isDownloaded(baseUnzipPath)
            waitLock.release {
                IncentiveLogger.info(LOG_TAG, "[DiffEffect][Flow][Base Ready][${effect.name}][$logContext]")
            }
        }
        // A missing diff uri makes the patch result an error without any download attempt.
        val diff = fileDiff.diff_url.uri
        val diffResult = if (diff != null) {
            val listener = DiffBaseDownloadCallback(this, diff)
            downloadUrls(
                urlList = fileDiff.diff_url.resolveUrls(),
                progressListener = listener,
                isBase = true,
                diffEffectType = DIFF_EFFECT_TYPE_PATCH,
                progressInfo = null
            )
        } else {
            DownloadResult().apply {
                error = EffectException(10023).apply {
                    message = "Diff task is illegal"
                }
            }
        }
        // Waits until the base effect is ready.
        synchronized(waitLock.lock) {
            // Completion is checked while holding the lock, so the wait is skipped once completion
            // has already been marked.
            if (!waitLock.completion.isCompleted()) {
                IncentiveLogger.info(LOG_TAG, "[DiffEffect][Flow][Wait Base][${effect.name}]")
                (waitLock.lock as java.lang.Object).wait()
            }
        }
        // The base error is checked first, so a base failure is reported even when the patch also
        // failed.
        val baseError = baseResult?.error
        if (baseError != null) {
            val msg =
                "[DiffEffect][Flow][Download Base Failed][${effect.name}][${baseError.code}][${baseError.message}]"
            IncentiveLogger.error(LOG_TAG, msg, null)
            callback.onFailure(callback, baseError)
            return
        }

        "[DiffEffect][Flow][Download Base Suc][${effect.name}]".also {
            IncentiveLogger.info(LOG_TAG, it)
        }
        // The patch error is rewrapped with code 10023, and the cause's message is carried over as
        // the reported message.
        if (diffResult.error != null) {
            "[DiffEffect][Flow][Download Diff Failed][${effect.name}][${diffResult.error?.cause?.message}]".let {
                IncentiveLogger.error(LOG_TAG, it, null)
            }
            callback.onFailure(
                callback,
                EffectException(
                    10023,
                    diffResult.error?.cause
                ).apply { message = cause?.message }
            )
            return
        }

        "[DiffEffect][Flow][Download Diff Suc][${effect.name}]".also {
            IncentiveLogger.info(LOG_TAG, it)
        }

        // mergeFolder reports failure either by returning an exception or by throwing one, and
        // both end up in error.
        var error: Exception? = null
        try {
            // The merge gets the effect's unzip path and the temp base directory, and it runs only
            // after both downloads succeeded.
            error = effectCache.mergeFolder(effect, effect.unzipPath, unzipPathTemp)
        } catch (e: Exception) {
            error = e
            logError(e)
        }
        // Exactly one callback fires per run: success only when the merge produced no error.
        if (error == null) {
            "[DiffEffect][Flow][MergeFolder Suc][${effect.name}]".also {
                IncentiveLogger.info(LOG_TAG, it)
            }
            callback.onSuccess(callback, EffectResult(effect))
        } else {
            "[DiffEffect][Flow][MergeFolder Failed][${effect.name}][${error.message}]".let {
                IncentiveLogger.error(LOG_TAG, it, null)
            }
            callback.onFailure(
                callback,
                EffectException(
                    10023,
                    error
                ).apply { message = cause?.message }
            )
        }
    }

    fun isBaseDirReady(): Boolean {
        // The base counts as ready only if the temp directory exists and also passes the isSafeDir
        // check.
        return CacheIo.exists(unzipPathTemp) && DiffEffectFileExtension.isSafeDir(unzipPathTemp)
    }

    companion object {
        private const val LOG_TAG = "JKL"
        private const val TAG = "FetchDiffEffectTask"
        private const val DIFF_EFFECT_TYPE_BASE = 1
        private const val DIFF_EFFECT_TYPE_PATCH = 2

        /**
         * Turns a UrlModel into download urls; a null model gives an empty list, so downloadUrls
         * reports "download url list is empty".
         */
        @JvmStatic
        fun UrlModel?.resolveUrls(): List<String> {
            if (this == null) {
                return mutableListOf()
            }
            // A non-empty urlList wins over building urls from uri and url_prefix.
            if (urlList.isNotEmpty()) {
                return urlList
            }
            if (uri.isNullOrEmpty() || url_prefix.isNullOrEmpty()) {
                return arrayListOf()
            }
            // Each prefix is joined with the uri, so prefixes "p1/" and "p2/" with uri "k" give
            // "p1/k" and "p2/k". The list is stored back into urlList, so later calls return it
            // directly.
            val urlText = mutableListOf<String>().apply {
                url_prefix?.forEach {
                    add("$it$uri")
                }
            }
            urlList = urlText
            return urlText
        }
    }
}
