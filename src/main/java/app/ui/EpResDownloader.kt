/*
 * Downloads resources into a private creative cache folder and tracks them by URL. attachListener
 * reports success at once for a file already on disk, registers the caller's listener, and starts
 * at most one framework task per in-flight URL. TaskDownloadListener turns framework callbacks
 * into the notify* methods. Those methods record the state in taskStates, tell the per-URL
 * listener and every global listener, and clear the URL's active entry when it finishes.
 * cancelTask and onDestroy cancel through the download service, and findItem reads the recorded
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class EpResDownloader(override val diContainer: DiContainer) : BaseComponent2(),
    EpDownloadService, DiContainerOwner {

    private val downloadService by lazy {
        Services().downloadService
    }
    private val presenter: EpDownloadService = this

    override val apiComponent: EpDownloadService
        get() = presenter

    /**
     * Maps a URL to the task id returned by start(). A key being present marks the URL as in
     * flight, which stops duplicate starts.
     */
    private val activeTaskIds = ConcurrentHashMap<String, Int>()
    /**
     * Holds the last state per URL. Finished entries stay until cancelAll clears the map.
     */
    private val taskStates = ConcurrentHashMap<String, ResultBase2>()
    /**
     * The synchronized list does not lock iteration by itself, so every forEach below is wrapped
     * in synchronized(globalListeners).
     */
    private val globalListeners = Collections.synchronizedList(mutableListOf<TaskStateListener2>())
    /**
     * Holds one listener per URL; a later attachListener for the same URL replaces the earlier
     * one.
     */
    private val taskListeners = ConcurrentHashMap<String, TaskStateListener2>()
    override fun addListener(listener: TaskStateListener2) {
        globalListeners.add(listener)
    }

    override fun removeListener(listener: TaskStateListener2) {
        globalListeners.remove(listener)
    }

    /**
     * A URL with no recorded state reports DoneDownloadState.
     */
    override fun findItem(url: String): ResultBase2 = taskStates[url] ?: DoneDownloadState

    /**
     * The progress value goes only into taskStates; listeners just receive onStart on each update.
     */
    fun notifyProgress(url: String, progress: Int) {
        val state: ResultBase2 = Downloading(progress)
        taskStates[url] = state
        taskListeners[url]?.onStart()
        synchronized(globalListeners) {
            globalListeners.forEach { it.onStart() }
        }
    }

    fun notifyCanceled(url: String) {
        val state: ResultBase2 = IdleDownloadState
        taskStates[url] = state
        taskListeners[url]?.onCanceled()
        synchronized(globalListeners) {
            globalListeners.forEach { it.onCanceled() }
        }
        // Clearing the entries after notifying lets a later attachListener start a fresh task for
        // this URL.
        activeTaskIds.remove(url)
        taskListeners.remove(url)
    }

    fun notifySuccess(url: String, file: File) {
        val state: ResultBase2 = DownloadSuccess2(file)
        taskStates[url] = state
        taskListeners[url]?.onSuccess()
        synchronized(globalListeners) {
            globalListeners.forEach { it.onSuccess() }
        }
        activeTaskIds.remove(url)
        taskListeners.remove(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        cancelAll()
    }

    override fun attachListener(task: DownloadTask4, listener: TaskStateListener2?) {
        ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Starting download: ${task.url} -> ${task.fileName}")

        // 参数验证
        if (task.url.isEmpty()) {
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Error: Empty URL provided")
            return
        }

        // Directory and file name are joined by plain concatenation, so the path lies inside the
        // folder only when getCachePath ends with a separator.
        val filePath = buildFilePath(task)
        ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Checking existing file: $filePath")

        // For an existing file the listener succeeds immediately, and no state or listener entry
        // is recorded.
        if (FileHelper.exists(filePath)) {
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "File already exists, skipping download")
            if (listener != null) {
                File(filePath)
                listener.onSuccess()
            }
            return
        }

        ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "File not found, starting download process")

        // 添加到监听器映射中
        if (listener != null) {
            // The listener is stored before the in-flight check, so a second caller for a running
            // URL replaces the first caller's listener and receives the eventual result.
            taskListeners[task.url] = listener
        }

        // 检查是否已经在下载中
        if (activeTaskIds.containsKey(task.url)) {
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download already in progress for: ${task.url}")
            return
        }

        ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Creating download task for: ${task.url}")

        // If the service or with() yields null, nothing starts and the URL is not marked active.
        getDownloadService()?.with(task.url)?.apply {
            fileName = task.fileName
            savePath = getResCacheDir()
            retryCount = task.retryCount
            this.listener = TaskDownloadListener(task, this@EpResDownloader)
        }?.start()?.also { taskId ->
            activeTaskIds[task.url] = taskId
            // 设置初始进度为0
            taskStates[task.url] = Downloading(0)
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download started with ID: $taskId for ${task.url}")
        }
    }

    override fun cancelTask(url: String) {
        // Only URLs with an active id are cancelled here. Global listeners are not notified by
        // this method itself.
        activeTaskIds[url]?.let { taskId ->
            getDownloadService()?.cancel(taskId)
            activeTaskIds.remove(url)
            taskStates[url] = IdleDownloadState
            // 移除对应的监听器
            taskListeners.remove(url)
        }
    }

    override fun resolveUrl(fileName: String): String {
        return "${getResCacheDir()}$fileName"
    }

    private fun cancelAll() {
        // Every task is cancelled first, then all maps and the global listeners are cleared.
        activeTaskIds.forEach { (_, taskId) ->
            getDownloadService()?.cancel(taskId)
        }
        activeTaskIds.clear()
        taskStates.clear()
        taskListeners.clear()
        globalListeners.clear()
    }

    private fun buildFilePath(task: DownloadTask4): String {
        return "${getResCacheDir()}${task.fileName}"
    }

    fun notifyFailed(url: String, e: Exception) {
        val state: ResultBase2 = Failed(e)
        taskStates[url] = state
        taskListeners[url]?.onFailed()
        synchronized(globalListeners) {
            globalListeners.forEach { it.onFailed() }
        }
        activeTaskIds.remove(url)
        taskListeners.remove(url)
    }

    private fun getDownloadService(): IDownloadService? {
        return downloadService
    }

    private fun getResCacheDir(): String {
        // The cache directory is fetched from the path service on every call rather than cached.
        return Services().creativeToolsService().pathService.getCachePath(
            stickerInfo = CreativeInfo("EPResCacheCreativeInfo", 0, null),
            cacheDirectoryType = CacheDirectoryType.EP_DOWNLOAD_RES,
            pattern = "",
            isPrivate = true
        )
    }

    // 内部类，用于接收下载框架的回调
    private class TaskDownloadListener(
        private val task: DownloadTask4,
        private val downloader: EpResDownloader
    ) : IDownloadListener {
        override fun onStart(download: DownloadInfo?) {
            // 下载开始
            downloader.notifyProgress(task.url, 0)
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download started: ${task.url}")
        }

        override fun onProgress(download: DownloadInfo) {
            // For example, curBytes 512 and totalBytes 2048 give 512*100/2048 = 25. A total of
            // zero or less reports 0, and multiplying before dividing keeps the integer result
            // exact.
            val progress = if (download.totalBytes > 0) (download.curBytes * 100 / download.totalBytes).toInt() else 0
            downloader.notifyProgress(task.url, progress)
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download progress for ${task.url}: $progress%")
        }

        override fun onPause(download: DownloadInfo?) {
            // 下载暂停
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download paused: ${task.url}")
        }

        override fun onSuccess(download: DownloadInfo?) {
            // 下载成功，返回下载的文件
            val file = download?.targetFilePath ?: downloader.buildFilePath(task)
            downloader.notifySuccess(task.url, File(file))
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download successful: ${task.url}")
        }

        override fun onFailed(download: DownloadInfo?, e: BaseException?) {
            // A null exception becomes a generic Exception, so Failed always holds one.
            downloader.notifyFailed(task.url, e ?: Exception("Download failed"))
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download failed: ${task.url} - ${e?.message}")
        }

        override fun onCancel(download: DownloadInfo?) {
            downloader.notifyCanceled(task.url)
            ToolsLog.error(LogTag2.DEFAULT, "EPResDownloader", "Download cancelled: ${task.url}")
        }
    }

    companion object
}
