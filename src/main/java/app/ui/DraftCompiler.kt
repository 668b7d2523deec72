/*
 * Runs the compile step of a publish pipeline. execute pulls the edit model, upload controller,
 * publish model and other collaborators out of the container. It then either ends at once through
 * onTaskSuccess (media already synthesised, cloud merge succeeded, or the compile can be skipped)
 * or calls startCompile, which builds a DraftSession inside safeEditor, checks the encode settings
 * and starts the editor compile with this object as callback and produce listener. Produced chunks
 * arrive at onDataProduced and are passed to the upload controller. Finished runs go through
 * onTaskSuccess, onTaskFailed or cancel, which report to taskHost, unregister
 * compileCancelListener, cancel synthesisCancelHandle and stop progressTracker.
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.ies.nle.editor_jni.MapStrStr
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.AIGCInfo
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.wavepublish.utils.UploadResumeInfo
import com.ss.android.vesdk.VEWatermarkParam
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * watermarkParam goes to the base task and is kept here so encode settings can use it and cancel
 * can delete its extFile. completionCallback is invoked near the end of onTaskSuccess, after
 * taskHost has been told of the result.
 */
class DraftCompiler(watermarkParam: VEWatermarkParam?, completionCallback: (() -> Unit)?) : BaseTask3(watermarkParam) {
    companion object {
        @JvmField
        val produceExecutor: Lazy<ExecutorService> = lazy {
            val cz = ExecutorType.SERIAL

            ExecutorHolder.create(ExecutorWrapper(ExecutorConfig(cz).apply {
                name = "produce executor"
            }))
        }

        @JvmStatic
        fun invokeCompletionCallback(callback: () -> Unit) {
            // The setting defaults to true, so unless it is turned off the callback runs on a
            // background task and the caller does not wait for it. When it is off, the callback
            // runs synchronously on the calling thread.
            if (SettingsProvider.getInstance().getBoolean(31744, "studio_enable_synthesis_callback_async", true, false)) {
                Task6.callInBackground { callback() }
            } else {
                callback()
            }
        }

        @JvmStatic
        fun toStringMap(source: MapStrStr?): Map<*, *> {
            val map = HashMap<Any?, Any?>()
            if (source != null) {
                for (entry in source.entries) {
                    map[entry.key] = entry.value
                }
                return map
            }

            return emptyMap<Any?, Any?>()
        }
    }

    /**
     * When true, execute queues lazyRunnable on produceExecutor instead of calling startCompile
     * inline. The cancel, failure and success paths then complete the runnable's finishSignal so
     * the serial queue can move on.
     */
    val asyncEnabled: Boolean = false
    val watermarkParam: VEWatermarkParam? = watermarkParam
    val completionCallback: (() -> Unit)? = completionCallback
    /**
     * Wraps startCompile for the asynchronous mode. It is lazy so the runnable and its
     * finishSignal are only created when that mode is in use.
     */
    val lazyRunnable = lazy { SerialActionRunnable { startCompile() } }

    /**
     * Per-instance serial executor used by onDataProduced. Chunks submitted to it are handled
     * strictly in submission order, which keeps offsets reaching the upload controller in
     * sequence.
     */
    val synthesisExecutor: ExecutorService = ExecutorHolder.create(ExecutorWrapper(ExecutorConfig(ExecutorType.SERIAL).apply {
        name = "produce executor"
    }))
    /**
     * Replaced with a fresh accessor at the start of every startCompile, so each compile attempt
     * works with its own editor holder.
     */
    var safeEditor = SafeEditorAccessor()
    /**
     * editContainer, publishModel, taskHost and progressTracker are only set inside execute.
     * Reading them before that point throws UninitializedPropertyAccessException, which is why
     * onTaskFailed and onTaskSuccess check isInitialized for some of them.
     */
    lateinit var editContainer: EditModelContainer
    lateinit var publishModel: PublishModel
    var uploadTask: PublishIdWrapper? = null
    var extraTaskHolder: CompileWaiter? = null
    /**
     * Set by the first retry in onTaskFailed. A later failure in the same instance then takes the
     * terminal path instead of retrying again.
     */
    var retryAttempted = false
    var publisherOptContext: PublisherOptContext? = null
    var uploadController: OutputFileWrapper? = null
    lateinit var taskHost: PublishCallback2
    var uploadOptions: PublishStateWrapper? = null
    @Volatile
    var cancelled = false
    var synthetiseResult: SynthetiseResult? = null
    @Volatile
    var synthesisCancelHandle: EditorOptions2? = null
    var dmMediaModel: DMMediaModel? = null
    var publishIdContainer: DMPublishResult? = null
    /**
     * Reset and started by startCompile and read by onTaskSuccess for the reported durationMs. A
     * skipped compile reports time since the last start.
     */
    val durationTimer = PrepareJob2()
    /**
     * Emptied at each startCompile and attached to the result in onTaskSuccess.
     */
    val skipFrameLogList: MutableList<String> = mutableListOf()
    /**
     * Stays UNKNOWN unless handleDirectUpload maps a level from the NLE compile result.
     * onTaskSuccess uses it to choose which CompileConfig to broadcast and whether to record
     * resume info.
     */
    var compileLevel = CompileLevel.UNKNOWN
    var aigcInfo: AIGCInfo? = null
    val resumeStoreHolder = lazy {
        LocalSnapshotBridge.getInstance(true)
    }
    lateinit var progressTracker: SynthesisWatchdog
    val cancelHandleLazy = lazy {
        EditModelContainer.EditorCancelHandle(this)
    }
    var compileListenerRegistry: CompileListenerRegistry? = null
    /**
     * onCompileStart is called only in execute for DM media models, while onCompileEnd is called
     * on every success and on terminal failure.
     */
    val compileMonitorHolder = lazy<CompileMonitor?> {
        CompileMonitor(this)
    }
    /**
     * Added to compileListenerRegistry in execute and removed by removeCompileListener, both only
     * when AltFlagGate is enabled.
     */
    val compileCancelListener = CompileCancelListener(this)

