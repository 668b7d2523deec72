/*
 * Preloads voice message audio. preload filters resources down to voice messages, wraps each in an
 * AudioMessageInfo and pushes it onto a pending deque; processQueue then moves tasks into the
 * active map, up to config.maxConcurrentTasks at a time. Each active task ends in one of three
 * ways: a cached file is found, a download is started, or it fails for lack of a URL. Downloads
 * report back through onSuccess, onError or a config.delayMillis timeout. activeTasks and
 * activeCount are shared by all these paths and must change together; slots are freed only in
 * handlePreloadFinished or cancelDownload.
 */
package app.ui

import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URI
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * IM语音预加载器
 * 负责从本地缓存或远程服务器预加载语音消息
 */
internal class AudioMessageRepo(private val config: VoicePreloadConfig) :
    Preloader<PreloadResource> {
    private val tag = "IMVoicePreloader"
    /**
     * Queue processing and the timeout timers are launched on the main dispatcher, so they run on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Tasks waiting for a slot. preload adds at the head with push and processQueue takes from the
     * head with poll, so the most recently queued resource starts first. The deque can hold the
     * same audioId more than once.
     */
    private val pendingTasks = ConcurrentLinkedDeque<AudioMessageInfo>()
    /**
     * Tasks in flight, keyed by audioId. A key is present from the moment processQueue claims the
     * task until handlePreloadFinished or cancelDownload removes it.
     */
    private val activeTasks = ConcurrentHashMap<String, AudioMessageInfo>()
    /**
     * Mirrors the size of activeTasks: it is incremented only right after an insert and
     * decremented only after a removal. processQueue can therefore check concurrency without
     * scanning the map.
     */
    private val activeCount = AtomicInteger(0)
    
    /**
     * 获取预加载分类标识
     * @return 语音预加载分类标识
     */
    override fun getPreloadCategory(): String = "voice"
    
    /**
     * Returns at once, because the work runs in a main-thread coroutine. Only resources whose
     * extras hold a Message under MESSAGE with msgType 1813 are queued; all others are dropped
     * without notice. An empty list still triggers processQueue, which can then start tasks left
     * pending earlier.
     */
    override fun preload(messages: List<PreloadResource>) {
        scope.launch {
            messages.forEach { msg ->
                val message = msg.extras?.get("MESSAGE")
                if (message is Message && message.msgType == 1813) {
                    val audioId = msg.resourceId
                    val fileName = IMVoiceMessageUtil.buildAudioFileName(message)
                    val remoteUrl = extractAudioUrl(message)
                    val audioInfo = AudioMessageInfo(
                        message = message,
                        audioId = audioId,
                        downloadFileName = fileName,
                        remoteUrl = remoteUrl
                    )
                    // Only active ids are checked here, not pendingTasks. A second queued copy is
                    // dropped later in processQueue, and only if the first copy is still active at
                    // that point.
                    if (!activeTasks.containsKey(audioInfo.audioId)) {
                        pendingTasks.push(audioInfo)
                    }
                }
            }
            processQueue()
        }
    }


    /**
     * 从消息中提取音频URL
     * @param message IM消息
     * @return 音频URL，如果提取失败则返回null
     */
    private fun extractAudioUrl(message: Message): String? {
        // Picks the first attachment with a negative index and returns the first entry of its
        // url_list. A missing attachment list, no matching attachment, an empty url_list or an
        // empty first URL all give null.
        val attachments = message.attachments ?: return null
        // 查找第一个 index < 0 的附件
        val validAttachment = attachments.firstOrNull { (it.index) < 0 }
        return validAttachment?.mediaUrlStruct?.url_list?.getOrNull(0)
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Starts the network download for a task that processQueue has already placed in activeTasks.
     * Success, error and a thrown exception all end in handlePreloadFinished, which frees the slot
     * and reschedules processQueue.
     */
    private fun startDownload(task: AudioMessageInfo, remoteUrl: String) {
        ServiceLocator.ensureInitialized()
        val context = AppContext.getContext()
        // 通知预加载开始
        val preloadService = pluggableSpiForReal(IIMPreloadService::class.java)
        preloadService?.preloadListener?.onStart(task.audioId, getPreloadCategory())

        // The request carries the audio id, the current time and the source string preload; its
        // other fields are null or zero.
        val req = EditorRequest(
            task.audioId,
            null,
            null,
            null,
            0,
            System.currentTimeMillis(),
            null,
            null,
            "preload",
            null)

        try {
            IMVoiceMessageUtil.downloadAudio(
                fileName = task.downloadFileName,
                context = context,
                remoteUrl = remoteUrl,
                messageId = task.audioId,
                req = req,
                onSuccess = { file -> PreloadUtils.logDebug(tag, "语音下载成功：audioId=${task.audioId}, fileUrl=${file.absoluteFile}")
                    // 通知预加载成功
                    pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onSuccess(task.audioId)
                    handlePreloadFinished(task.audioId) },
                onError = { e -> 
                    PreloadUtils.logError(tag, "自定义语音下载失败：audioId=${task.audioId}", e)
                    // 通知预加载失败
                    pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onFailed(task.audioId)
                    handlePreloadFinished(task.audioId) }
                )
            // 等待超时后仍未完成则取消下载
            scope.launch {
                // Example: with delayMillis 10000, a download still active after 10 s is reported
                // as timed out. A download that finished earlier has already left activeTasks, so
                // the check fails and nothing happens.
                delay(config.delayMillis)
                if (activeTasks.containsKey(task.audioId)) {
                    pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onTimeout(task.audioId)
                    // cancelDownload frees the slot without relaunching processQueue, so pending
                    // tasks wait until another task finishes or preload is called again. If the
                    // download callback still fires afterwards, handlePreloadFinished finds the id
                    // gone and does nothing.
                    cancelDownload(task.audioId)
                }
            }
        } catch (e: Exception) {
            // 通知预加载失败
            val preloadService = pluggableSpi(IIMPreloadService::class.java)
            preloadService?.preloadListener?.onFailed(task.audioId)
            // Reached when downloadAudio throws synchronously; in that case no timeout timer is
            // armed.
            handlePreloadFinished(task.audioId)
        }
    }

    /**
     * Cancels the external download if IMVoiceMessageUtil recorded a download id for this audio,
     * ignoring any failure from cancel, and then releases the slot.
     */
    private fun cancelDownload(audioId: String) {
        val downloadId = IMVoiceMessageUtil.downloadIds.remove(audioId)
        if (downloadId != null) {
            runCatching {
                DownloadApiHolder.value?.cancel(downloadId)
            }
        }
        // Decrements only when this call actually removed the entry. This keeps activeCount equal
        // to the map size even when the task had already finished.
        if (activeTasks.remove(audioId) != null) {
            activeCount.decrementAndGet()
        }
    }

    /**
     * Shared end point for every task. The containsKey guard makes repeat calls harmless: a second
     * call for the same id, or a call after cancelDownload, leaves activeCount unchanged and
     * schedules nothing.
     */
    private fun handlePreloadFinished(audioId: String) {
        if (activeTasks.containsKey(audioId)) {
            activeTasks.remove(audioId)
            activeCount.decrementAndGet()
            // Dispatched as a new coroutine because this method is also called from inside
            // processQueue's loop. The next run therefore starts separately instead of nesting
            // inside the running one.
            scope.launch {
                processQueue()
            }
        }
    }

    /**
     * Fills free slots from pendingTasks. Each claimed task is recorded in activeTasks and
     * activeCount before it is checked against the local cache, its URL and its expiry. Every
     * branch either calls handlePreloadFinished or hands the task to startDownload, directly or
     * from the fetchConversations callback. Nothing here suspends, so one call runs to completion
     * on the main thread.
     */
    private suspend fun processQueue() {
        while (activeCount.get() < config.maxConcurrentTasks
            && pendingTasks.isNotEmpty()) {
            // poll can still return null if the deque was emptied between the check and the call;
            // the loop then stops.
            val task = pendingTasks.poll() ?: break
            // Empty ids are dropped, and a duplicate of an id that is already active is discarded
            // without any callback.
            if (task.audioId.isEmpty() || activeTasks.containsKey(task.audioId)) {
                continue
            }
            // The slot is claimed before any check, so even a cache hit briefly counts against
            // maxConcurrentTasks.
            activeTasks[task.audioId] = task
            activeCount.incrementAndGet()
            // 更新预加载中标识集合
            PreloadMonitor.preloadingIds[task.audioId] = true

            ServiceLocator.ensureInitialized()
            val context = AppContext.getContext()
            val downloadedFile = LocalFile(
                IMVoiceMessageUtil.getDownloadDir(context),
                task.downloadFileName
            )
            val normalizedFilePath = downloadedFile.absolutePath
            // A file already in the download directory counts as a finished preload. It is
            // reported to PreloadMonitor with 1, while a miss is reported with 0, and no listener
            // callback is made.
            if (LocalFile(normalizedFilePath).exists()) {
                // 已缓存，直接标记为完成
                PreloadMonitor.report(1, task.audioId, "preloader_check")
                handlePreloadFinished(task.audioId)
            } else {
                PreloadMonitor.report(0, task.audioId, "preloader_check")
                // 下载语音文件
                val remoteUrl = task.remoteUrl
                // With no URL the task fails at once, and the next pending task is scheduled.
                if (remoteUrl.isNullOrEmpty()) {
                    val preloadService = pluggableSpiForReal(IIMPreloadService::class.java)
                    preloadService?.preloadListener?.onFailed(task.audioId)
                    handlePreloadFinished(task.audioId)
                } else {
                    // 检查URL有效性（可通过配置控制）
                    val enableUrlValidation = LazyConstant.VOICE_URL_EXPIRATION_VALIDATION_ENABLED.value as Boolean
                    PreloadUtils.logDebug(tag, "preloadAudio: audioId=${task.audioId}, urlValidationEnabled=$enableUrlValidation, hasMessage=${task.message != null}")
                    if (enableUrlValidation) {
                        val message = task.message
                        if (message != null) {
                            val currentEpochSeconds = System.currentTimeMillis() / 1000
                            PreloadUtils.logDebug(tag, "isResourceExpired: msgId=${message.msgId}, ttl=${message.ttl}, currentTime=$currentEpochSeconds, url=$remoteUrl")
                            // 检查消息TTL是否过期
                            val isTtlExpired = message.ttl > 0 && currentEpochSeconds >= message.ttl
                            if (isTtlExpired) {
                                PreloadUtils.logDebug(tag, "Message resource expired by ttl: msgId=${message.msgId}, ttl=${message.ttl}, current=$currentEpochSeconds, diff=${currentEpochSeconds - message.ttl}s")
                            }
                            val isExpired = if (isTtlExpired) {
                                true
                            } else {
                                // 检查URL内容中的过期时间戳
                                val parsedExpireTimestamp = if (!remoteUrl.isNullOrEmpty()) {
                                    try {
                                        val uri = URI(remoteUrl)
                                        val path = uri.path
                                        val segments = path?.split("/")?.filter { it.isNotEmpty() }
                                        // The second non-empty path segment is read as a
                                        // hexadecimal epoch-seconds value. For the path /a/10/b
                                        // the segments are a, 10 and b, so the timestamp is 16. A
                                        // path with fewer than two segments gives -1, and a
                                        // non-hex segment throws and is caught as -1.
                                        val hex = segments?.getOrNull(1)
                                        if (hex != null) {
                                            val timestamp = hex.toLong(16)
                                            PreloadUtils.logDebug(tag, "parseExpirationTimeFromUrl: hex=$hex, timestamp=$timestamp, url=$remoteUrl")
                                            timestamp
                                        } else {
                                            PreloadUtils.logDebug(tag, "parseExpirationTimeFromUrl: path segment not found, url=$remoteUrl, segments=$segments")
                                            -1L
                                        }
                                    } catch (e: Exception) {
                                        PreloadUtils.logDebug(tag, "Failed to parse expiration time from url: $remoteUrl, error: ${e.message}")
                                        -1L
                                    }
                                } else {
                                    -1L
                                }
                                PreloadUtils.logDebug(tag, "URL expiration check: msgId=${message.msgId}, urlExpiration=$parsedExpireTimestamp, current=$currentEpochSeconds")
                                // A parsed value of 0 or below, including the -1 failure marker,
                                // counts as not expired, so a URL that cannot be parsed is
                                // downloaded as is.
                                val result = parsedExpireTimestamp > 0 && currentEpochSeconds >= parsedExpireTimestamp
                                if (result) {
                                    PreloadUtils.logDebug(tag, "URL expired: msgId=${message.msgId}, urlExpiration=$parsedExpireTimestamp, current=$currentEpochSeconds, diff=${currentEpochSeconds - parsedExpireTimestamp}s")
                                } else {
                                    PreloadUtils.logDebug(tag, "Resource not expired: msgId=${message.msgId}")
                                }
                                result
                            }
                            // Expired resources are refreshed through fetchConversations before
                            // the download. The task stays in activeTasks while the fetch is
                            // pending, and the delayMillis timeout starts only when startDownload
                            // runs.
                            if (isExpired) {
                                val msg = task.message
                                if (msg == null) {
                                    handlePreloadFinished(task.audioId)
                                } else {
                                    val cid = msg.conversationId
                                    // Without a conversation id the task ends with no download and
                                    // no onFailed callback.
                                    if (cid.isEmpty()) {
                                        handlePreloadFinished(task.audioId)
                                    } else {
                                        val im = ConversationRepository.getImService(MessageServiceHolder.HOLDER)
                                        val messageList = Collections.singletonList(msg)
                                        // The first callback flag picks the refresh path. When it
                                        // is true, the first returned message supplies a new URL,
                                        // falling back to the original message if the list is null
                                        // or empty; the new URL is used only if it is non-empty
                                        // and differs from the old one. When the flag is false,
                                        // the old URL is used. In every case a download starts.
                                        im.fetchConversations(IFetchUpdateMsg { isEmpty, list -> if (isEmpty) {
                                                PreloadUtils.logInfo(tag, "fetchConversations succeeded: conversationId=$cid, fetched messages, returning fetched message for check")
                                                val fetchedMessage = list?.getOrNull(0) ?: msg
                                                val newRemoteUrl = extractAudioUrl(fetchedMessage)
                                                if (!newRemoteUrl.isNullOrEmpty() && newRemoteUrl != remoteUrl) {
                                                    PreloadUtils.logInfo(tag, "URL changed after fetchConversations: old=$remoteUrl, new=$newRemoteUrl, updating and starting download")
                                                    startDownload(task, newRemoteUrl)
                                                } else {
                                                    PreloadUtils.logInfo(tag, "URL unchanged or empty after fetchConversations: url=$newRemoteUrl, starting download")
                                                    startDownload(task, remoteUrl)
                                                }
                                            } else {
                                                PreloadUtils.logError(tag, "fetchConversations failed: conversationId=$cid, starting download")
                                                startDownload(task, remoteUrl)
                                            } }, cid, messageList)
                                    }
                                }
                            } else {
                                // URL 有效，直接下载
                                startDownload(task, remoteUrl)
                            }
                        } else {
                            // 没有 Message 对象，跳过 URL 有效性检查，直接下载
                            startDownload(task, remoteUrl)
                        }
                    } else {
                        // 配置禁用时，直接预加载
                        startDownload(task, remoteUrl)
                    }
                }
            }
        }
    }

}
