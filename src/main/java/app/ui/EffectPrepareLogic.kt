/*
 * Runs the publish preparation pipeline. `prepare` first asks `isPrepared` whether the shared
 * config already holds a complete result; if it does, it only reports finish. Otherwise it runs
 * `awaitLastUploadJob` inside `waitLastJob` to cancel or join upload jobs left by an earlier call.
 * It then runs the zip, crop and effect-id tasks through `prepareInternal` and records FINISH or
 * FAIL in `config.taskState`. Finally it launches the icon and effect uploads in parallel. The
 * volatile job fields are the shared state that lets a later call reach the earlier call's work.
 */
package app.ui

import kotlin.system.measureTimeMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class EffectPrepareLogic(
    baseDir: String,
    private val config: AmePreUploadData,
) {
    /**
     * All six task objects are built over the same config instance that `isPrepared` and the
     * upload checks read.
     */
    private val zipEffectTask = ZipEffectTask(baseDir, config)
    private val cropIconTask = CropIconTask(baseDir, config)
    private val getEffectIdTask = GetEffectIdTask(config)
    private val propSyncer = GetUploadAuthKeyTask(config)
    private val effectUploadTask = IconUploader(config)
    private val iconPrepareTask = EffectUploadTask(config)

    /**
     * Each job field holds the Job of the phase now running, so a newer `prepare` call can cancel
     * or join it; `prepare` sets it back to null once that phase has been joined.
     */
    @Volatile
    private var waitLastJob: Job? = null
    @Volatile
    private var prepareJob: Job? = null
    @Volatile
    private var uploadIconJob: Job? = null
    @Volatile
    private var uploadEffectJob: Job? = null

    private suspend fun CoroutineScope.prepareInternal(request: AmeEffectPublishConfig): Result<Unit> {
        // 清理DiskCache
        val taskWithCache = listOf(
            zipEffectTask,
            cropIconTask
        )
        // Only the zip and crop tasks have disk caches, and both are cleared before any task runs.
        taskWithCache.forEach {
            it.clearDiskCache()
        }

        val tasks: List<AmeEffectPublishTask> = listOf(
            zipEffectTask, // 压缩
            cropIconTask, // 裁剪
            getEffectIdTask, // 获取ID和秘钥
        )
        // The three tasks run in order, and the first exception skips the rest. `runCatching`
        // catches every Throwable, including the CancellationException of a cancelled
        // `prepareJob`, so cancellation also comes back as a failed Result after being logged.
        return runCatching {
            tasks.forEach {
                it.onPrepareTask(request)
            }
            Result.success(Unit)
        }.fold(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                val tag = PublishLogTag.INFO
                ToolsLog.warn(
                    tag,
                    "AmeEffectPublisher",
                    "AmeEffectTask runTaskOnExecute prepare task failed",
                    exception = it
                )
                Result.failure(it)
            }
        )
    }

    /**
     * 取消正在进行的prepareJob，并处理上一次未完成的上传任务
     */
    suspend fun awaitLastUploadJob(request: AmeEffectPublishConfig) {
        // A still-running preparation from an earlier call is cancelled outright; its `prepare`
        // then sees `isCancelled` and returns without callbacks.
        prepareJob?.let {
            it.cancel()
            ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "cancel prepareJob")
            prepareJob = null
        }
        uploadIconJob?.let { job ->
            ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "uploadIconJob not null")
            // The last icon upload is cancelled when this request's icons differ from those in
            // config; otherwise it is joined so it can finish.
            if (hasIconChanged(request.iconList, config.iconList, request.oneIconMode)) {
                // 如果这次icon的值和上次的值不一样，则取消上次的值
                ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "cancel uploadIconJob")
                job.cancel()
            } else {
                ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "uploadIconJob not null, wait last job done")
                job.join()
                ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "uploadIconJob done")
            }
            uploadIconJob = null
        }
        // The effect upload is joined whether or not the icons changed, never cancelled.
        uploadEffectJob?.let { job ->
            ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "uploadEffectJob not null, wait last job done")
            job.join()
            ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "uploadEffectJob done")
            uploadEffectJob = null
        }
    }

    suspend fun prepare(request: AmeEffectPublishConfig, callback: UploadTaskListener?) {
        coroutineScope {
            val preparedAlready = isPrepared(request)
            ToolsLog.info(
                PublishLogTag.INFO,
                "AmeEffectPublisher",
                "AmeEffectPrepareLogic prepare, needPrepare ${!preparedAlready}, " +
                        "waitLastJob not null: ${waitLastJob != null}"
            )
            // When already prepared, the callback gets only `onFinish` with the current state and
            // no `onStart`.
            if (preparedAlready) {
                callback?.onFinish(config.taskState)
                return@coroutineScope
            }
            // A `waitLastJob` from an overlapping call is cancelled first, so only one wait runs
            // at a time.
            if (waitLastJob != null) {
                waitLastJob?.cancel()
                waitLastJob = null
                ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "waitLastJob cancel")
            }
            // Running the wait in a launched child, not inline, gives a Job that a later call can
            // cancel.
            waitLastJob = launch {
                awaitLastUploadJob(request)
            }
            waitLastJob?.join()
            ToolsLog.info(PublishLogTag.INFO, "AmeEffectPublisher", "waitLastJob done")
            waitLastJob = null
            val cost = measureTimeMillis {
                val job = launch {
                    // FAIL is written only while the scope is active, so a cancellation reported
                    // as failure by `runCatching` leaves `taskState` untouched.
                    prepareInternal(request).fold(
                        onSuccess = { config.taskState = TaskState.FINISH },
                        onFailure = { if (isActive) config.taskState = TaskState.FAIL }
                    )
                }
                prepareJob = job
                job.join()
                // A cancelled preparation means a newer call took over, so this call returns
                // without `onStart` or `onFinish`.
                if (job.isCancelled) {
                    return@coroutineScope
                }
                ToolsLog.info(
                    PublishLogTag.INFO,
                    "AmeEffectPublisher",
                    "AmeEffectPrepareLogic prepare, prepareJob done"
                )
                prepareJob = null
                // `onStart` reports the state just recorded, FINISH or FAIL; the upload check
                // below runs in either case.
                callback?.onStart(config.taskState)
                coroutineScope {
                    ToolsLog.info(
                        PublishLogTag.INFO,
                        "AmeEffectPublisher",
                        "AmeEffectPrepareLogic doUploadTask"
                    )
                    // Uploads need an effect id and an auth key config. Without them only a
                    // warning is logged, the recorded state stays as it is, and `onFinish` still
                    // fires.
                    if (config.effectId.isNotEmpty() && config.authKeyConfig != null) {
                        uploadIconJob = launch {
                            effectUploadTask.doUploadIconTask(request)
                        }
                        uploadEffectJob = launch {
                            iconPrepareTask.runEffectUpload(request)
                        }
                        // Both uploads run at once; the fields are cleared only after both have
                        // been joined.
                        uploadIconJob?.join()
                        uploadEffectJob?.join()
                        uploadIconJob = null
                        uploadEffectJob = null
                        ToolsLog.info(
                            PublishLogTag.INFO,
                            "AmeEffectPublisher",
                            "AmeEffectPrepareLogic doUploadTask done: $config"
                        )
                    } else {
                        ToolsLog.warn(
                            PublishLogTag.INFO,
                            "AmeEffectPublisher",
                            "AmeEffectPrepareLogic prepare failed"
                        )
                    }
                }
            }
            ToolsLog.info(
                PublishLogTag.INFO,
                "AmeEffectPublisher",
                "AmeEffectPrepareLogic prepare done, cost $cost"
            )
            callback?.onFinish(config.taskState)
        }
    }

    /**
     * The checks run in order, and the first that fails returns false, which forces a full
     * prepare. For example, a non-empty `zipPath` whose file has been deleted returns false at
     * check 1.
     */
    private fun isPrepared(request: AmeEffectPublishConfig): Boolean {
        // 检查0: icon变化
        val oneIconMode = request.oneIconMode
        val iconListChanged = hasIconChanged(request.iconList, config.iconList, oneIconMode)
        if (iconListChanged) {
            return false
        }

        // 检查1：文件压缩完成
        if (config.zipPath.isEmpty() || LocalFile(config.zipPath).exists().not()) {
            return false
        }

        // 检查2：验证裁剪是否完成
        if (config.iconList.isEmpty()) {
            return false
        }
        // Until `config.isFinished`, every icon needs an existing cache file and both a male and a
        // female icon must be present; once finished, only a female icon is required.
        if (!config.isFinished) {
            val cacheDataReady = config.iconList.all {
                it.cachePath.isNotEmpty() && LocalFile(it.cachePath).exists()
            }
            if (cacheDataReady.not()) {
                return false
            }
            val hasMale = config.iconList.any { it.iconType == EffectIconType.EFFECT_ICON_MALE }
            val hasFemale = config.iconList.any { it.iconType == EffectIconType.EFFECT_ICON_FEMALE }
            if (hasMale.not() || hasFemale.not()) {
                return false
            }
        } else {
            val hasFemale = config.iconList.any { it.iconType == EffectIconType.EFFECT_ICON_FEMALE }
            if (hasFemale.not()) {
                return false
            }
        }

        // 检查3：特效ID存在
        if (config.effectId.isEmpty()) {
            return false
        }

        // 检查4：图标上传情况，确保图标已经上传完成
        val hasUploaded = isIconPairReady(config.iconList, config.uploadIconKeys, oneIconMode)
            && config.uploadEffectKey.isNotEmpty()
        if (!hasUploaded) {
            return false
        }

        // 检查5：上传Key有效
        if (config.authKeyConfig?.customStickerConfig == null
            || config.authKeyConfig?.customStickerImageConfig == null
        ) {
            return false
        }

        // 所有条件满足，不需要预构建
        return true
    }

}
