/*
 * Runs file downloads into a temporary directory and tracks them by task id. startDownload fills
 * in a default timeout, picks a new temp file, wraps the task in a DownloadRequest8 with converted
 * headers and a DownloadCallback, and starts a DownloadTask9. cancel and onExit reach running
 * tasks through the shared tasks map. createDownloadFile names a file from the URL's extension or
 * the response's Content-Type. Both naming paths draw on fileCounter, so each name joins the
 * current millisecond time with a process-wide increasing number.
 */
package app.ui

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bytedance.amg.minigameruntime.common.network.http.download.DownloadResponse
import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DownloadManager3(val host: StorageHost) : DownloadTaskManager {
    /**
     * Holds a task only while its start() call runs, because startDownload removes it in a finally
     * block, so cancel and onExit can only find tasks in that window.
     */
    val tasks = ConcurrentHashMap<Int, DownloadTask9>()

    /**
     * Stores the base and tmp directory paths in cachedBaseUrl and cachedTmpBaseUrl as soon as the
     * manager is built.
     */
    init {
        val directories = host.directories
        cachedBaseUrl = directories.baseDir.path
        cachedTmpBaseUrl = directories.tmpDir.path
        directories.cacheDir.path
        directories.filesDir.path
    }

    /**
     * Read from host once, on first use, then reused for every temp file.
     */
    val tmpDir: String by lazy {
        host.directories.tmpDir.path
    }

    override fun startDownload(downloadTask: DownloadTask8): Int {
        val url = downloadTask.url
        val headers = downloadTask.headers
        var timeout = downloadTask.timeout
        // A zero or negative timeout falls back to 60000.
        if (timeout <= 0L) {
            timeout = 60000L
        }
        val localFile = LocalFile(tmpDir)
        // Creates the temp directory, with its parents, so the temp file can be placed in it.
        if (!localFile.exists()) {
            localFile.mkdirs()
        }
        // The name is the millisecond time followed by the next counter value, e.g. time 123 and
        // counter 5 give "1235", and any leftover file with that name is deleted first.
        val tmpFile = LocalFile(localFile, "" + System.currentTimeMillis() + fileCounter.incrementAndGet())
        if (tmpFile.exists()) {
            FileUtils8.deleteFile(tmpFile)
        }
        val requestBuilder = DownloadRequestBuilder()
        requestBuilder.taskId = downloadTask.code
        // The URL is carried in tmpPrefix, which becomes the request's second argument.
        requestBuilder.tmpPrefix = url
        val headerConverter = HeaderConverter(headers)
        requestBuilder.timeout = timeout
        val taskId = requestBuilder.taskId
        val request = DownloadRequest8(
            taskId,
            requestBuilder.tmpPrefix,
            tmpFile,
            headerConverter.convert(),
            requestBuilder.timeout,
            requestBuilder.options
        )
        val callback = DownloadCallback(downloadTask, this, request)
        val task = DownloadTask9(taskId, host.getContext(), request, callback)
        // The task is registered before start() so cancel(taskId) can reach it while start() runs,
        // and the finally block removes it even if start() throws.
        tasks.put(taskId, task)
        try {
            task.start()
        } finally {
            tasks.remove(taskId)
        }
        // Returns the task's own code rather than a newly generated id.
        return taskId
    }

    override fun cancel(i: Int) {
        // Ids that are unknown or already removed are ignored.
        val task = tasks.get(i)
        if (task != null) {
            task.cancel()
        }
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Cancels every tracked task, then empties the map.
     */
    override fun onExit() {
        for (entry in tasks.entries) {
            entry.value.cancel()
        }
        tasks.clear()
    }

    companion object {
        @JvmField
        val fileCounter = AtomicInteger(1)

        /**
         * Chooses a fresh temp file path for a download and returns it without creating the file.
         */
        @JvmStatic
        fun createDownloadFile(
            manager: DownloadManager3,
            downloadRequest: DownloadRequest8,
            downloadResponse: DownloadResponse
        ): LocalFile {
            val path = UriProtector.parse(downloadRequest.url).path
            // Takes everything after the first dot, if that dot is past index 0 of the URL path,
            // e.g. "/a/b.tar.gz" gives "tar.gz".
            var extension: String? =
                if (path != null && path.indexOf(".") > 0) path.substring(path.indexOf(".") + 1) else null
            // Drops candidates containing a path separator or NUL, e.g. "/v1.2/file" yields
            // "2/file", which is discarded.
            if (extension != null && (extension.contains('/') || extension.contains('\\') || extension.contains('\u0000'))) {
                extension = null
            }
            // Defaults to true, and a missing setting or any exception while reading it keeps that
            // default.
            var protectEnabled: Any = true
            try {
                val value = (Config2.settings as LinkedHashMap<*, *>)["downloadTmpFileFailedProtected"]
                if (value != null) {
                    protectEnabled = value
                }
            } catch (e: Exception) {
            }
            // Content-Type is consulted when the URL gave no extension or the response failed, and
            // a URL extension is kept if no MIME part maps.
            if (protectEnabled as Boolean && (TextUtils.isEmpty(extension) || !downloadResponse.isSuccessful)) {
                // Fall back to the extension derived from the response's Content-Type
                val contentTypes = downloadResponse.headers.getValues("Content-Type").joinToString(",")
                val parts = Regex(";").split(contentTypes, 0).toTypedArray()
                // Each non-empty part split on ';' is trimmed and looked up, and the last one that
                // maps wins, e.g. "text/html; charset=utf-8" gives "html".
                for (part in parts) {
                    if (part.length > 0) {
                        val extensionFromMimeType =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(part.trim { it <= ' ' })
                        if (extensionFromMimeType != null && extensionFromMimeType.length > 0) {
                            extension = extensionFromMimeType
                        }
                    }
                }
            }
            val fileName = if (extension == null || extension.length == 0) {
                "" + System.currentTimeMillis() + fileCounter.incrementAndGet()
            } else {
                String.format("%s.%s", "" + System.currentTimeMillis() + fileCounter.incrementAndGet(), extension)
            }
            // Deletes any file with the same name, but returns the path without creating it.
            val localFile = LocalFile(manager.tmpDir, fileName)
            if (localFile.exists()) {
                FileUtils8.deleteFile(localFile)
            }
            return localFile
        }
    }
}
