package app.ui

import com.bytedance.ies.nle.editor_jni.INLEMediaOnDone
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.service.IDraftOfflineMonitorService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DraftCreativeRestoreLambda(
    private val task: DraftRestoreTask,
    private val effectPlatform: EffectPlatform2?,
) {

    suspend fun restore(): List<Any> {
        TraceLogger.begin("DraftCreativeRestoreHandler@25d2.restore$2")
        DraftRestoreLogger.log("DraftCreativeRestoreHandler ; restore start ...")

        // add offline listener
        if (!DraftVersionGate.isDraftVersionIncrementDisabled()) {
            val offlineMonitor = pluggableSpi(IDraftOfflineMonitorService::class.java)
            if (offlineMonitor != null) {
                offlineMonitor.addListener {
                    CreativeFieldValidator.validate(task.params.draft.creativeInfo)
                }
            } else {
                CreativeFieldValidator.validate(task.params.draft.creativeInfo)
            }
        }

        var info = task.params.draft.creativeInfo
        // draft version
        val version = info.version.let { if (DraftVersionGate.isDraftVersionIncrementDisabled()) it else it + 1 }
        info = info.copy(info.creationId, version, info.sessionId)
        val list = ArrayList<Any>()
        list.addAll(CollectionUtils2.restoreFiles(task.params.draft, info))
        val videoStep = VideoRestoreStep(task.params)
        val audioStep = AudioRestoreStep(task.params)
        if (!audioStep.isRestored()) {
            audioStep.restore()
        }
        if (!videoStep.isRestored()) {
            videoStep.restore()
        }

        // preload media info
        if (BizInfo2.isEnabled()) {
            val videoPaths = BitmapDecoder2.getEditPreviewInfo(task.params.draft, true)?.videoList?.map { it.videoPath }
            videoPaths?.let {
                NleLogger.setLogLevel(2)
                val paths = VecString(it)
                NLEMediaPublicJniJNI.NLEMediaUtil_preloadMediaInfo(VecString.LJ(paths), paths, INLEMediaOnDone.getCPtr(null), null)
            }
        }

        var draft = task.params.draft
        suspendCancellableCoroutine<Unit> { cont ->
            AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restoreAutoCutRes")
            val autoCutModel = draft.creativeModel.autoCutModel
            val curIndexFromSource = autoCutModel.curIndexFromSource
            val modelSource = autoCutModel.curSource.toModelSource()
            val themeData = AutoCutHelper.getThemeData(curIndexFromSource, draft.creativeModel.autoCutModel, modelSource)
            val templateType = themeData?.templateType
            val isCutSame = templateType == TemplateType.CUT_SAME.value
            val isHistoryTpl = templateType == TemplateType.AUTO_PICK_TEMPLATE.value
            val isTemplateFromCutSame = AutoCutHelper.isFlagSet(draft.creativeModel.pugcTemplateData.isFromCreateTemplate) && draft.isNleEnabled()
            if (!isTemplateFromCutSame || draft.nleModelString.isNullOrEmpty() || isCutSame || isHistoryTpl) {
                AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restoreAutoCutRes no need to restore")
                cont.resume(Unit)
            } else {
                NleLogger.setLogLevel(2)
                val editor = NleEditorFactory.create()
                editor.LJIIL(draft.nleModelString)
                editor.LIZJ()
                editor.LJ()
                MusicSourceManager.update(null)
                if (SettingHolderY3.isEnabled()) {
                    val job = CoroutineScope(cont.context).launch {
                        AutoCutHelper.downloadResources(editor.LJIIIIZZ(), DraftRestoreDownloadCallback(cont))
                    }
                    cont.invokeOnCancellation { job.cancel() }
                } else {
                    AutoCutHelper.downloadResources(editor.LJIIIIZZ(), DraftRestoreDownloadCallback(cont))
                }
            }
        }

        draft = task.params.draft
        val pugcResult = suspendCancellableCoroutine<DraftFileRestoreResult> { cont ->
            AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restorePUGCTemplate Template_Matting")
            val ugcTemplateData = draft.creativeModel.ugcTemplateData
            if (ugcTemplateData.isPUgcTemplateFromAnchor && !draft.nleModelString.isNullOrEmpty()) {
                PrefetchCache.prepare(null)
                val editor = NleEditorFactory.create()
                editor.LJIIL(draft.nleModelString)
                val templateModel = NLETemplateModel.createFromDraft(editor.LJIIIIZZ())
                val onPrepared = { result: DraftFileRestoreResult ->
                    editor.LIZJ()
                    editor.LJ()
                    draft.updateNleModel(editor.LJIILL())
                    cont.resume(result)
                }
                val service = ServiceManager.get().getService(ITemplateResourceService::class.java)
                val source = CutSource(templateModel.store(), CutSourceType.JSON)
                val flags = ResourceFlagFactory.fromValue(5)
                val featureEnabled = TemplateFeatureChecker.isEnabled(TemplateType.PUGC_TEMPLATE, false, null, null)
                service.prepareResources(
                    ServiceLocator13.application,
                    source,
                    ResourceRequest2(null, null, featureEnabled, null, flags, null, false, PugcPrepareListener(onPrepared), 219),
                    null
                )
            } else {
                AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restorePUGCTemplate Template_Matting no need to restore")
                cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
            }
        }
        list.add(pugcResult)

        draft = task.params.draft
        list.add(coroutineScope { CollectionUtils2.restoreInScope(this, draft) })

        draft = task.params.draft
        val cutSameResult = suspendCancellableCoroutine<DraftFileRestoreResult> { cont ->
            if (draft.extraModel.cutSameData == null || draft.nleModelString.isNullOrEmpty()) {
                cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
                return@suspendCancellableCoroutine
            }
            CoroutineDebug.record(AFwS181S0000000_7.`get$arr$`(382))
            PrefetchCache.prepareCutSame()
            val editor = NleEditorFactory.create()
            editor.LJIIL(draft.nleModelString)
            val templateModel = NLETemplateModel.createFromDraft(editor.LJIIIIZZ())
            val onResult = { result: DraftFileRestoreResult -> cont.resume(result) }
            val storedModel = templateModel?.store()
            if (storedModel == null) {
                cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
                return@suspendCancellableCoroutine
            }
            storedModel.let {
                val autoCutModel = draft.creativeModel.autoCutModel
                val curIndexFromSource = autoCutModel.curIndexFromSource
                val modelSource = autoCutModel.curSource.toModelSource()
                val themeData = AutoCutHelper.getThemeData(curIndexFromSource, draft.creativeModel.autoCutModel, modelSource)
                val service = ServiceManager.get().getService(ITemplateResourceService::class.java)
                val source = CutSource(it, CutSourceType.JSON)
                val featureEnabled = if (themeData != null) ThemeFeatureChecker.isEnabled(themeData) else false
                service.prepareResources(
                    ServiceLocator13.application,
                    source,
                    ResourceRequest2(null, null, featureEnabled, null, ResourceFlagSet.CUTSAME, null, false, RestorePrepareListener(onResult, editor, draft, cont), 219),
                    null
                )
            }
        }
        list.add(cutSameResult)

        CollectionUtils2.restoreCreativeInfo(task.params.draft, info)

        draft = task.params.draft
        val canvasResult = suspendCancellableCoroutine<DraftFileRestoreResult> { cont ->
            val canvasVideoData = draft.extraModel.canvasVideoData
            if (canvasVideoData != null && !CanvasDataUtils.isEmpty(canvasVideoData)) {
                val canvasService = ServiceLocator13.get().canvasService()
                val requiredData = requireNotNull(draft.extraModel.canvasVideoData)
                canvasService.restoreCanvas(requiredData, draft.nleModelString) { result: DraftFileRestoreResult ->
                    cont.resume(result)
                }
            } else {
                cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
            }
        }
        list.add(canvasResult)

        draft = task.params.draft
        val textAudioResult = suspendCancellableCoroutine<DraftFileRestoreResult> { cont ->
            runCatching {
                val textStickerModels = draft.creativeModel.stickerModel.textStickerModels
                val textStickerModel = textStickerModels.find { TextSticker2.getReadTextInfo(it).hasReadTextAudio }
                if (textStickerModel == null) {
                    cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
                    return@suspendCancellableCoroutine
                }
                val editor = NleEditorFactory.create()
                editor.LJIIL(draft.nleModelString)
                editor.LJIIIIZZ()?.tracks?.forEach { track ->
                    if (track.LJIJ() == TrackType.AUDIO &&
                        track.getExtra("AudioTrackType") == "TEXT_SPEAK"
                    ) {
                        var mainTrackDuration = -2L
                        editor.LJIIIIZZ()?.mainTrack?.LJIILLIIL()?.forEach {
                            mainTrackDuration += it.endTime - it.startTime
                        }
                        track.LJIILLIIL().forEach {
                            if (it.endTime == -2L) {
                                val duration = NLESegmentAudio.LJ(it.LJIJJLI())?.LJIIZILJ() ?: -2L
                                val minOf = kotlin.math.min(mainTrackDuration, duration)
                                it.endTime = minOf
                            }
                        }
                    }
                }
                editor.LIZJ()
                editor.LJ()
                draft.updateNleModel(editor.LJIILL())
            }
            cont.resume(DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown")))
        }
        list.add(textAudioResult)

        ServiceProviderDummy.getDraftService()?.restoreDraft(task.params.draft)

        // restore AI Live
        draft = task.params.draft
        val aiLivePhotoModel = draft.creativeModel.aiLivePhotoModel
        aiLivePhotoModel.statusFromDraft = aiLivePhotoModel.resolveUsageStatus()
        if (aiLivePhotoModel.needRepairNLE) {
            val editor = NleEditorFactory.create()
            editor.LJIIL(draft.nleModelString)
            val aiLivePhotoModel = draft.creativeModel.aiLivePhotoModel
            val taskId = editor.LJIIIIZZ()?.let { NleSegmentQuery.getTaskIds(it) }
                ?.let { ListUtils17.firstOrNull(it) }
            if (taskId != null && aiLivePhotoModel.taskId != taskId) {
                editor.LJIIIIZZ()?.mainTrack?.let { mainTrack ->
                    ListUtils17.getOrNull(0, mainTrack.LJIIZILJ()) as NLENode?
                }?.let { videoNode ->
                    videoNode.removeExtraWithKey("creation_async_task_id")
                    editor.LIZJ()
                    editor.LJ()
                    draft.updateNleModel(editor.LJIILL())
                    aiLivePhotoModel.needRepairNLE = false
                    Logger6.info(
                        LogTag3.DEFAULT,
                        "AILiveDraftHelper",
                        "remove invalid taskId from NLE, current status=${aiLivePhotoModel.resolveUsageStatus()}"
                    )
                }
            }
        }

        val iExternalService = pluggableSpi(IExternalService::class.java)
        val iAILiveService = iExternalService?.aiLiveService
        val isAILiveEnable = iAILiveService != null && iAILiveService.isAILiveEnable()
        if (isAILiveEnable || aiLivePhotoModel.isAILiveDraft()) {
            if (draft.creativeModel.aiLivePhotoModel.resolveUsageStatus() != UsageStatus.NOT_APPLY) {
                draft.draftType.let {
                    (if (it != 0 && it != 2) null else "draft")?.let { from ->
                        draft.creativeModel.aiLivePhotoModel.updateEnterFrom(from)
                    }
                }
            }
            val noNLE = draft.nleModelString.isNullOrEmpty()
            if (!noNLE && aiLivePhotoModel.needRestoreNle()) {
                val editor = NleEditorFactory.create()
                editor.LJIIL(draft.nleModelString)
                withContext(AppDispatchers.background) {
                    AIGCDraftRestoreHandler.restoreAILiveNle(draft, editor, aiLivePhotoModel)
                }
            }
        }

        // restore AIGC
        draft = task.params.draft
        val aigcOfflineModel = draft.creativeModel.aigcOfflineModel
        if (aigcOfflineModel.isAttachCountdownEffect && aigcOfflineModel.isCountDownVideoPresent) {
            AIGCDraftRestoreHandler.restoreCountdown(draft)
        }
        CommentViewModel2.afterRestore(task.params.draft)
        if (!task.isRestoreEnabled.value) {
            TraceLogger.end("DraftCreativeRestoreHandler@25d2.restore$2")
            return list
        }

        val beautyResult = suspendCancellableCoroutine<DraftFileRestoreResult> { cont ->
            NleLogger.setLogLevel(2)
            val draft = task.params.draft
            val editor = NleEditorFactory.create()
            editor.LJIIL(draft.nleModelString)
            ArrayList<String>().apply {
                editor.LJIIIIZZ().mainTrack?.let {
                    it.LJIILLIIL().forEach { segment ->
                        segment.LJIJI().forEach { filter ->
                            if (filter.hasExtra("part_filter_type") && filter.getExtra("part_filter_type") == "beauty_filter") {
                                val resourceNode = filter.LIZJ()?.LJI()
                                if (resourceNode != null && resourceNode.hasExtra("biz_res_id")) {
                                    val bizResId = resourceNode.getExtra("biz_res_id") ?: ""
                                    val panel = if (bizResId.isEmpty()) null else BizResParser.parse(bizResId).get("panel")
                                    if (panel == "composer1") {
                                        BizResParser.getResourceId(bizResId)?.let { resourceId -> add(resourceId) }
                                    }
                                }
                            }
                        }
                    }
                }
            }.let { resourceIds ->
                if (resourceIds.isEmpty()) {
                    val createResult = task.createResult(null, false, DraftFileRestoreException(0, null, "Unknown"))
                    cont.resume(createResult)
                } else {
                    val extraInfo = HashMap<String, String>()
                    extraInfo["panel"] = "editor_pro_retouch"
                    if (effectPlatform != null) {
                        effectPlatform.fetchEffectList(resourceIds, true, extraInfo, BeautyEffectFetchListener(cont, editor, draft, task))
                    } else {
                        cont.resume(task.createResult(null, false, DraftFileRestoreException(0, null, "Unknown")))
                    }
                }
            }
        }
        list.add(beautyResult)
        TraceLogger.end("DraftCreativeRestoreHandler@25d2.restore$2")
        return list
    }

}
