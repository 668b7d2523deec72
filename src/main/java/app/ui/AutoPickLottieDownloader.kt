/*
 * Makes sure an AutoPick Lottie resource file exists locally, and downloads it only when the local
 * check finds nothing. ensureReady first asks LocalReadyFileTask on the IO dispatcher for a ready
 * file. On a miss it registers one CompletableDeferred per resourceKey in inFlight and launches
 * EnsureLottieReadyAction in this object's own scope to fill it. Every caller then waits on that
 * deferred through awaitInFlight. downloadToTempFile turns the callback-based download service
 * into a suspend call, and completeOnce guards the continuation so it is resumed at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * AutoPick 的 Lottie 资源就绪检查与下载工具。
 *
 * - 调用 [ensureReady] 时先检查本地已落盘文件，命中则直接返回。
 * - 未命中时按 resourceKey 单飞，并发调用复用同一个下载任务的结果。
 * - 下载开启断点续传，本类不主动删除 temp 文件。
 */
object AutoPickLottieDownloader {

    /**
     * 单飞（singleflight） registry：同一个 resourceKey 同一时刻只允许一个下载任务。
     */
    val inFlight = ConcurrentHashMap<String, CompletableDeferred<Result<CacheResult3>>>()

    /**
     * Puts the request id in front of each message so all log lines of one ensureReady call can be
     * grouped, e.g. "[request=3f2a9c1e] <tag>cache_hit trigger=... file=...".
     */
    fun logEvent(
        requestId: String,
        event: String,
        detail: String
    ) {
        ToolsLog.log(
            LogTag3.AUTO_PICK,
            "AutoPick-LottieDownloader",
            buildString {
                append("[request=")
                append(requestId)
                append("] ")
                append(event)
                append(' ')
                append(detail)
            }
        )
    }

    /**
     * 确保 Lottie 资源就绪；重复调用会复用进行中的下载任务。
     */
    suspend fun ensureLottieReadyFor(
        trigger: String
    ): Result<CacheResult3> {
        return ensureReady(
            resource = LongLoadingResource.instance,
            trigger = trigger
        )
    }

    suspend fun ensureEditLightLottieReady(
        trigger: String
    ): Result<CacheResult3> {
        return ensureReady(
            resource = EditLightResource.instance,
            trigger = trigger
        )
    }

    suspend fun ensureReady(
        resource: AutoPickLottieResource,
        trigger: String
    ): Result<CacheResult3> {
        val requestId = UUID.randomUUID().toString().take(8)

        val cacheKey = resource.resourceKey
        logEvent(
            requestId = requestId,
            event = resource.tag + "ensure_ready_start",
            detail = "trigger=$trigger resourceKey=$cacheKey finalPath=${resource.finalPath}"
        )

        // The local lookup runs on the IO dispatcher. A non-null result means the file is usable
        // as is, and no download or inFlight entry is created.
        val ready = withContext(
            Dispatchers.IO,
            LocalReadyFileTask(resource)
        )

        if (ready != null) {
            logEvent(
                requestId = requestId,
                event = resource.tag + "cache_hit",
                detail = "trigger=$trigger file=${ready.absolutePath}"
            )
            return Result.success(AlreadyReadyResult(ready))
        }

        // cacheHit 未命中才进入单飞路径：同一时刻同一个 resourceKey 只允许一个 downloader。
        val myAction = CompletableDeferred<Result<CacheResult3>>()
        // A plain read lets callers join a running download directly. It is not atomic: another
        // caller can register between this read and the next line, so the registration below is
        // still done atomically.
        val existing = inFlight[cacheKey]

        if (existing != null) {
            logEvent(
                requestId = requestId,
                event = resource.tag + "singleflight_join_existing",
                detail = "trigger=$trigger"
            )
            return awaitInFlight(existing, requestId, cacheKey)
        }

        // putIfAbsent returns null only when myAction was stored. So chosen is either the deferred
        // another caller registered first or myAction, and only one caller per key starts a
        // download while the entry exists.
        val chosen = inFlight[cacheKey] ?: inFlight.putIfAbsent(cacheKey, myAction) ?: myAction
        if (chosen !== myAction) {
            logEvent(
                requestId = requestId,
                event = resource.tag + "singleflight_join_raced",
                detail = "trigger=$trigger"
            )
            return awaitInFlight(chosen, requestId, cacheKey)
        }

        logEvent(
            requestId = requestId,
            event = resource.tag + "singleflight_create_new",
            detail = "trigger=$trigger"
        )

        // The download runs in this object's scope, not the caller's. Cancelling this caller
        // therefore leaves the shared download running for the other waiters.
        scope.launch(
            block = EnsureLottieReadyAction(myAction, cacheKey, resource, requestId, trigger)
        )

        return awaitInFlight(myAction, requestId, cacheKey)
    }

