/*
 * Prepares and starts a Live Photo upload task. The constructor builds a progress reporter from
 * the callback and a retry count. startUpload first calls configureUpload, which gets a new
 * ImageWaveTask from the upload service factory and applies authorization, encryption,
 * retry-state, speed-probe and other settings to it. startUpload then attaches a
 * LivePhotoCallback, sets the path and tag, and may start the task. The task is stored in
 * imageWaveTask and returned, and any exception during setup is logged and rethrown as
 * UploadException.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import com.ss.android.ugc.aweme.publish.model.VideoCreation
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import kotlin.jvm.internal.AFwS242S0000000_15

/**
 * Live Photo上传器 - 处理Live Photo动态图片的上传
 */
public class LivePhotoUploader(
    dependencies: DependencyFactory,
    callback: TaskCallback3?,
    val livePhotoSource: LivePhotoSource?
) {
    /**
     * Null until configureUpload runs, and each configureUpload call replaces it with a new task
     * from UploadServiceFactory.
     */
    var imageWaveTask: ImageWaveTask? = null
    var progressReporter: ProgressReporterImpl

    init {
        dependencies.getDependencies()
        progressReporter = ProgressReporterImpl(callback, RetryConfig2().getRetryCount())
    }

    /**
     * 开始Live Photo上传
     */
    fun startUpload(
        editModelContainer: EditModelContainer<VideoPublishEditModel>,
        authKeyConfig: VideoCreation,
        dependencies: DependencyFactory,
        imageWaveEnabled: Int,
        imageWaveTaskFlag: Boolean,
        callbacks: UploadCallbacksHolder,
        block: AFwS242S0000000_15
    ): ImageWaveTask? {
        try {
            // Must run first because it creates imageWaveTask, so the callback and setters below
            // act on the new task rather than on an older one or null.
            configureUpload(editModelContainer, authKeyConfig, dependencies, callbacks)
            
            val source = livePhotoSource
            val currentTask = imageWaveTask
            val editModel = editModelContainer.editModel
            // Null when authKeyConfig is not an UploadAuthKeyConfig or has no video config, though
            // configureUpload's hard cast would already have thrown for the wrong type.
            val config = (authKeyConfig as? UploadAuthKeyConfig)?.videoConfig

            // Without both a source and a task, no LivePhotoCallback is attached.
            if (source != null && currentTask != null) {
                currentTask.setCallback(LivePhotoCallback(this, callbacks, source, currentTask, config, editModelContainer, editModel))
            }

            UploadLogger.log(
                StringBuilder()
                    .append("begin  upload livephoto start path = ")
                    .append(livePhotoSource?.path)
                    .toString()
            )

            val sourcePath = livePhotoSource?.path ?: ""
            imageWaveTask?.setSourcePath(sourcePath)

            val tag = ""
            imageWaveTask?.setTag(tag)

            // For example, imageWaveEnabled 2 with a source resets the progress tracker, sets a
            // count of 2, and starts the task only if imageWaveTaskFlag is true. A value of 0 or
            // less returns the configured but unstarted task.
            if (imageWaveEnabled > 0 && livePhotoSource != null) {
                callbacks.progressTracker?.reset()
                imageWaveTask?.setCount(imageWaveEnabled)
                if (imageWaveTaskFlag) {
                    imageWaveTask?.start()
                }
            }
        } catch (e: Exception) {
            // Failures are logged and rethrown as an UploadException.
            UploadLogger.log(
                StringBuilder()
                    .append("begin start upload livephoto error e = ")
                    .append(e.message)
                    .append("  path = ")
                    .append(livePhotoSource?.path)
                    .toString()
            )
            throw UploadException(ErrorCodeMapper2.map(-39997), e)
        }
        return imageWaveTask
    }

    fun configureUpload(
        editModelContainer: EditModelContainer<VideoPublishEditModel>,
        authKeyConfig: VideoCreation,
        dependencies: DependencyFactory,
        callbacks: UploadCallbacksHolder
    ) {
        val editModel = editModelContainer.editModel
        MediaValidator.validate(editModel, "UploadVideoHelper")
        // Hard cast: a VideoCreation that is not an UploadAuthKeyConfig throws here, and
        // startUpload turns that into UploadException.
        val authConfig = authKeyConfig as UploadAuthKeyConfig
        val videoConfig = authConfig.videoConfig

        videoConfig?.let { config ->
            config.livephotoAuthorization2?.let { photoAuth ->
                val accessKeyId = photoAuth.accessKeyId
                // The live photo authorization is copied into authorizationV2 only when its access
                // key id is non-empty and at least one exemption holds. So a live photo edit in
                // photo creation mode, with the experiment on and a story upload model, keeps the
                // existing authorizationV2.
                if (accessKeyId != null && accessKeyId.isNotEmpty() &&
                    (editModel.isCurrentAutoCutMode() ||
                        !editModel.isLivePhotoEdit() ||
                        !StoryPublishFixExp2.isEnabled() ||
                        editModel.ttStoryUploadModel == null ||
                        !PublishEditHelper3.isPhotoCreationMode(editModel))
                ) {
                    config.authorizationV2 = config.livephotoAuthorization2
                }
            }
        }

        val startTime = editModel.videoCoverStartTm
        val creationId = editModel.creationId
        val uploadSpeedInfo = editModel.uploadSpeedInfo
            ?: UploadSpeedInfo(-6, "", -6, -6, -1)
        val isPrivate = when {
            editModel.isPrivate == 1 -> true
            else -> false
        }

        // Dependencies are prepared before the factory creates the task.
        dependencies.prepare()
        val upload = UploadServiceFactory.create()
        imageWaveTask = upload
        upload.setConfig(authConfig, emptyMap<String, Any>())

        imageWaveTask?.setEntranceCode(PublishEditHelper3.getEditEntranceCode(editModel))
        // Encryption is enabled only when isPrivate is exactly 1 and the setting is on.
        if (isPrivate &&
            SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "studio_enable_private_video_encryption",
                true,
                false
            )
        ) {
            imageWaveTask?.enablePrivateEncryption()
        }
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "tool_upload_retry_state_switch",
                true,
                false
            )
        ) {
            imageWaveTask?.enableRetryState()
        }

        val probeContext = uploadSpeedInfo.probeContext
        val source = livePhotoSource
        // Probe settings are applied only when the speed info has a non-empty probe context and a
        // source exists.
        if (!TextUtils.isEmpty(probeContext) && source != null) {
            val threshold = SettingsManager2.getPrimaryProvider().getInt(31744, 800, "upload_speed_test_threshold", true)
            val speed = uploadSpeedInfo.speed
            callbacks.progressTracker?.startProbe()
            imageWaveTask?.setProbeContext(probeContext)
            imageWaveTask?.setSpeed(speed.toInt())
            // A threshold of zero or below is not passed to the task.
            if (threshold > 0) {
                imageWaveTask?.setThreshold(threshold)
            }
            val networkManager = ServiceLocator30.get().publishService.getNetworkConfig().get()
            if (networkManager.isEnabled()) {
                // Writes to the same UploadSpeedInfo object the edit model holds, when it came
                // from there. A later configureUpload with that edit model then skips this probe
                // block.
                uploadSpeedInfo.probeContext = ""
            }
        }

        // Socket count, cover start time and creation id are set on every path, after the optional
        // probe block.
        imageWaveTask?.setSocketNum(UploaderSocketNumHolder.getSocketNum())
        imageWaveTask?.setCoverStartTm(startTime)
        imageWaveTask?.setCreationId(creationId)
    }
}
