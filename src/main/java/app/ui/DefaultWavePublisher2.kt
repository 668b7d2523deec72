/*
 * Runs one publish job as a dependency graph of stages. buildGraph creates a WaveNode for each
 * stage and orders the stages with addDepends, based on settings and the edit model. It passes a
 * set of entry nodes to buildWavePipeline, which attaches shared models, parameters and executors
 * and builds the WaveGraph; buildGraph then posts observers, listeners and hooks onto that graph.
 * startPublish loads the current models, resets a graph that has already started and calls
 * startNet. setCallback must be the first call, because it stores the listener that buildGraph
 * captures; reStart and dispatchEvent work on the graph that buildGraph leaves in wave.
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.publish.core.publisher.IPublishServiceFactory
import com.ss.android.ugc.aweme.service.IToolsVQEvaluationService
import com.ss.android.ugc.aweme.shortvideo.PublishServiceFactoryImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.experiment.PublishPatienceConfig
import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper
import com.ss.android.ugc.aweme.wavepublish.experiment.EnableParallelPublishSchedulerV2Exp
import kotlin.math.max
import publish.AccountService

/**
 * The scheduler goes to the base class and is also kept in dependencyFactory, typed as
 * PublishScheduler, for prepare calls and graph extras.
 */
class DefaultWavePublisher2(
    val publishContext: PublishContext,
    publishId: String,
    holder: PublishParamsHolder,
    dependencyFactory: WavePublishScheduler
) : WavePublisherBase(dependencyFactory) {

    val publishId: String = publishId
    val publishParamsHolder: PublishParamsHolder = holder
    /**
     * Assigned by each buildGraph and volatile, so a graph rebuilt on one thread is seen by other
     * threads; reading it before the first build throws, which dispatchEvent checks for.
     */
    @Volatile
    lateinit var wave: WaveGraph
    /**
     * Must be set before buildGraph, which captures it in the event bridge and in the task start
     * and task error listeners.
     */
    lateinit var listener: PublishCallback
    /**
     * Cleared at the start of every buildGraph; isFinished combines it with finished according to
     * the publish type.
     */
    @Volatile
    override var isCompiling = false
    @Volatile
    var finished = false
    /**
     * Handle from the publish service factory, set by startPublish only for publish type 0.
     */
    var publishSession: PublishHandle? = null
    /**
     * Keeps the PublishTaskNode that wraps the PublishWaveObserver posted by buildGraph.
     */
    var publishObserver: PublishTaskNode? = null
    /**
     * Only the second part is used, read each time the compile parameters call their supplier, so
     * a value set after they are created is still seen.
     */
    var retryResult: Pair<Int, PublishProgressInfo>? = null
    val dependencyFactory: PublishScheduler = dependencyFactory


    /**
     * Created on the first getValue; buildWavePipeline adds this instance to the graph extras and
     * startPublish resets the same instance to WaitState.DEFAULT.
     */
    val lazyNetExecutor: DeferredValue<ClickWaiter> = LazyFactory.createLazy {
        ClickWaiter(this)
    }

    /**
     * The cast throws ClassCastException when the edit model is not a VideoPublishEditModel; for
     * publish type 0, startPublish replaces editModel with the current one.
     */
    val editHolder: EditModelContainer =
        EditModelContainer((publishContext.model.editModel as VideoPublishEditModel))
    val editStateHolder: PublishModelContainer = PublishModelContainer(publishContext.model)
    /**
     * Read once at construction; buildGraph adds a patience node only when heartBeatGap is above
     * zero.
     */
    val patienceConfig: PublishPatienceConfig =
        PatienceConfigHolder.lazyConfig.getValue() as PublishPatienceConfig
    val lazyParams: DeferredValue<PublishExtraParams> = LazyFactory.createLazy {
        PublishExtraParams()
    }

    val lazyUploadParams: DeferredValue<UploadParams2> = LazyFactory.createLazy {
        UploadParams2()
    }

    /**
     * The edit model supplier reads editHolder at call time, so a model swapped in by startPublish
     * reaches compile parameters created earlier.
     */
    val lazyCompileParams: DeferredValue<CompileParams2> = LazyFactory.createLazy {
        CompileParams2.create(
            EditModelProvider { editHolder.editModel },
            dependencyFactory
        ) { retryResult?.second }
    }

    /**
     * Rebuilds the whole graph on each call. buildPreGraph, when given, supplies the opt context
     * and fallback options for the builder, and a non-null optContext can also bring in the cache
     * clean node.
     */
    fun buildGraph(buildPreGraph: PublishOverrides?) {
        // Cleared before rebuilding so isFinished does not report the previous run's state.
        isCompiling = false
        // Watermark compile becomes a separate node only when the setting is on, the edit is not
        // in photo creation mode and the checker reports that a watermark compile is needed.
        val useAsyncWatermark = SettingsManager.getPrimaryProvider().getBoolean(
            31744,
            "studio_async_watermark_compile",
            true,
            false
        ) && !PublishEditHelper3.isPhotoCreationMode(editHolder.editModel) &&
                WatermarkCompileChecker.isWatermarkCompileNeeded(editHolder.editModel, false)

        // Each WaveNode pairs a task supplier with its stage; nothing runs here, this part only
        // defines the nodes and their order.
        val compileNode = WaveNode({ compileEvent(useAsyncWatermark) }, PublishStage2.COMPILE)
        compileNode.callback = DEFAULT_COMPILE

        val waitClickNode = WaveNode({ waitClickNodeEvent }, PublishStage2.WAIT_CLICK_PUBLISH)
        val authKeyNode = WaveNode({ authKeyEvent }, PublishStage2.AUTH_KEY)
        val waitUploadParamNode =
            WaveNode({ waitUploadParamEvent }, PublishStage2.WAIT_UPLOAD_PARAM)
        val waitCompileParamNode =
            WaveNode({ waitCompileParamEvent }, PublishStage2.WAIT_COMPILE_PARAM)
        val uploadNode = WaveNode({ this.uploadEvent }, PublishStage2.UPLOAD)
        uploadNode.callback = DEFAULT_UPLOAD

        val coverTextUploadNode =
            WaveNode({ createCoverTextNodeItem() }, PublishStage2.COVER_TEXT_UPLOAD)
        val pugcTemplateUploadNode =
            WaveNode({ pugcTemplateNodeItem }, PublishStage2.PUGC_TEMPLATE_UPLOAD)
        val pugcTemplateBindingNode =
            WaveNode({ pugcTemplateNodeBinding }, PublishStage2.PUGC_TEMPLATE_BINDING)

        val createAwemeNode = WaveNode({ createAwemeEvent }, PublishStage2.CREATE_AWEME)
        createAwemeNode.callback = if (publishContext.isStoryMode) DEFAULT_CREATE_ALT else DEFAULT_CREATE

        val mobileEffectUploadNode =
            WaveNode({ mobileEffectEvent }, PublishStage2.MOBILE_EFFECT_UPLOAD)
        val codecDownloadNode = WaveNode({ downloadCodec() }, PublishStage2.VE_CODEC_DOWNLOAD)
        val bytevc1PluginNode =
            WaveNode({ loadByteVC1Plugin() }, PublishStage2.VE_BYTEVC1_PLUGIN_LOAD)
        val ugcTemplateUploadNode =
            WaveNode({ ugcTemplateNodeItem }, PublishStage2.UGC_TEMPLATE_UPLOAD)
        val autocutTemplateUploadNode =
            WaveNode({ autocutTemplateNodeItem }, PublishStage2.AUTOCUT_TEMPLATE_UPLOAD)
        val aiSelfUploadNode =
            WaveNode({ aiSelfNodeItem }, PublishStage2.AI_SELF_UPLOAD)

        val aigcAuthNode = if (SettingsManager.getPrimaryProvider().getBoolean(31744, "aikit_aigc_auth", true, true)) {
            WaveNode({ aigcAuthNodeItem }, PublishStage2.AIGC_AUTH).also {
                createAwemeNode.addDepends(it)
            }
        } else null

        val revealStorySynthesisNode =
            WaveNode({ revealStorySynthesisEvent }, PublishStage2.REVEAL_STORY_SYNTHESIS)

        // Codec download runs first, then the ByteVC1 plugin load, then compile: compile waits on
        // both, and the plugin waits on the download.
        compileNode.addDepends(codecDownloadNode)
        compileNode.addDepends(bytevc1PluginNode)
        bytevc1PluginNode.addDepends(codecDownloadNode)
        waitClickNode.addDepends(authKeyNode)

        // Chooses what upload waits for. Publish type 1, and photo mode without album data, wait
        // for the click. Photo albums wait for the click only above the limit: with a limit of 10,
        // 12 images wait for the click and 8 images start after the auth key. Every other case
        // starts after the auth key.
        if (publishContext.model.publishType != 1) {
            if (PublishEditHelper3.isPhotoCreationMode(editHolder.editModel)) {
                if (editHolder.editModel.imageAlbumData == null) {
                    uploadNode.addDepends(waitClickNode)
                } else {
                    val limit = SettingsManager.getPrimaryProvider().getInt(31744, 10, "pre_upload_photo_post_limit", true)
                    val imageCount = editHolder.editModel.imageAlbumData?.imageList?.size ?: 0
                    if (imageCount > limit) {
                        uploadNode.addDepends(waitClickNode)
                    } else {
                        uploadNode.addDepends(authKeyNode)
                    }
                }
            } else {
                uploadNode.addDepends(authKeyNode)
            }
        } else {
            uploadNode.addDepends(waitClickNode)
        }

        // When the AIGC status and either the label type or the eligibility equal 2, upload also
        // waits for compile.
        if (AigcStatus.getStatus() == 2 &&
            (editHolder.editModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType == 2 ||
                    AIGCEligibilityChecker.getAigcEligibility(editHolder.editModel) == 2)
        ) {
            uploadNode.addDepends(compileNode)
        }

        // In photo creation mode, or with the reverse gate on, upload waits for compile; when
        // isPrivateEditModel holds, the reveal-story synthesis node sits between compile and
        // upload.
        if (PublishEditHelper3.isPhotoCreationMode(editHolder.editModel) ||
            ConcurrentUploadReverseGate.isEnabled()
        ) {
            if (AvatarStoryChecker.isPrivateEditModel(editHolder.editModel)) {
                revealStorySynthesisNode.addDepends(compileNode)
                uploadNode.addDepends(revealStorySynthesisNode)
            } else {
                uploadNode.addDepends(compileNode)
            }
        }

        // Upload always waits for its upload params, and waits for compile params only when the
        // edit flags report edits.
        uploadNode.addDepends(waitUploadParamNode)

        val isEditSave = editStateHolder.publishModel.isEditSave
        val editFlags = PublishFlagsUtil.buildEditFlags(editHolder.editModel, isEditSave)
        val hasEdits = PublishFlagsUtil.hasEditFlags(editFlags)
        if (hasEdits) {
            uploadNode.addDepends(waitCompileParamNode)
        }

        // Saving raw photos adds a node that runs after compile and before upload.
        if (SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_enable_save_raw_photo", true) == 1 &&
            PublishEditHelper3.isPhotoCreationMode(editHolder.editModel)
        ) {
            val saveImageNode = WaveNode({ saveImageAigcInfoTaskNode }, PublishStage2.SAVE_IMAGE_AIGC_INFO)
            saveImageNode.addDepends(compileNode)
            uploadNode.addDepends(saveImageNode)
        }

        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "ai_fingerprint_server_switch", true, false)) {
            // This node is held only through its link to createAwemeNode, so it runs after the
            // aweme is created.
            val postAigcNode = WaveNode({ postAigcInfoTaskNode }, PublishStage2.POST_AIGC_INFO)
            postAigcNode.addDepends(createAwemeNode)
        }

        // Custom cover upload waits for the click only when cover crop is used, and
        // createAwemeNode depends on it only in that case.
        val customCoverUploadNode = WaveNode({ customCoverNodeItem }, PublishStage2.CUSTOM_COVER_UPLOAD)
        if (shouldUseCoverCrop(editHolder.editModel)) {
            customCoverUploadNode.addDepends(waitClickNode)
        }

        coverTextUploadNode.addDepends(waitClickNode)

        // When usePugcTemplate is true, the PUGC template upload and binding nodes are never
        // wired; the same condition is checked again below for the binding node.
        val usePugcTemplate = EditorProNleUtils.isAdvancedEditTemplateAllowed(editHolder.editModel)
        if (!usePugcTemplate &&
            (PugcPublishConfig.isEnabled() ||
                (CreativeEntranceAbTest.isCreativeToolEntranceEnabled() &&
                    editHolder.editModel.creativeModel.pugcTemplateData.isFromCreateTemplate))
        ) {
            // With template compare on, the template upload also waits for compile as well as for
            // the click.
            if (TemplateCompareSwitch.isTemplateCompareSwitchOn()) {
                pugcTemplateUploadNode.addDepends(waitClickNode, compileNode)
            } else {
                pugcTemplateUploadNode.addDepends(waitClickNode)
            }
            // Aweme creation always waits for auth key, compile, upload and cover text; custom
            // cover is added when cover crop is used, and the PUGC template upload is added in
            // this branch.
            if (shouldUseCoverCrop(editHolder.editModel)) {
                createAwemeNode.addDepends(authKeyNode, compileNode, uploadNode, coverTextUploadNode, customCoverUploadNode, pugcTemplateUploadNode)
            } else {
                createAwemeNode.addDepends(authKeyNode, compileNode, uploadNode, coverTextUploadNode, pugcTemplateUploadNode)
            }
        } else {
            if (shouldUseCoverCrop(editHolder.editModel)) {
                createAwemeNode.addDepends(authKeyNode, compileNode, uploadNode, coverTextUploadNode, customCoverUploadNode)
            } else {
                createAwemeNode.addDepends(authKeyNode, compileNode, uploadNode, coverTextUploadNode)
            }
        }

        // Either gate makes mobile effect upload wait for the click.
        if (MobileEffectTemplateGate.isEnabled() || CompactLayoutSwitch.isEnabled()) {
            mobileEffectUploadNode.addDepends(waitClickNode)
        }

        // The two checks below can each add the same click dependency; the second reads the
        // context's edit model directly and applies only when it is a VideoPublishEditModel.
        if (editHolder.editModel.creativeModel.aiSelfModel.isChildStyle == true) {
            aiSelfUploadNode.addDepends(waitClickNode)
        }

        val editModel = publishContext.model.editModel
        if (editModel is VideoPublishEditModel && editModel.isIfAiMeStyleUsed == true) {
            aiSelfUploadNode.addDepends(waitClickNode)
        }

        // These template uploads run only after the aweme is created.
        if (!usePugcTemplate && RemoveUgcTemplate.isRemoveUgcTemplateEnabled()) {
            ugcTemplateUploadNode.addDepends(createAwemeNode)
        }
        autocutTemplateUploadNode.addDepends(createAwemeNode)

        if (!usePugcTemplate &&
            (PugcPublishConfig.isEnabled() ||
                (CreativeEntranceAbTest.isCreativeToolEntranceEnabled() &&
                    editHolder.editModel.creativeModel.pugcTemplateData.isFromCreateTemplate))
        ) {
            pugcTemplateBindingNode.addDepends(createAwemeNode)
        }

        // For a canvas forward cloud merge that is not a retry, the merge runs after the auth key
        // and before compile, upload and aweme creation.
        if (PublishEditHelper2.isCanvasForwardCloudMerge(editHolder.editModel) &&
            editStateHolder.publishModel.retryType == RetryType.NOT_RETRY
        ) {
            WaveNode({ cloudMergeTaskNode }, PublishStage2.CLOUD_MERGE).apply {
                addDepends(authKeyNode)
                compileNode.addDepends(this)
                uploadNode.addDepends(this)
                createAwemeNode.addDepends(this)
            }
        }

        var commentForwardNode: WaveNode? = null
        // Comment-forward resources are prepared before compile and upload; the node is kept so it
        // can be added to the entry nodes below.
        if (PublishEditHelper3.isCanvasVideoFromSource(editHolder.editModel)) {
            commentForwardNode = WaveNode({ commentForwardResPrepareNodeItem }, PublishStage2.COMMENT_FORWARD_RES_PREPARE).apply {
                compileNode.addDepends(this)
                uploadNode.addDepends(this)
            }
        }

        // Without edits the extra compile stage collapses onto compileNode, so nodes wired to
        // extraCompileNode below wait on plain compile.
        val extraCompileNode = if (hasEdits) {
            WaveNode({ extraCompileNodeItem }, PublishStage2.EXTRA_COMPILE).apply {
                callback = DEFAULT_COMPILE
                addDepends(compileNode)
                addDepends(waitClickNode)
            }
        } else compileNode

        // In the same way, watermark compile collapses onto extraCompileNode when async watermark
        // is off, giving the chain compile, extra compile, watermark compile.
        val watermarkCompileNode = if (useAsyncWatermark) {
            WaveNode({ independentWatermarkCompileNodeItem }, PublishStage2.INDEPENDENT_WATERMARK_COMPILE).apply {
                addDepends(extraCompileNode)
                callback = DEFAULT_COMPILE
            }
        } else extraCompileNode

        // Always created, but wired in only when HwFlag is on and the edit saves locally.
        val aigcInfoUpdateNode = WaveNode({ aigcInfoBeforeSaveLocalNodeItem }, PublishStage2.UPDATE_AIGC_INFO_BEFORE_SAVE_LOCAL)
        val editModel2 = editHolder.editModel
        val saveLocalAfterModeration = SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_save_local_after_moderation", true, false)
        val hasWatermarkSave = editModel2.isSaveLocalWithWaterMark
        // Original frame upload is added only when the after-moderation setting is on and the
        // local save includes a watermark.
        if (saveLocalAfterModeration && hasWatermarkSave) {
            val originalFrameNode = WaveNode({ originalFrameNodeItem }, PublishStage2.ORIGINAL_FRAME_UPLOAD)
            originalFrameNode.addDepends(extraCompileNode)
            originalFrameNode.addDepends(waitClickNode)
            originalFrameNode.addDepends(watermarkCompileNode)
            if (HwFlag.isEnabled() && editHolder.editModel.isSaveLocal) {
                originalFrameNode.addDepends(aigcInfoUpdateNode)
            }
        }

        val saveLocalNode = WaveNode({ saveLocalNodeItem }, PublishStage2.SAVE_LOCAL)
        // Local save waits for the last compile stage and the click; with HwFlag and local save,
        // the AIGC info update runs in between.
        if (HwFlag.isEnabled() && editHolder.editModel.isSaveLocal) {
            aigcInfoUpdateNode.addDepends(watermarkCompileNode, waitClickNode)
            saveLocalNode.addDepends(aigcInfoUpdateNode)
        } else {
            saveLocalNode.addDepends(watermarkCompileNode, waitClickNode)
        }

        val replaceLocalImageNode = WaveNode({ replaceLocalImageNodeItem }, PublishStage2.REPLACE_LOCAL_IMAGE)
        val photoModeTemplateNode = WaveNode({ photoModeTemplateNodeItem }, PublishStage2.PHOTO_MODE_TEMPLATE_UPLOAD)
        // In photo mode, replacing local images waits for both aweme creation and local save, and
        // the template upload waits for aweme creation.
        if (PublishEditHelper3.isPhotoCreationMode(editHolder.editModel)) {
            replaceLocalImageNode.addDepends(createAwemeNode, saveLocalNode)
            photoModeTemplateNode.addDepends(createAwemeNode)
        }

        if (editHolder.editModel.ttStoryUploadModel != null) {
            val cacheSaveNode = WaveNode({ storyPublishCacheSaveNodeItem }, PublishStage2.STORY_PUBLISH_CACHE_SAVE)
            cacheSaveNode.addDepends(createAwemeNode)
        }

        // A heartBeatGap of zero or less skips the patience manager.
        if (patienceConfig.heartBeatGap > 0L) {
            val patienceNode = WaveNode({ patienceManagerNodeItem }, PublishStage2.PATIENCE_MANAGER)
            patienceNode.addDepends(waitClickNode)
        }

        var waitInternetNode: WaveNode? = null
        // When enabled, waiting for internet gates both the auth key and upload.
        if (WaitInternetNodeGate.lazyValue.getValue() as Boolean) {
            waitInternetNode = WaveNode({ NetNodeProvider.getWaitInternetNode() }, PublishStage2.WAIT_INTERNET_NODE).apply {
                authKeyNode.addDepends(this)
                uploadNode.addDepends(this)
            }
        }

        // A cache clean node runs first when storage is below the threshold, the last failure ran out of
        // space, or a fallback publish is retried.
        val cleanThreshold = max(SettingsManager.getPrimaryProvider().getLong(31744, 0L, "studio_publish_cache_clean_storage_threshold", true), 0L)
        // The storage check runs only with storage optimization on. It logs available storage
        // divided twice by 1024, so 524288000 is logged as 500.0MB, and asks for a clean when
        // storage is below the threshold. Because the threshold is clamped at 0, a negative
        // setting never triggers a clean.
        val storageOptimization = SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_publish_storage_opt", true, false)
        var needCleanRetry = false
        if (storageOptimization) {
            val availableStorage = StorageUtils.getAvailableStorage()
            val serviceLocator = ServiceLocator.getInstance().publishService
            val flowLogger = serviceLocator.getFlowLogger()
            val logMessage = StringBuilderUtils.newBuilder().append("available storage size: ").append((availableStorage / 1024f) / 1024f).append("MB")
            flowLogger.log("publish_flow_optimization", StringBuilderUtils.toText(logMessage))
            needCleanRetry = availableStorage < cleanThreshold
        }

        // True only when no clean was requested, the last failure does not qualify as a no-space
        // retry under storage optimization, and there is no fallback opt context with
        // clean-before-fallback on.
        val isNoSpaceRetry = !needCleanRetry &&
            (!(publishContext.model.isNoSpaceRetryable() &&
                publishContext.model.failureReason?.cause?.isCauseByNoSpaceLeft() == true &&
                SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_publish_storage_opt", true, false)) &&
                !(buildPreGraph != null &&
                    buildPreGraph.optContext != null &&
                    SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_cache_clean_before_fallback", true, false)))

        // When true, codec download is among the entry nodes; otherwise a cache clean node is
        // added as an entry node and compile waits on it.
        val nodesToBuild = if (isNoSpaceRetry) {
            CollectionUtils.newMutableList(codecDownloadNode, authKeyNode, waitUploadParamNode, waitCompileParamNode)
        } else {
            val cacheCleanNode = WaveNode({ cacheCleanNode() }, PublishStage2.CACHE_CLEAN)
            compileNode.addDepends(cacheCleanNode)
            CollectionUtils.newMutableList(cacheCleanNode, authKeyNode, waitUploadParamNode, codecDownloadNode, waitCompileParamNode)
        }

        // Optional nodes created above are added to the entry nodes only when they exist.
        if (commentForwardNode != null) {
            nodesToBuild.add(commentForwardNode)
        }
        if (waitInternetNode != null) {
            nodesToBuild.add(waitInternetNode)
        }
        if (aigcAuthNode != null) {
            nodesToBuild.add(aigcAuthNode)
        }

        // wave is assigned here, and onInitDone is only signalled afterwards.
        wave = buildWavePipeline(nodesToBuild.toTypedArray(), buildPreGraph)
        dependencyFactory.onInitDone()

        // Logs the graph's hash code and name once it is built.
        val waveHash = StringBuilderUtils.newBuilder().append("WavePublish | net:").append(wave.hashCode()).append(", tag: ")
        TaskLogger.logInit("init_wave", StringBuilderUtils.toText(waveHash.append(wave.name).append(", net init finish")))

        // When the gate is on, an observer that disables network monitoring is posted.
        if (NetworkMonitorGate.lazyValue.getValue() as Boolean) {
            ToolsLog.info("DefaultWavePublisher", "disable publish network monitor is open then addObserver")
            wave.postState(NetworkMonitorDisableObserver())
        }

        wave.postState(NetTaskObserver())

        // The bridge delivers graph events to listener; the observer node built on it is kept in
        // publishObserver.
        val bridge = PublishEventBridge(publishContext, listener)
        val publishTag = wave.name
        val observer = PublishWaveObserver(wave.name, bridge, publishContext)
        dependencyFactory.prepare()
        val observerNode = PublishTaskNode(publishTag, observer, ExecutorProvider.provideEventExecutor())
        wave.postState(observerNode)
        publishObserver = observerNode

        val callbackWrapper = PublishCallbackWrapper(bridge)
        // dependencyFactory.prepare is called before each executor lookup, here and in
        // buildWavePipeline.
        dependencyFactory.prepare()
        wave.postState(PublishTaskNode(null, callbackWrapper, ExecutorProvider.provideEventExecutor()))

        // The cloud merge and comment-forward flags use the same conditions that added those nodes
        // above.
        val shareParams = ShareParams2.create(
            false,
            PublishEditHelper2.isCanvasForwardCloudMerge(editHolder.editModel) &&
                editStateHolder.publishModel.retryType == RetryType.NOT_RETRY,
            PublishEditHelper3.isCanvasVideoFromSource(editHolder.editModel)
        )
        // Adapter that forwards a priority and a task to prepareAsync for the task model.
        val prepareTask = { priority: Int, task: Any -> dependencyFactory.prepareAsync(priority, task) }
        // Story uploads with a ttStoryUploadModel get an UploadTaskModel; all other publishes get
        // a SimulateTaskModel.
        val taskModel = if (editHolder.editModel.ttStoryUploadModel != null) {
            UploadTaskModel(shareParams, dependencyFactory, prepareTask)
        } else {
            SimulateTaskModel(shareParams, dependencyFactory, "DefaultWavePublisher", prepareTask)
        }
        wave.postState(taskModel)

        // The lambdas read listener when they fire; on error the listener receives the current
        // publish model.
        wave.postState(TaskStartListener { listener.onTaskStart(publishContext, false) })
        wave.postState(PublishErrorLogger())
        wave.postState(TaskTag("DefaultWavePublisher"))
        wave.postState(ComposeState())
        wave.postState(TaskErrorListener(onPublishFinish = { listener.onFailed(publishContext.model) }))
        wave.postState(PublishLoggingListener())
        wave.postState(PublishMetricsListener())
        wave.postState(PublishFlowListener())
        wave.postState(PublishStateListener1())
        wave.postState(TaskCompleteListener())
        wave.postState(PublishRetryListener())
        wave.postState(PublishUploadListener())
        wave.postState(PublishCompileListener())
        wave.postState(PublishNetListener())
        wave.postState(PublishCoverListener())
        wave.postState(PublishCoverUploadListener())
        wave.postState(PublishStateListener2())
        wave.postState(PublishCancelListener())
        wave.postState(PublishProgressListener())
        wave.postState(MusicPostMonitorTask())
        wave.postState(WhiteBoxPublishHandler())

        // The guide listener is posted only when the service exists and reports that the guide
        // should show.
        val guideService = pluggableSpi(IPublishGuideDraftService::class.java)
        if (guideService != null && guideService.shouldShowGuide()) {
            wave.postState(PublishGuideListener())
        }

        // Releases VQ evaluation when that service is registered.
        val vqService = ServiceManager.get().getService(IToolsVQEvaluationService::class.java)
        vqService?.releaseVQEvaluation()

        PublishHookProvider.get()
        // Only hooks tagged DEFAULT are posted, first those from the registry and then those from
        // ClickWaitHookList.
        val defaultHooks = ArrayList<PublishHook>().apply {
            for (hook in PublishHookRegistry.getHooks()) {
                if (hook.tags.contains(PublishHookTag.DEFAULT)) add(hook)
            }
        }
        for (hook in defaultHooks) {
            wave.postState(hook.observer)
        }

        PublishHookProvider.get()
        val hookObservers = ArrayList<PublishHook>().apply {
            for (hook in ClickWaitHookList) {
                if (hook.tags.contains(PublishHookTag.DEFAULT)) add(hook)
            }
        }
        for (hook in hookObservers) {
            wave.postState(hook.observer)
        }

        // A stuck monitor is posted only when its holder is enabled.
        if (PublishStuckMonitorHolder.lazyValue.getValue() as Boolean) {
            wave.postState(PublishStuckMonitor())
        }
    }

    /**
     * Builds the graph from the entry nodes and attaches the shared objects as extras. When
     * publishTitle is null, or lacks opt context or fallback options, new instances built with 0
     * are used instead.
     */
    fun buildWavePipeline(
        nodes: Array<WaveNode>,
        publishTitle: PublishOverrides?
    ): WaveGraph {
        // The builder receives a copy of the array, so nodes added to it later do not reach the
        // caller's array.
        val copiedNodes = nodes.copyOf()
        val graph = WaveBuilder("DefaultWavePublisher", *copiedNodes)
        graph.tag = publishContext.publishKey
        graph.retryEnabled = true
        graph.extras.add(editStateHolder)
        graph.extras.add(editHolder)
        graph.extras.add(lazyNetExecutor.getValue())
        graph.extras.add(PublishIdHolder(publishContext.publishKey))
        // Only non-photo edits register a video path: outputFile when ParallelFlag is on,
        // getParallelUploadOutputFile when it is off.
        if (!PublishEditHelper3.isPhotoCreationMode(editHolder.editModel)) {
            val videoPath = if (ParallelFlag.isEnabled())
                editHolder.editModel.outputFile
            else
                editHolder.editModel.getParallelUploadOutputFile()
            graph.extras.add(PublishId2(videoPath, publishId))
        }
        graph.extras.add(PublishWaveCallback(this))
        graph.extras.add(publishTitle?.optContext ?: PublisherOptContext(0))
        graph.extras.add(publishTitle?.fallbackOptions ?: PublishFallbackOptions(0))
        graph.extras.add(PublishSecurityChecker.create(editHolder.editModel))
        graph.extras.add(publishParamsHolder)
        graph.extras.add(dependencyFactory)
        graph.extras.add(lazyCompileParams.getValue())
        graph.extras.add(lazyUploadParams.getValue())
        graph.extras.add(lazyParams.getValue())
        // Parallel scheduling follows the experiment value read at build time.
        graph.parallelEnabled = EnableParallelPublishSchedulerV2Exp.get().enable
        graph.deviceInfo = PublishDeviceInfo.current()

        // With the fallback holder on, an IllegalArgumentException thrown while getting the
        // compile executor is reported through Npth and the PipTrackChecker fallback executor is
        // used; with it off, the exception propagates.
        graph.compileExecutor = if (WaveFallbackHolder.lazyValue.getValue() as Boolean) {
            try {
                dependencyFactory.prepare()
                WaveExecutor(ExecutorProvider.provideExecutor(publishContext))
            } catch (e: IllegalArgumentException) {
                Npth.reportBizException(
                    "PublishWaveFallback",
                    e,
                    "DefaultWavePublisher",
                    emptyMap<String, String>()
                )
                WaveExecutor(PipTrackChecker.fallbackExecutor)
            }
        } else {
            dependencyFactory.prepare()
            WaveExecutor(ExecutorProvider.provideExecutor(publishContext))
        }

        dependencyFactory.prepare()
        graph.defaultExecutor = WaveExecutor(ExecutorProvider.provideDefaultExecutor())
        dependencyFactory.prepare()
        graph.ioExecutor = WaveExecutor(ExecutorProvider.provideIoExecutor())

        // Returns the built graph, which buildGraph stores in wave.
        return graph.build()
    }

    /**
     * Needs wave from buildGraph. Only publish type 0 reloads the models and creates publish
     * handles, but every type ends by starting the graph.
     */
    fun startPublish(retryType: RetryType?) {
        // Recording is ended at the end only when this check allowed it to start.
        val shouldRecord = MethodIDManager.shouldRecord(72062)

        val publishType = publishContext.model.publishType
        if (publishType == 0) {
            // Loads the current models into the holders that were added to the graph extras;
            // retryType replaces the stored one only when it is not null.
            editHolder.editModel = publishContext.model.editModel as VideoPublishEditModel
            editStateHolder.publishModel = publishContext.model
            retryType?.let { editStateHolder.publishModel.retryType = it }
            lazyNetExecutor.getValue().reset(WaitState.DEFAULT)
            val session = PublishHandle(AccountService.publisher.createHandle(editStateHolder.publishModel, publishContext.publishKey))
            PipTrackChecker.track(publishContext.publishKey, session)
            PublishProgressDialogAddHelper.attach(publishContext.publishKey)

            // A graph that has already started is reset on its own scheduler with the new model
            // and full scope before it starts again.
            if (wave.currentState().started) {
                val currentWave = wave
                val model = editStateHolder.publishModel
                val scope = WaveResetScope.ALL
                val options = WaveResetOptions(0)
                WaveGraph.post(currentWave.scheduler) { currentWave.reset(model, scope, options) }
            }

            // The registered service is used first; otherwise one PublishServiceFactoryImpl is
            // created under double-checked locking on the interface class and then reused.
            val factory = (ServiceRegistry.getService(IPublishServiceFactory::class.java, false) as IPublishServiceFactory?)
                ?: run {
                    if (ServiceRegistry.publishServiceFactoryImpl == null) {
                        synchronized(IPublishServiceFactory::class.java) {
                            if (ServiceRegistry.publishServiceFactoryImpl == null) {
                                ServiceRegistry.publishServiceFactoryImpl = PublishServiceFactoryImpl()
                            }
                        }
                    }
                    ServiceRegistry.publishServiceFactoryImpl
                }

            val publisher = factory.createPublisher(
                publishContext.model.videoType,
                publishContext.model.editModel
            )
            // The new handle is tracked under the publish key and stored in publishSession.
            val handle = PublishHandle(publisher)
            PipTrackChecker.trackSession(publishContext.publishKey, handle)
            publishSession = handle
            ServiceLocator.getInstance().publishService.prepareFlow()
            InternalPublishServiceImpl.saveRecoverKey(publishContext.model)
        }

        wave.startNet()
        if (shouldRecord) {
            MethodIDManager.endRecord()
        }
    }

    /**
     * Events that arrive before the first buildGraph are dropped.
     */
    override fun dispatchEvent(event: DraftParams) {
        if (::wave.isInitialized) {
            wave.publishEvent(event)
        }
    }

    /**
     * Publish type 1 returns isCompiling, type 2 returns isCompiling && finished, and every other
     * type returns false; for example, type 2 with isCompiling true and finished false returns
     * false.
     */
    override fun isFinished(): Boolean {
        val publishType = publishContext.model.publishType
        return if (publishType == 1) {
            isCompiling
        } else if (publishType != 2) {
            false
        } else {
            isCompiling && finished
        }
    }

    /**
     * The order matters: buildGraph captures listener, and startPublish reads the wave that
     * buildGraph assigns.
     */
    override fun setCallback(callback: PublishCallback) {
        listener = callback
        buildGraph(null)
        startPublish(null)
    }

    /**
     * Rebuilds only when the current state is a FinishableTask and otherwise reuses the graph,
     * which startPublish resets if it has started; calling this before setCallback throws because
     * wave is unset.
     */
    override fun reStart() {
        if (wave.currentState() is FinishableTask) {
            buildGraph(null)
        }
        startPublish(null)
    }

    companion object {
        @JvmStatic
        fun shouldUseCoverCrop(editModel: VideoPublishEditModel): Boolean {
            return isCoverCropEnabled() ||
                (isCoverCrop2Enabled() && !PublishEditHelper3.isPhotoCreationMode(editModel))
        }
    }
}
