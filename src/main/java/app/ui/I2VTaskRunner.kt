/*
 * Runs an image-to-video job as a chain of child tasks whose progress is kept in draftTask:
 * refresh a frame, upload the image, ask the server for a video, download it, then mark the draft
 * finished. run first merges the input into the draft and may return early. Otherwise it calls the
 * stages in a fixed order and passes each stage's output to the next. Each stage checks the
 * draft's current step, writes its own step name, runs a child through runChainedTask and stores
 * its result in the draft's param. That is how a restored or retried run resumes at the step it
 * reached. A coroutine started on scope refreshes progress while the stages run.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class I2VTaskRunner2 : AbstractChildUploadTask<TaskInput, VideoTaskOutput>() {

    /**
     * Returned by getTaskType as this runner's type name.
     */
    @JvmField
    val taskType = TaskType6.I2V.getTypeName()
    /**
     * IO-dispatcher scope with its own job; only the progress refresher is launched on it.
     */
    @JvmField
    val scope = CoroutineScopeFactory2.createScope(
        CoroutineDispatchers.ioDispatcher + JobFactory.create()
    )

    /**
     * Handle to the progress-refresh coroutine; replaced on each restart and cancelled on pause.
     */
    @JvmField
    var job: Job? = null

    override fun getTaskType(): String = taskType

    override suspend fun pauseTask() {
        // Stops the task through stopIfStarted and then cancels the progress refresher, so
        // progress updates stop as well.
        stopIfStarted()
        job?.cancel()
    }

    override suspend fun cancel() {
        cancelTask()
        reportTournamentEvent()
    }

    override suspend fun run(task: TaskInput?): VideoTaskOutput? {
        super.run(task)

        if (task is I2VTaskInput) {
            // The stored tag gets a prefix, for example tag "abc" is stored as "magic_abc".
            val tag = "magic_${task.tag}"
            updateDraft(
                draftTask.copy(
                    title = task.title,
                    coverPath = task.coverPath,
                    creationId = task.creativeInfo.creationId,
                    creationVersion = task.creativeInfo.version,
                    source = task.source,
                    prompt = task.prompt,
                    tag = tag
                )
            )
        } else if (task is RetryTaskInput) {
            // 重试处理
            if (draftTask.status == "FAILED") {
                logInfo("RetryTaskInput")
                // Resetting FAILED to DEFAULT lets a retry pass the status check below, which
                // would otherwise return null for a failed draft.
                updateDraft(draftTask.copy(status = "DEFAULT"))
            }
        }

        // Tasks that are already running or done are not started again
        if (checkStatus(listOf("STARTED", "FAILED", "FINISHED", "CANCELED"))) {
            logInfo("checkInitStatus: return")
            return null
        }

        // 检查缓存
        if (isCached()) {
            logInfo("checkCache: cache hit")
            return null
        }

        // The draft is marked STARTED before any stage runs.
        restartWithStarted()
        // Each stage returns null or returns early when its step check fails. Later stages then
        // either use a restored nextTask or are skipped.
        val refreshOutput = refreshFrame(task)
        val uploadOutput = uploadImages(task, refreshOutput)
        val serverOutput = requestServer(task, refreshOutput, uploadOutput)
        downloadVideo(serverOutput)
        downloadResult()
        // After a full run, param holds the downloaded file's local path.
        return VideoTaskOutput(draftTask.status, draftTask.param)
    }

    suspend fun restartWithStarted() {
        updateDraft(draftTask.copy(status = "STARTED"))
        recordStage(TaskType8.QUOTA.getType())
        startTask()
        // Any earlier refresher is cancelled first so that two never update progress at once.
        job?.cancel()
        job = scope.launch { refreshProgress() }
    }

    suspend fun downloadResult() {
        trackTaskState()
        // The step check and finishTask run under the shared withLock, so they are never
        // interleaved with other holders of that lock.
        I2VTaskConstants.instance.withLock {
            // The draft is finished only if the download stage actually reached the DOWNLOAD step.
            if (checkStepOne("DOWNLOAD")) {
                finishTask()
            }
        }
    }

    suspend fun finishTask() {
        // Drafts from a template source are handed to TemplateTaskImpl before being marked
        // finished.
        if (draftTask.source == Source.TEMPLATE) {
            val task = TemplateTaskImpl()
            task.onFinish(draftTask)
        }

        // A finished draft is set to progress 100 and duration 0, and reportFinish(true) is called
        // after it.
        updateDraft(
            draftTask.copy(
                status = "FINISHED",
                asyncStatus = "ASYNC",
                progress = 100,
                duration = 0L
            )
        )
        reportFinish(true)
    }

    suspend fun uploadImages(task: TaskInput?, refreshOutput: RefreshFrameTaskOutput?): ImageUploadTaskOutput? {
        if (task !is I2VTaskInput) {
            return null
        }
        // Uploading requires the REFRESH_FRAME step that refreshFrame sets.
        if (!checkStepOne("REFRESH_FRAME")) {
            return null
        }

        updateDraft(draftTask.copy(step = "IMAGE_UPLOAD"))

        // With no image URL from the refresh stage, the draft stays at IMAGE_UPLOAD and nothing is
        // uploaded.
        val imageUrl = refreshOutput?.imageUrl ?: return null

        val taskInput = ImageUploadTaskInput(
            source = draftTask.source,
            images = Collections.singletonList(imageUrl),
            parentInput = CommonParentTaskInput(
                "", null, "", "", 0, 0, "", "", "", "", "", "", "",
                draftTask.creationId, "", 0, "", "", "", CommonParamsProvider.get(), true, 0, null, null
            )
        )

        val uploadTask = ImageUploadTask2()
        val output = runChainedTask(uploadTask, taskInput) as ImageUploadTaskOutput

        handleFailedOutput(output)
        // The first uploaded image id, or an empty string if the list is empty, becomes the
        // draft's param.
        val imageXId = output.imageXIdList.firstOrNull() ?: ""
        updateDraft(draftTask.copy(param = imageXId))
        return output
    }

    suspend fun refreshFrame(task: TaskInput?): RefreshFrameTaskOutput? {
        if (task !is I2VTaskInput) {
            return null
        }
        // Refreshing starts only from the DEFAULT step, so a resumed draft skips this stage.
        if (!checkStepOne("DEFAULT")) {
            return null
        }

        val nleEditor = task.nleEditor
        val playerSession = task.editorPlayer

        // An editor and a player session are both required; without either, the stage returns null
        // before changing the step.
        if (nleEditor == null || playerSession == null) {
            return null
        }

        updateDraft(draftTask.copy(step = "REFRESH_FRAME"))

        val refreshFrameTask = RefreshFrameTask()
        val refreshInput = RefreshFrameTaskInput(
            source = draftTask.source,
            creativeInfo = task.creativeInfo,
            frameUrl = task.frameUrl,
            nleEditor = nleEditor,
            editorPlayer = playerSession,
            tag = task.tag,
            seekCount = task.seekCount,
            freezeSlot = task.freezeSlot
        )

        val output = runChainedTask(refreshFrameTask, refreshInput) as RefreshFrameTaskOutput
        handleFailedOutput(output)
        return output
    }

    suspend fun requestServer(
        task: TaskInput?,
        refreshOutput: RefreshFrameTaskOutput?,
        uploadOutput: ImageUploadTaskOutput?
    ): I2VServerTaskOutput? {
        // SERVER is accepted as well as IMAGE_UPLOAD, so a run resumed at the server step can
        // continue.
        if (!checkStep(listOf("IMAGE_UPLOAD", "SERVER"))) {
            return null
        }

        updateDraft(draftTask.copy(step = "SERVER"))

        val next = nextTask
        val serverTaskOutput: I2VServerTaskOutput

        // When the chain already holds a server runner, it is rerun with a Retry or Restore input
        // instead of fresh frame and upload data.
        if (next is I2VServerTaskRunner) {
            val retryTask = if (this.task is RetryTaskInput) {
                RetryTaskInput()
            } else {
                RestoreTaskInput()
            }
            serverTaskOutput = runChainedTask(next, retryTask) as I2VServerTaskOutput
        } else {
            if (task !is I2VTaskInput) {
                return null
            }
            // Building a fresh server request needs both earlier outputs, for the request key and
            // JSON and for the image ids.
            if (refreshOutput == null || uploadOutput == null) {
                return null
            }

            val serverTask = I2VServerTaskRunner()
            val serverInput = I2VServerTaskInput(
                source = draftTask.source,
                creationId = task.creativeInfo.creationId,
                draftId = task.draftId,
                serverUrl = task.serverUrl,
                key = refreshOutput.reqKey,
                reqJson = refreshOutput.reqJson,
                imageXList = uploadOutput.imageXIdList
            )
            serverTaskOutput = runChainedTask(serverTask, serverInput) as I2VServerTaskOutput
        }

        handleFailedOutput(serverTaskOutput)
        val videoUrl = serverTaskOutput.videoUrl
        // param now holds the video URL, and the server task id is saved for later use.
        updateDraft(draftTask.copy(param = videoUrl, serverTaskId = serverTaskOutput.serverTaskId))
        return serverTaskOutput
    }

    suspend fun downloadVideo(serverTaskOutput: I2VServerTaskOutput?) {
        if (!checkStep(listOf("SERVER", "DOWNLOAD"))) {
            return
        }
        // Downloading goes ahead only if there is a restored download task or a server result to
        // read the URL from.
        if (nextTask !is CreationDownloadTask2 && serverTaskOutput == null) {
            return
        }

        updateDraft(
            draftTask.copy(
                step = "DOWNLOAD",
                duration = 1000L
            )
        )

        val next = nextTask
        val downloadOutput: CreationDownloadTaskOutput

        if (next is CreationDownloadTask2) {
            // A restored download task is rerun with a Restore input rather than building a new
            // request.
            downloadOutput = runChainedTask(next, RestoreTaskInput()) as CreationDownloadTaskOutput
        } else if (serverTaskOutput != null) {
            val downloadTask = CreationDownloadTask2()
            val downloadInput = CreationDownloadTaskInput(
                source = draftTask.source,
                url = serverTaskOutput.videoUrl,
                savePath = ServiceHub.get().creativeService().getPathService().getDownloadDir(
                    CreativeInfo(draftTask.creationId, draftTask.creationVersion, null),
                    EditorScene.EDITOR_PRO,
                    "",
                    true
                ),
                creationId = draftTask.creationId,
                creationVersion = draftTask.creationVersion
            )
            downloadOutput = runChainedTask(downloadTask, downloadInput) as CreationDownloadTaskOutput
        } else {
            return
        }

        handleFailedOutput(downloadOutput)
        val localPath = downloadOutput.fileLocalPath
        val t = task
        // The local path is cached under a key built from the I2V input; isCached reads the same
        // key on later runs.
        if (t is I2VTaskInput) {
            val key = AsyncTaskCacheKeys.genCacheKey(t)
            if (key != null) {
                logInfo("storeCache: $key $localPath")
                AsyncTaskCacheKeys.cacheRepo.storeString(key, localPath)
            }
        }

        // Progress stops at 99 here; downloadResult sets 100 when it finishes the draft.
        updateDraft(draftTask.copy(progress = 99, param = localPath))
    }

    suspend fun isCached(): Boolean {
        val curTask = task
        if (curTask !is I2VTaskInput) return false

        val cacheKey = AsyncTaskCacheKeys.genCacheKey(curTask)
        val loadCache = AsyncTaskCacheKeys.loadCache(cacheKey)
        logInfo("checkCache: $cacheKey $loadCache")

        // A missing or empty cached value counts as a miss.
        if (!StringParser.isNotEmpty(loadCache)) return false

        // On a hit, the cached path becomes param and the draft is finished directly, skipping
        // every stage. run then returns null.
        updateDraft(draftTask.copy(param = loadCache))
        finishTask()
        return true
    }
}
