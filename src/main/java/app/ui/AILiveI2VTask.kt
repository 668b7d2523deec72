/*
 * Runs a chained job that uploads one local image, submits it to a server task with algoType
 * "image2video", and downloads the resulting video into a creation cache directory, while keeping
 * status, step, progress and remaining time in taskInfo. run() calls handleInput, markStarted,
 * runUpload, runI2VServer, runDownload and finishTask in that order. Each stage checks
 * taskInfo.step, so a restored or retried task resumes at the stage it stopped in. taskInfo.param
 * passes the handoff between stages: first the uploaded image id, then the video URL, then the
 * local file path. updateProgress maps child progress into 0-99 and recomputes the timeout through
 * calcTimeout.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.ParentTaskInputCache
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.net.RequestJson
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Date

class AILiveI2VTask : CreationAsyncTask<TaskInput, VideoTaskOutput>() {

    companion object {
        /**
         * The mutex lives in the companion, so every instance of this class shares it and
         * finishTask's check-and-finish runs for one task at a time.
         */
        val mutex = Mutex()
    }

    override val taskType: String = TaskType6.AI_LIVE_I2V.typeName
    /**
     * Stage kept between calcTimeout calls. At step SERVER it goes from 0 to 1 the first time the
     * child reports a remaining time, then to 2 on later calls.
     */
    var timeoutStage = 0

    /**
     * Scope that runs the progress loop job, combining Dispatchers.IO with the provider's context.
     */
    val scope = CoroutineScopeFactory2.create(Dispatchers.IO + DispatcherProvider.provide())

    /**
     * The running progress loop. markStarted cancels any earlier one before launching a new one,
     * and pauseTask cancels it.
     */
    var job: Job? = null

    /**
     * handleInput runs before the status check, so a FAILED task it resets to DEFAULT or STOPPED
     * can pass. Any other status, such as STARTED or FINISHED, returns null with no work done.
     */
    override suspend fun run(input: TaskInput): VideoTaskOutput? {
        super.run(input)
        handleInput(input)
        if (!checkStatus(ListUtils.of("DEFAULT", "STOPPED"))) {
            logInfo("checkInitStatus: return")
            return null
        }
        // Sets status STARTED and the timeout before any stage runs.
        markStarted()

        val imageUploadTaskOutput = runUpload(input)

        // imageUploadTaskOutput is null when the upload stage was skipped. runI2VServer then only
        // proceeds if an existing server child can be resumed.
        runI2VServer(input, imageUploadTaskOutput)

        runDownload()

        val aiContentService: AlbumAiContentService? = AiContentServiceHolder.getAiContentService()
        if (aiContentService != null && aiContentService.isEnable()) {
            // At this point param holds whatever runDownload left, normally the downloaded file
            // path, or the URL if the download output failed.
            val photoId = taskInfo.param
            if (photoId.isNotEmpty()) {
                val content = AiContentEntity(
                    contentId = taskId,
                    taskId = taskId,
                    contentType = 1,
                    photoType = 2,
                    photoId = photoId,
                    createTime = System.currentTimeMillis(),
                )

                withContext(Dispatchers.IO) {
                    AILiveI2VStepCoroutine(
                        aiContentService = aiContentService,
                        aiContentEntity = content,
                    ).run()
                }
            }
        }

        // The returned output carries status and param even when finishTask did not mark the task
        // FINISHED.
        finishTask()
        return VideoTaskOutput(taskInfo.status, taskInfo.param)
    }

    override fun addExtraParams(builder: ParamsBuilder) {
        // inputFileSize is the whole-megabyte size set in runUpload, and inputFileType comes from
        // the upload output.
        builder.putLong(taskInfo.logExtra.inputFileSize, "input_file_size_mb")
        builder.putString("input_file_type", taskInfo.logExtra.inputFileType)
    }

    override suspend fun pauseTask() {
        // Stops the running chain first, then cancels the progress loop so it stops updating
        // taskInfo.
        stopIfStarted()
        job?.cancel()
    }

    override suspend fun onTaskStopped() {
        cancelTask()
        trackTaskEvent()
    }

    /**
     * Turns each input kind into taskInfo changes before run's status check. Fresh input stores
     * its fields, retry inputs reset a FAILED task, and restore input may revert a stopped upload.
     */
    suspend fun handleInput(input: TaskInput) {
        when (input) {
            is I2VTaskInput -> {
                // The request fields are serialized into inputCache so runI2VServer can rebuild
                // the request after a restore, when the input is no longer an I2VTaskInput.
                val cache = ParentTaskInputCache(
                    prompt = input.prompt,
                    algoReq = input.algoReq,
                    reqKey = input.reqKey,
                    reqJson = input.reqJson,
                    algoParam = input.algoParam,
                    extra = input.extra,
                    timeOutSecond = input.timeOutSecond,
                    imageLocalPathList = input.imageLocalPathList,
                )
                // If serialization returns null, an empty string is stored, so inputCache is never
                // null.
                val inputCache = JsonUtils.toJson(cache) ?: ""
                updateTaskInfoLocked(
                    taskInfo.copy(
                        parentTaskId = input.parentTaskId,
                        parentTaskType = input.parentTaskType,
                        creationId = input.creativeInfo.creationId,
                        creationVersion = input.creativeInfo.version,
                        source = input.source,
                        prompt = input.prompt,
                        errorCode = input.errorCode,
                        aiCreationId = input.aiCreationId,
                        inputCache = inputCache,
                    )
                )
            }

            is RetryTaskInput -> {
                // Retry only acts on FAILED tasks. For any other status taskInfo is left as it is
                // and run's status check decides.
                if (taskInfo.status == "FAILED") {
                    // from picks where to resume. It is SERVER when a server child exists and
                    // param holds the image id, DOWNLOAD when a download child exists and param is
                    // an http URL, and DEFAULT otherwise, which restarts from upload.
                    var from = "DEFAULT"

                    if (taskInfo.step == "SERVER" && currentChildTask is EditI2VServerTask) {
                        if (taskInfo.param.isNotEmpty()) {
                            from = "SERVER"
                        }
                    }
                    if (from == "DEFAULT" && taskInfo.step == "DOWNLOAD" && currentChildTask is CreationDownloadTask) {
                        if (taskInfo.param.isNotEmpty() && taskInfo.param.startsWith("http")) {
                            from = "DOWNLOAD"
                        }
                    }
                    logInfo("RetryTaskInput, start from $from")
                    // On a DEFAULT restart only an existing upload child is kept, so runUpload can
                    // rerun it. A kept child gets its progress reset to 0 and its remainTime reset
                    // to -1.
                    if (from == "DEFAULT" && currentChildTask !is ImageUploadTask) {
                        currentChildTask = null
                    } else {
                        val childTask = currentChildTask
                        if (childTask != null) {
                            childTask.dispatchChild(
                                childTask.parentInfo.copy(progress = 0, remainTime = -1)
                            )
                        }
                    }
                    // Computed before step is rewritten, so the old step's rule applies. For
                    // example, a task that failed at DOWNLOAD gets 1000 ms.
                    val timeout = calcTimeout(0)
                    updateTaskInfoLocked(
                        taskInfo.copy(
                            status = "DEFAULT",
                            step = from,
                            progress = 0,
                            updateTime = Date().time,
                            remainTime = timeout.first,
                            logExtra = taskInfo.logExtra.copy(retryCount = 0, errorMsg = null),
                        )
                    )
                }
            }

            is RetryDownloadTaskInput -> {
                // Setting STOPPED with step DOWNLOAD lets run pass its status check. runUpload and
                // runI2VServer then skip on their step checks, and runDownload fetches the given
                // URL from param.
                if (taskInfo.status == "FAILED") {
                    logInfo("RetryDownloadTaskInput")
                    updateTaskInfoLocked(
                        taskInfo.copy(status = "STOPPED", step = "DOWNLOAD", param = input.downloadUrl)
                    )
                }
            }

            is RestoreTaskInput -> {
                logInfo("RestoreTaskInput -> isFromCrashRestore: ${input.isFromCrashRestore} ")
                // An upload that was left STOPPED is not resumed. The whole task goes back to
                // DEFAULT with progress 0 and a fresh timeout.
                if (taskInfo.step == "IMAGE_UPLOAD" && taskInfo.status == "STOPPED") {
                    crash("RestoreTaskInput -> upload stopped, revert to default state")
                    val timeout = calcTimeout(0)
                    updateTaskInfoLocked(
                        taskInfo.copy(
                            status = "DEFAULT",
                            step = "DEFAULT",
                            progress = 0,
                            updateTime = Date().time,
                            remainTime = timeout.first,
                            logExtra = taskInfo.logExtra.copy(retryCount = 0, errorMsg = null),
                        )
                    )
                }

                // Only crash restores are forced to STOPPED. Other restores keep their status, so
                // run continues only if that status is already DEFAULT or STOPPED.
                if (!input.isFromCrashRestore) {
                    return
                }

                updateTaskInfoLocked(taskInfo.copy(status = "STOPPED"))
            }
        }
    }

    /**
     * Runs only at step DEFAULT or IMAGE_UPLOAD. It returns null when skipped, when there is no
     * upload child and the input is not I2VTaskInput, or when there is no image path.
     */
    suspend fun runUpload(taskInput: TaskInput): ImageUploadTaskOutput? {
        if (!checkStep(ListUtils.of("DEFAULT", "IMAGE_UPLOAD"))) {
            return null
        }
        updateTaskInfoLocked(taskInfo.copy(step = "IMAGE_UPLOAD"))

        val imageUploadInput: TaskInput
        val imageUploadTaskOutput: ImageUploadTaskOutput
        val task = currentChildTask

        if (task is ImageUploadTask) {
            // A finished upload child with an id in param is not rerun. A synthetic output is
            // built from param as the only id.
            if (task.parentInfo.status == "FINISHED") {
                if (taskInfo.param.length > 0) {
                    return ImageUploadTaskOutput(
                        status = "FINISHED",
                        imageXIdList = listOf(taskInfo.param),
                    )
                }
            }
            // A resumed child is given a retry or a restore input, depending on the input
            // property.
            imageUploadInput = if (input is RetryTaskInput) {
                RetryTaskInput()
            } else {
                RestoreTaskInput()
            }
            val taskOutput1 = runChainedTask(task, imageUploadInput)
            imageUploadTaskOutput = taskOutput1 as ImageUploadTaskOutput
        } else {
            if (taskInput !is I2VTaskInput) {
                return null
            }
            val file = taskInput.imageLocalPathList.firstOrNull() ?: return null
            // The size is divided by 1024 twice and truncated, so 3,500,000 gives 3.
            val fileSize =
                    (file.getSize() / 1024F / 1024F).toLong()
            taskInfo.logExtra.inputFileSize = fileSize
            // Only the first local path is uploaded, wrapped as a one-element list.
            val taskOutput2 = runChainedTask(
                ImageUploadTask(),
                ImageUploadTaskInput(
                    source = taskInfo.source,
                    imageFileLocalPathList = Collections.singletonList(file),
                    parentTaskInput = CommonParentTaskInput(creationId = taskInfo.creationId),
                ),
            )
            imageUploadTaskOutput = taskOutput2 as ImageUploadTaskOutput
        }
        handleFailedOutput(imageUploadTaskOutput)

        val imageXIdList = imageUploadTaskOutput.imageXIdList

        taskInfo.logExtra.inputFileType = imageUploadTaskOutput.fileType
        // param becomes the first image id, or empty if there is none. handleInput's retry rule
        // needs this non-empty value to resume at SERVER.
        val param = imageXIdList.firstOrNull() ?: ""
        updateTaskInfoLocked(
            taskInfo.copy(
                step = "IMAGE_UPLOAD",
                param = param,
            )
        )

        return imageUploadTaskOutput
    }

    /**
     * Runs only at step IMAGE_UPLOAD or SERVER. It returns early when an existing server child has
     * finished and param is set.
     */
    suspend fun runI2VServer(taskInput: TaskInput, imageUploadTaskOutput: ImageUploadTaskOutput?) {
        if (!checkStep(ListUtils.of("IMAGE_UPLOAD", "SERVER"))) {
            return
        }
        updateTaskInfoLocked(taskInfo.copy(step = "SERVER"))

        val i2VServerTaskOutput: I2VServerTaskOutput
        val task = currentChildTask

        if (task is EditI2VServerTask) {
            if (task.parentInfo.status == "FINISHED") {
                if (taskInfo.param.length > 0) {
                    return
                }
            }
            // A resumed server child gets a retry or a restore input, following the same rule as
            // the upload stage.
            val serverInput = if (input is RetryTaskInput) {
                RetryTaskInput()
            } else {
                RestoreTaskInput()
            }
            val taskOutput = runChainedTask(task, serverInput)
            i2VServerTaskOutput = taskOutput as I2VServerTaskOutput
        } else {
            // A new server task needs the upload output, which is null when the upload stage was
            // skipped.
            if (imageUploadTaskOutput == null) {
                crash("imageUploadOutput is null")
                return
            }
            // Live input fields are used first. Otherwise the request is rebuilt from the
            // inputCache that handleInput stored, and if that also gives null the stage ends
            // without running.
            val cache: ParentTaskInputCache? =
                (taskInput as? I2VTaskInput)?.run {
                    ParentTaskInputCache(
                        prompt = prompt,
                        algoReq = algoReq,
                        reqKey = reqKey,
                        reqJson = reqJson,
                        algoParam = algoParam,
                        extra = extra,
                        timeOutSecond = timeOutSecond,
                        imageLocalPathList = imageLocalPathList,
                    )
                } ?: JsonUtils.fromJson(taskInfo.inputCache, ParentTaskInputCache::class.java)

            if (cache == null) {
                return
            }
            val serverTask = EditI2VServerTask()
            val requestJson = RequestJson(cache.prompt)
            // The request JSON carries only the prompt. If serialization throws, reqJson becomes
            // an empty string and the request is still sent.
            val reqJson = try {
                // An empty prompt is sent as null
                val prompt = requestJson.prompt
                requestJson.prompt = if (prompt.isNullOrEmpty()) null else prompt
                GsonHelper.toJson(requestJson)
            } catch (e: Exception) {
                AigcLog.log("RequestJson toJsonStr: $e -")
                ""
            }
            // scene and algoType are fixed values. The image ids come straight from the upload
            // output.
            val taskOutput2 = runChainedTask(
                serverTask,
                I2VServerTaskInput(
                    source = taskInfo.source,
                    algoReq = cache.algoReq,
                    reqJson = reqJson,
                    algoParam = cache.algoParam,
                    imageXIdList = imageUploadTaskOutput.imageXIdList,
                    scene = "camera_aigc",
                    algoType = "image2video",
                    templateParam = cache.extra,
                    timeOutSeconds = cache.timeOutSecond,
                    parentInput = CommonParentTaskInput(creationId = taskInfo.creationId),
                    aiCreationId = taskInfo.aiCreationId,
                ),
            )
            i2VServerTaskOutput = taskOutput2 as I2VServerTaskOutput
        }
        handleFailedOutput(i2VServerTaskOutput)

        taskInfo.logExtra.generateLogId = i2VServerTaskOutput.logId

        // A failed output keeps the previous param, the image id, so a later retry can resume at
        // SERVER. A successful output stores the video URL for runDownload.
        val videoPath = if (i2VServerTaskOutput.status == "FAILED") {
            taskInfo.param
        } else {
            i2VServerTaskOutput.videoUrl
        }
        updateTaskInfoLocked(
            taskInfo.copy(
                param = videoPath,
                errorMsg = i2VServerTaskOutput.failReasonMsg,
                serverTaskId = i2VServerTaskOutput.serverTaskId,
            )
        )
    }

    /**
     * Runs only at step SERVER or DOWNLOAD. It records the child's task id and a remainTime of
     * 1000 before the child runs.
     */
    suspend fun runDownload() {
        if (!checkStep(ListUtils.of("SERVER", "DOWNLOAD"))) {
            return
        }

        val downloadTaskOutput: CreationDownloadTaskOutput
        val task = currentChildTask

        if (task is CreationDownloadTask) {
            // A finished download child with a non-empty param is not rerun.
            if (task.parentInfo.status == "FINISHED") {
                if (taskInfo.param.length > 0) {
                    return
                }
            }
            val downloadInput = if (input is RetryTaskInput) {
                RetryTaskInput()
            } else {
                RestoreTaskInput()
            }
            updateTaskInfoLocked(
                taskInfo.copy(step = "DOWNLOAD", childTaskId = currentChildTask?.taskId ?: "", remainTime = 1000)
            )
            val taskOutput2 = runChainedTask(task, downloadInput)
            downloadTaskOutput = taskOutput2 as CreationDownloadTaskOutput
        } else {
            val downloadPath = taskInfo.param
            // crash is called when param does not start with http, and the download task is still
            // built from it.
            if (!downloadPath.startsWith("http")) {
                crash("downloadUrl error: $downloadPath")
            }
            val newTask = CreationDownloadTask()
            // The target path is resolved from the creation id and version inside the
            // AI_LIVE_PHOTO cache directory.
            val downloadInput = CreationDownloadTaskInput(
                source = taskInfo.source,
                downloadUrl = downloadPath,
                downloadPath = ServiceLocator.get().fileService.pathService.resolvePath(
                    CreativeInfo(taskInfo.creationId, taskInfo.creationVersion, null),
                    CacheDirType.AI_LIVE_PHOTO,
                    "",
                    true,
                ),
                creationId = taskInfo.creationId,
                creationVersion = taskInfo.creationVersion,
                parentTaskInput = CommonParentTaskInput(creationId = taskInfo.creationId),
            )
            updateTaskInfoLocked(
                taskInfo.copy(step = "DOWNLOAD", childTaskId = newTask.taskId, remainTime = 1000)
            )
            val taskOutput3 = runChainedTask(newTask, downloadInput)
            downloadTaskOutput = taskOutput3 as CreationDownloadTaskOutput
        }
        handleFailedOutput(downloadTaskOutput)

        // Progress stops at 99, leaving 100 to finishTask. On failure the URL stays in param, so
        // RetryTaskInput can resume from DOWNLOAD.
        updateTaskInfoLocked(
            taskInfo.copy(
                progress = 99,
                param = if (downloadTaskOutput.status == "FAILED") {
                    taskInfo.param
                } else {
                    downloadTaskOutput.fileLocalPath
                },
            )
        )
    }

    /**
     * State is tracked first. Then, under the shared mutex, only a task at step DOWNLOAD is
     * reported and set to FINISHED with progress 100; otherwise its status is left unchanged.
     */
    suspend fun finishTask() {
        trackTaskState()

        mutex.withLock {
            if (!checkStepOne("DOWNLOAD")) {
                return
            }
            reportFinish(finished = true)
            updateTaskInfoLocked(taskInfo.copy(status = "FINISHED", progress = 100))
        }
    }

    suspend fun markStarted() {
        // A positive remainTime left from before is kept. Otherwise the timeout is computed from
        // the current progress: for example, step DEFAULT with waiting disabled gives 123000 ms
        // and stage 0.
        val newInfo: CreationAsyncTaskInfo = if (taskInfo.remainTime > 0) {
            taskInfo.copy(status = "STARTED")
        } else {
            val timeout = calcTimeout(taskInfo.progress)
            taskInfo.copy(status = "STARTED", remainTime = timeout.first, remainTimeStage = timeout.second)
        }

        updateTaskInfoLocked(newInfo)

        trackStageEvent(TaskType8.QUOTA.getType())

        startTask()

        // Cancelling the previous loop first keeps a single progress loop per task.
        job?.cancel()
        job = scope.launch {
            AiLiveProgressLoop(this@AILiveI2VTask).run()
        }
    }

    /**
     * Returns the remaining milliseconds and the stage, and updates timeoutStage as a side effect.
     * At SERVER, a child remainTime of 5000 gives 6000 with stage 1, then stage 2 on later calls;
     * an unknown remainTime (-1) gives 121000 with stage 0. DOWNLOAD, or progress above 95, gives
     * 1000 with stage 2. Any other later step gives 120000 and keeps the stage.
     */
    fun calcTimeout(progress: Int): Pair<Long, Int> {
        val remainTime = currentChildTask?.parentInfo?.remainTime ?: -1L
        val timeout: Long
        val stage: Int

        if (taskInfo.step != "DEFAULT" && taskInfo.step != "IMAGE_UPLOAD") {
            if (taskInfo.step == "SERVER") {
                if (remainTime >= 0) {
                    timeoutStage = if (timeoutStage != 0) 2 else 1
                    timeout = remainTime + 1000
                } else {
                    timeoutStage = 0
                    timeout = 121000
                }
                stage = timeoutStage
            } else {
                if (taskInfo.step == "DOWNLOAD" || progress > 95) {
                    stage = 2
                    timeoutStage = stage
                    timeout = 1000
                } else {
                    // The stage stays as it was
                    timeout = 120000
                    stage = timeoutStage
                }
            }
        } else {
            timeoutStage = 0
            // When waiting is enabled, the default comes from the flag instead of 123000.
            timeout = if (AliveWaitingTimeoutConfig.isAliveWaitingEnabled) {
                StudioAiAliveLoadingTimeFlag.getStudioAiAliveDefaultLoadingTimeMs()
            } else {
                123000
            }
            stage = 0
        }
        return Pair(timeout, stage)
    }

    suspend fun updateProgress() {
        val childTask = currentChildTask
        // Upload maps to 0-30, server to 30-90 and download to 90-99
        val newProgress = if (taskInfo.step == "IMAGE_UPLOAD" && childTask is ImageUploadTask) {
            (0.3f * (childTask.parentInfo?.progress ?: 0)).toInt()
        } else if (taskInfo.step == "SERVER" && childTask is EditI2VServerTask) {
            // For example, a server child at 50 gives 30 + 30 = 60, and a download child at 100
            // gives 90 + 9 = 99.
            30 + (0.6f * (childTask.parentInfo?.progress ?: 0)).toInt()
        } else if (taskInfo.step == "DOWNLOAD" && childTask is CreationDownloadTask) {
            90 + (0.09f * (childTask.parentInfo?.progress ?: 0)).toInt()
        } else {
            taskInfo.progress
        }
        // Progress never goes down. A task restored at 60 whose new server child reports 0
        // computes 30 and stays at 60.
        val progress = taskInfo.progress.coerceAtLeast(newProgress)

        val (timeout, stage) = calcTimeout(progress)

        updateTaskInfoLocked(
            taskInfo.copy(
                asyncStatus = currentChildTask?.parentInfo?.asyncStatus ?: "SYNC",
                progress = progress,
                serverTaskId = taskInfo.serverTaskId.ifEmpty { currentChildTask?.parentInfo?.serverTaskId ?: "" },
                remainTime = timeout,
                remainTimeStage = stage,
            )
        )

        // Called only after taskInfo holds the new progress and timeout.
        notifyNextTask()
    }
}
