/*
 * Runs the image-album compile step of a publish pipeline. start takes the edit model, publish
 * model, optional image task and task queue from the input container, then follows one of three
 * routes. AI-self edits, and already-synthesised images when the album flag is off and the
 * compiler is idle, skip compilation and post a result built from each image's synthesis data.
 * Otherwise a compiler from the factory runs with a progress callback and a cancel poll. Failures
 * go through finish, which restarts the pipeline once or reports the error; successes reach the
 * compile task queue through postCompileResult.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.imageAlbumData
import com.ss.android.ugc.aweme.shortvideo.edit.saveModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishImageLivePhotoModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishImageModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.tools.IAiChatFeatureService
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lateinit fields hold values only after start assigns them, so code that can run before start
 * must check isInitialized first, as finish, postCompileResult and cancel do.
 */
class CallbackPublishTask(
  val completion: () -> Unit,
) : BaseTask(null) {

  /**
   * Assigned only on the compile route. The AI-self route returns before this assignment, which is
   * why cancel checks isInitialized before calling it.
   */
  lateinit var publishStep: PublishStep
  lateinit var editModel: VideoPublishEditModel
  /**
   * Holds the same object as the callback passed to start. finish and postCompileResult read its
   * retryCount to decide between restarting and reporting an error.
   */
  lateinit var uploadStateSink: UploadStateSink
  lateinit var publishModel: PublishModel
  /**
   * Stays null when the input holds no ImageTask. It is used only to cancel that task before the
   * restart on the empty-synthesis route.
   */
  var imageTask: ImageTask? = null

  /**
   * Volatile because the cancel-poll lambda given to startCompile reads it, possibly on another
   * thread than the one calling cancel.
   */
  @Volatile
  var canceled = false

  /**
   * Set on the first call to finish; later calls see it and return at once.
   */
  @Volatile
  var finished = false

  /**
   * Limits finish to one pipeline restart per task instance.
   */
  var restarted = false

  var taskQueue: TaskQueue? = null

  val lock = Any()

  /**
   * Added to the task queue's listeners only when CompileListenerSetting is enabled, and removed
   * again in unregisterCancelListener under the same check.
   */
  val cancelListener = CompileCancelListener(this)

  /**
   * A single shared result, created on first access. Both skip routes fill its
   * imageSynthesisResult, postCompileResult posts it, and cancel clones it.
   */
  val resultLazy: Lazy<SynthetiseResult> = lazy { SynthetiseResult() }

  override fun handleEvent(event: Any) {
    super.handleEvent(event)
  }

  override fun start(
    input: PublishContainer,
    inputCallback: UploadPipelineCallback,
  ) {
    super.start(input, inputCallback)

    // A hard cast of a missing container throws, so the input must carry both an edit-model
    // container and a publish-model container.
    editModel = (input.items.firstOrNull { it is EditModelContainer } as EditModelContainer).model
    uploadStateSink = inputCallback
    publishModel = (input.items.firstOrNull { it is PublishModelContainer } as PublishModelContainer).model
    // Safe casts leave imageTask and taskQueue null when the input holds no such items.
    imageTask = input.items.firstOrNull { task -> task is ImageTask? } as? ImageTask
    taskQueue = input.items.firstOrNull { task -> task is TaskQueue? } as? TaskQueue
    DebugLogger.log(
      "ImageGroupWaveCompileTask" + " " + "start image size = ${
        editModel.imageAlbumData?.imageList?.size
      }",
    )
    // AI-self route. An image with no synthesis data gets a zero-sized placeholder, so the list
    // still has one entry per album image.
    if (editModel.creativeModel.editSaveLocalModel.isAiSelf) {
      getSynthesisResult().imageSynthesisResult =
        editModel.imageAlbumData?.imageList?.map { imageInfo ->
          val synthesisData = imageInfo.synthesisData
            ?: ImageSynthesisResult("", 0, 0, 0, null, null, null, null, null)
          // The last argument is true for every image whose compile level is not direct upload.
          PublishImageModel(synthesisData.path,
            synthesisData.width,
            synthesisData.height,
            getUploadUri(imageInfo),
            getLivePhoto(imageInfo, synthesisData),
            !isCompileLevelDirect(imageInfo))
        }
      // Runs after the mapping above, which reads the album images, and before the upload is
      // posted.
      releaseImages()
      launchImageUpload(getSynthesisResult().imageSynthesisResult
        ?: emptyList(), false)
      return
    }
    ServiceLocator.get().publishService.createBuildInfoHelper()
    PublishEnv.prepare()
    ServiceLocator.get().prepareService()
    PublishStage.mark(1)
    // An exception from starting the session, or a missing compiler, finishes the task with retry
    // allowed.
    try {
      getSession().start()
      publishStep = PublishImagesCompilerFactory.createCompiler(editModel)
        ?: throw IllegalStateException("No compiler for the edit model")
    } catch (e: Exception) {
      val failedResult = SynthetiseResult().apply {
        ret = 100104
      }
      finish(
        TaskResultBuilder().apply {
          result = failedResult
          exception = e
        }.build(), true, null)
      return
    }
    getSynthesisResult().isImageMode = true
    BuildInfoHelper.buildMetaInfo(editModel)

    // Reserves part of the progress range for watermarking. For example, with a watermark and 4
    // images each image gets (100 - 20) / 4 = 20; without one, 100 / 4 = 25.
    val localWatermarkSize = if (editModel.isSaveLocalWithWaterMark()) 20 else 0
    val actualSynProgressDiff =
      (100f - localWatermarkSize) / (editModel.imageAlbumData?.imageList?.size ?: 1)
    val myProgress = ProgressRef()
    // No-compile route, taken when the album flag is off and the compiler is not already running.
    if (!ImageAlbumFlags.isEnabled() &&
      !publishStep.isRunning()
    ) {
      DebugLogger.log(
        "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
          " " + "don't need compile image size = ${editModel.imageAlbumData?.imageList?.size}",
      )
      // Throws as soon as any image lacks synthesis data. This list is only checked for emptiness;
      // the result stored below is rebuilt with upload URIs and live photos.
      var synthesisImages = editModel.imageAlbumData?.imageList?.map {
        PublishImageModel(
          it.synthesisData?.path
            ?: throw IllegalArgumentException("Required value was null."),
          it.synthesisData?.width
            ?: throw IllegalArgumentException("Required value was null."),
          it.synthesisData?.height
            ?: throw IllegalArgumentException("Required value was null."),
          null,
          null,
          true
        )
      }
      // Comparing with true treats both a null list and an empty list as failure.
      if (synthesisImages?.isNotEmpty() == true) {
        getSynthesisResult().imageSynthesisResult =
          editModel.imageAlbumData?.imageList?.map { imageEditInfo ->
            val synthesisData = imageEditInfo.synthesisData
              ?: throw IllegalArgumentException("Required value was null.")
            PublishImageModel(synthesisData.path,
              synthesisData.width,
              synthesisData.height,
              getUploadUri(imageEditInfo),
              getLivePhoto(imageEditInfo, synthesisData),
              !isCompileLevelDirect(imageEditInfo)
            )
          } ?: emptyList()
        releaseImages()
        DebugLogger.log(
          "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
            " " + "don't need compile handleSaveLocal image size = ${editModel.imageAlbumData?.imageList?.size}",
        )
        // Same posting as the AI-self route, but with needCompileLocal set to true.
        launchImageUpload(getSynthesisResult().imageSynthesisResult
          ?: emptyList(), true)
        return
      } else {
        "update synthesis data failed, oldImageListSize: ${getSynthesisResult().imageSynthesisResult?.size} " +
          ",newImageList: ${synthesisImages?.size}"
        // With AltFlagGate enabled, the image task is canceled and the sink restarts the pipeline
        // in the outer scope. Otherwise the task finishes with a fixed failure code and retry
        // disabled.
        if (AltFlagGate.isEnabled()) {
          DebugLogger.log(
            "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
              " " + "synthesisImages is null or empty" + " " + "restart compile image size = ${editModel.imageAlbumData?.imageList?.size}",
          )
          imageTask?.cancel()
          uploadStateSink.onRestart(RestartImageEvent(), EventScope.OUTER)
        } else {
          val failedResult = SynthetiseResult().apply {
            ret = 706702
          }
          DebugLogger.log(
            "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
              "  " + "synthesisImages is null or empty" + " " + "failed compile image size = ${editModel.imageAlbumData?.imageList?.size}",
          )
          finish(
            TaskResultBuilder().apply {
              message = "update synthesis data failed"
              result = failedResult
            }.build(), false, null)
        }
      }
      // Reached only after the empty-list branch above.
      DebugLogger.log(
        "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
          " " + "check failed" + " " + "image size = ${editModel.imageAlbumData?.imageList?.size}",
      )
      return
    }
    DebugLogger.log(
      "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
        " " + "start compile image size = ${editModel.imageAlbumData?.imageList?.size}",
    )
    // The cancel listener is registered only on the compile route.
    if (CompileListenerSetting.isEnabled()) {
      taskQueue?.listeners?.add(cancelListener)
    }
    // Each image's progress share goes to ImageCompileCallback. The final argument is true when no
    // watermark compile is needed.
    publishStep.startCompile(
      editModel,
      ImageCompileCallback(this, myProgress, actualSynProgressDiff, inputCallback),
      // lets the compiler poll whether the task was canceled
      { canceled },
      { compileResult: SynthetiseResult?, isCompileSuccess: Boolean ->
        if (isCompileSuccess && compileResult != null) {
          postCompileResult(compileResult, isCompileSuccess)
        } else {
          finish(
            TaskResultBuilder().apply {
              message = "failed to compile images and video ${compileResult?.ret}"
              result = compileResult
            }.build(), true, null)
        }
      },
      !needCompileWatermark(),
    )
  }

  /**
   * Builds one final local path per image, plus a live-photo path when it is valid, and stores the
   * list in saveModel.imageModeLocalPaths, replacing any earlier list.
   */
  fun generateWatermarkPaths(
    dirPath: String,
    images: List<PublishImageModel>,
    isSaveWithoutWatermark: Boolean,
  ) {
    val generateWatermarkPaths = arrayListOf<String>()
    // The cache id and start time link the start report with the finish report.
    val cacheId = UUID.randomUUID().toString()
    val watermarkAddStartTime = System.currentTimeMillis()
    WatermarkReporter.report(
      images.size,
      0,
      ContentInfoUtils.getEditEntranceCode(editModel)
    )
    WatermarkReporter.reportStart(
      images.size,
      0,
      ContentInfoUtils.getEditEntranceCode(editModel),
      cacheId,
      watermarkAddStartTime
    )
    images.forEachIndexed { imageIndex, image ->
      val imageLocalPath = LocalFile(
        dirPath,
        "watermark${System.currentTimeMillis()}"
          .hash() + "_" + imageIndex + ".jpeg"
      ).absolutePath
      DebugLogger.log(
        "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
          " " + "livePhotoPath = ${image.publishImageLivePhotoModel?.path}" +
          " " + "exist = ${FileUtil.exists(image.publishImageLivePhotoModel?.path ?: "")}"
      )
      // 2: AIGC content found in the image, 1: AIGC label chosen by the user, 0: none
      var label = if (AigcInfoHelper.getAigcInfoList(
          editModel.imageAlbumData?.imageList?.getOrNull(imageIndex),
          editModel
        ).any { info ->
          if (SettingsReader.get().getBoolean(31744, "enable_c2pa_minor_edit_removal", true, false)) {
            info != null && info.type == 2 && !info.isMinorEdit
          } else {
            info != null && info.type == 2
          }
        }
      ) {
        2
      } else if (AigcChecker.hasAigcContent(
          editModel.imageAlbumData?.imageList?.getOrNull(imageIndex),
          editModel
        )
      ) {
        2
      } else if (editModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType == 1) {
        1
      } else {
        0
      }

      val aiChatService = pluggableSpi(IAiChatFeatureService::class.java)

      // Images supported by AI chat lose any AIGC label here, so they get the AI-chat overlay
      // instead.
      val isSupportAIChat =
        aiChatService?.aiChatPublishAdapter?.check(editModel.creativeModel, imageIndex) ?: false
      if (isSupportAIChat) {
        label = 0
      }

      // The original image is kept only when saving without a watermark and the label is 0. Any
      // AIGC label forces a watermarked copy even in that save mode.
      if (isSaveWithoutWatermark && label <= 0) {
        generateWatermarkPaths.add(image.path)
        val livePhotoPath = image.publishImageLivePhotoModel?.path
        if (livePhotoPath != null && PathUtil.isValidPath(livePhotoPath)) {
          generateWatermarkPaths.add(image.publishImageLivePhotoModel?.path ?: "")
        }
      } else {
        val imagePath: String = run {
          // With no current user, imagePath falls back to the source image and no base watermark
          // is written. With a user, later overlays read from and write to the same local file.
          val myUser = ServiceLocator.get().accountService.currentUser ?: return@run image.path
          ServiceManager.get().getService(IWaterMarkService::class.java)
            .addWaterMarkToImage(
              myUser,
              image.path,
              imageLocalPath,
              publishModel.isEditSave,
              label,
              isSaveWithoutWatermark
            )
          imageLocalPath
        }
        if (isSupportAIChat) {
          ServiceManager.get().getService(IWaterMarkService::class.java)
            .addAiChatWaterMarkToImage(
              imagePath,
              imageLocalPath
            )
        }
        if (ContentInfoUtils.hasText2ImageText(editModel)) {
          when (Text2ImageTaskUtils.findTaskInfo(
            editModel.creativeModel.text2ImageModel
          )?.type) {
            TextImageType.AI.type -> if (publishModel.isEditSave && FeatureFlagB2.isModeOne()) {
              pluggableSpi(IWaterMarkService::class.java)
                ?.addAITextImageWaterMarkToImage(
                  imagePath,
                  imageLocalPath)
            }
          }
        }
        // Records the watermark path on the album image whose synthesis path matches this image.
        editModel.creativeModel.imageAlbumModel?.imageList?.find {
          it.synthesisData?.path == image.path
        }?.aigcInfo?.imageWatermarkPath = imageLocalPath
        generateWatermarkPaths.add(imageLocalPath)
        val livePhotoModel = image.publishImageLivePhotoModel
        // A live photo adds a second path only when its watermark path exists and is valid.
        if (livePhotoModel?.path != null) {
          val waterMarkPath = livePhotoModel.waterMarkPath
          if (waterMarkPath != null && PathUtil.isValidPath(waterMarkPath)) {
            generateWatermarkPaths.add(image.publishImageLivePhotoModel?.waterMarkPath ?: "")
          }
        }
      }
    }
    DebugLogger.log(
      "ImageGroupWaveCompileTask" + " " + "creationId = ${editModel.creationId}" +
        " " + "generateWatermarkPaths size = ${generateWatermarkPaths.size}",
    )
    WatermarkReporter.reportFinish(
      images.size,
      0,
      ContentInfoUtils.getEditEntranceCode(editModel),
      cacheId,
      watermarkAddStartTime
    )
    editModel.saveModel?.imageModeLocalPaths = generateWatermarkPaths
  }

  /**
   * Recycling errors are swallowed, so releasing images cannot abort a publish route.
   */
  fun releaseImages() {
    val images = editModel.imageAlbumData?.imageList
    if (images != null) {
      try {
        ImageListRecycler.recycle(images)
      } catch (e: Exception) {
      }
    }
  }

  fun getSynthesisResult() = resultLazy.value

  /**
   * Posts the shared synthesis result as a success from a background coroutine, so start returns
   * before the result is dispatched.
   */
  fun launchImageUpload(imageList: List<PublishImageModel>, needCompileLocal: Boolean) {
    CoroutineScope(TaskDispatchers.background).launch {
      postCompileResult(getSynthesisResult(), true)
    }
  }

  /**
   * One-shot: only the first call acts. function runs before the retry decision, and the task then
   * either restarts or reports the error, never both.
   */
  fun finish(
    result: ApiException,
    needRetry: Boolean,
    function: (() -> Unit)?,
  ) {
    if (finished) {
      return
    }

    finished = true

    function?.invoke()

    val errorRet = result.code
    // A retry needs all of these: an initialized sink, no earlier restart, a retry count below the
    // configured maximum, and an error code the retry policy accepts.
    val shouldRetry = ::uploadStateSink.isInitialized &&
      !restarted &&
      uploadStateSink.retryCount() < RetrySetting.maxRetryCount() && RetryCodePolicy.shouldRetry(
      errorRet
    )
    // Even a retryable code is reported as an error when the caller passed needRetry as false, as
    // cancel and the empty-synthesis route do.
    if (shouldRetry && needRetry) {
      restarted = true
      uploadStateSink.restart(null)
    } else {
      uploadStateSink.onError(result.code, result)
    }
  }

  /**
   * Dispatches the compile result on the compile task queue.
   */
  fun postCompileResult(params: SynthetiseResult?, isCompileSuccess: Boolean) {

    if (::uploadStateSink.isInitialized &&
      uploadStateSink.retryCount() != RetrySetting.maxRetryCount()
    ) {
      MockCompileHelper.report()
      val mockErr: Int = Int.MAX_VALUE
      if (mockErr != Int.MAX_VALUE) {
        val mockResult = SynthetiseResult().apply {
          ret = mockErr
        }
        finish(
          TaskResultBuilder().apply {
            message = StringBuilder()
              .append("mock compile failed: ")
              .append(mockErr)
              .toString()
            result = mockResult
          }.build(), true, null)

        return
      }
    }

    // Hands the task, the result and the success flag to the compile task queue as one callable.
    CompileTaskQueue.execute(ImageTaskSuccessCallable(this, params, isCompileSuccess))
  }

  /**
   * Uses the same setting check as registration, so removal matches the add made in start.
   */
  fun unregisterCancelListener() {
    if (CompileListenerSetting.isEnabled()) {
      taskQueue?.listeners?.remove(cancelListener)
    }
  }

  /**
   * Order matters: unregister the listener, stop the compiler, set canceled so the poll lambda
   * sees it, finish without retry, then invoke the callback with null.
   */
  override fun cancel(event: TaskEvent, callback: PipelineCallback<Unit>?): Boolean {
    super.cancel(event, callback)

    unregisterCancelListener()
    if (::publishStep.isInitialized) {
      publishStep.cancel()
    }

    canceled = true
    // The clone lets the canceled code be set without changing the shared result.
    val canceledResult = getSynthesisResult().clone()
    canceledResult.ret = -66666
    val resultBuilder = TaskResultBuilder().apply {
      result = canceledResult
      message = "Compiler canceled"
    }
    CompileReporter.getInstance()
    finish(resultBuilder.build(), false, null)
    (callback as ResultCallback).invoke(null)

    return true
  }

  /**
   * Edit-save uses the inverse of the model's compileWatermark flag. Canvas videos from the source
   * need a watermark compile when that setting is on. Every other case follows the
   * save-without-watermark choice. startCompile receives the negation.
   */
  fun needCompileWatermark() = if (publishModel.isEditSave) {
    !editModel.creativeModel.editSaveLocalModel.compileWatermark
  } else if (CanvasSaveSetting.isEnabled() &&
    ContentInfoUtils.isCanvasVideoFromSource(editModel)
  ) {
    true
  } else {
    editModel.isSaveLocalWithoutWaterMark()
  }

  companion object {
    @JvmStatic
    fun getUploadUri(imageInfo: SingleImageData): String? {
      return if (imageInfo.synthesisData?.compileLevel?.toInt() == CompileLevel.NLECompileLevelPicUploadDirectly.swigValue()) {
        imageInfo.srcImageInfo.remoteUri
      } else {
        null
      }
    }

    private fun isCompileLevelDirect(imageInfo: SingleImageData): Boolean {
      return (imageInfo.synthesisData?.compileLevel?.toInt() == CompileLevel.NLECompileLevelPicUploadDirectly.swigValue())
    }

    // Live photo model for images whose live preview is not static, else null
    private fun getLivePhoto(
      imageInfo: SingleImageData,
      synthesisData: ImageSynthesisResult,
    ): PublishImageLivePhotoModel? {
      // Divides the duration by 1000, so 2500 becomes 2.5f; a missing duration gives 0f.
      if (LivePhotoPublishSetting.isEnabled() &&
        imageInfo.srcLiveInfo?.livePhotoPreviewMode != null &&
        imageInfo.srcLiveInfo?.livePhotoPreviewMode != LivePhotoPreviewMode.STATIC
      ) {
        return PublishImageLivePhotoModel(
          synthesisData.path,
          synthesisData.width,
          synthesisData.height,
          (imageInfo.srcLiveInfo?.duration ?: 0) / 1000f,
          null,
          null
        )
      }
      return null
    }
  }

}
