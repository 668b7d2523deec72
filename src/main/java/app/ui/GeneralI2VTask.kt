/*
 * Runs an image-to-video generation task as a chain of stages, in this order: image upload, a
 * server generation child task, download of the result, an optional save into the album's AI
 * content, template post-processing, and completion. Progress lives in the task info read through
 * input. Each stage writes a fresh copy through updateTaskInfo, and the next stage checks step
 * with checkStep, so a retried or restored task resumes from the stage it reached. startTask must
 * run first: it marks the task STARTED and launches a polling job, and finishTask shares that
 * job's mutex.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GeneralI2VTask : AbstractChildUploadTask<TaskInput, VideoTaskOutput>() {

  /** Job and coroutine scope */
  private var job: Job? = null

  /**
   * Resolved once from the enum; getTaskType returns it.
   */
  private val taskTypeName = AigcTaskType.GENERAL_I2V.typeName

  /**
   * Scope for the polling job. Its own parent Job means cancelling job does not cancel the scope,
   * so a later startTask can launch into it again.
   */
  val scope = CoroutineScope(TaskDispatchers.mainDispatcher + Job())

  /** Mutex */
  private val mutex = Mutex()


  override suspend fun pauseTask() {
    super.pauseTask()
    // Stops the status loop so no trackTaskState runs while paused.
    job?.cancel(null)
  }

  override suspend fun cancelTask() {
    super.cancelTask()
    job?.cancel(null)
    // Listeners are notified after the base class has handled the cancel and the loop has been
    // told to stop.
    notifyTaskCanceled()
  }

  override suspend fun runTask(taskInput: TaskInput): VideoTaskOutput? {
    super.runTask(taskInput)

    if (taskInput is GeneralI2VTaskInput) {
      val logExtra = input.logExtra
      logExtra.triggerType = null
      logExtra.templateType = 0
      logExtra.templateResourceId = null
      throw NullPointerException()
    } else if (taskInput is RetryTaskInput && input.status == "FAILED") {
      logInfo("RetryTaskInput")

      // Reset status from FAILED to DEFAULT
      val newInfo = input.copy(status = "DEFAULT")
      updateTaskInfo(newInfo)
    }

    // A task that is already started, failed, finished or cancelled returns null without rerunning
    // any stage. For example, a RetryTaskInput on a FINISHED task stops here.
    if (checkStatus(listOf("STARTED", "FAILED", "FINISHED", "CANCELED"))) {
      logInfo("checkInitStatus: return")
      return null
    }

    // Start task
    startTask()
    // uploadImages returns null for inputs that are not GeneralI2VTaskInput (retry or restore).
    // runServerTask then resumes the existing child task instead of creating one.
    val uploadOutput = uploadImages(taskInput)
    runServerTask(taskInput, uploadOutput)

    // Whether or not the server stage ran, downloadAndProcess decides from the current step
    // whether to act.
    downloadAndProcess()

    // Add the generated video to the album's AI content
    val albumService = AlbumAiContentService.getInstance()
    if (albumService != null && albumService.isEnable()) {
      val param = input.param
      // param holds the latest value written by the earlier stages (after a download, the local
      // file path); an empty value skips the save.
      if (param.length != 0) {
        // The anchor is optional; when it is absent, the name, prop id and icon fields are passed
        // as null.
        val anchor = albumService.getAnchor(input.creationId)
        val content = AlbumAiContent(
          input.creationId,
          taskId,
          3,
          2,
          0,
          0,
          param,
          null,
          true,
          anchor?.name,
          anchor?.propId,
          anchor?.iconUrl,
          System.currentTimeMillis()
        )
        // saveContent is called on the main dispatcher.
        withContext(TaskDispatchers.mainDispatcher) {
          albumService.saveContent(content)
        }
      }
    }

    // Post-processing may replace param with the processed file path, so it runs before the output
    // is built.
    postProcess()
    // Stops the polling loop before the final tracking pass in finishTask.
    job?.cancel(null)
    finishTask()
    // The output carries the final status and, in errorMsg, whatever param holds at the end, e.g.
    // the local video path after a successful download.
    return VideoTaskOutput(
      status = input.status,
      errorMsg = input.param
    )
  }

  override fun getTaskType(): String {
    return taskTypeName
  }

  /**
   * Start task
   */
  private suspend fun startTask() {
    // The task is counted against the quota limit type.
    setLimitType(TaskLimitType.QUOTA.type)

    val newInfo = input.copy(status = "STARTED")
    updateTaskInfo(newInfo)

    // Launch status loop
    job?.cancel(null)
    // Every 30 s this re-runs trackTaskState under the lock. The loop ends when pauseTask,
    // cancelTask, the next startTask or the end of runTask cancels the job.
    job = scope.launch {
      while (true) {
        mutex.withLock { trackTaskState() }
        delay(30000L)
      }
    }
  }

  private suspend fun finishTask() {
    // The polling loop takes the same lock for its trackTaskState, so the lock keeps it and the
    // status update from interleaving.
    mutex.withLock {
      trackTaskState()
      // Only a task that reached DOWNLOAD or POST_PROCESSING is marked FINISHED at 100; a task
      // that stopped earlier keeps its status.
      if (checkStep(listOf("DOWNLOAD", "POST_PROCESSING"))) {
        val newInfo = input.copy(
          status = "FINISHED",
          progress = 100
        )
        updateTaskInfo(newInfo)
      }
    }
  }

  private suspend fun downloadAndProcess() {
    val childTask = childTask
    // Runs only after the server stage or when resuming at DOWNLOAD; any other step returns
    // without changes.
    if (!checkStep(listOf("SERVER", "DOWNLOAD"))) {
      return
    }

    val downloadOutput: CreationDownloadTaskOutput
    // An existing download child task is resumed with a RestoreTaskInput; otherwise a new one is
    // built from the server result.
    if (childTask is CreationDownloadTask) {
      if (childTask == null) {
        return
      }
      // A finished child with a non-empty param means the file was already fetched, so nothing is
      // redone.
      if (childTask.parentInfo.status == "FINISHED" && input.param.length > 0) {
        return
      }

      val downloadOrPostprocessInput = RestoreTaskInput()
      // With the post-process feature on and all three template fields set, the step is recorded
      // as POST_PROCESSING at 99. Otherwise it is recorded as DOWNLOAD with a 1000 ms poll
      // interval. Either way the download child runs next.
      val newInfo = if (OfflineProcessPostProcessFeature.isEnabled()
        && input.logExtra.templateImgPath.length > 0 && input.logExtra.templateResourceId.length > 0 && input.logExtra.templateType != 0 ) {
        // Do post-process
        input.copy(
          step = "POST_PROCESSING",
          progress = 99,
          logId = childTask?.taskId ?: ""
        )
      } else {
        // Update step
        input.copy(
          step = "DOWNLOAD",
          logId = childTask?.taskId ?: "",
          pollInterval = 1000L
        )
      }
      updateTaskInfo(newInfo)
      downloadOutput = runChainedTask(childTask, downloadOrPostprocessInput) as CreationDownloadTaskOutput
    } else {
      val childDownloadTask = CreationDownloadTask()
      // The download uses param, the video URL stored by runServerTask, and writes into this
      // creation's offline-processing cache directory.
      val downloadTaskInput = CreationDownloadTaskInput(
        source = input.source,
        param = input.param,
        pathService = CreativeServiceProvider.get().pathService.getPathService().getPath(CreativeInfo(input.creationId, input.creationVersion, null), CacheDirType.OFFLINE_PROCESSING, "", true),
        creationId = input.creationId,
        creationVersion = input.creationVersion,
        parentInput = CommonParentTaskInput(
          "",
          null,
          "",
          "",
          0,
          0,
          "",
          "",
          "",
          "",
          "",
          input.resourceId,
          input.serverTaskId,
          "",
          "",
          0,
          "",
          "",
          "",
          CreationSession.currentId(),
          true,
          0,
          null,
          null
        )
      )
      // Same step choice as the restore branch, but keyed to the new child's task id.
      val newInfo = if (OfflineProcessPostProcessFeature.isEnabled()
        && input.logExtra.templateImgPath.length > 0 && input.logExtra.templateResourceId.length > 0 && input.logExtra.templateType != 0 ) {
        // Do post-process
        input.copy(
          step = "POST_PROCESSING",
          progress = 99,
          logId = childDownloadTask.taskId ?: ""
        )
      } else {
        // Update step
        input.copy(
          step = "DOWNLOAD",
          logId = childDownloadTask.taskId ?: "",
          pollInterval = 1000L
        )
      }
      updateTaskInfo(newInfo)

      downloadOutput = runChainedTask(childDownloadTask, downloadTaskInput) as CreationDownloadTaskOutput
    }
    // handleFailedOutput sees the output before its path is used.
    handleFailedOutput(downloadOutput)

    // Progress stays at 99 until finishTask; param switches from the remote URL to the local file
    // path.
    val downloadOrPostprocessedInfo = input.copy(
      progress = 99,
      param = downloadOutput.fileLocalPath
    )
    updateTaskInfo(downloadOrPostprocessedInfo)
  }

  private suspend fun uploadImages(taskInput: TaskInput): ImageUploadTaskOutput? {
    // Retry and restore inputs carry no images, so upload is skipped and null is returned.
    if (taskInput !is GeneralI2VTaskInput) {
      return null
    }

    updateTaskInfo(input.copy(step = "IMAGE_UPLOAD"))

    val enableMultiImage = SettingsManager.LIZLLL().LIZ("enable_i2v_support_multi_input", true)
    val uploadOutput: ImageUploadTaskOutput = if (enableMultiImage) {
      val localPathList = ArrayList<String>()
      throw NullPointerException()
    } else {
      throw NullPointerException()
    }
    handleFailedOutput(uploadOutput)
    val imageXIdList = uploadOutput.imageXIdList
    logInfo("imageUrlList: $imageXIdList")
    // Only the first uploaded id is stored in param; an empty list stores an empty string.
    updateTaskInfo(input.copy(param = imageXIdList.firstOrNull() ?: ""))
    return uploadOutput
  }

  private suspend fun postProcess() {
    // Post-processing needs four things: the feature on, a step of DOWNLOAD or POST_PROCESSING,
    // every template field set, and a video path in param.
    if (!OfflineProcessPostProcessFeature.isEnabled()) {
      return
    }
    if (!checkStep(listOf("DOWNLOAD", "POST_PROCESSING"))) {
      logInfo("Step not correct: ${input.step}")
      return
    }
    // Do post-process
    val templateImgPath = input.logExtra.templateImgPath
    val templateResourceId = input.logExtra.templateResourceId
    val templateType = input.logExtra.templateType
    // Missing template data ends the stage quietly, and the downloaded video stays as the result.
    if (templateImgPath.length == 0 || templateResourceId.length == 0 || templateType == 0 || input.param.length == 0) {
      logInfo("template info is empty: templateImgPath $templateImgPath templateResourceId $templateResourceId templateType $templateType param ${input.param}")
      return
    }
    updateTaskInfo(input.copy(step = "POST_PROCESSING", progress = 99))

    // Post-processing works in the same offline-processing cache directory as the download.
    val templatePath = CreativeServiceProvider.get().pathService.getPathService().getPath(CreativeInfo(input.creationId, input.creationVersion, null), CacheDirType.OFFLINE_PROCESSING, "", true)

    val processTask = GeneralI2VPostProcessingTask()
    val processInput = GeneralI2VPostProcessingTaskInput(
      videoPath = input.param,
      transparentVideoPath = templateImgPath,
      templateId = templateResourceId,
      templateType = templateType,
      templatePath = templatePath,
      source = input.source,
      parentInput = CommonParentTaskInput(
        "",
        null,
        "",
        "",
        0,
        0,
        "",
        "",
        "",
        "",
        "",
        input.resourceId,
        input.serverTaskId,
        input.creationId,
        "",
        0,
        "",
        "",
        "",
        CreationSession.currentId(),
        true,
        0,
        null,
        null
      ),
      isVideo = true
    )
    val processOutput = runChainedTask(processTask, processInput)
    // An output of any other type leaves param untouched.
    if (processOutput !is GeneralI2VPostProcessingTaskOutput) {
      return
    }
    handleFailedOutput(processOutput)
    // A null result path keeps the downloaded video as param.
    processOutput.fileLocalPath?.let {
      val newInfo = input.copy(
        param = it
      )
      updateTaskInfo(newInfo)
    }
  }

  private suspend fun runServerTask(taskInput: TaskInput, uploadOutput: ImageUploadTaskOutput?): I2VServerTaskOutput? {
    // Server generation runs only from IMAGE_UPLOAD or when resuming at SERVER.
    if (!checkStep(listOf("IMAGE_UPLOAD", "SERVER"))) {
      logInfo("Step not correct: ${input.step}")
      return null
    }
    updateTaskInfo(input.copy(step = "SERVER"))

    // Creating a new server child needs both a fresh GeneralI2VTaskInput and the upload output. An
    // existing child is resumed instead.
    val serverOutput = if (childTask !is GeneralI2VServerTask) {
      logInfo("Create new server task")
      if (taskInput !is GeneralI2VTaskInput) {
        logInfo("Input is not I2VTaskInput $taskInput")
        return null
      }
      if (uploadOutput != null) {
        GeneralI2VServerTask()
        throw NullPointerException()
      } else {
        logInfo("ImageUploadOutput is null")
        return null
      }
    } else {
      logInfo("Retry/restore server task")
      val childTask = childTask
      if (childTask == null) {
        logInfo("child task is null")
        return null
      }
      // A finished child that already has a result in param is not rerun.
      if (childTask.parentInfo.status == "FINISHED" && input.param.length > 0) {
        logInfo("child task is finished")
        return null
      }
      // currentInput decides whether the child is retried or only restored.
      val restoreInput: TaskInput = if (currentInput is RetryTaskInput) {
        RetryTaskInput()
      } else {
        RestoreTaskInput()
      }
      runChainedTask(childTask, restoreInput)
    }
    if (serverOutput !is I2VServerTaskOutput) {
      logInfo("Child output is null")
      return null
    }
    handleFailedOutput(serverOutput)

    val fileUrl = serverOutput.videoUrl
    val serverTaskId = serverOutput.serverTaskId
    val logId = serverOutput.logId
    // The server's log id is kept in logExtra for later logging.
    input.logExtra.generateLogId = logId
    logInfo("fileUrl: $fileUrl, serverTaskId: $serverTaskId")
    // param now holds the generated video URL, which downloadAndProcess fetches; serverTaskId is
    // stored for the download's parent input.
    val newInfo = input.copy(
      param = fileUrl,
      serverTaskId = serverTaskId
    )
    updateTaskInfo(newInfo)
    return serverOutput
  }
}
