/*
 * Downloads EOY resources into one persistent directory and turns the download library's callbacks
 * into a suspending Result. downloadResource names the file by resource type, downloads it under
 * that name plus ".temp", and waits until the listener from createDownloadListener resumes it. On
 * success, that listener calls renameTempFile, which checks Lottie JSON and moves the file into
 * place. A first invalid Lottie file starts one retry, whose result goes to the same continuation.
 * retryCounts, keyed by url and type, is shared by these calls to cap that retry.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.`in`.IAVSettingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Download resource for EOY feature (with backup URLs)
 * Responsible for downloading resources and providing retry mechanism
 */
internal object EoyResourceDownloader {

    /**
     * downloadResource appends each request here, including null when the service is missing; this
     * object only ever adds to the list.
     */
    private val pendingRequests by lazy { ArrayList<DownloadRequest?>() }
    
    // Track retry counts for Lottie files per URL
    private val retryCounts = mutableMapOf<String, Int>()

    /**
     * Retry download with specific log message
     * Called when Lottie JSON validation fails
     */
    @JvmStatic
    suspend fun retryDownload(
        url: String,
        type: EoyResourceManager.EoyResourceType,
        urlList: List<String>?,
        listener: AbsDownloadListener?
    ): Result<DownloadInfo> {
        LogUtil.i(LogTagEOY, "EoyResourceDownloader", "[Retry] Starting retry download for URL: $url")
        // Passing false skips the reset in downloadResource, so the count stored by renameTempFile
        // survives into this attempt and a second invalid file ends the retries.
        return downloadResource(url, type, urlList, listener, isFirstAttempt = false)
    }

    /**
     * Process downloaded file: validate and rename
     * Returns Pair<success, shouldRetry>
     * - success: true if file processed successfully
     * - shouldRetry: true if file should be retried (Lottie JSON validation failed)
     */
    @JvmStatic
    fun renameTempFile(
        dir: String,
        tempFileName: String,
        finalFileName: String,
        type: EoyResourceManager.EoyResourceType,
        url: String
    ): Pair<Boolean, Boolean> {
        // Returns (success, shouldRetry). It gives (true, false) only after the temp file is
        // renamed, (false, true) for the first invalid Lottie file of a url and type, and (false,
        // false) for every other failure, including a missing temp file.
        val tempFile = File(dir, tempFileName)
        val finalFile = File(dir, finalFileName)

        if (!tempFile.exists()) {
            LogUtil.e(LogTagEOY, "EoyResourceDownloader", "Temp file not found: $tempFileName")
            return Pair(false, false)
        }

        // Validate Lottie JSON files
        if (type == EoyResourceManager.EoyResourceType.LOTTIE) {
            // Only LOTTIE files are validated; every other type goes straight to the rename below.
            // The check is timed so its duration can be logged.
            val startTime = System.currentTimeMillis()
            val isValidEoyJsonFile = CelebrationResourceUtil.isEoyLottieFileExists(tempFile)
            val validationDuration = System.currentTimeMillis() - startTime
            LogUtil.i(LogTagEOY, "EoyResourceDownloader", "[JSON Validation] Validation completed in ${validationDuration}ms, valid: $isValidEoyJsonFile, file: $tempFileName")
            
            if (!isValidEoyJsonFile) {
                // Delete invalid file
                tempFile.also { file -> file.delete() }
                if (finalFile.exists()) {
                    finalFile.also { file -> file.delete() }
                }
                
                // Check retry count
                val retryKey = "$url:$type"
                // Example: a first attempt stores 0, so the first invalid file sees 0 < 1, stores
                // 1 and asks for a retry. If the retried file is also invalid, it sees 1, gives up
                // and removes the key.
                val currentRetryCount = retryCounts[retryKey] ?: 0
                
                if (currentRetryCount < 1) {
                    // Increment retry count and trigger download callback
                    retryCounts[retryKey] = currentRetryCount + 1
                    LogUtil.i(LogTagEOY, "EoyResourceDownloader", "[Lottie] Invalid JSON detected (likely incomplete), will retry once. URL: $url")
                    return Pair(false, true) // shouldRetry = true
                } else {
                    // Already retried once, don't retry again
                    LogUtil.e(LogTagEOY, "EoyResourceDownloader", "[Lottie] Invalid JSON after retry, giving up. URL: $url")
                    // With the key gone, a later attempt with isFirstAttempt false counts from 0
                    // again.
                    retryCounts.remove(retryKey)
                    return Pair(false, false)
                }
            }
        }

        // Rename temp file to final file
        if (finalFile.exists()) {
            // The old final file is deleted before the rename, so if renameTo fails, no final file
            // remains and only the temp file is left.
            finalFile.also { file -> file.delete() }
        }
        
        val renameSuccess = tempFile.renameTo(finalFile)
        if (renameSuccess) {
            LogUtil.i(LogTagEOY, "EoyResourceDownloader", "File renamed successfully: $tempFileName -> $finalFileName")
            // Clear retry count on success
            val retryKey = "$url:$type"
            retryCounts.remove(retryKey)
            return Pair(true, false)
        } else {
            LogUtil.e(LogTagEOY, "EoyResourceDownloader", "Failed to rename file: $tempFileName -> $finalFileName")
            return Pair(false, false)
        }
    }

