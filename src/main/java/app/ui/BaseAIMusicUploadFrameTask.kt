/*
 * Writes extracted frames to a per-task directory, zips them for upload, and reports one
 * monitoring event per finish. startFrameExtract checks login and any cached result, then starts a
 * coroutine that runs the subclass's extractFrames alongside an auth-config fetch. packageFrames
 * and recordError fill the shared monitorData, and finishWith turns it into a tracking event,
 * clears it and emits the result path on resultSubject. Subscribing to that subject is what sets
 * isFinished, and release cancels the job, disposes subscriptions and deletes the frame directory.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.services.external.IAVPublishExtractFrameService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * AI 音乐上传抽帧任务的基类，负责：
 * - 请求上传鉴权配置
 * - 保存帧图片并打包 zip（`packageFrames`）
 * - 采集监控数据并上报埋点（`finishWith`/`recordError`）
 */
abstract class BaseAIMusicUploadFrameTask(
    val params: UploadTaskParam
) {
    /**
     * Runs inside the coroutine started by startFrameExtract, at the same time as the auth-config
     * fetch, which is awaited only after this returns.
     */
    abstract suspend fun extractFrames(): Any?

    abstract fun getContentSource(): String

    abstract fun getContentType(): String

    abstract fun getCreationId(): String?

    open val frameCount: Int
        get() = 5

    abstract fun getOrCreateOutputDir(): String

    abstract fun getTaskId(): String?

    companion object {

        @JvmField
        val flowCache = ConcurrentHashMap<String, BehaviorSubject<String>>()

        @JvmField
        val stringCache = ConcurrentHashMap<String, String>()

        // Returns -1 for a null or empty path, a missing file, a zero-length file or a
        // SecurityException. Otherwise it divides bytes by 1024 as integers, so 2,560,000 bytes
        // gives 2500 and a 500-byte file gives 0, not -1.
        fun getFileSizeKb(filePath: String?): Long {
            if (filePath == null || filePath.isEmpty()) return -1L
            return try {
                val f = File(filePath)
                if (f.exists()) {
                    val len = f.length()
                    if (len > 0) len / 1024 else -1L
                } else -1L
            } catch (e: SecurityException) {
                -1L
            }
        }

        // Reads the WebP switch on every call, so the extension matches the format flag that
        // ImageUtils.saveBitmap receives in the same save. For example, index 3 and directory "/a"
        // with WebP off give "/a/3.jpg".
        fun frameFile(index: Int, frameDirOut: String): File {
            val ext = if (WebpSupport.isWebpEnabled()) ".webp" else ".jpg"
            return File(frameDirOut + File.separator + index + ext)
        }
    }

    /**
     * Evaluated once per instance at construction, so later changes to the flag are not seen by
     * this task.
     */
    val settingValue = (SettingHolderAp.flagValue.value as Number).toInt()

    var timeCostCache = TimeCostCache()

    val logTag = if (SettingsHolderR.isEnabled()) "AIMusicConfigOptHelper" else "AIMusicConfigHelper"

    val disposables = CompositeDisposable()

    var uploadConfig = UploadConfig2()

    val frameData = UploadFrameData()
    val monitorData = AIMusicUploadInfo()
    var selectType = 0
    var pageType = 0
    var startTime = 0L
    var startedAt = 0L

    var uploadJob: Job? = null

    var extractConfig: FrameExtractConfig? = null

    var packageCache: FramePackageCache? = null

    /**
     * Set only by the subscription made in init, on the first emission of resultSubject.
     */
    var isFinished = false

    /**
     * The first access calls getOrCreateOutputDir, and the path is cached from then on. Every
     * frame save and release use this value.
     */
    val frameDir: String by lazy { getOrCreateOutputDir() }
    /**
     * Both are fixed to an empty string here, and finishWith reports them as shoot_way and
     * enter_from.
     */
    val shootWay: String by lazy { "" }
    val enterFrom: String by lazy { "" }
    /**
     * Because it is a BehaviorSubject, it replays the last path to new subscribers, and
     * startFrameExtract reads its value to skip repeated work.
     */
    val resultSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Emits only when finishWith gets an empty result together with a non-empty error message.
     */
    val uploadResultSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Resolved only when a frame is saved with a non-empty outputDir.
     */
    val imageWriterLazy = lazy {
        pluggableSpi(FeatureResult2::class.java)
    }

    /**
     * Property initializers and init run in declaration order, so disposables and resultSubject
     * must stay above this block. The subscription is held in disposables, so release ends it.
     */
    init {
        disposables.add(resultObservable().subscribe { isFinished = true })
    }

    val lastResult: String?
        get() = resultSubject.value

    /**
     * hide() stops callers from casting back to the subject and emitting into it.
     */
    fun resultObservable(): Observable<String> = resultSubject.hide()

    /**
     * If frameDir was never read, reading it here calls getOrCreateOutputDir just before the
     * directory is deleted.
     */
    fun release() {
        uploadJob?.cancel(null)
        uploadJob = null
        disposables.dispose()
        FileUtils5.deleteRecursive(File(frameDir))
    }

    /**
     * A user who is not logged in ends at once as a failure, with an empty path and an error, so
     * uploadResultSubject also fires. If a non-empty result already exists, finishWith runs again
     * with it, which reports a second event and re-emits the same path.
     */
    open fun startFrameExtract() {
        val accountService = ServiceLocator30.current().accountService
        if (!accountService.isLogin) {
            finishWith("", "uploadFrameEnable is false")
            return
        }
        val service = pluggableSpi(IAVPublishExtractFrameService::class.java)
        service?.startExtractFrame(getCreationId(), getContentType())

        val lastResult = resultSubject.value
        if (lastResult != null && lastResult.length > 0) {
            finishWith(lastResult, "")
            return
        }

        ToolsLog.error("PreEmbTaskManager", "start extract frame type:${uploadConfig.maxCount}")

        // The launch body runs extractFrames while the async block fetches the config. Awaiting at
        // the end keeps the job active until the fetch completes, so cancelling uploadJob stops
        // both.
        uploadJob = EmptyCoroutineScope.appScope.launch(CoroutineDispatchers.dispatcher) {
            val authConfig = async {
                TraceSection.begin("BaseAIMusicUploadFrameTask@c042.start\$2\$authConfig\$1")
                // This local shadows the startTime field and only times the config fetch, which is
                // stored as upload_config_time.
                val startTime = System.currentTimeMillis()
                // Reset before every fetch. finishWith reports it as have_authkey.
                monitorData.frameCount = 0
                // The callback is registered only for the duration of the fetch and cleared right
                // after, so it can't outlive this task's request.
                AuthConfigFacade.setCallback(UploadFrameCallback(this@BaseAIMusicUploadFrameTask))
                val config = if (SettingsHolderR.isEnabled()) {
                    AiMusicConfigOptHelper.fetchAuthConfig()
                } else {
                    AiMusicConfigHelper.fetchAuthConfig()
                }
                AuthConfigFacade.setCallback(null)
                ToolsLog.logInfo("AIMusicConfigHelper", "provideAuthConfig time:${System.currentTimeMillis() - startTime}")
                monitorData.uploadEndTime = System.currentTimeMillis() - startTime
                TraceSection.end("BaseAIMusicUploadFrameTask@c042.start\$2\$authConfig\$1")
                config
            }
            extractFrames()
            authConfig.await()
        }
    }

    /**
     * These are reported as extraction_time and video_length.
     */
    fun updateExtractionInfo(extractionTime: Long, videoLength: Long) {
        monitorData.cacheTime = extractionTime
        monitorData.endTime = videoLength
    }

    /**
     * With no cached key it zips the paths into a new archive. With one, it zips into that file's
     * parent directory under the same name. Success records the size in KB (total_size) and the
     * elapsed time (zip_time). Failure records the same metrics, marks the ZIP stage, logs error
     * -2 and still returns the path, which may be null or the cached path.
     */
    fun packageFrames(frameDir: String, paths: List<String>): String? {
        val startTime = System.currentTimeMillis()
        var zipUrl = AuthConfigFacade.getAuthKey(packageCache)
        if (zipUrl == null) {
            zipUrl = ZipUtils.extract(frameDir, paths)
            if (zipUrl != null) {
                val fileSizeInKb = getFileSizeKb(zipUrl)
                monitorData.totalCost = System.currentTimeMillis() - startTime
                monitorData.startTime = fileSizeInKb
                return zipUrl
            }
        } else {
            val outputFile = File(zipUrl)
            if (ZipUtils.extractFromDir(outputFile.parentFile.absolutePath, outputFile.name, paths) != null) {
                val fileSizeInKb = getFileSizeKb(zipUrl)
                monitorData.totalCost = System.currentTimeMillis() - startTime
                monitorData.startTime = fileSizeInKb
                return zipUrl
            }
        }
        frameData.normalErrorStage = ErrorStage.ZIP.value
        recordError(-2, "packageFrames failed", "")
        val fileSizeInKb = getFileSizeKb(zipUrl)
        monitorData.totalCost = System.currentTimeMillis() - startTime
        monitorData.startTime = fileSizeInKb
        return zipUrl
    }

    /**
     * Keeps the first value: each field is filled only while it is null, until finishWith resets
     * monitorData. A zero code leaves the code and source alone. With task id "t1" and key "zip"
     * the source is "t1_zip", and with a null id it is "null_zip".
     */
    fun recordError(code: Int, message: String, key: String) {
        if (code != 0) {
            if (monitorData.duration == null) {
                monitorData.duration = code
            }
            val source = "${getTaskId()}_$key"
            if (monitorData.uploadSource == null) {
                monitorData.uploadSource = source
            }
        }
        if (message.isNotEmpty()) {
            if (monitorData.filePath == null) {
                monitorData.filePath = message
            }
        }
    }

    /**
     * Sets status to 1 when the path is empty and 0 otherwise. An error message fills the error
     * fields only when no error text is recorded yet, using -1 as the code and the task id as
     * extra_msg.
     */
    fun finishWith(resultPath: String, errorMessage: String) {
        monitorData.frameQuality = if (resultPath.isEmpty()) 1 else 0
        if (StringParser.isNotEmpty(errorMessage)) {
            val currentFilePath = monitorData.filePath
            val filePathIsEmpty = currentFilePath == null || currentFilePath.isEmpty()
            if (filePathIsEmpty) {
                if (monitorData.filePath == null) {
                    monitorData.filePath = errorMessage
                }
                if (monitorData.duration == null) {
                    monitorData.duration = -1
                }
                val taskIdText = getTaskId().toString()
                if (monitorData.uploadSource == null) {
                    monitorData.uploadSource = taskIdText
                }
            }
        }
        // Reported as total_time, the gap between now and the value held in
        // monitorData.retryCount.
        monitorData.uploadStartTime = System.currentTimeMillis() - monitorData.retryCount
        val config = uploadConfig
        if (config != null) {
            val configCreationId = ListLayoutHelper.creationId
            val creationIdNotEmpty = configCreationId != null && configCreationId.length > 0
            if (creationIdNotEmpty) {
                monitorData.creationId = ListLayoutHelper.creationId
            }
            // Gives "panel" for the picture panel page. Otherwise it gives "capsule_pre" when any
            // select mode is set and "capsule_normal" when selectMode is 0.
            val isCoverPage = (pageType == PanelType.PANEL_PIC.ordinal)
            if (isCoverPage) {
                monitorData.frameFormat = "panel"
            } else {
                val hasSelection = (config.selectMode > 0)
                monitorData.frameFormat = if (hasSelection) {
                    "capsule_pre"
                } else {
                    "capsule_normal"
                }
            }
            val singleSelectOrdinal = PhotoSelectType.SINGLE_SELECT_PHOTO.ordinal
            val selectedFrameCount = ListLayoutHelper.frameCount.get()
            val isSingleSelect = (config.selectMode == singleSelectOrdinal)
            // emb_times becomes 1 for single select, or the selected count for multi select when
            // that count is above 0. In every other case it keeps its earlier value.
            if (isSingleSelect) {
                monitorData.height = 1
            }
            val isMultiPhotoSelect = (config.selectMode == PhotoSelectType.MULTI_SELECT_PHOTO.ordinal)
            val hasSelectedFrames = (selectedFrameCount > 0)
            if (isMultiPhotoSelect && hasSelectedFrames) {
                monitorData.height = selectedFrameCount
            }
        }
        val finalContentType = getContentType()
        val finalContentSource = getContentSource()
        var finalCreationId = getCreationId()
        monitorData.frameHeight = frameCount
        monitorData.contentType = finalContentType
        monitorData.taskId = finalContentSource
        // A blank type or "multi_photo" is replaced by the upload config's source name, and a
        // blank source by its source URL.
        if (finalContentType == "" || finalContentType == "multi_photo") {
            monitorData.contentType = uploadConfig.sourceName
        }
        if (finalContentSource == "") {
            monitorData.taskId = uploadConfig.sourceUrl
        }
        monitorData.frameWidth = uploadConfig.sourceType
        monitorData.sessionToken = shootWay
        monitorData.enterFrom = enterFrom
        monitorData.lastError = pluggableSpi(INetworkStateService::class.java)?.networkStatus?.name
        // A blank creation id falls back to the list helper's id. In multi-select mode that id
        // always wins, even when it is null.
        val creationIdIsEmpty = (finalCreationId == null || finalCreationId.length == 0)
        if (creationIdIsEmpty) {
            val listCreationId = ListLayoutHelper.creationId
            val configIdNotEmpty = (listCreationId != null && listCreationId.length != 0)
            if (configIdNotEmpty) {
                finalCreationId = listCreationId
            }
        }
        val isMultiPhotoType = (selectType == PhotoSelectType.MULTI_SELECT_PHOTO.ordinal)
        if (isMultiPhotoType) {
            finalCreationId = ListLayoutHelper.creationId
        }
        monitorData.creationId = finalCreationId
        val trackMap = EventParams7().apply {
            putString("content_source", monitorData.taskId)
            putString("content_type", monitorData.contentType)
            putString("creation_id", monitorData.creationId)
            putString("enter_from", monitorData.enterFrom)
            putString("shoot_way", monitorData.sessionToken)
            putNumber(monitorData.width, "biz_type")
            putNumber(monitorData.height, "emb_times")
            putNumber(monitorData.duration, "error_code")
            putString("error_domain", monitorData.filePath)
            putString("extra_msg", monitorData.uploadSource)
            putLong(monitorData.cacheTime, "extraction_time")
            putString("from", null)
            putNumber(monitorData.frameCount, "have_authkey")
            putNumber(monitorData.frameIndex, "have_preupload")
            putNumber(monitorData.frameWidth, "is_story")
            putString("launch_emb_reason", monitorData.frameFormat)
            putNumber(monitorData.frameHeight, "photo_to_video_assets_count")
            putNumber(monitorData.frameQuality, "status")
            putNumber(monitorData.startTime, "total_size")
            putLong(monitorData.uploadStartTime, "total_time")
            putLong(monitorData.uploadEndTime, "upload_config_time")
            putLong(monitorData.uploadCost, "upload_time")
            putNumber(monitorData.endTime, "video_length")
            putLong(monitorData.totalCost, "zip_time")
            putString("zip_uri", monitorData.imageToskey)
            putString("network_state", monitorData.lastError ?: "")
        }.params
        EventTracker43.trackEventAll("monitor_ies_ai_recommend_video_frames_upload_monitor", trackMap)
        // The event map must be built before this reset, which also clears the first-value errors
        // from recordError for the next run.
        monitorData.reset()
        if (resultPath.isEmpty() && errorMessage.isNotEmpty()) {
            frameData.status = false
            frameData.frameUploadDuration = System.currentTimeMillis() - startTime
            uploadResultSubject.onNext(errorMessage)
        }
        val frameService =
            ServiceManager.get().getService(IAVPublishExtractFrameService::class.java)
        frameService?.extractFrameFinish(
            resultPath,
            System.currentTimeMillis() - startTime,
            getCreationId(),
            getContentType()
        )
        MusicCacheLookup.lastResultPath = resultPath
        frameData.zipUrl = resultPath
        if (!VideoCloudUnderstandingSwitch.isEnabled()) {
            MusicCapsuleTracker.optFrameData = frameData
        }
        // Emitted last, so subscribers and isFinished see the reported event, the service
        // notification and frameData.zipUrl already done.
        resultSubject.onNext(resultPath)
    }

    /**
     * The file is always placed in frameDir, and outputDir only decides whether the writer also
     * receives the frame. The bitmap is recycled even when saving fails, and the returned File may
     * not exist, so callers must check it.
     */
    fun saveBitmapAndNotify(
        bitmap: Bitmap,
        index: Int,
        outputDir: String
    ): File {
        val frameFile = frameFile(index, frameDir)
        if (ImageUtils.saveBitmap(bitmap, frameDir, frameFile.name, WebpSupport.isWebpEnabled())) {
            if (StringParser.isNotEmpty(outputDir)) {
                val writer = imageWriterLazy.value
                writer?.submitFrames(outputDir, Collections.singletonList(Pair(bitmap, frameFile.name)))
            }
        }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        return frameFile
    }

    /**
     * Unlike saveBitmapAndNotify, this returns null when saving fails and then leaves the bitmap
     * unrecycled, so the caller still owns it.
     */
    fun saveFrame(
        frameBitmap: Bitmap,
        frameIndex: Int,
        outputDir: String
    ): File? {
        val outputFile = frameFile(frameIndex, frameDir)
        if (ImageUtils.saveBitmap(frameBitmap, frameDir, outputFile.name, WebpSupport.isWebpEnabled())) {
            if (StringParser.isNotEmpty(outputDir)) {
                val imageWriter = imageWriterLazy.value
                imageWriter?.submitFrames(outputDir, Collections.singletonList(Pair(frameBitmap, outputFile.name)))
            }
            if (!frameBitmap.isRecycled) {
                frameBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(frameBitmap)
            }
            return outputFile
        } else {
            return null
        }
    }
}
