/*
 * Stores upload tasks by FrameTaskKey, creating and starting each one on submit. Result queries
 * are answered from the task's current state, and a task still PREPARED is started again before
 * its result is returned. The lazily computed cache name is shared by every task's decoder and by
 * destroy, which cancels each task's scope and then clears that cache.
 */
package app.ui

import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class FrameUploadManager : UploadFrameService {
    val lazyName = lazy {
        AePrepareConfig2.cacheName()
    }
    val lazyCacheDir = lazy {
        CacheDirHelper.resolve(
            AePrepareConfig2.baseDir(),
            "creation_frames_upload_cache",
        )
    }
    /**
     * A second submit with the same key replaces the entry, and the earlier task keeps its own
     * scope.
     */
    val tasks = mutableMapOf<FrameTaskKey, FrameUploadTask>()
    val cacheKeys = linkedMapOf<String, String>()
    val packageKeyBuilder = FramePackageKeyBuilder(this)

    /**
     * Clears cacheKeys first, then blocks the caller while ResetCoroutine runs on the background
     * dispatcher.
     */
    @Synchronized
    override fun reset() {
        cacheKeys.clear()
        runBlocking(Dispatchers2.background) {
            ResetCoroutine(this@FrameUploadManager).run()
        }
    }

    fun getCacheKey(): String = lazyName.value

    override fun destroy() {
        tasks.values.forEach { task ->
            task.scope.cancel(null)
        }
        EmptyStringChecker.deleteMatchingIn(getCacheKey(), DestroyCacheFilter.INSTANCE)
        EmptyStringChecker.clearDirectory(getCacheKey())
    }

    /**
     * SUCCESS, DECODING and UPLOADING all hand back the live observable. NONE and FAILED give
     * null.
     */
    override fun getResultObservable(key: FrameTaskKey): ObservableWrapper4<String>? {
        val task = tasks[key] ?: return null
        return when (task.state) {
            UploadState.PREPARED -> {
                task.start()
                task.result
            }

            UploadState.SUCCESS,
            UploadState.DECODING,
            UploadState.UPLOADING -> task.result

            UploadState.NONE,
            UploadState.FAILED -> null
        }
    }

    /**
     * Unlike the observable query, only SUCCESS yields a value. PREPARED starts the task and
     * returns resultValue immediately, without waiting for the upload.
     */
    override fun getResultValue(key: FrameTaskKey): String? {
        val task = tasks[key] ?: return null
        return when (task.state) {
            UploadState.PREPARED -> {
                task.start()
                task.resultValue
            }

            UploadState.UPLOADING,
            UploadState.DECODING,
            UploadState.NONE,
            UploadState.FAILED -> null

            UploadState.SUCCESS -> task.resultValue
        }
    }

    override fun submit(
        key: FrameTaskKey,
        source: UploadTaskParam,
        options: FrameUploadOptions,
        extra: FrameUploadExtra,
        callback: FrameUploadCallback,
        listener: PreloadRequestConfig,
    ) {
        // Every new task begins as PREPARED and is launched straight away.
        tasks[key] = FrameUploadTask(this, source, UploadState.PREPARED, options, extra, listener)
        tasks[key]?.start()
    }

}