    /**
     * Tells the upload side to cancel before anything else, then ends the upload trace, deletes
     * partial output and releases the editor in the background. It reports a null result through
     * the callback and always returns true. The cast below throws ClassCastException for any
     * callback that is not a TaskCallback12.
     */
    override fun cancel(cancelEvent: CancelEvent2, cancelCallback: CancelCallback2): Boolean {
        super.cancel(cancelEvent, cancelCallback)
        this.taskHost.dispatch(UploadMessage("CompileTask", "cancelUpload"), EventScope.OUTER)
        this.cancelled = true
        // Same condition under which startCompile begins the trace, so a trace that was begun is
        // ended here.
        if (this.dmMediaModel == null && !this.publishModel.isEditSave) {
            UploadTrace.end(this.editContainer.editModel.getCreationId())
        }
        if (this.asyncEnabled) {
            this.lazyRunnable.value.finishSignal.value.complete(Unit)
        }
        val controller = this.uploadController
        if (controller != null) {
            controller.compileFinished = false
            controller.cancelUpload()
        }
        removeCompileListener()
        val result = this.synthetiseResult
        // Partial files exist only once startCompile has stored a synthetiseResult with an output
        // path. The watermark extFile check sits inside this block, so it is deleted only when a
        // main output path is also known.
        if (result != null && result.outputFile != null) {
            val file = LocalFile(result.outputFile)
            if (file.exists()) {
                file.delete()
                this.taskHost.dispatch(UploadMessage("CompileTask", "incompleteFile delete incompleteFile : $file"), EventScope.OUTER)
            }
            if (this.watermarkParam != null && this.watermarkParam.extFile != null) {
                val file2 = LocalFile(this.watermarkParam.extFile)
                if (file2.exists()) {
                    file2.delete()
                    this.taskHost.dispatch(UploadMessage("CompileTask", "incompleteWatermarkFile delete incompleteWatermarkFile : $file2"), EventScope.OUTER)
                }
            }
        }

        this.synthesisCancelHandle?.cancel()
        this.synthesisCancelHandle = null

        releaseEditor()

        (cancelCallback as TaskCallback12).onResult(null)
        progressTracker.stop()
        return true
    }

    override fun onEvent(event: Any?) {
        super.onEvent(event)
    }