    /**
     * Download resource (with backup URL support)
     */
    suspend fun downloadResource(
        url: String,
        type: EoyResourceManager.EoyResourceType,
        urlList: List<String>?,
        listener: AbsDownloadListener?,
        isFirstAttempt: Boolean = true
    ): Result<DownloadInfo> {
        // Determine final file name based on type
        val finalFileName = when (type) {
            // The LOTTIE name includes the app language; for example, a language value "en" gives
            // "eoy_lottie_en.json", so each language keeps its own file.
            EoyResourceManager.EoyResourceType.LOTTIE -> {
                val currentLanguage = ServiceManager.get().getService(IAVSettingService::class.java).getAppLanguage()
                "eoy_lottie_${currentLanguage}.json"
            }
            EoyResourceManager.EoyResourceType.CREATE_TAB_ALBUM_GUIDE -> {
                "create_tab_eoy_album_guide.png"
            }
            EoyResourceManager.EoyResourceType.CREATE_TAB_BACKGROUND -> {
                "create_tab_eoy_background.png"
            }
            EoyResourceManager.EoyResourceType.OTHER -> {
                // Extract filename from URL
                try {
                    // For OTHER, the last path segment is used only if it is non-empty and
                    // contains a dot. "/a/b/anim.zip" gives "anim.zip", while "/a/b/" and
                    // "/a/b/data" fall back to "eoy_resource.dat", as does any Throwable while
                    // parsing.
                    val uri = UriProtector.parse(url)
                    val path = uri.path
                    if (path != null) {
                        val extractedName = path.substringAfterLast('/')
                        if (extractedName.isNotEmpty() && extractedName.contains('.')) {
                            extractedName
                        } else {
                            "eoy_resource.dat"
                        }
                    } else {
                        "eoy_resource.dat"
                    }
                } catch (e: Throwable) {
                    LogUtil.exception(LOG_PREFIX, "msg-log", "Error extracting filename from URL: $url", e)
                    "eoy_resource.dat"
                }
            }
        }

        // Use temp file name for downloading
        val tempFileName = "$finalFileName.temp"

        // Reset retry count for this download
        val retryKey = "$url:$type"
        // Only a first attempt resets the counter to 0; retries pass false, so the count stored by
        // renameTempFile is kept and the one-retry limit holds.
        if (isFirstAttempt) {
            retryCounts[retryKey] = 0
        }

        // Always download to persistent directory
        val pathService = ServiceLocator.getInstance().getEditorService().getPathService()
        // All types share this directory, so two OTHER URLs whose paths end in the same file name
        // write to the same final file.
        val targetDir = pathService.getDir(PathType.EOY, "eoy_resources", true)
        val dir = targetDir.absolutePath

        // The caller stays suspended until a listener callback, the retry coroutine or the
        // missing-service branch below resumes it; suspendCoroutine throws if one continuation is
        // resumed twice.
        return suspendCoroutine { cont ->
            val internalListener = createDownloadListener(listener, type, dir, tempFileName, finalFileName, url, urlList, cont)

            val downloader = pluggableSpi(IDownloadService::class.java) as IBaseDownloadService?
            val request = downloader?.with(url)
            
            // Configure and start download
            if (request != null) {
                if (!urlList.isNullOrEmpty()) {
                    request.backUpUrls = urlList
                }
                // This count goes to the download library for its own retries and is separate from
                // the single Lottie validation retry.
                request.retryCount = 3
                // The file is written under the temp name, for example
                // "create_tab_eoy_background.png.temp", and gets its final name only after
                // renameTempFile succeeds.
                request.name = tempFileName
                request.savePath = dir
                request.listener = internalListener
            }
            pendingRequests.add(request)
            if (request != null) {
                request.download()
            } else {
                // With no request, no listener was attached, so this immediate failure is the only
                // resume.
                cont.resume(Result.failure(IllegalStateException("Download service unavailable: $url")))
            }
        }
    }