    suspend fun awaitInFlight(
        deferred: CompletableDeferred<Result<CacheResult3>>,
        requestId: String,
        resourceKey: String
    ): Result<CacheResult3> {
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            // Cancelling one waiter is logged and rethrown. The deferred itself is not cancelled,
            // so the other waiters still get the result.
            logEvent(
                requestId = requestId,
                event = "waiter_cancelled",
                detail = "resourceKey=$resourceKey"
            )
            throw e
        }
    }

    /**
     * 只恢复一次 continuation；恢复成功后记录完成日志。
     */
    fun completeOnce(
        cont: CancellableContinuation<Result<File>>,
        finished: AtomicBoolean,
        requestId: String,
        resourceKey: String,
        result: Result<File>
    ) {
        // The compareAndSet lets only the first caller resume. If the continuation is no longer
        // active, the flag is still set, so later results are dropped. runCatching keeps an
        // exception thrown by resume out of the calling callback.
        if (finished.compareAndSet(false, true) && cont.isActive) {
            val resumed = runCatching { cont.resume(result) }
            if (resumed.isSuccess) {
                logEvent(
                    requestId = requestId,
                    event = resourceKey + "continuation_complete",
                    detail = "success=${result.isSuccess}"
                )
            }
        }
    }

    /**
     * 下载到 temp 文件，结果以 Result 返回（本方法不做缓存命中判断与校验）。
     *
     * 注意：该方法不会删除 temp 文件；若下载失败或校验失败，留给上层决定重试/清理。
     */
    suspend fun downloadToTempFile(
        requestId: String,
        url: String,
        savePath: File,
        resourceKey: String
    ): Result<File> {
        return suspendCancellableCoroutine { cont ->
            val saveDir = savePath.parentFile?.absolutePath.orEmpty()
            if (saveDir.isEmpty()) {
                cont.resume(Result.failure(IllegalStateException("temp saveDir is empty")))
                return@suspendCancellableCoroutine
            }

            val finished = AtomicBoolean(false)

            val downloadService =
                pluggableSpi(IDownloadService::class.java) as IBaseDownloadService?

            if (downloadService == null) {
                cont.resume(Result.failure(IllegalStateException("IDownloadService is null")))
                return@suspendCancellableCoroutine
            }

            // The listener gets the same continuation and finished flag, so it shares the
            // resume-once guard with the start-failure branch below.
            val listener = DownloadCompletionListener(
                cont, finished, requestId, resourceKey, savePath
            )

            runCatching {
                downloadService
                    .with(url)
                    .also { builder ->
                        builder.saveDir = saveDir
                        builder.fileName = savePath.name
                        builder.retryCount = 2
                        // Resumable mode lets a partial temp file from an earlier attempt be
                        // continued, and that depends on the temp file being left in place.
                        builder.resumable = true
                        builder.listener = listener
                    }
                    .start(DownloadPriority.DEFAULT)
            }.also { t ->
                t.exceptionOrNull()?.let { e ->
                    logEvent(
                        requestId = requestId,
                        event = resourceKey + "download_start_throwable",
                        detail = "url=$url error=${e.message}"
                    )
                    // If building or starting the request throws, the call completes as a failure
                    // through the same guard, so it cannot resume a second time alongside the
                    // listener.
                    completeOnce(cont, finished, requestId, resourceKey, Result.failure(e))
                }
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later downloads can still
     * be launched in it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

}