    /**
     * Takes the first EditModelContainer, then the first PublishIdWrapper, and collects the
     * remaining collaborators by type. If either is missing, the matching NullPointerException at
     * the end is thrown. Three cases return early through onTaskSuccess: a DM model that is
     * already synthesised, a CloudMergeSuccess, and a compile the UploadGuard says can be skipped.
     * Only the remaining case starts a real compile.
     */
    override fun execute(container: PublishContainer, publishCallback: PublishCallback2) {
        Logger6.log("SaveLocalWithWatermark -> CompileTask -> can't skip ")
        super.execute(container, publishCallback)

        AccountModeGuard.enter(1)

        for (model in container.items) {
            if (model is EditModelContainer) {
                this.editContainer = model
                this.dmMediaModel = model.editModel.creativeModel.dmMediaModel
                // Takes the first entry of the type, but stops at a null entry
                this.publishIdContainer = container.items.firstOrNull { it is DMPublishResult? } as? DMPublishResult

                for (idWrapper in container.items) {
                    if (idWrapper is PublishIdWrapper) {
                        this.uploadTask = idWrapper
                        this.extraTaskHolder = container.items.firstOrNull { it is CompileWaiter? } as? CompileWaiter
                        this.publisherOptContext = container.items.firstOrNull { it is PublisherOptContext? } as? PublisherOptContext
                        this.taskHost = publishCallback
                        val controller = container.items.firstOrNull { it is OutputFileWrapper? } as? OutputFileWrapper
                        this.uploadController = controller
                        // Marks the output controller as attached to this compile before any other
                        // step can use it.
                        controller?.let { it.attachedToCompile = true }
                        // With no PublishStateWrapper in the container, a default built with both
                        // flags false is used so later code never sees null.
                        this.uploadOptions = (container.items.firstOrNull { it is PublishStateWrapper? } as? PublishStateWrapper)
                            ?: PublishStateWrapper(false, false)

                        if (HwEncodeFallbackChecker.isEnabled()) {
                            // Records the label type in effect at compile time on the shared AIGC
                            // info object and keeps a reference to it.
                            val aigcInfo = this.editContainer.editModel.creativeModel.privacySettingModel.aigcInfo
                            aigcInfo.AIGCSwitchStatusWhenCompile = aigcInfo.AIGCLabelType
                            this.aigcInfo = aigcInfo
                        }

                        val mediaModel = this.dmMediaModel
                        if (mediaModel != null) {
                            compileMonitorHolder.value?.onCompileStart()
                            // This return happens before publishModel and progressTracker are set.
                            // onTaskSuccess copes with that because it reads publishModel only for
                            // non-DM models and checks progressTracker with isInitialized.
                            if (mediaModel.isSynthesised) {
                                onTaskSuccess(SynthetiseResult(), true)
                                return
                            }
                        }

                        // Non-null cast: if the container holds no PublishModelContainer, it
                        // throws here rather than at the loop below.
                        val modelContainer = container.items.firstOrNull { it is PublishModelContainer }
                            as PublishModelContainer
                        this.publishModel = modelContainer.publishModel
                        this.compileListenerRegistry = container.items.firstOrNull { it is CompileListenerRegistry? }
                            as? CompileListenerRegistry
                        if (AltFlagGate.isEnabled()) {
                            compileListenerRegistry?.listeners?.add(compileCancelListener)
                        }
                        val timeout = getTimeout()
                        this.progressTracker = SynthesisWatchdog(this.taskHost, timeout)
                        val cloudMergeResult = container.items.firstOrNull { it is CloudMergeResult }

                        // No synthetiseResult is stored on this path, so a later cancel finds no
                        // output file to delete.
                        if (cloudMergeResult is CloudMergeSuccess) {
                            onTaskSuccess(SynthetiseResult(), true)
                            removeCompileListener()
                            return
                        }
                        val editModel = editContainer.editModel

                        // The result from the factory with a null source is stored before
                        // onTaskSuccess, so the skip result carries the edit model's output file
                        // like a compiled one.
                        if (UploadGuard.canSkipCompile(editModel, publishModel.getPublishScene(), false)
                            && dmMediaModel == null) {
                            val skipResult = SynthetiseResultFactory.create(
                                editContainer.editModel,
                                null
                            )
                            synthetiseResult = skipResult
                            onTaskSuccess(skipResult, true)
                            removeCompileListener()
                            return
                        }

                        for (pmContainer in container.items) {
                            if (pmContainer !is PublishModelContainer) {
                                continue
                            }

                            // In async mode the compile is queued behind any other compile on the
                            // shared serial executor. Otherwise it runs on the calling thread
                            // before execute returns.
                            if (asyncEnabled) {
                                produceExecutor.value.execute(lazyRunnable.value)
                            } else {
                                startCompile()
                            }
                            return
                        }
                        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer")
                    }
                }
                throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishId")
            }
        }
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
    }

    override fun getTimeout(): Int {
        getTaskContext().getConfig()
        // The config read above is not used; the timeout comes from CompileTimeoutConfig and is
        // handed to SynthesisWatchdog in execute.
        return CompileTimeoutConfig().getTimeout()
    }

