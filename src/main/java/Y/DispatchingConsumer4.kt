package Y

import X.AILiveLog
import X.AILivePhotoActionsV2
import X.AILivePhotoInnerRootComponent
import X.AILivePhotoStates
import X.AILivePresetPromptComponent
import X.AILivePromptComponent
import X.AccountService2
import X.ActivityComponent
import X.ActivityHolder
import X.ActivityMarker
import X.AiAliveLogger
import X.AiContentLogTag
import X.AiLiveEditHelper
import X.AiLiveEntryChecks
import X.AiLivePhotoEventReporter
import X.AiLivePromptPresenter
import X.AiLivePromptScene
import X.AiMusicConfigHelper
import X.AlbumListCallback
import X.AlbumListMarker
import X.BackgroundVideoDeleter
import X.BaseAIMusicUploadFrameTask
import X.BehaviorSubject2
import X.CallbackTask2
import X.CameraLayoutMobComponent
import X.CameraLayoutModelUtils
import X.CameraLayoutNLEComponent
import X.CameraLayoutRegistrar
import X.CameraLayoutRootComponent
import X.CameraStateEmpty
import X.CameraTracker
import X.CancelHandler2
import X.CapsuleBaseData
import X.CollectionUtils2
import X.CollectionUtils3
import X.CompileRequest
import X.CompressFailure
import X.Consumer2
import X.CoroutineScope2
import X.CoverFrameAdapter
import X.CutsameTask
import X.DownloadProgress
import X.DownloadResult3
import X.DraftSession
import X.EditModelUtils
import X.EditProMusicController
import X.EditStickerPanelScene
import X.Emitter
import X.ErrorLogHelper
import X.EventLogger13
import X.EventParams7
import X.FileUtils5
import X.GenerateResponse
import X.HashUtils4
import X.ImageAILivePromptComponent
import X.ImageSynthesisTask
import X.KevaHolder
import X.ListConverter
import X.ListStickerEvent
import X.ListUtils10
import X.ListUtils16
import X.ListUtils6
import X.LivePhotoLogTag2
import X.LoadEvent
import X.LoadState34
import X.LocalFile
import X.LogTag6
import X.MediaRequestData
import X.MusVideoChooseFragment
import X.MusicAVConverter
import X.MusicAndTemplateResult
import X.MusicCapsuleTracker
import X.MusicConfigKt
import X.MusicFetchResult
import X.MusicListFetchProcessor
import X.MusicModelToAVMusicConverter
import X.MvImageAlbumAdapter
import X.NlePlayerState
import X.NoWhenBranchException
import X.OnThisDayMusicPresenter
import X.Optional
import X.PhotoMvGoNext
import X.PromptModelFactory
import X.PublishEditHelper3
import X.PublishEventUtils
import X.PugcTemplateAutoSaveDraftComponent
import X.RecommendMusicData
import X.RefreshUploadHelper
import X.ReportStage
import X.ResultContinuation
import X.ServiceLocator30
import X.SettingsHolderCn
import X.SettingsHolderR
import X.ShortVideoHolder
import X.ShortVideoStickerEvent
import X.StaticImageAutoMusicLoader
import X.StickerCleaner
import X.StringBuilderUtils
import X.StringParser
import X.Task6
import X.TemplateDownloadLogger
import X.TemplateServiceHolder
import X.TextImageEntryComponent
import X.ToastBuilder6
import X.ToolsLog
import X.TraceLogger
import X.UploadPathCache
import X.UploadTaskFinisher
import X.ValueTriple
import X.VideoChooseState
import X.VideoTemplateRootComponent
import X.ViewModelProvider5
import X.ViewUtils5
import X.setLiveDataValue

import android.os.SystemClock

import androidx.lifecycle.ViewModelProviders

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.creative.model.record.LayoutPlayerType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.api.CutoutData
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.music.effect.RecommendMusic
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEMediaParser
import com.ss.android.vesdk.VEUtils

import app.config.ExperimentFlags

import java.util.Arrays

import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * Consumer whose [kind] selects the handler run for each accepted value;
 * every handler wraps its work in trace begin/end markers.
 */
