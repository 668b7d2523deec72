/*
 * Keeps a queue of started preheat image uploaders for AI music frame uploads, each with its own
 * cache directory, zip path and ContentReader, all built from a cached upload auth config.
 * fetchAuthConfig returns authConfig while it is still fresh or fetches a new one, stores it with
 * markAuthKeyTime, and then calls scheduleGenerateTasksIfNeeded. That method fills an empty queue
 * up to maxTaskCount on the io scope, pausing between tasks. Checking validity has a side effect:
 * once the cache is expired or unset, checkAuthKeyCacheValid calls resetUploaderPairs, which
 * clears the config and the timestamp and releases every queued uploader. initAuthConfigASync is
 * the throttled entry point that can launch the fetch.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AiMusicConfigOptHelper {
    @JvmField
    val uploaderLock = ReentrantReadWriteLock()

    @JvmField
    val scope = CoroutineScopeFactory2.create(
        CoroutineContextFactory.create(BaseCoroutineContext.create(), CoroutineDispatchers.ioDispatcher)
    )

    @JvmField
    val uploaderTasks = CopyOnWriteArrayList<PreUploadFrameTask>()

    /**
     * Both are read once when the object is initialized, so later changes to the cached values are
     * not picked up.
     */
    @JvmField
    val maxTaskCount: Int = UploadQueueMaxSize.cachedValue.value

    @JvmField
    val taskIntervalMs: Long = UploadTaskIntervalMs.cachedValue.value

    @Volatile
    @JvmField
    var authConfig: Pair<UploadImageConfig?, String>? = null

    @Volatile
    @JvmField
    var cacheDir: String? = null

    @Volatile
    @JvmField
    var markAuthKeyTime: Long = 0L

    @Volatile
    @JvmField
    var lastInitTime: Long = 0L

    /**
     * Held weakly so the listener can still be collected; in this object it is notified only on a
     * cache hit in fetchAuthConfig.
     */
    @JvmField
    var callbackRef: WeakReference<AuthConfigListener>? = null


    @JvmStatic
    fun checkAuthKeyCacheValid(): Boolean {
        val deltaSeconds = (System.currentTimeMillis() - markAuthKeyTime) / 1000
        val expiredSeconds = AuthCacheTimeConfig.getExpiredSeconds()
        ToolsLog.info(
            "AIMusicConfigOptHelper",
            "checkAuthKeyCacheValid deltaSeconds:$deltaSeconds, " +
                    "expiredSeconds:$expiredSeconds, " +
                    "markAuthKeyTime:$markAuthKeyTime"
        )

        // Valid only when a time was marked and fewer whole seconds than the expiry have passed;
        // for example, a mark 30 s ago with an expiry of 60 returns true.
        if (markAuthKeyTime > 0 && deltaSeconds < expiredSeconds) {
            return true
        }

        // An expired or unset cache also drops every queued uploader, so merely checking validity
        // can empty uploaderTasks.
        resetUploaderPairs(false)
        ToolsLog.info("AIMusicConfigOptHelper", "reset")
        return false
    }

    @JvmStatic
    fun createCacheDir(): String {
        return LocalFile(
            AiMusicManager.cacheDirValue.value.resolvePath() + SystemClock.elapsedRealtime()
        ).run {
            // elapsedRealtime is appended directly to the resolved path string, so each call
            // yields a new directory name; mkdir creates only that last level.
            if (!exists()) {
                mkdir()
            }
            absolutePath
        }
    }

    @JvmStatic
    fun createUploadFile(): String {
        // Creates a directory lazily if none is set; scheduleGenerateTasksIfNeeded sets a fresh
        // cacheDir first, so each task's file lands in its own directory.
        if (cacheDir.isNullOrEmpty()) {
            cacheDir = createCacheDir()
        }

        val fileName = "ame-extract-frames-${System.currentTimeMillis()}.zip"
        val file = LocalFile("""$cacheDir${File.separator}$fileName""")
        // Ensure parent directories are created
        file.parentFile?.mkdirs()
        ToolsLog.info(
            "AIMusicConfigOptHelper",
            "createUploadFile: ${file.absolutePath}"
        )
        return file.absolutePath
    }

    @JvmStatic
    fun initAuthConfigASync() {
        // Parsed as (marked && still valid && queue non-empty) || last init under 1000 ms ago, so
        // a call 400 ms after the previous one is a no-op even if nothing is cached; the validity
        // check runs only when markAuthKeyTime is non-zero and may itself reset the queue.
        if (markAuthKeyTime != 0L && checkAuthKeyCacheValid() && uploaderTasks.isNotEmpty() ||
            System.currentTimeMillis() - lastInitTime <= 1000
        ) {
            ToolsLog.info(
                "AIMusicConfigOptHelper",
                "initAuthConfigASyncWithCheck noop------"
            )
        } else {
            // Stamped before any work, so calls in the next second are skipped even when no fetch
            // ends up launched.
            lastInitTime = System.currentTimeMillis()

            ToolsLog.info(
                "AIMusicConfigOptHelper",
                "initAuthConfigASync isGetConfigOpt:${isOptimizeDisabled()}, longSide:${IntelligentFramePickConfig.getLevel()} " +
                        ",uploadResOpt:${isEnabled()} , musicInCapsule:${CapsuleMusicCounter.getCount()}" +
                        ",  cache_time:${AuthCacheTimeConfig.getExpiredSeconds()}"
            )
            val isGetConfigOpt = isOptimizeDisabled()
            // The fetch is launched only when isOptimizeDisabled returns true and login is either
            // not required or present; otherwise nothing is requested.
            if (isGetConfigOpt) {
                if (!isLoginRequired() || ServiceLocator30.getInstance().accountService.isLogin()) {
                    scope.launch {
                        fetchAuthConfig()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun scheduleGenerateTasksIfNeeded() {
        // Computed before the guard; because the queue must be empty to go on, this equals
        // maxTaskCount, and a non-positive maxTaskCount makes repeat do nothing.
        val needMore = maxTaskCount - uploaderTasks.size
        // Tasks are generated only into an empty queue; a partly filled queue is left as it is.
        if (uploaderTasks.isNotEmpty()) {
            ToolsLog.error(
                "AIMusicConfigOptHelper",
                "scheduleGenerateTasksIfNeeded return uploaderTasks size:${uploaderTasks.size}"
            )
            return
        }

        scope.launch {
            repeat(needMore) { index ->
                run {
                    if (isEnabled()) {
                        // Each iteration re-reads authConfig, so a reset during the delays stops
                        // later iterations from building tasks.
                        if (authConfig == null || authConfig?. first == null) {
                            ToolsLog.info(
                                "AIMusicConfigOptHelper",
                                "createAndAddUploaderPair authConfig null, skip"
                            )
                            return@run
                        }

                        val config = authConfig?.first ?: return@run
                        try {
                            // Locking on the list and rechecking its size keeps concurrent
                            // launches from exceeding maxTaskCount, and keeps the shared cacheDir
                            // field matched to the file created in it.
                            synchronized(uploaderTasks) {
                                if (uploaderTasks.size >= maxTaskCount) {
                                    ToolsLog.info(
                                        "AIMusicConfigOptHelper",
                                        "createAndAddUploaderPair uploaderTasks size >= maxTaskCount, skip"
                                    )
                                    return@run
                                }

                                // cacheDir is replaced before createUploadFile, so the new file
                                // goes into this task's own directory, and the same value is
                                // passed into the task.
                                cacheDir = createCacheDir()
                                val filePath = createUploadFile()
                                val newUploader = PreheatImageUploader(config).apply {
                                    imageUploader.setPreheatUploader(1)
                                }
                                ToolsLog.debug(
                                    "AIMusicConfigOptHelper",
                                    "pre upload hot filePath:${filePath} cacheDir:${cacheDir}"
                                )
                                val reader = filePath.let { path ->
                                    ContentReader(Uri.parse(path))
                                }

                                newUploader.imageUploader.setMediaDataReader(reader, 1)
                                if (EnableOptFlag.flagValue.value) {
                                    newUploader.imageUploader.enableStartLockOpt()
                                }
                                newUploader.start()

                                ToolsLog.info(
                                    "AIMusicConfigOptHelper",
                                    "createAndAddUploaderPair uploader start"
                                )
                                // The task is added only after start returns, so if an IOException
                                // is thrown during setup nothing is queued and the error is
                                // reported.
                                uploaderTasks.add(
                                    PreUploadFrameTask(
                                        filePath,
                                        cacheDir,
                                        reader,
                                        newUploader
                                    )
                                )
                                return@run
                            }
                        } catch (e: IOException) {
                            e.reportError()
                        }
                    }
                }

                // 延迟逻辑：最后一个任务之后不再延迟
                if (index < needMore - 1) {
                    delay(taskIntervalMs)
                }
            }
        }
    }

    @JvmStatic
    fun resetUploaderPairs(isFail: Boolean?) {
        // Config and timestamp are cleared first, so checkAuthKeyCacheValid reports invalid from
        // here on.
        authConfig = null
        markAuthKeyTime = 0L
        for (pair in uploaderTasks) {
            // Each task is released in its own try, so one failing release does not stop the rest.
            try {
                // 使用读写锁的写锁确保线程安全
                uploaderLock.write {
                    if (pair != null) {
                        pair.filePath = null
                        pair.cacheDir = null
                        pair.uploader?.release()
                        pair.uploader = null
                    }
                }
            } catch (e: IOException) {
                ToolsLog.info("AIMusicConfigOptHelper", "resetUploaderPairs occur IOException")
            } catch (e: Exception) {
                ToolsLog.info(
                    "AIMusicConfigOptHelper",
                    "resetUploaderPairs Unexpected error msg: ${e.message}"
                )
            }
        }
        uploaderTasks.clear()

        ToolsLog.info("AIMusicConfigOptHelper", "resetPreload")
        // isFail is only logged.
        ToolsLog.info("AIMusicConfigOptHelper", "resetAuthKey isFail:$isFail")
    }

    /**
     * On a cache hit, schedules tasks and notifies the listener before returning; on a miss,
     * suspends on the upload auth key request, which fails immediately with IllegalStateException
     * when login is required but absent.
     */
    suspend fun fetchAuthConfig(): Pair<UploadImageConfig?, String> {
        val extracted = checkAuthKeyCacheValid()
        val cached = if (extracted) {
            authConfig
        } else {
            null
        }

        ToolsLog.info(
            "AIMusicConfigHelper",
            "extract hit cache result:${cached != null}"
        )
        if (cached != null) {
            scheduleGenerateTasksIfNeeded()
            callbackRef?.get()?.onAuthReady()
            return cached
        }

        val latch = suspendCancellableCoroutine<Pair<UploadImageConfig?, String>> { cont ->
            val params = "purpose" to "AI"
            val callback = OptAuthConfigContinuation(cont)
            val call = if (isLoginRequired() &&
                !ServiceLocator30.getInstance().accountService.isLogin()
            ) {
                FailedFuture<Any>(IllegalStateException("Not login"))
            } else {
                val baseUrl = ServiceManager.get().getService(AVApi::class.java).baseUrl
                val service = RetrofitFactory2.getInstance().getClient(baseUrl)?.create(
                    UploaderRetrofitService::class.java
                )
                service!!.getUploadAuthKeyConfig(mapOf(params))
            }
            call.addListener(FutureCallbackListener(call, callback), InlineExecutor.INSTANCE)
            cont.invokeOnCancellation {
                call.cancel(true)
            }
        }
        // Only a non-null UploadImageConfig is cached, paired with an empty string rather than the
        // returned second value, and it is timestamped before tasks are scheduled so they find
        // authConfig set.
        if (latch.first != null) {
            authConfig = latch.first to ""
            markAuthKeyTime = System.currentTimeMillis()
            scheduleGenerateTasksIfNeeded()
        }
        return latch
    }
}