    /**
     * Runs one compile attempt in a fixed order: reset state, clean resume records, prepare the
     * upload controller, create the editor, prepare and validate settings, then compile. Each
     * failure goes to onTaskFailed with retry allowed and its own ret code: the PublishException3
     * code, 100104 for the session, 100107 for inconsistent settings, 100108 for missing settings.
     * A cancel found after prepareCompile returns without reporting success or failure.
     */
    fun startCompile() {
        // Per-attempt state is reset here so a repeated call does not reuse the previous editor,
        // result, cancel flag, frame log or timer.
        safeEditor = SafeEditorAccessor()
        this.synthetiseResult = null

        this.cancelled = false
        this.skipFrameLogList.clear()
        durationTimer.reset()
        durationTimer.start()

        // The flag and dmMediaModel are checked again below on the model itself. The model's
        // compile-finished flag, file hash and resume record are cleared so a fresh compile never
        // resumes from an older output.
        if (ResumeFlag.isEnabled() && dmMediaModel == null) {
            val model = editContainer.editModel
            if (ResumeFlag.isEnabled() && model.creativeModel.dmMediaModel == null) {
                model.setCompileFinished(false)
                model.setSynthesisFileHash("")
                UploadGuard.remove(UploadGuard.getKey(model))
                // Stale resume records are cleaned up once per process
                if (!UploadGuard.cleanedUp) {
                    UploadGuard.cleanedUp = true
                    val currentTimeMillis = System.currentTimeMillis()
                    // Each stored record is checked in turn. Unreadable records are left alone,
                    // while unfinished or invalid ones are discarded. A record whose synthesis
                    // file was last modified more than expireTime ago is removed when ParallelFlag
                    // is on and discarded otherwise. Example: with expireTime 3,600,000 ms and a
                    // file last modified two hours ago, 7,200,000 > 3,600,000, so the record
                    // counts as expired.
                    for (entry in UploadGuard.keva.value.getAll().entries) {
                        val info = UploadGuard.readInfo(entry.key, true)
                        if (info != null) {
                            if (!info.isCompileFinished()) {
                                UploadGuard.discard(entry.key, info)
                                continue
                            }
                            if (!UploadGuard.isValid(info)) {
                                UploadGuard.discard(entry.key, info)
                                continue
                            }
                            if (currentTimeMillis - LocalFile(info.getRealSynthesisFilePath()).lastModified()
                                > UploadResumeExpiry.expireTime.value) {
                                if (ParallelFlag.isEnabled()) {
                                    UploadGuard.remove(entry.key)
                                    continue
                                }
                                UploadGuard.discard(entry.key, info)
                            }
                        }
                    }
                }
            }
        }

        try {
            // prepare may throw PublishException3. In that case the upload trace is never begun
            // and the catch reports its error code.
            this.uploadController?.prepare()
            if (dmMediaModel == null && !publishModel.isEditSave) {
                val controller = this.uploadController
                if (controller != null) {
                    UploadTrace.begin(editContainer.editModel.getCreationId(), controller.traceInfo)
                }
            }
        } catch (e: PublishException3) {
            onTaskFailed(
                TaskResultBuilder().apply {
                    cause = e
                    result = SynthetiseResult().apply {
                        ret = e.errorCode
                    }
                }.build(),
                retry = true,
            )
            return
        }
        val controller = this.uploadController
        // Cleared before compiling so the controller does not treat output from an earlier attempt
        // as complete.
        controller?.let { it.compileFinished = false }

        ServiceLocator13.get().ensureInitialized()

        DraftCopyHelper.prepare(editContainer.editModel, null)

        try {
            val accessor = this.safeEditor
            // When the accessor asks for synchronized access, the editor is assigned under its
            // monitor so other holders of that lock see a fully constructed session.
            if (accessor.synchronizedAccess) {
                synchronized(accessor) {
                    accessor.editor = DraftSession(this.publishModel)
                }
            } else {
                accessor.editor = DraftSession(this.publishModel)
            }
        } catch (e: Exception) {
            onTaskFailed(
                TaskResultBuilder().apply {
                    result = SynthetiseResult().apply {
                        ret = 100104
                    }
                    cause = e
                }.build(),
                true,
            )
            return
        }
        // The landscape layout is written into the NLE model before prepareCompile reads it, and
        // only for non-DM, non-edit-save publishes.
        if (!publishModel.isEditSave && dmMediaModel == null) {
            if (LandscapePostOptions.isEnabled()) {
                val creativeModel = editContainer.editModel.creativeModel
                LandscapeLayoutUtils.applyLayout(
                    editContainer.editModel.creativeModel.nleInfoModel.nleModel,
                    creativeModel
                )
            }
        }

        // The compile callback is registered before preview stops and before prepareCompile, so no
        // editor callback from those steps is missed.
        safeEditor.runWithEditor { it.setCompileCallback(this) }
        safeEditor.runWithEditor { it.stopPreview() }

        val editModel = editContainer.editModel
        // Uses the DM publish result's source path when there is one, otherwise null, so the
        // factory decides the source.
        val syntheticalFile = publishIdContainer?.sourceInfo?.path
        val synthetiseResult =
            SynthetiseResultFactory.create(editModel, syntheticalFile)

        // Stored before prepareCompile so that a cancel from this point on can find and delete the
        // output file.
        this.synthetiseResult = synthetiseResult
        ServiceLocator13.get().getPublishService().getMockService()
        AnchorErrorReporter.check()

        this.safeEditor.runWithEditor { it.prepareCompile(this.publishModel) }

        // The setting defaults to true. When a cancel arrived during preparation, this records a
        // business exception with shoot way and publish type and stops. cancel has already
        // reported the result and released the editor.
        if (this.cancelled && SettingsProvider.getInstance().getBoolean(31744,
                "studio_fix_publisher_cancelled_editor_crash", true, false)) {
            val npthTags = mapOf(
                Pair("shoot_way", this.editContainer.editModel.mShootWay),
                Pair("pre_publish_type", publishModel.publishType.toString())
            )
            Npth.reportBizException(
                "publisher", Throwable("already done while compile single video"),
                "already done while compile single video", npthTags
            )
            return
        }

        val directUploadResult = this.safeEditor.runWithEditor {
            it.prepareDirectUpload(this, synthetiseResult, watermarkParam)
        }

        this.safeEditor.runWithEditor { it.bindResult(this, synthetiseResult) }
        CpuBoostManager.boost(TabType5.TT_CONCURRENT_UPLOAD_COMPILE, 10000)
        // runWithEditor yields null when no editor is available. That becomes an error result
        // carrying a NullPointerException, which then fails below with ret 100108.
        val settingResult = this.safeEditor.runWithEditor { it.buildEncodeSettings(this, watermarkParam) }
            ?: CompileSettingResult(
                null,
                NullPointerException("VEEditor is null")
            )
        val settings = settingResult.settings
        val e: Throwable? = settingResult.error

        // Exactly one of settings and error has to be set
        if (!((settings != null) xor (e != null))) {
            onTaskFailed(
                TaskResultBuilder().apply {
                    result = synthetiseResult.clone().apply { ret = 100107 }
                    message = "compile settings is invalid, plz check business logic first, there must be something wrong"
                }
                    .build(),
                true
            )
            return
        }
        // After the xor check, null settings means the error is set. Example: settings null and
        // error set gives true xor false, which passes the check and lands here with ret 100108.
        if (settings == null) {
            onTaskFailed(
                TaskResultBuilder().apply {
                    result = synthetiseResult.clone().apply { ret = 100108 }
                    if (e != null) {
                        cause = e
                    }
                }.build(),
                true,
            )
            return
        }
        // The remux flag is saved before getCompileLevelCode and written back after it, so
        // whatever that call does to the flag does not reach the compile.
        val isEnableRemuxVideo = settings.isEnableRemuxVideo
        val levelCode = safeEditor.runWithEditor {
            it.getCompileLevelCode(settings)
        }
        // -2 stands in when no editor returned a level code. The value is both dispatched as an
        // UploadEvent and passed to reportStart.
        val recordTime: Int = levelCode ?: -2
        settings.isEnableRemuxVideo = isEnableRemuxVideo
        this.taskHost.dispatch(UploadEvent(recordTime), EventScope.OUTER)
        this.taskHost.dispatch(UploadMessage("CompileTask", "PublishDurationMonitor SynthetiseStart $settings"), EventScope.OUTER)
        this.taskHost.dispatch(UploadMessage("CompileTask", "mVEEditor.compile source.getOutputFile() : ${synthetiseResult.outputFile}"), EventScope.OUTER)

        // The produce listener is set just before compile, so onDataProduced starts receiving
        // chunks only once settings are final.
        this.safeEditor.runWithEditor { it.setProduceListener(this) }

        CompileReporter.reportStart(
            this.editContainer.editModel,
            settings,
            synthetiseResult.needRecode,
            recordTime,
            watermarkParam != null,
        )

        if (directUploadResult != null) {
            ServiceLocator13.get().getPublishService().getMockService()
            AnchorErrorReporter.check()
        }

        safeEditor.runWithEditor { it.compile(this, settings) }
    }