class DispatchingConsumer4(
    /** Object the selected handler works on. */
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int,
) : Consumer2 {

    constructor(target: Function1<*, *>?, kind: Int) : this(target as Any?, kind)

    private fun handle0(p1: Any?) {
        TraceLogger.begin("ImageSynthesisTask@c8d1.compileNLE\$2")
        val session = p1 as DraftSession?
        val task = target as ImageSynthesisTask
        task.session = session
        TraceLogger.end("ImageSynthesisTask@c8d1.compileNLE\$2")
    }

    private fun handle1(p1: Any?) {
        TraceLogger.begin("ImageSynthesisTask@c8d1.getNLEBitmap\$2")
        val session = p1 as DraftSession?
        val task = target as ImageSynthesisTask
        task.session = session
        TraceLogger.end("ImageSynthesisTask@c8d1.getNLEBitmap\$2")
    }

    private fun handle2(p1: Any?) {
        TraceLogger.begin("PreloadBitmapTask@7b8d.mergeFetchImageAndVideoDataList\$2")
        @Suppress("UNCHECKED_CAST")
        val block = target as Function1<Any?, Any?>?
        block?.invoke(p1)
        TraceLogger.end("PreloadBitmapTask@7b8d.mergeFetchImageAndVideoDataList\$2")
    }

    private fun handle3(p1: Any?) {
        TraceLogger.begin("PreloadMediaDataTask@4ab2.mergeFetchImageAndVideoDataList\$2")
        @Suppress("UNCHECKED_CAST")
        val block = target as Function1<Any?, Any?>?
        block?.invoke(p1)
        TraceLogger.end("PreloadMediaDataTask@4ab2.mergeFetchImageAndVideoDataList\$2")
    }

    private fun handle4(p1: Any?) {
        TraceLogger.begin("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined\$1")
        val it = p1 as RecommendMusic?
        @Suppress("UNCHECKED_CAST")
        val block = target as Function1<Any?, Any?>
        block.invoke(RecommendMusicData(it))
        TraceLogger.end("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined\$1")
    }

    private fun handle5(p1: Any?) {
        TraceLogger.begin("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined\$2")
        @Suppress("UNCHECKED_CAST")
        val block = target as Function1<Any?, Any?>
        block.invoke(RecommendMusicData.EMPTY)
        TraceLogger.end("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined\$2")
    }

    private fun handle6(p1: Any?) {
        val adapter = target as MvImageAlbumAdapter
        val isLivePhoto = p1 as Boolean?
        TraceLogger.begin("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$2L")
        adapter.allowMultiSelect = true
        adapter.selectionListener?.onSelectionChanged(adapter.getCurrentSelection(), isLivePhoto)
        TraceLogger.end("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$2L")
    }

    private fun handle7(p1: Any?) {
        val adapter = target as MvImageAlbumAdapter
        val e = p1 as Throwable
        TraceLogger.begin("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$3L")
        adapter.allowMultiSelect = true
        ToolsLog.error(
            LivePhotoLogTag2.TAG,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("get live photo info").append(Arrays.toString(e.stackTrace))
            )
        )
        TraceLogger.end("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$3L")
    }

    private fun handle8(p1: Any?) {
        TraceLogger.begin("RecentMusicRepository@7dc0.recentMusicList\$2\$2")
        val e = p1 as Throwable?
        val emitter = target as Emitter
        emitter.onError(e)
        TraceLogger.end("RecentMusicRepository@7dc0.recentMusicList\$2\$2")
    }

    private fun handle9(p1: Any?) {
        TraceLogger.begin("PhotoMvGoNextImpl@10f4.downloadEffectTemplateAsset\$2")
        val asset = p1 as PhotoTemplateAsset?
        val navigator = target as PhotoMvGoNext
        val context = navigator.videoContext
        context!!.creativeModel.imageEffectTemplateData.templateAsset = asset
        TraceLogger.end("PhotoMvGoNextImpl@10f4.downloadEffectTemplateAsset\$2")
    }

    private fun handle10(p1: Any?) {
        TraceLogger.begin("MusicDetailService@ecb.findSimilarMusic\$1\$suggestedMusicList\$1\$1")
        val it = p1
        val continuation = target as ResultContinuation
        continuation.resumeWith(ValueTriple(it, null, null))
        TraceLogger.end("MusicDetailService@ecb.findSimilarMusic\$1\$suggestedMusicList\$1\$1")
    }

    private fun handle11(p1: Any?) {
        TraceLogger.begin("MusicDetailService@ecb.findSimilarMusic\$1\$suggestedMusicList\$1\$2")
        val it = p1 as Throwable
        val continuation = target as ResultContinuation
        continuation.resumeWith(ValueTriple(SuggestMusicList(), -2, it.message))
        TraceLogger.end("MusicDetailService@ecb.findSimilarMusic\$1\$suggestedMusicList\$1\$2")
    }

    private fun handle12(p1: Any?) {
        TraceLogger.begin("VoiceChooseVideoCoverView\$Adapter@996d.loadThumb\$2")
        val pair = p1 as Pair<*, *>
        val position = (pair.first as Number).toInt()
        val adapter = target as CoverFrameAdapter
        ListProtector.set(adapter.thumbnails, position + 1, Pair(2, pair))
        val provider = adapter.provider
        if (provider != null) {
            val count = provider.count
            if (position == count - 1) {
                adapter.notifyItemChanged(count)
            }
        }
        if (adapter.pendingFullRefresh) {
            adapter.pendingFullRefresh = false
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemChanged(position)
        }
        TraceLogger.end("VoiceChooseVideoCoverView\$Adapter@996d.loadThumb\$2")
    }

    private fun handle13(p1: Any?) {
        TraceLogger.begin("VideoEditMobHelperKt@d050.mobLandscapeTextGuidanceShow\$2")
        val opt = p1 as Optional<*>
        val publishModel = target as VideoPublishEditModel
        val evt = EventParams7()
        evt.putString("creation_id", publishModel.getCreationId())
        evt.putString("content_source", PublishEditHelper3.getContentSourceType(publishModel))
        evt.putString("shoot_way", publishModel.mShootWay)
        evt.putString("content_type", PublishEditHelper3.getContentTypeStr(publishModel))
        VideoEditPageUtils.addVideoFileInfo(evt, opt.orNull() as VEUtils.VEVideoFileInfo?, publishModel)
        EventLogger13.trackEventAll("landscape_text_guide_show", evt.params)
        TraceLogger.end("VideoEditMobHelperKt@d050.mobLandscapeTextGuidanceShow\$2")
    }

    private fun handle14(p1: Any?) {
        TraceLogger.begin("MvChoosePhotoScene@c985.showAllowLongVideoNoticeView\$3")
        val it = p1 as Boolean
        if (it) {
            val accountService = target as AccountService2
            val currentUserID = accountService.getCurrentUserID()
            val keva = KevaHolder.keva.value as Keva
            val key = HashUtils4.userKey(currentUserID)
            keva.storeBoolean(key, false)
        }
        TraceLogger.end("MvChoosePhotoScene@c985.showAllowLongVideoNoticeView\$3")
    }

    private fun handle15(p1: Any?) {
        TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$2")
        val throwable = p1 as Throwable?
        ErrorLogHelper.logResult(AiContentLogTag.TAG, "AlbumAiContentRepository", "fetchAiMediaModel failed", throwable)
        val emitter = target as Emitter
        emitter.onError(throwable)
        TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$2")
    }

    private fun handle16(p1: Any?) {
        TraceLogger.begin("CameraVideoTemplaRootComponent@770f.initEventFromOut\$1\$2")
        val covers = p1 as ArrayList<*>?
        val component = target as VideoTemplateRootComponent
        component.autoPickPanel?.showCovers(covers, true)
        TraceLogger.end("CameraVideoTemplaRootComponent@770f.initEventFromOut\$1\$2")
    }

    private fun handle17(p1: Any?) {
        TraceLogger.begin("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$5")
        val throwable = p1 as Throwable?
        ToolsLog.errorWithCause(LogTag6.TAG, "bindClippedVideoCoverData - RxJava error", throwable)
        val mediaParser = target as VEMediaParser
        mediaParser.release()
        TraceLogger.end("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$5")
    }

    private fun handle18(p1: Any?) {
        TraceLogger.begin("PUGCTemplateAutoSaveDraftComponet@1220.onCreate\$1")
        val it = p1 as Boolean?
        val component = target as PugcTemplateAutoSaveDraftComponent
        component.saveDraftInternal(it)
        TraceLogger.end("PUGCTemplateAutoSaveDraftComponet@1220.onCreate\$1")
    }

    private fun handle19(p1: Any?) {
        TraceLogger.begin("TextToImageCameraComponent@cb30.observerVisibilityLogic\$2")
        val visible = p1 as Boolean
        val component = target as TextImageEntryComponent
        if (visible) {
            component.show()
        } else {
            component.hide()
        }
        TraceLogger.end("TextToImageCameraComponent@cb30.observerVisibilityLogic\$2")
    }

    private fun handle20(p1: Any?) {
        TraceLogger.begin("PreloadMediaDataTask@4ab2.fetchImageDataList\$1")
        @Suppress("UNCHECKED_CAST")
        val block = target as Function1<Any?, Any?>?
        block?.invoke(p1)
        TraceLogger.end("PreloadMediaDataTask@4ab2.fetchImageDataList\$1")
    }

    private fun handle21(p1: Any?) {
        TraceLogger.begin("PhotoMvResDownloadService@398f.downloadMvRes\$1\$1\$onSuccess\$4")
        val asset = p1 as PhotoTemplateAsset?
        val it = target as CreativeModel
        it.imageEffectTemplateData.templateAsset = asset
        TraceLogger.end("PhotoMvResDownloadService@398f.downloadMvRes\$1\$1\$onSuccess\$4")
    }

    private fun handle22(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Component@fcae.initObserver\$1")
        val state = p1 as PromptRequestState?
        val component = target as AiLivePromptPresenter
        component.postAction(AwS569S0100000_7(state, 345))
        TraceLogger.end("AILivePhotoPromptV2Component@fcae.initObserver\$1")
    }

    private fun handle23(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$1")
        val component = target as AiLivePromptPresenter
        component.postAction(AFwS228S0000000_7.`get$arr$`(186))
        TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$1")
    }

    private fun handle24(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$2")
        val component = target as AiLivePromptPresenter
        component.postAction(AFwS228S0000000_7.`get$arr$`(187))
        TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$2")
    }

    private fun handle25(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$3")
        val component = target as AiLivePromptPresenter
        component.postAction(AFwS228S0000000_7.`get$arr$`(188))
        TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$3")
    }

    private fun handle26(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$6")
        val e = p1 as Throwable?
        ErrorLogHelper.logResult(AiAliveLogger.TAG, "AILivePhotoV2Scene", "ai write failed", e)
        val scene = target as AiLivePromptScene
        val activity = scene.mActivity
        if (activity != null) {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setMessage(activity.getString(R.string.cjt))
            toastBuilder.show()
        }
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$6")
    }

    private fun handle27(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$2")
        val scene = target as AiLivePromptScene
        scene.setRotateLoading(true)
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$2")
    }

    private fun handle28(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$3")
        val scene = target as AiLivePromptScene
        scene.setRotateLoading(false)
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$3")
    }

    private fun handle29(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$4")
        val scene = target as AiLivePromptScene
        scene.setRotateLoading(false)
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$4")
    }

    private fun handle30(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$5")
        val it = p1 as GenerateResponse
        ToolsLog.info(
            AiAliveLogger.TAG,
            "AILivePhotoV2Scene",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("ai write succeed: ").append(it))
        )
        val prompt = it.prompt
        val scene = target as AiLivePromptScene
        if (prompt == null || prompt.length == 0) {
            val activity = scene.mActivity
            if (activity != null) {
                val msg = if (it.errorCode == 4002) activity.getString(R.string.fu) else activity.getString(R.string.cjt)
                val toastBuilder = ToastBuilder6(activity)
                toastBuilder.setMessage(msg)
                toastBuilder.show()
            }
        } else {
            val actions = scene.getActions() as AILivePhotoActionsV2
            actions.updatePrompt.invoke(PromptModelFactory.create(prompt, PromptType.AI_WRITE, false, 28))
        }
        TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$5")
    }

    private fun handle31(p1: Any?) {
        TraceLogger.begin("AILivePresetPromptV2Component@cd44.init\$1")
        val state = p1 as PromptRequestState
        ToolsLog.info(
            AiAliveLogger.TAG,
            "AILivePresetPromptV2Component",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("init result:").append(state))
        )
        val component = target as AILivePresetPromptComponent
        component.initSubject.onNext(state)
        if (state.state == PromptRequestStateType.SUCCESS) {
            val model = component.editModel.aiLivePhotoModel
            if (model != null) {
                AwS569S0100000_7(state, 355).invoke(model.pageDataCache)
            }
            AiLivePhotoEventReporter.reportPromptReturn(component.editModel, state.prompts, state.isFromCache)
        }
        TraceLogger.end("AILivePresetPromptV2Component@cd44.init\$1")
    }

    private fun handle32(p1: Any?) {
        TraceLogger.begin("AILiveUploadImageComponent@fffe.toSubject\$1")
        val obj = p1
        val subject = target as BehaviorSubject2
        subject.onNext(obj)
        TraceLogger.end("AILiveUploadImageComponent@fffe.toSubject\$1")
    }

    private fun handle33(p1: Any?) {
        TraceLogger.begin("AILiveUploadImageComponent@fffe.toSubject\$2")
        val e = p1 as Throwable?
        val subject = target as BehaviorSubject2
        subject.onError(e)
        TraceLogger.end("AILiveUploadImageComponent@fffe.toSubject\$2")
    }

    private fun handle34(p1: Any?) {
        TraceLogger.begin("AILivePhotoPromptManager@57e8.initObserver\$1")
        val it = p1 as BlipData
        AILiveLog.logInfo(
            "AILivePhotoPromptManager",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("observeBlip:").append(it))
        )
        val manager = target as AILivePhotoPromptManager
        if (StringParser.isNotEmpty(it.blip) && manager.enabled.getValue()) {
            manager.requestGpt(it.blip)
        }
        TraceLogger.end("AILivePhotoPromptManager@57e8.initObserver\$1")
    }

    private fun handle35(p1: Any?) {
        TraceLogger.begin("AILivePromptComponent@293f.initObserver\$1")
        val state = p1 as PromptRequestState
        val component = target as AILivePromptComponent
        component.stateSubject.onNext(state)
        if (state.state == PromptRequestStateType.SUCCESS) {
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(state, 367).invoke(model.pageDataCache)
            AiLivePhotoEventReporter.reportPromptReturn(component.editModel, state.prompts, state.isFromCache)
        }
        TraceLogger.end("AILivePromptComponent@293f.initObserver\$1")
    }

    private fun handle36(p1: Any?) {
        TraceLogger.begin("AILivePromptComponent@293f.initObserver\$2")
        val prompt = p1 as PromptModel?
        if (prompt != null && !prompt.isInvalid()) {
            val component = target as AILivePromptComponent
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(prompt, 369).invoke(model.pageDataCache)
            component.promptSubject.onNext(prompt)
        }
        TraceLogger.end("AILivePromptComponent@293f.initObserver\$2")
    }

    private fun handle37(p1: Any?) {
        TraceLogger.begin("AILivePromptComponent@293f.initObserver\$3")
        val state = p1 as PromptRequestState
        val component = target as AILivePromptComponent
        component.requestSubject.onNext(state)
        if (state.state == PromptRequestStateType.SUCCESS) {
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(state, 380).invoke(model.pageDataCache)
            component.editModel.aiLivePhotoModel.updateMobParam(AFwS228S0000000_7.`get$arr$`(195))
            AiLivePhotoEventReporter.reportPromptReturn(component.editModel, state.prompts, state.isFromCache)
        }
        TraceLogger.end("AILivePromptComponent@293f.initObserver\$3")
    }

    private fun handle38(p1: Any?) {
        TraceLogger.begin("AILivePromptComponent@293f.initObserver\$4")
        val data = p1 as BlipData?
        if (data != null && data.blip.length != 0) {
            val component = target as AILivePromptComponent
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(data, 390).invoke(model.pageDataCache)
        }
        TraceLogger.end("AILivePromptComponent@293f.initObserver\$4")
    }

    private fun handle39(p1: Any?) {
        TraceLogger.begin("AILivePromptComponent@293f.requestBlipAfterUploadFrame\$2")
        val tosKey = p1 as String?
        if (tosKey.isNullOrEmpty()) {
            AILiveLog.logDebug("AILivePromptComponent", "uploadFrame fail, tos null")
        } else {
            val component = target as AILivePromptComponent
            val manager = component.getPromptManager()
            manager.setTos(tosKey, AiLiveEditHelper.getSourcePath(component.editModel, component.getNleModel()))
            if (AiLiveEntryChecks.isAiLiveEnabledFor(component.editModel) ||
                component.getPromptManager().enabled.getValue()
            ) {
                component.getPromptManager()
                    .requestBlipIfNeeded(tosKey, AiLiveEditHelper.getSourcePath(component.editModel, component.getNleModel()))
            }
            AILiveLog.logMessage(
                "AILivePromptComponent",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("uploadFrame done, tos=").append(tosKey))
            )
        }
        TraceLogger.end("AILivePromptComponent@293f.requestBlipAfterUploadFrame\$2")
    }

    private fun handle40(p1: Any?) {
        TraceLogger.begin("ImageAILivePromptComponent@9cbe.initObserver\$1")
        val state = p1 as PromptRequestState
        if (state.state == PromptRequestStateType.SUCCESS) {
            val component = target as ImageAILivePromptComponent
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(state, 391).invoke(model.pageDataCache)
            AiLivePhotoEventReporter.reportPromptReturn(component.editModel, state.prompts, state.isFromCache)
        }
        TraceLogger.end("ImageAILivePromptComponent@9cbe.initObserver\$1")
    }

    private fun handle41(p1: Any?) {
        TraceLogger.begin("ImageAILivePromptComponent@9cbe.initObserver\$2")
        val prompt = p1 as PromptModel?
        if (prompt != null && !prompt.isInvalid()) {
            val component = target as ImageAILivePromptComponent
            val model = component.editModel.aiLivePhotoModel
            AwS569S0100000_7(prompt, 393).invoke(model.pageDataCache)
        }
        TraceLogger.end("ImageAILivePromptComponent@9cbe.initObserver\$2")
    }

    private fun handle42(p1: Any?) {
        TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$1")
        val state = p1 as PromptRequestState?
        val component = target as AILivePhotoInnerRootComponent
        component.postAction(AwS569S0100000_7(state, 318))
        TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$1")
    }

    private fun handle43(p1: Any?) {
        TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$2")
        val prompt = p1 as PromptModel?
        if (prompt != null && !prompt.isInvalid() &&
            ((target as AILivePhotoInnerRootComponent).getStates() as AILivePhotoStates).animationAllowed.isAllowed()
        ) {
            val component = target as AILivePhotoInnerRootComponent
            component.showPrompt(prompt)
        }
        TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$2")
    }

    private fun handle44(p1: Any?) {
        TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$3")
        val state = p1 as PromptRequestState?
        val component = target as AILivePhotoInnerRootComponent
        component.postAction(AwS569S0100000_7(state, 320))
        TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$3")
    }

    private fun handle45(p1: Any?) {
        TraceLogger.begin("OnThisDayMusicComponent@6083.onCreate\$2")
        val data = p1 as List<*>?
        if (data != null) {
            val vm = target as OnThisDayMusicPresenter
            val dest = ArrayList<Any?>(CollectionUtils2.capacityOf(data, 10))
            @Suppress("UNCHECKED_CAST")
            for (musicModel in data as List<MusicModel>) {
                dest.add(MusicModelToAVMusicConverter().apply(musicModel))
            }
            vm.musicList = dest
            val media = vm.mediaProvider.invoke()
            if (media?.localMedia != null) {
                val list = vm.musicList
                if (!list.isNullOrEmpty() && MusicConfigKt.getMusicConfig(media).isEnabled()) {
                    vm.updateSelection(false, false)
                }
            }
        }
        TraceLogger.end("OnThisDayMusicComponent@6083.onCreate\$2")
    }

    private fun handle46(p1: Any?) {
        TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.load\$9")
        val e = p1 as Throwable?
        ToolsLog.log(
            "MusicCapsuleProcessTracker",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("load music onError ").append(e))
        )
        val loader = target as StaticImageAutoMusicLoader
        if (e != null && e.toString().contains("time out", ignoreCase = false)) {
            val begin = loader.loadStartMillis
            val tracker = CapsuleBaseData(0)
            MusicCapsuleTracker.currentCapsule = tracker
            tracker.fatalErrorStage = ReportStage.TIME_OUT.value
            val current = MusicCapsuleTracker.currentCapsule
            if (current != null) {
                current.timedOut = true
            }
            if (begin != -1L && current != null) {
                current.durationMs = System.currentTimeMillis() - begin
            }
        }
        setLiveDataValue(loader.loadEventLiveData, LoadEvent(LoadState34.FAIL, e = e))
        TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.load\$9")
    }

    private fun handle47(p1: Any?) {
        TraceLogger.begin("EditStickerPanelScene@e11.bindView\$4")
        val pair = p1 as Pair<*, *>
        val isPick = pair.first as Boolean
        if (isPick) {
            val scene = target as EditStickerPanelScene
            val value = pair.second as String?
            val tabName = if (value == null || value.length == 0) {
                scene.sceneContext?.getString(R.string.rr6)
            } else {
                scene.sceneContext?.getString(R.string.rr5)
            }
            val publishModel = scene.getPublishEditModel()
            val contentType = if (PublishEditHelper3.isTextCreation(publishModel)) {
                PublishEditHelper3.getContentTypeStr(publishModel)
            } else {
                publishModel.avetParameter.contentType
            }
            val eventLogger = ServiceLocator30.get().getEventLogger()
            val params = EditModelUtils.createShootPageParams(publishModel)
            params.putString("creation_id", publishModel.getCreationId())
            params.putString("shoot_way", publishModel.mShootWay)
            params.putString("content_source", publishModel.getAvetParameter().getContentSource())
            params.putString("content_type", contentType)
            params.putString("enter_from", "video_edit_page")
            params.putString("tab_name", tabName)
            params.putString("content_source", publishModel.getAvetParameter().getContentSource())
            params.putInt(EditModelUtils.getVideoSourceType(publishModel), "is_multi_content")
            params.putInt(publishModel.getPreviewInfo().getPreviewVideoLength(), "creation_duration")
            params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(publishModel))
            val mediaCounts = PublishEventUtils.getMediaCounts(publishModel)
            params.putInt((mediaCounts.first as Number).toInt(), "video_cnt")
            params.putInt((mediaCounts.second as Number).toInt(), "pic_cnt")
            scene.fillParams(publishModel, params, false)
            eventLogger.logEventMap("sticker_search_keyword", params.params)
        }
        TraceLogger.end("EditStickerPanelScene@e11.bindView\$4")
    }

    private fun handle48(p1: Any?) {
        TraceLogger.begin("EditProMusicController@198.initV2\$2")
        val result = p1 as MusicFetchResult?
        if (result != null) {
            val controller = target as EditProMusicController
            controller.currentMusic = MusicAVConverter.toAVMusic(result.music)
        }
        TraceLogger.end("EditProMusicController@198.initV2\$2")
    }

    private fun handle49(p1: Any?) {
        TraceLogger.begin("RecordDockBarComponent@54f8.registerObservers\$16")
        val url = p1
        val component = target as ActivityComponent
        component.effectCoverImageUrl.value = url
        TraceLogger.end("RecordDockBarComponent@54f8.registerObservers\$16")
    }

    private fun handle50(p1: Any?) {
        TraceLogger.begin("CameraLayoutRootComponent@9559.initLayoutStateObservable\$2")
        if (p1 is CameraStateEmpty) {
            val root = target as CameraLayoutRootComponent
            val model = root.layoutHolder.creativeModel
            val playerType = if (SettingsHolderCn.getLevel() == 0) LayoutPlayerType.NLE else LayoutPlayerType.SYS
            model.cameraLayoutModel = CameraLayoutModel(false, null, null, null, null, null, null, null, null, playerType, null)
        } else {
            val root = target as CameraLayoutRootComponent
            val model = root.layoutHolder.creativeModel
            val existing = model.cameraLayoutModel
            val layoutModel = existing ?: CameraLayoutModel(false, null, null, null, null, null, null, null, null,
                if (SettingsHolderCn.getLevel() == 0) LayoutPlayerType.NLE else LayoutPlayerType.SYS, null)
            model.cameraLayoutModel = layoutModel
            val root2 = target as CameraLayoutRootComponent
            val layoutModel2 = root2.layoutHolder.creativeModel.cameraLayoutModel
            if (layoutModel2 != null) {
                val layoutItemMediaList = root2.getLayoutStateProvider().getLayoutItemMedias()
                layoutModel2.layoutEnabled = true
                val gridSpec = root2.getLayoutPresenter().getCurrentGrid()
                layoutModel2.layoutMode = gridSpec?.getLayoutMode()
                layoutModel2.layoutApplyFrom = root2.getLayoutPresenter().getApplyFrom()
                val types = ArrayList<Any?>(CollectionUtils2.capacityOf(layoutItemMediaList, 10))
                for (media in layoutItemMediaList) {
                    types.add(media.mediaType)
                }
                layoutModel2.layoutItemTypes = ListConverter.toJsonList(types)
                val sources = ArrayList<Any?>(CollectionUtils2.capacityOf(layoutItemMediaList, 10))
                for (media in layoutItemMediaList) {
                    sources.add(media.mediaSource)
                }
                layoutModel2.layoutItemSources = ListConverter.toJsonList(sources)
                val paths = ArrayList<Any?>(CollectionUtils2.capacityOf(layoutItemMediaList, 10))
                for (media in layoutItemMediaList) {
                    paths.add(media.filePath)
                }
                layoutModel2.originFilePaths = ListConverter.toJsonList(paths)
                val segs = ArrayList<Any?>()
                for (media in layoutItemMediaList) {
                    if (media.mediaSource == LayoutMediaSource.CAPTURE) {
                        val seg = media.shortVideoSegment
                        if (seg != null) {
                            segs.add(seg)
                        }
                    }
                }
                layoutModel2.captureSegments = ListConverter.toJsonList(segs)
            }
        }
        TraceLogger.end("CameraLayoutRootComponent@9559.initLayoutStateObservable\$2")
    }

    private fun handle51(p1: Any?) {
        TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$7")
        val layoutIndex = p1 as Int?
        val context = (target as CameraLayoutMobComponent).shortVideoContext
        val idx = layoutIndex as Int
        val layoutModel = context.creativeModel.cameraLayoutModel
        val count = if (layoutModel != null) CameraLayoutModelUtils.countLayoutMedia(layoutModel) else 0
        if (idx >= count + 1) {
            val entry = CameraTracker.pendingApplies.poll()
            if (entry != null) {
                val start = (entry.first as Number).toLong()
                @Suppress("UNCHECKED_CAST")
                val counts = entry.second as ValueTriple<Int, Int, Int>
                val duration = SystemClock.elapsedRealtime() - start
                val evt = CameraTracker.createParams(context)
                CameraTracker.appendCommonParams(evt, context)
                evt.putInt((counts.first as Number).toInt(), "layout_add_pic_cnt")
                evt.putInt((counts.second as Number).toInt(), "layout_add_video_cnt")
                evt.putInt((counts.third as Number).toInt(), "layout_add_live_photo_cnt")
                evt.putLong(duration, "duration")
                EventLogger13.trackEventAll("layout_performance_apply", evt.params)
            }
        }
        TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$7")
    }

    private fun handle52(p1: Any?) {
        TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$3")
        CameraLayoutRegistrar.log("CameraLayoutNLEComponent", "After throttleLatest, really commit")
        val component = target as CameraLayoutNLEComponent
        if (component.ensureCompileSession()) {
            if (!component.hasVideo) {
                val session = component.previewSession
                val controller = session?.getPlaybackController()
                val state = controller?.getState()
                if (state == NlePlayerState.STARTED) {
                    CameraLayoutRegistrar.log("CameraLayoutNLEComponent", "really pause")
                    component.previewSession?.getPlaybackController()?.pause()
                }
            }
        }
        component.getMainEditor().commit()
        TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$3")
    }

    private fun handle53(p1: Any?) {
        TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$4")
        val pair = p1 as Pair<*, *>
        val request = pair.first as CompileRequest?
        val component = target as CameraLayoutNLEComponent
        component.handleCompileEvent(request)
        TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$4")
    }

    private fun handle54(p1: Any?) {
        TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$5")
        val component = target as CameraLayoutNLEComponent
        if (component.layoutState.matches(2, 0)) {
            component.resetCompile()
        }
        TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$5")
    }

    private fun handle55(p1: Any?) {
        TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$6")
        CameraLayoutRegistrar.log("CameraLayoutNLEComponent", "really seek and play")
        val component = target as CameraLayoutNLEComponent
        val controller = component.previewSession?.getPlaybackController()
        controller?.seekTo(0L)
        component.play()
        TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$6")
    }

    private fun handle56(p1: Any?) {
        TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$7")
        CameraLayoutRegistrar.log("CameraLayoutNLEComponent", "really pause")
        val component = target as CameraLayoutNLEComponent
        component.previewSession?.getPlaybackController()?.pause()
        TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$7")
    }

    private fun handle57(p1: Any?) {
        TraceLogger.begin("RecordStickerLogicComponent@6428.onCreate\$9")
        val event = p1
        if (event is ShortVideoStickerEvent) {
            val component = target as StickerRecorder
            val context = component.getShortVideoContext()
            val segmentList = context.getRecordSegmentList()
            val newBg = context.cameraComponentModel.curBackgroundVideo
            Task6.submit(BackgroundVideoCallable(newBg, segmentList, 9))
            val dir = StickerCleaner.dirOf(context.creativeInfo)
            StickerCleaner.cleanup(dir)
        } else {
            if (event !is ListStickerEvent) {
                throw NoWhenBranchException()
            }
            val component = target as StickerRecorder
            val segments = component.getCameraComponentModel().getRecordSegments()
            val newBg = component.getCameraComponentModel().curBackgroundVideo
            if (!segments.isEmpty()) {
                val last = segments[segments.size - 1] as TimeSpeedModelExtension
                val oldBg = last.backgroundVideo
                if (oldBg != null && oldBg != newBg) {
                    // An earlier segment still using the old background keeps its files.
                    val tail = segments.subList(0, segments.size - 1)
                    val userOfOldBg = tail.any { (it as TimeSpeedModelExtension).backgroundVideo == oldBg }
                    if (!userOfOldBg) {
                        BackgroundVideoDeleter.delete(oldBg.videoPath, oldBg.audioPath)
                    }
                }
            }
            if (CollectionUtils3.isNotEmpty(segments)) {
                val last = segments[segments.size - 1] as TimeSpeedModelExtension?
                if (last != null && last.savePhotoStickerInfo != null) {
                    StickerCleaner.cleanup(last.savePhotoStickerInfo.capturedPhotoDir)
                }
            }
        }
        TraceLogger.end("RecordStickerLogicComponent@6428.onCreate\$9")
    }

    private fun handle58(p1: Any?) {
        TraceLogger.begin("RefreshUploadHelper@fd45.refesh\$1\$1")
        val data = p1 as MediaRequestData
        val helper = target as RefreshUploadHelper
        if (!data.mediaList.isEmpty()) {
            val scene = helper.scene
            val viewModel = if (scene != null) {
                ViewModelProvider5.forScene(scene, null, null, 6)
            } else {
                ViewModelProviders.of(helper.host)
            }.get(FirstPhotoViewModel::class.java)
            val list = data.mediaList
            val firstTwo = if (list.size < 2) {
                ListUtils16.toList(arrayOf(ListProtector.get(list, 0) as MediaModel))
            } else {
                ListUtils16.toList(arrayOf(ListProtector.get(list, 0) as MediaModel, ListProtector.get(list, 1) as MediaModel))
            }
            viewModel.mediaData.setValue(MediaRequestData.withMediaList(data, firstTwo))
        }
        if (ExperimentFlags.isPrimaryDisabled() || ExperimentFlags.isExperimentOn()) {
            ShortVideoHolder.helper.step("tool_performance_show_album_icon", "setFirstPhoto")
        }
        TraceLogger.end("RefreshUploadHelper@fd45.refesh\$1\$1")
    }

    private fun handle59(p1: Any?) {
        val fragment = target as MusVideoChooseFragment
        val state = p1 as VideoChooseState
        TraceLogger.begin("MusVideoChooseFragment@1503.onCreateView\$1L")
        ViewUtils5.setVisibility(fragment.titleView, if (state.hasVideo || state.hasImage) 0 else 8)
        TraceLogger.end("MusVideoChooseFragment@1503.onCreateView\$1L")
    }

    private fun handle60(p1: Any?) {
        TraceLogger.begin("PhotoStage@abaf.action\$disposable\$2")
        val task = target as CallbackTask2
        val processor = task.processor
        val callback = processor.onResult
        callback.invoke(false)
        TraceLogger.end("PhotoStage@abaf.action\$disposable\$2")
    }

    private fun handle61(p1: Any?) {
        TraceLogger.begin("MusicListFetchProcessor@9afa.fetchMusicImpl\$2")
        val data = p1 as List<*>?
        val processor = target as MusicListFetchProcessor
        if (ListUtils6.isNullOrEmpty(data)) {
            val elapsed = processor.clock.elapsed()
            val config = processor.config
            val cacheState = config.cacheState
            cacheState?.let {
                it.durationMs = elapsed.toInt()
                it.errorMessage = "hotmusic list null"
                it.statusCode = 5
            }
            val listener = config.listener
            listener?.onFailed()
        } else {
            val elapsed = processor.clock.elapsed()
            val cacheState = processor.config.cacheState
            cacheState?.let {
                it.durationMs = elapsed.toInt()
                it.count = data!!.size
            }
            val callback = processor.callback
            callback?.onMusicLoaded(ListProtector.get(data!!, 0))
        }
        TraceLogger.end("MusicListFetchProcessor@9afa.fetchMusicImpl\$2")
    }

    private fun handle62(p1: Any?) {
        TraceLogger.begin("MusicListFetchProcessor@9afa.fetchMusicImpl\$3")
        val throwable = p1 as Throwable
        val processor = target as MusicListFetchProcessor
        val elapsed = processor.clock.elapsed()
        val cacheState = processor.config.cacheState
        cacheState?.let {
            it.durationMs = elapsed.toInt()
            it.errorMessage = throwable.message
        }
        val config = processor.config
        val cacheStateForFailure = config.cacheState
        cacheStateForFailure?.let {
            it.statusCode = 5
        }
        val listener = config.listener
        listener?.onFailed()
        ToolsLog.error(
            LogTag6.TAG,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("Get Hot Music Failed. Reason:").append(throwable.message)
            )
        )
        TraceLogger.end("MusicListFetchProcessor@9afa.fetchMusicImpl\$3")
    }

    private fun handle63(p1: Any?) {
        TraceLogger.begin("AutoCutTosDelegate@4f50.preloadUpdateKey\$dispose\$1")
        val key = p1 as String?
        val session = target as CancelHandler2
        session.tosKey = key
        TraceLogger.end("AutoCutTosDelegate@4f50.preloadUpdateKey\$dispose\$1")
    }

    private fun handle64(p1: Any?) {
        TraceLogger.begin("TemplateWithMusicDownloader@9a2f.provideMusicAndTemplateResultConsumer\$1")
        val result = p1 as MusicAndTemplateResult
        val message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("MusicAndTemplateResult: ").append(result))
        TemplateDownloadLogger.logNleMessage(LogLevel.LEVEL_INFO, message)
        if (result.isMusicReady()) {
            val task = target as CutsameTask
            task.result = result
            val callback = task.downloadCallback
            callback?.onSourceReady(result.musicPath, result.templatePath, false)
        }
        if (result.isTemplateReady()) {
            val task = target as CutsameTask
            val musicSub = task.musicSubscription
            if (musicSub != null && !musicSub.isDisposed) {
                musicSub.dispose()
            }
            val templateSubscription = task.templateSubscription
            if (templateSubscription != null && !templateSubscription.isDisposed) {
                templateSubscription.dispose()
            }
            val templateId = result.templateId
            if (templateId != null) {
                CutsameTask.cacheTemplate(result.templateModel)
                ServiceManager.get().getService(ITemplateMobService::class.java)
                    .reportTemplate(templateId, result.templateModel)
            }
            val downloadResult = DownloadResult3(
                result.templateModel,
                result.music,
                result.musicFilePath,
                result.templateFilePath,
                result.templateFolder,
                result.templateExtra,
                result.downloadCost,
                result.templateId ?: "",
                result.templateSource,
                result.musicSource,
                result.isFromCache ?: false,
            )
            val task2 = target as CutsameTask
            task2.result = result
            if (StringParser.isNotEmpty(result.templateId)) {
                TemplateServiceHolder.templateService.saveTemplate(downloadResult)
            }
            val task3 = target as CutsameTask
            val callback2 = task3.downloadCallback
            callback2?.onDownloadResult(downloadResult, false)
        }
        TraceLogger.end("TemplateWithMusicDownloader@9a2f.provideMusicAndTemplateResultConsumer\$1")
    }

    private fun handle65(p1: Any?) {
        TraceLogger.begin("TemplateWithMusicDownloader@9a2f.subscribeProgressSubject\$1")
        val progress = p1 as DownloadProgress?
        val task = target as CutsameTask
        val callback = task.downloadCallback
        callback?.onProgress(progress, false)
        TraceLogger.end("TemplateWithMusicDownloader@9a2f.subscribeProgressSubject\$1")
    }

    private fun handle66(p1: Any?) {
        val callback = target as AlbumListMarker?
        val albumList = p1 as List<*>?
        TraceLogger.begin("MediaManager@e18e.loadAlbumList\$2L")
        if (callback != null) {
            (callback as AlbumListCallback).onAlbumListLoaded(albumList, true)
        }
        TraceLogger.end("MediaManager@e18e.loadAlbumList\$2L")
    }

    private fun handle67(p1: Any?) {
        val callback = target as AlbumListMarker?
        TraceLogger.begin("MediaManager@e18e.loadAlbumList\$3L")
        ServiceLocator30.get().isDebugConfigOpen()
        if (callback != null) {
            (callback as AlbumListCallback).onAlbumListLoaded(null, false)
        }
        TraceLogger.end("MediaManager@e18e.loadAlbumList\$3L")
    }

    private fun handle68(p1: Any?) {
        TraceLogger.begin("BaseAIMusicUploadFrameTask@c042.<init>\$1")
        val task = target as BaseAIMusicUploadFrameTask
        ToolsLog.verbose(
            task.logTag,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("BaseAIMusicUploadFrameTask removeDir:").append(task.getFrameDir())
            )
        )
        FileUtils5.deleteRecursive(LocalFile(task.getFrameDir()))
        if (SettingsHolderR.isEnabled()) {
            val packageCache = task.packageCache
            packageCache?.let {
                val listener = task.stageListener
                if (listener != null) {
                    UploadTaskFinisher.finishTask(it)
                }
                task.packageCache = null
                task.stageListener = null
            }
        } else {
            AiMusicConfigHelper.resetPreload()
        }
        TraceLogger.end("BaseAIMusicUploadFrameTask@c042.<init>\$1")
    }

    private fun handle69(p1: Any?) {
        TraceLogger.begin("OpenCelebrationCreateAction@524e.showProcessDialog\$1")
        val activityHolder = p1 as ActivityHolder
        val activity = activityHolder.activityRef.get()
        if (activity is ActivityMarker) {
            val action = target as OpenCelebrationCreateAction
            action.showLoadingDialog(activity)
        }
        TraceLogger.end("OpenCelebrationCreateAction@524e.showProcessDialog\$1")
    }

    private fun handle70(p1: Any?) {
        TraceLogger.begin("ServerEffectHelper@a995.sam\$io_reactivex_functions_Consumer\$0")
        @Suppress("UNCHECKED_CAST")
        val fn = target as Function1<Any?, Any?>
        fn.invoke(p1)
        TraceLogger.end("ServerEffectHelper@a995.sam\$io_reactivex_functions_Consumer\$0")
    }

    private fun handle71(p1: Any?) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadMusic\$1\$4")
        val throwable = p1 as Throwable?
        val continuation = target as CoroutineScope2
        continuation.onFailure(throwable)
        TraceLogger.end("EffectAssetDownloader@f641.downloadMusic\$1\$4")
    }

    private fun handle72(p1: Any?) {
        TraceLogger.begin("AIMusic@2158.uploadFrame\$1\$1\$1")
        val uri = p1 as String?
        val editModel = target as VideoPublishEditModel
        editModel.setUploadPath(uri)
        UploadPathCache.cache.put(editModel.getCreationId(), uri)
        TraceLogger.end("AIMusic@2158.uploadFrame\$1\$1\$1")
    }

    private fun handle73(p1: Any?) {
        TraceLogger.begin("EditPreviewStickerViewModel@875e.compressImage\$observable\$2\$2")
        val vm = target as EditPreviewStickerViewModel
        val failure = CompressFailure(null)
        vm.setState(AwS594S0100000_32(failure, 608))
        TraceLogger.end("EditPreviewStickerViewModel@875e.compressImage\$observable\$2\$2")
    }

    private fun handle74(p1: Any?) {
        TraceLogger.begin("EditPreviewStickerViewModel@875e.compressImage\$observable\$3")
        val vm = target as EditPreviewStickerViewModel
        val failure = CompressFailure(null)
        vm.setState(AwS594S0100000_32(failure, 608))
        TraceLogger.end("EditPreviewStickerViewModel@875e.compressImage\$observable\$3")
    }

    private fun handle75(p1: Any?) {
        TraceLogger.begin("EditPreviewStickerViewModel@875e.handleResponse\$observable\$2")
        val it = p1 as CutoutData?
        val vm = target as EditPreviewStickerViewModel
        val bag = vm.disposableBag
        if (bag == null || !bag.disposed) {
            vm.setState(AwS594S0100000_32(it, 609))
        }
        TraceLogger.end("EditPreviewStickerViewModel@875e.handleResponse\$observable\$2")
    }

    private fun handle76(p1: Any?) {
        TraceLogger.begin("EditPreviewStickerViewModel@875e.handleResponse\$observable\$3")
        val e = p1 as Throwable?
        if (e is CompressFailure) {
            val vm = target as EditPreviewStickerViewModel
            vm.setState(AwS594S0100000_32(e, 608))
        } else {
            val vm = target as EditPreviewStickerViewModel
            val failure = CompressFailure(null)
            vm.setState(AwS594S0100000_32(failure, 608))
        }
        TraceLogger.end("EditPreviewStickerViewModel@875e.handleResponse\$observable\$3")
    }

    private fun handle77(p1: Any?) {
        TraceLogger.begin("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$1")
        val it = p1
        val continuation = target as ResultContinuation
        continuation.resumeWith(it)
        TraceLogger.end("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$1")
    }

    private fun handle78(p1: Any?) {
        TraceLogger.begin("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$2")
        val continuation = target as ResultContinuation
        continuation.resumeWith(null)
        TraceLogger.end("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$2")
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> handle0(value)
            1 -> handle1(value)
            2 -> handle2(value)
            3 -> handle3(value)
            4 -> handle4(value)
            5 -> handle5(value)
            6 -> handle6(value)
            7 -> handle7(value)
            8 -> handle8(value)
            9 -> handle9(value)
            10 -> handle10(value)
            11 -> handle11(value)
            12 -> handle12(value)
            13 -> handle13(value)
            14 -> handle14(value)
            15 -> handle15(value)
            16 -> handle16(value)
            17 -> handle17(value)
            18 -> handle18(value)
            19 -> handle19(value)
            20 -> handle20(value)
            21 -> handle21(value)
            22 -> handle22(value)
            23 -> handle23(value)
            24 -> handle24(value)
            25 -> handle25(value)
            26 -> handle26(value)
            27 -> handle27(value)
            28 -> handle28(value)
            29 -> handle29(value)
            30 -> handle30(value)
            31 -> handle31(value)
            32 -> handle32(value)
            33 -> handle33(value)
            34 -> handle34(value)
            35 -> handle35(value)
            36 -> handle36(value)
            37 -> handle37(value)
            38 -> handle38(value)
            39 -> handle39(value)
            40 -> handle40(value)
            41 -> handle41(value)
            42 -> handle42(value)
            43 -> handle43(value)
            44 -> handle44(value)
            45 -> handle45(value)
            46 -> handle46(value)
            47 -> handle47(value)
            48 -> handle48(value)
            49 -> handle49(value)
            50 -> handle50(value)
            51 -> handle51(value)
            52 -> handle52(value)
            53 -> handle53(value)
            54 -> handle54(value)
            55 -> handle55(value)
            56 -> handle56(value)
            57 -> handle57(value)
            58 -> handle58(value)
            59 -> handle59(value)
            60 -> handle60(value)
            61 -> handle61(value)
            62 -> handle62(value)
            63 -> handle63(value)
            64 -> handle64(value)
            65 -> handle65(value)
            66 -> handle66(value)
            67 -> handle67(value)
            68 -> handle68(value)
            69 -> handle69(value)
            70 -> handle70(value)
            71 -> handle71(value)
            72 -> handle72(value)
            73 -> handle73(value)
            74 -> handle74(value)
            75 -> handle75(value)
            76 -> handle76(value)
            77 -> handle77(value)
            78 -> handle78(value)
        }
    }
}
