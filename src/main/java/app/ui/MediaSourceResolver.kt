/*
 * Resolves a video source to a local file path. Content URIs are copied into the config's target
 * file first, and the remaining URLs are used for a single remote download attempt. resolveSource
 * splits the list, tries each content URI in order, and calls tryRemoteDownloads only when no copy
 * succeeded. Failures surface as ForwardSourceException carrying the URLs involved.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader

internal class MediaSourceResolver {
    /**
     * Overwrites the video's play address list with the remote URLs, then runs one download task.
     * An empty result path and a RuntimeException both end in a ForwardSourceException that wraps
     * the cause.
     */
    suspend fun tryRemoteDownloads(remoteUrls: List<String>, downloadConfig: ForwardMediaDownloader.DownloadConfig, forwardVideo: ForwardVideo): String {
        val lastError: Throwable = try {
            forwardVideo.playAddressList = remoteUrls
            val (downloadPath, exception) = AsyncTask3.run(DownloadDispatcher(), DownloadVideoParams(forwardVideo, downloadConfig)) as DownloadVideoResult
            if (downloadPath.isNotEmpty()) {
                return downloadPath
            }
            // An empty path with no exception gets a synthetic cause, so lastError is never null.
            exception ?: IllegalStateException("Download result path is empty")
        } catch (e: RuntimeException) {
            log("Remote download exception error: ${e.message}")
            e
        }

        throw ForwardSourceException("All remote download attempts failed", lastError, remoteUrls)
    }

    suspend fun resolveSource(urlList: List<String>, downloadConfig: ForwardMediaDownloader.DownloadConfig, forwardVideo: ForwardVideo): String {
        require(urlList.isNotEmpty()) { "playAddressList cannot be empty" }

        val localUrls: List<String> = urlList.filter { MediaServiceProxy.pathUtils.isContentUri(it) }
        val remoteUrls: List<String> = urlList.filter { !MediaServiceProxy.pathUtils.isContentUri(it) && !it.isNullOrBlank() }
        var sourcePath: String? = null

        // 1. 尝试从ContentUri复制到本地
        for (localUrl in localUrls) {
            try {
                val localPath = localUrl
                log("Attempting local file copy from: $localPath")

                if (!MediaServiceProxy.pathUtils.isLocalFile(localPath)) {
                    log("Local file does not exist: $localPath")
                    sourcePath = null
                    continue
                }

                val targetPath = downloadConfig.filePath
                // Every candidate copies to the same downloadConfig.filePath, so the first
                // successful copy wins and the loop stops.
                if (MediaServiceProxy.pathUtils.copyFile(localPath, targetPath)) {
                    sourcePath = targetPath
                    log("Successfully copied local file to: $targetPath")
                    if (sourcePath != null) break
                } else {
                    log("Failed to copy local file: $localPath")
                }
            } catch (e: RuntimeException) {
                log("Local file copy failed for path: $localUrl, error: ${e.message}")
            }
        }

        // 如果本地方式成功，直接返回
        if (sourcePath != null) {
            return sourcePath
        }

        // 2. 从远程URL下载
        if (remoteUrls.isEmpty()) {
            throw ForwardSourceException("No valid remote URLs found in playAddressList", null, urlList)
        }

        log("Attempting remote download with ${remoteUrls.size} URLs")
        return tryRemoteDownloads(remoteUrls, downloadConfig, forwardVideo)
    }

    companion object {
        fun log(message: String?) {
            ToolsLog.debug("MediaSourceResolver->$message")
        }
    }
}