    /**
     * Releases the editor on a background task so callers such as cancel and failure handlers are
     * not blocked by editor teardown.
     */
    fun releaseEditor() {
        Task6.callInBackground {
            safeEditor.release()
        }
    }

    /**
     * A null config becomes CompileConfig(UNKNOWN), so listeners in every scope always receive
     * some config. It is called with null on failure, with a level on some successes, and with a
     * full config from handleDirectUpload.
     */
    fun notifyUploadTaskStart(compileConfig: CompileConfig?) {
        ServiceLocator13.get().getPublishService().getLogger()
            .log("compile", "[direct_upload] notifyUploadTaskStart: $compileConfig")
        this.taskHost.dispatch(
            compileConfig ?: CompileConfig(CompileLevel.UNKNOWN),
            EventScope.ALL
        )
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun onDataProduced(
        chunk: DataChunk,
        offset: Long,
        length: Int,
        isEnd: Boolean,
        result: SynthetiseResult,
    ) {
        val controller = this.uploadController
        if (controller != null) {
            val monitor = controller.lateProduceMonitor
            if (monitor != null && monitor.isFinished()) {
                monitor.records.add(ProduceRecord(offset, length, isEnd))
                monitor.report("ve_produce_data_after_finish")
            }
        }
        if (AsyncProduceFlag.enabled.value && chunk is FileProduceRequest) {
            val isLastFrame = this.uploadController?.isLastChunk(length, offset, isEnd) ?: false
            val future = synthesisExecutor.submit(
                Runnable {
                    handleProducedData(chunk, offset, length, isEnd, result)
                }
            )
            if (isLastFrame) {
                future.get()
            }
        } else {
            handleProducedData(chunk, offset, length, isEnd, result)
        }
    }

    /**
     * Retries only if taskHost is set, this instance has not retried yet, retryCount is below
     * maxRetryCount(), the error code is retryable, the caller allows it and the failure is not a
     * cancellation. Example: if maxRetryCount() were 2 and retryCount 1, the first retryable
     * failure retries. A second failure in the same instance finds retryAttempted true and ends
     * the task.
     */
    fun onTaskFailed(failure: ApiException3, retry: Boolean) {
        val errorCode = CompileErrorHelper.getErrorCode(failure)
        Logger6.log("SaveLocalWithWatermark -> CompileTask -> onTaskFailed, errorCode = $errorCode")
        val canRetry = this::taskHost.isInitialized && !this.retryAttempted
                && taskHost.retryCount < SingleNodeRetryCompile.maxRetryCount()
                && BuildInfoHelper.isRetryable(errorCode)

        if (canRetry && retry && !CompileErrorHelper.isCancelled(failure)) {
            this.retryAttempted = true
            this.uploadController?.reset()
            removeCompileListener()
            PublishCallback2.retry(this.taskHost)
        } else {
            // Terminal failure: the trace is ended, listeners get an UNKNOWN config, and
            // taskHost.onFailed is skipped for cancellations, whose result cancel reports through
            // its own callback.
            if (dmMediaModel == null && !publishModel.isEditSave) {
                UploadTrace.end(editContainer.editModel.getCreationId())
            }

            notifyUploadTaskStart(null)
            compileMonitorHolder.value?.onCompileEnd()

            this.cancelled = true
            this.taskHost.dispatch(UploadMessage("CompileTask", "PublishDurationMonitor Synthetise end failed"), EventScope.OUTER)
            if (this.asyncEnabled) {
                this.lazyRunnable.value.finishSignal.value.complete(Unit)
            }

            if (!CompileErrorHelper.isCancelled(failure)) {
                this.taskHost.onFailed(errorCode, failure)
            }
            this.synthesisCancelHandle?.cancel()
            this.synthesisCancelHandle = null
            removeCompileListener()
            progressTracker.stop()
        }
    }

    fun onTaskSuccess(result: SynthetiseResult, isSkip: Boolean) {
        Logger6.log("SaveLocalWithWatermark -> CompileTask -> onTaskSuccess, isSkip=$isSkip")

        if (this::taskHost.isInitialized && taskHost.retryCount != SingleNodeRetryCompile.maxRetryCount()) {
            MockCompileErrorStore.load()
            // Int.MAX_VALUE means no mock error code is set
            val triggerBit: Int = Int.MAX_VALUE
            if (triggerBit != Int.MAX_VALUE) {
                val syntheticalFile = this.editContainer.editModel
                val sourceFileInfo = publishIdContainer?.sourceInfo?.path

                val failedResult = SynthetiseResultFactory.create(syntheticalFile, sourceFileInfo)
                failedResult.ret = triggerBit
                ServiceLocator13.get().getPublishService().getLogger()
                    .log("compile", "mock error code: $triggerBit")

                onTaskFailed(
                    TaskResultBuilder().apply {
                        message = "mock compile failed: $triggerBit"
                        this.result = failedResult
                    }.build(),
                    true
                )
                return
            }
        }

        // checkMockError reports any failure itself, so success handling must stop here when it
        // returns true.
        if (checkMockError(result)) {
            return
        }
        compileMonitorHolder.value?.onCompileEnd()

        this.cancelled = true
        if (dmMediaModel == null && !publishModel.isEditSave) {
            UploadTrace.end(editContainer.editModel.getCreationId())
        }
        // COPY_WITH_METADATA and REMUX_VIDEO_AND_AUDIO are announced with just their level. Other
        // levels in directUploadLevels get no message here, and all remaining levels get a null
        // config, which becomes UNKNOWN.
        if (this.compileLevel == CompileLevel.COPY_WITH_METADATA) {
            notifyUploadTaskStart(CompileConfig(
                CompileLevel.COPY_WITH_METADATA
            ))
        } else if (compileLevel == CompileLevel.REMUX_VIDEO_AND_AUDIO) {
            notifyUploadTaskStart(CompileConfig(
                CompileLevel.REMUX_VIDEO_AND_AUDIO
            ))
        } else if (!CompileLevelSets.directUploadLevels.contains(compileLevel)) {
            notifyUploadTaskStart(null)
        }

        val durationMs = durationTimer.elapsed(TimeUnit.MILLISECONDS)
        this.taskHost.dispatch(
            UploadMessage(
                "CompileTask",
                "PublishDurationMonitor Synthetise end success durationMs:$durationMs"
            ),
            EventScope.OUTER
        )
        // A skipped compile passes on the stored duration snapshot, or an empty one when none is
        // stored.
        if (isSkip) {
            this.taskHost.dispatch(UploadParamStore.snapshot()
                ?: PublishDurationSnapshot(), EventScope.ALL)
        }
        if (asyncEnabled) {
            lazyRunnable.value.finishSignal.value.complete(Unit)
        }

        ServiceLocator13.get().getPublishService().onSynthesisFinished()
        result.setNeedSaveLocal(AnchorTypeHelper.needSaveLocal(editContainer.editModel))
        result.setSyntheticEndTime(SyntheticEndTime(0))
        result.setSkipFrameLogList(skipFrameLogList)

        if (ParallelFlag.isEnabled()) {
            uploadController?.compileFinished = true
        }

        // Skipped compiles leave this block early and so miss both the resume bookkeeping and
        // onCompileDone. In resume mode, non-DM compiles also record resume info unless NLE
        // support is on and the level is UPLOAD_DIRECTLY or CLOUD_PROCESS_WITH_MUSIC.
        run l1@{
            if (!ResumeFlag.isEnabled()) {
                if (isSkip) {
                    return@l1
                }
            } else {
                if (isSkip) {
                    return@l1
                }

                if (dmMediaModel == null) {
                    val n = compileLevel

                    if (!(NleSupportChecker.isEnabled() &&
                        (n == CompileLevel.UPLOAD_DIRECTLY || n == CompileLevel.CLOUD_PROCESS_WITH_MUSIC))) {
                        uploadController?.compileFinished = true
                        val model = editContainer.editModel
                        if (ResumeFlag.isEnabled() && model.creativeModel.dmMediaModel == null) {
                            // With ParallelFlag on, only the output file must exist. Otherwise
                            // both the parallel upload output and the output file must exist
                            // before the compile is recorded as finished.
                            if (if (ParallelFlag.isEnabled()) EmptyStringChecker.exists(model.getOutputFile())
                                    else EmptyStringChecker.exists(model.getParallelUploadOutputFile()) && EmptyStringChecker.exists(model.getOutputFile())) {
                                model.setCompileFinished(true)
                                val realSynthesisFile = model.getRealSynthesisFile()
                                model.setSynthesisFileHash(
                                    UploadGuard.hashFile(LocalFile(realSynthesisFile)))
                                val compileFinished = model.isCompileFinished()
                                val outputFile = requireNotNull(model.getOutputFile())
                                val uploadResumeInfo = UploadResumeInfo(
                                    compileFinished,
                                    outputFile,
                                    model.getParallelUploadOutputFile() ?: "",
                                    model.getSynthesisFileHash() ?: "",
                                    ParallelFlag.isEnabled()
                                )
                                val key = UploadGuard.getKey(model)
                                // An empty key stores nothing. The persistent store and the
                                // in-memory cache are written under the same lock so readers never
                                // see one updated without the other.
                                if (key.isNotEmpty()) {
                                    val json = JsonHelper.toJson(uploadResumeInfo)
                                    synchronized(UploadGuard.lock) {
                                        UploadGuard.keva.value.storeString(key, json)
                                        UploadGuard.cache.put(key, uploadResumeInfo)
                                    }
                                }
                                "compile done, output: ${model.getOutputFile()}, synthesis: ${model.getParallelUploadOutputFile()}"
                            } else {
                                // Missing output files undo the finished state, so the next
                                // attempt cannot resume from them.
                                model.setCompileFinished(false)
                                model.setSynthesisFileHash("")
                                UploadGuard.remove(UploadGuard.getKey(model))
                                "compile failed, output: ${model.getOutputFile()}, synthesis: ${model.getParallelUploadOutputFile()}"
                            }
                        }
                    }
                }
            }
            // Reached for every non-skipped success, whatever the resume flags are.
            safeEditor.runWithEditor {
                it.onCompileDone(this)
            }
        }
        CoroutineLauncher4.launch(
            CompileFinishJob(
                this,
                null
            )
        )
        result.isSkip = isSkip
        this.taskHost.onSuccess(result, isSkip)
        val outputFile = result.outputFile
        // DM media get an event with the output path and video size. Other publishes get only the
        // path.
        if (dmMediaModel != null) {
            this.taskHost.dispatch(PublishEvent2(
                outputFile,
                result.videoWidth,
                result.videoHeight), EventScope.ALL)
        } else {
            this.taskHost.dispatch(
                TextHolder2(outputFile), EventScope.ALL)
        }
        synthesisCancelHandle?.cancel()
        synthesisCancelHandle = null

        this.completionCallback?.invoke()
        this.removeCompileListener()
        // Guarded because the early return in execute for already synthesised DM media reaches
        // this method before progressTracker is set.
        if (this::progressTracker.isInitialized) {
            progressTracker.stop()
        }
    }

    /**
     * Forwards one chunk to the upload controller. Produce errors fail with ret 100101 and no
     * retry, while any other exception fails with ret 1001 and may retry. The editor is released
     * on either failure.
     */
    fun handleProducedData(
        chunk: DataChunk,
        offset: Long,
        length: Int,
        isEnd: Boolean,
        result: SynthetiseResult,
    ) {
        try {
            ServiceLocator13.get().getPublishService().getMockService()
            AnchorErrorReporter.check()
            this.uploadController?.onDataProduced(chunk, offset, length, isEnd)
        } catch (e: Exception) {
            onTaskFailed(
                ApiException3(
                    e,
                    result.clone().apply {
                        if (CompileErrorHelper.isProduceError(e)) {
                            ret = 100101
                        } else {
                            ret = 1001
                        }
                    },
                ),
                retry = !CompileErrorHelper.isProduceError(e),
            )
            releaseEditor()
        }
    }

    /**
     * Handles only error codes -555 and -557 and returns true once a direct-upload CompileConfig
     * has been broadcast. This needs an NleEditor with a compile result, upload params and an
     * existing first source path. Every other case logs and returns false.
     */
    fun handleDirectUpload(errorCode: Int, session: DraftSession?): Boolean {
        if (listOf(-555, -557).contains(errorCode)) {
            ServiceLocator13.get().getPublishService().getLogger()
                .log("compile", "[direct_upload] handle $errorCode error")
            if (session is NleEditor) {
                // Every branch inside this block returns from the method, so the log after it runs
                // only when some link of the chain is null.
                session.getEditorContext()?.session?.getCompileEditor()?.getCompileResult()?.let { nleCompileResult ->
                    val nleCompileParams = nleCompileResult.getUploadParams()
                        ?: return false.also {
                            ServiceLocator13.get().getPublishService().getLogger()
                                .log("compile", "[direct_upload] null nleCompileParams")
                        }

                    var sourceFilePath: String? = nleCompileParams.sourceFilePaths?.firstOrNull()
                    if (sourceFilePath != null && EmptyStringChecker.exists(sourceFilePath)) {

                        if (FileUtils3.isContentUri(sourceFilePath)) {
                            // content uri, resolved to a file path
                            val wrappedFileUri = runCatching {
                                // A parse failure yields a null uri, which is still passed on to
                                // getFilePath.
                                UriProtector.parse(sourceFilePath)
                            }.getOrNull()

                            sourceFilePath = UriHelper.getFilePath(
                                ViewUtils2.getContext(
                                    App.get()
                                ), wrappedFileUri
                            )
                        }
                        // The mapped level is stored both here and on the current result, so
                        // onTaskSuccess and result consumers see the same level.
                        compileLevel = CompileLevelMapper.fromValue(nleCompileResult.compileLevel.swigValue())
                        this.synthetiseResult?.let {
                            it.compileLevel = this.compileLevel
                        }

                        var watermarkInputFile: String? = null
                        // Only -557 carries a watermark input. It is the editor's output path, and
                        // the call throws if no editor gives one.
                        if (errorCode == -557) {
                            watermarkInputFile = safeEditor.runWithEditor {
                                it.getOutputPath()
                            } ?: throw IllegalArgumentException("Required value was null.")
                        }
                        val compileConfig = CompileConfig(
                            compileLevel, sourceFilePath, nleCompileParams.removeSourceMetadata,
                            toStringMap(nleCompileParams.metadata), watermarkInputFile,
                        )
                        notifyUploadTaskStart(compileConfig)
                        this.synthetiseResult?.let {
                            it.watermarkInputFile = sourceFilePath
                        }
                        ServiceLocator13.get().getPublishService().getLogger()
                            .log("compile", "[direct_upload] send $compileConfig")
                        return true
                    } else {
                        ServiceLocator13.get().getPublishService().getLogger()
                            .log("compile", "[direct_upload] file not exists: $sourceFilePath")
                        return false
                    }
                }
            }
            ServiceLocator13.get().getPublishService().getLogger()
                .log("compile", "[direct_upload] null nleCompileResult")
        }

        return false
    }

    /**
     * Returns true after routing a mock service failure to onTaskFailed, so the caller must stop.
     * Produce errors get ret 100101 and no retry; other errors keep the cloned result's ret and
     * allow a retry.
     */
    fun checkMockError(result: SynthetiseResult): Boolean {
        try {
            ServiceLocator13.get().getPublishService().getMockService()
            AnchorErrorReporter.check()
        } catch (exception: Exception) {
            onTaskFailed(
                ApiException3(
                    exception,
                    result.clone().apply {
                        if (CompileErrorHelper.isProduceError(exception)) {
                            ret = 100101
                        }
                    },
                ),
                retry = !CompileErrorHelper.isProduceError(exception),
            )
            releaseEditor()
            return true
        }
        return false
    }

    fun removeCompileListener() {
        // Guarded by the same flag as the registration in execute, so it only removes what could
        // have been added.
        if (AltFlagGate.isEnabled()) {
            compileListenerRegistry?.listeners?.remove(compileCancelListener)
        }
    }
}
