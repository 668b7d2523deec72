/*
 * Loads one effect by id and can show a progress dialog while it downloads. Each loader keeps its
 * own state flow and a single Deferred job, so loadEffect and preload share one fetch. A companion
 * cache, shared by all loaders, maps ids to loaded effects. fetchEffect turns the callback-based
 * tag fetch into a suspending call that updates state, cache and performance reports, and
 * observeDialog mirrors that state into the dialog until the job completes.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class EffectLoader2(private val effectId: String) {
    private val state = MutableStateFlow<LoadState2?>(null)
    private val effectService by lazy {
        EffectCoreManagerService.getEffectCoreManager().getEffectPlatform()
            .getAvailability()
    }
    /**
     * Shared by loadEffect and preload; reused only while active, and cleared by the dialog's
     * cancel.
     */
    private var loadJob: Deferred<Result<Effect>>? = null

    private val panelName: String = "aiself_shooting"
    private val enableCache: Boolean = true

    companion object {
        /**
         * Keyed by effect id and shared across instances, so a second loader for the same id can
         * skip the fetch while the cached effect is still ready.
         */
        private val cache = mutableMapOf<String, Effect>()
    }

    /**
     * 上报下载性能指标
     */
    fun reportDownloadPerformance(resourceId: String?, status: Int, duration: Long, fileSize: Long = 0, errorCode: Int = 0, errorDomain: String? = null) {
        // In the calls below, status is 0 for success, 1 for failure and 100 for a dialog cancel;
        // error fields are added only for a non-zero status, so a cancel reports error_code 0.
        val performanceParams = LinkedHashMap<String, String>().apply {
            put("resource_type", "effect")
            put("resource_id", resourceId ?: effectId)
            put("status", status.toString())
            put("duration", duration.toString())
            put("file_size", fileSize.toString())
            // Integer division of bytes by milliseconds, e.g. 5000 and 200 give 25; the calls here
            // all leave fileSize at its default of 0, so they report 0.
            put("download_speed", if (duration > 0) (fileSize / duration).toString() else "0")
            if (status != 0) {
                put("error_code", errorCode.toString())
                if (errorDomain != null) {
                    put("error_domain", errorDomain)
                }
            }
        }
        EventTracker.report("tool_performance_resource_download", performanceParams)
    }

    suspend fun loadEffect(context: Context?, showDialog: Boolean): Result<Effect> {
        // 1. 直接返回已加载
        val currentState = state.value
        if (currentState is LoadedState && effectService.isEffectReady(currentState.effect)) {
            return Result.success(currentState.effect)
        }

        // 2. 复用进行中的任务，没有则新开
        val job = loadJob?.takeIf { it.isActive } ?: CoroutineScope(Dispatchers.IO).async {
            fetchEffect()
        }.also { loadJob = it }
        if (showDialog && context != null) {
            withContext(Dispatchers.Main) {
                val dialog = LoadingProgressHUD(context).apply {
                    setDimmed(false)
                    listener = object : LoadingProgressHUD.ProgressListener {
                        override fun onProgressUpdate(progress: Float) {}
                        override fun onProgressComplete() {}
                        override fun onProgressReset() {}
                        override fun onCancel() {
                            // Cancelling the job makes the await below throw CancellationException
                            // rather than return a failure Result.
                            loadJob?.cancel();loadJob = null
                            reportDownloadPerformance(effectId, 100, 0L)
                        }
                    }
                    setProgress(0f, false)
                }

                ContextUtils.findActivity(context)?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        DialogHelper.show(dialog)
                        // Collecting the state never ends by itself, so this observer stops only
                        // when cancelled; the finally dismisses the dialog either way.
                        val observer = CoroutineScope(Dispatchers.Main).launch {
                            try { observeDialog(dialog) } finally { DialogHelper.dismiss(dialog) }
                        }
                        // Ties the observer to the load: success, failure or cancel of the job
                        // each stop it.
                        job.invokeOnCompletion { observer.cancel() }
                    }
                }
            }
        }
        return job.await()
    }

    private suspend fun fetchEffect(): Result<Effect> {
        return suspendCancellableCoroutine { cont ->
            var startTime = 0L
            var endTime = 0L
            val callback = object : EffectFetchCallback {
                override fun onProgress(progress: Float) {
                    if (startTime == 0L) startTime = System.currentTimeMillis()
                    state.value = InProgressProgress(progress)
                }

                override fun onSuccess(effect: Effect) {
                    endTime = System.currentTimeMillis()
                    val duration = if (startTime > 0L) endTime - startTime else 0L
                    state.value = LoadedState(effect)
                    cache[effectId] = effect
                    reportDownloadPerformance(effectId, 0, duration)
                    // The isActive check skips resuming a continuation that was already cancelled
                    // along with the job.
                    if (cont.isActive) cont.resume(Result.success(effect))
                }

                override fun onFail(errorCode: Int, message: String) {
                    val error = IllegalStateException(message)
                    endTime = System.currentTimeMillis()
                    val duration = if (startTime > 0L) endTime - startTime else 0L
                    // Failure returns the state to idle, which also closes any observing dialog.
                    state.value = IdleState10
                    reportDownloadPerformance(effectId, 1, duration, 0, errorCode, message)
                    if (cont.isActive) cont.resume(Result.failure(error))
                }
            }
            // 2.1 缓存已加载
            val cachedEffect = cache[effectId]
            // A cache hit goes through callback.onSuccess, so it still updates the state and sends
            // a success report.
            if (enableCache && cachedEffect != null && effectService.isEffectReady(cachedEffect)) {
                callback.onSuccess(cachedEffect)
            } else {
                // 2.2 缓存未命中：拉取特效
                effectService.fetchEffectListByTags(
                    listOf(effectId),
                    false,
                    hashMapOf("panel" to panelName),
                    object : AvailabilityListener<Effect> {
                        override fun onProgressChange(key: String?, progress: Float) {
                            // Progress for other keys is ignored.
                            if (key == effectId) callback.onProgress(progress)
                        }

                        override fun onSuccess(effects: MutableList<Effect?>?) {
                            val loadedEffect = effects?.firstOrNull()
                            if (loadedEffect == null) {
                                // A null or empty result list becomes failure code -1; fetch
                                // errors use -2, with the exception message or fetch_failed.
                                callback.onFail(-1, "empty_effect_list")
                            } else {
                                callback.onSuccess(loadedEffect)
                            }
                        }

                        override fun onFail(effect: Effect, errorResult: AvailabilityErrorResult?) {
                            callback.onFail(-2, errorResult?.exception?.message ?: "fetch_failed")
                        }
                    })
            }
        }
    }

    private suspend fun observeDialog(dialog: LoadingProgressHUD) {
        state.collect { state ->
            ContextUtils.findActivity(dialog.context)?.takeIf {
                // States that arrive while the activity is gone or the dialog is hidden are
                // skipped, not queued.
                !it.isFinishing && !it.isDestroyed && dialog.isShowing
            } ?: return@collect

            when (state) {
                is InProgressProgress -> dialog.setProgress(state.progress, false)
                is LoadedState -> DialogHelper.dismiss(dialog)
                IdleState10 -> DialogHelper.dismiss(dialog)
                null -> Unit
            }
        }
    }

    // 预加载
    suspend fun preload() {
        val currentState = state.value
        // && binds tighter than ||, so this reads: loaded and still ready, or already downloading.
        if (currentState is LoadedState && effectService.isEffectReady(currentState.effect) ||
            currentState is InProgressProgress
        ) {
            return
        }

        loadJob?.takeIf { it.isActive }?.let { return }

        // Started without awaiting; a later loadEffect reuses it while it is active.
        loadJob = CoroutineScope(Dispatchers.IO).async {
            fetchEffect()
        }
    }
}