    private fun createDownloadListener(
        listener: AbsDownloadListener?,
        type: EoyResourceManager.EoyResourceType,
        dir: String,
        tempFileName: String,
        finalFileName: String,
        url: String,
        urlList: List<String>?,
        cont: Continuation<Result<DownloadInfo>>
    ): AbsDownloadListener {
        // Builds the listener that finishes the suspended download. With no caller listener, only
        // success and failure are handled; otherwise each callback shown is forwarded to the
        // caller's listener before this code acts.
        return if (listener == null) {
            object : AbsDownloadListener() {
                override fun onSuccessed(downloadInfo: DownloadInfo?) {
                    // Check if we need to retry due to invalid JSON
                    val (success, shouldRetry) = renameTempFile(dir, tempFileName, finalFileName, type, url)
                    // On a retry, the continuation is not resumed here. An IO coroutine runs
                    // retryDownload and hands its Result with this same continuation to
                    // resumeContinuation.
                    if (shouldRetry) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // listener is null in this branch, so the retry builds this same
                            // non-forwarding listener again.
                            DownloadSuccessLambda(cont, url, type, urlList, listener)()
                        }
                    } else if (success && downloadInfo != null) {
                        // A successful rename still fails the call when the library gave no
                        // DownloadInfo, since Result.success needs a non-null value here.
                        cont.resume(Result.success(downloadInfo))
                    } else {
                        cont.resume(Result.failure(IllegalStateException("Failed to process downloaded file: $finalFileName")))
                    }
                }

                override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
                    cont.resume(Result.failure(baseException ?: IllegalStateException("Download failed: $url")))
                }
            }
        } else {
            object : AbsDownloadListener() {
                override fun onSuccessed(downloadInfo: DownloadInfo?) {
                    // The caller's listener hears of success before validation, so it can be told
                    // of a file that renameTempFile then deletes and retries.
                    listener.onSuccessed(downloadInfo)
                    // Check if we need to retry due to invalid JSON
                    val (success, shouldRetry) = renameTempFile(dir, tempFileName, finalFileName, type, url)
                    if (shouldRetry) {
                        CoroutineScope(Dispatchers.IO).launch {
                            DownloadSuccessNestedLambda(cont, url, type, urlList, listener)()
                        }
                    } else if (success && downloadInfo != null) {
                        cont.resume(Result.success(downloadInfo))
                    } else {
                        cont.resume(Result.failure(IllegalStateException("Failed to process downloaded file: $finalFileName")))
                    }
                }

                override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
                    listener.onFailed(downloadInfo, baseException)
                    cont.resume(Result.failure(baseException ?: IllegalStateException("Download failed: $url")))
                }

                /**
                 * These four callbacks are only forwarded; completion is decided by onSuccessed
                 * and onFailed alone.
                 */
                override fun onProgress(downloadInfo: DownloadInfo?) {
                    listener.onProgress(downloadInfo)
                }

                override fun onPrepare(downloadInfo: DownloadInfo?) {
                    listener.onPrepare(downloadInfo)
                }

                override fun onStart(downloadInfo: DownloadInfo?) {
                    listener.onStart(downloadInfo)
                }

                override fun onCanceled(downloadInfo: DownloadInfo?) {
                    listener.onCanceled(downloadInfo)
                }
            }
        }
    }
}
