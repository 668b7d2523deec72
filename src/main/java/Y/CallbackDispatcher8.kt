package Y

import X.AITheaterGenerationStressTestLogicComponent
import X.ApiException
import X.AvatarCanvasInput
import X.AvatarPublishState
import X.BeautifySegmentUtils
import X.BubbleGuideSetting
import X.CameraLayoutGoNextComponent
import X.CanvasLayoutUtils
import X.ChangAvatarActionStage
import X.ChooseVideoCoverAdapter
import X.ChooseVideoCoverViewV2
import X.CloudMergeError
import X.CloudMergeTask
import X.CollageStateFactory
import X.CompileLog
import X.CompileProbeV1
import X.CompileProbeV2
import X.CompileResolutionHelper
import X.CoroutineLauncher
import X.CoverBitmapCallback
import X.CreativeIds
import X.CreativeServiceLocator
import X.CreativeServices
import X.CutVideoSingleBottomScene
import X.DataMonitor
import X.DialogEventVideo
import X.DraftNoticeView
import X.EditPreviewBuilder
import X.EditRootScene
import X.EmptyResult
import X.EventParamsBuilder
import X.EventReporter
import X.EventScope
import X.ExceptionFormatter
import X.FTCChooseCoverView
import X.FileNameHelper
import X.FlowEvent
import X.FullPagePreviewLivePhotoComponent
import X.ImageEditPreviewComponent
import X.ImageModeExperiment
import X.ImageVideoFusionPreviewComponent
import X.JsonUtils
import X.LabelRequestError
import X.LayoutGoNextHelper
import X.LayoutNextEvent
import X.LayoutPhotoEvent
import X.ListUtils
import X.LocalFile
import X.LocalFileUtils
import X.MonitorReporter
import X.PathScene
import X.PcsCourseVideoCreateTask
import X.PermissionOptionComponent
import X.PhotoEditExperiment
import X.PhotoEditSetting
import X.PhotoPreviewUpdated
import X.PhotoPublishPageController
import X.PhotoTemplateScene
import X.PostEventBus
import X.PrePublishManager
import X.PreviewClearEvent
import X.PreviewCount
import X.PreviewCountHelper
import X.PreviewDeniedReason
import X.PreviewDuration
import X.PreviewEvent
import X.PreviewInfoUpdated
import X.PreviewSubscribeOnlyReason
import X.PreviewUnknownReason
import X.PrivacyHelper
import X.ProbeFailedException
import X.ProbeFailure
import X.ProbeRunning
import X.ProbeSucceeded
import X.PublishException
import X.PublishType
import X.RecordDurationConfig
import X.RegionListUtils
import X.ResourceColors
import X.ScopedLogger
import X.SocialEditRootScene
import X.StageHelper
import X.SubscriptionHandle
import X.TaskCallback
import X.ThemeAttrs
import X.TimeoutEvent
import X.TimeoutMonitableUploadCallbackWrapper
import X.TimeoutMonitableVECallbackWrapper
import X.TimeoutSide
import X.TimeoutStage
import X.TitleSensitivityChecker
import X.ToastBuilder
import X.ToolsLog
import X.TraceLogger
import X.UnmatchedBranchException
import X.UpdateRequest
import X.UploadingStatusReporter
import X.VECutVideoPresenter
import X.ValueBox
import X.ValueConsumer
import X.VideoCoverAdapter
import X.ViewHelper
import X.WorkspaceFactory

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.kids.setting.items.clearcache.KidsDiskClearActivity
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.CheckTitleSensitivityResult
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment
import com.ss.android.ugc.aweme.subscription.preview.SubscriptionPublishPermissionViewModel
import com.ss.android.ugc.aweme.subscription.preview.photos.PhotoPreviewViewModel
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel
import com.ss.android.ugc.aweme.theater.model.AITheaterSessionModel
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2
import com.ss.android.ugc.aweme.topic.trendingtopic.TrendingTopicSettingResponse
import com.ss.android.ugc.tiktok.lite.R

import gbk.PublishSettingDefaults

import java.util.Collections
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.AFwS230S0000000_8

import kotlinx.coroutines.flow.update

/**
 * Dispatches a consumed value to the callback selected by [caseIndex], acting on [target].
 */
open class CallbackDispatcher8(@JvmField var target: Any?, @JvmField val caseIndex: Int) : ValueConsumer {

    final override fun accept(arg: Any?) {
        when (caseIndex) {
            0x0 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$2")
                val it = arg as android.view.MotionEvent
                (target as FTCChooseCoverView).setScale(1.2f)
                (target as FTCChooseCoverView).recordTouch(it)
                val host = target as FTCChooseCoverView
                val listener = host.listener
                if (listener != null) {
                    host.fractionOf(it)
                    listener.onTouchEnd()
                }
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$2")
            }
            0x1 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$3")
                val it = arg as android.view.MotionEvent
                (target as FTCChooseCoverView).recordTouch(it)
                val host = target as FTCChooseCoverView
                val listener = host.listener
                listener?.onTouchMove(host.fractionOf(it))
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$3")
            }
            0x2 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$4")
                val it = arg as android.view.MotionEvent
                (target as FTCChooseCoverView).setScale(1.0f)
                (target as FTCChooseCoverView).recordTouch(it)
                val host = target as FTCChooseCoverView
                val listener = host.listener
                listener?.onTouchStart(host.fractionOf(it))
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$4")
            }
            0x3 -> {
                TraceLogger.begin("PhotoTemplateScene@59f2.applyTemplate\$3")
                (target as PhotoTemplateScene).dataManager.onTemplateApplied(false, true)
                TraceLogger.end("PhotoTemplateScene@59f2.applyTemplate\$3")
            }
            0x4 -> {
                TraceLogger.begin("PhotoTemplateScene@59f2.fetchPanel\$2")
                val throwable = arg as Throwable
                ScopedLogger.logThrowable("PhotoTemplateScene", "fetchPanel error", throwable)
                (target as PhotoTemplateScene).templatePanel().setLoading(true)
                TraceLogger.end("PhotoTemplateScene@59f2.fetchPanel\$2")
            }
            0x5 -> {
                TraceLogger.begin("PhotoTemplateScene@59f2.fetchPanel\$4")
                val throwable = arg as Throwable
                ScopedLogger.logThrowable("PhotoTemplateScene", "fetchPanelCategory error", throwable)
                (target as PhotoTemplateScene).templatePanel().setLoading(true)
                TraceLogger.end("PhotoTemplateScene@59f2.fetchPanel\$4")
            }
            0x6 -> {
                TraceLogger.begin("PhotoTemplateScene@59f2.showPanel\$3")
                val url = arg as String
                (target as PhotoTemplateScene).uploadedPicUrl = url
                ScopedLogger.logVerbose("PhotoTemplateScene", "upload pic result: $url")
                TraceLogger.end("PhotoTemplateScene@59f2.showPanel\$3")
            }
            0x7 -> {
                TraceLogger.begin("ImageVideoFusionPreviewComponent@ee1a.tryStartUploadFrameForAIMusicOrSticker\$2")
                val it = arg as Throwable
                if (it is TimeoutException) {
                    ToolsLog.info("PreEmbTaskManager", "timeout occurred, fallback to launchFallBackObservable ImageEditPreviewComponent")
                } else {
                    ToolsLog.info("PreEmbTaskManager", "error occurred: ${it.message}, fallback to launchFallBackObservable ImageEditPreviewComponent")
                }
                (target as ImageVideoFusionPreviewComponent).launchFallBackObservable()
                TraceLogger.end("ImageVideoFusionPreviewComponent@ee1a.tryStartUploadFrameForAIMusicOrSticker\$2")
            }
            0x8 -> {
                TraceLogger.begin("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker\$2")
                val it = arg as Throwable
                if (it is TimeoutException) {
                    ToolsLog.info("PreEmbTaskManager", "timeout occurred, fallback to launchFallBackObservable ImageEditPreviewComponent")
                } else {
                    ToolsLog.info("PreEmbTaskManager", "error occurred: ${it.message}, fallback to launchFallBackObservable ImageEditPreviewComponent")
                }
                (target as ImageEditPreviewComponent).launchFallBackObservable()
                TraceLogger.end("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker\$2")
            }
            0x9 -> {
                TraceLogger.begin("PermissionOptionComponent@eeec.observeCmPreviewInfoUpdates\$1")
                val event = arg as PreviewEvent?
                if (event is PreviewInfoUpdated) {
                    (target as PermissionOptionComponent).applyCmPreview(event.cmPreviewInfo)
                } else if (event is PreviewClearEvent) {
                    (target as PermissionOptionComponent).applyCmPreview(null)
                }
                TraceLogger.end("PermissionOptionComponent@eeec.observeCmPreviewInfoUpdates\$1")
            }
            0xa -> {
                TraceLogger.begin("ParallelPublishForUICallback@2386.renderCover\$2")
                val bmp = arg as android.graphics.Bitmap?
                if (bmp != null && !bmp.isRecycled) {
                    (target as (android.graphics.Bitmap) -> Unit).invoke(bmp)
                }
                TraceLogger.end("ParallelPublishForUICallback@2386.renderCover\$2")
            }
            0xb -> {
                TraceLogger.begin("ParallelPublishForUICallbackV2@9c14.renderCover\$2")
                val bmp = arg as android.graphics.Bitmap?
                if (bmp != null && !bmp.isRecycled) {
                    (target as (android.graphics.Bitmap) -> Unit).invoke(bmp)
                }
                TraceLogger.end("ParallelPublishForUICallbackV2@9c14.renderCover\$2")
            }
            0xc -> {
                TraceLogger.begin("FullPagePreviewLivePhotoComponent@1f86.setPlayCallback\$3")
                val host = target as FullPagePreviewLivePhotoComponent
                if (host.getPreviewMode(host.currentPreviewModel(), host.currentIndex) == LivePhotoPreviewMode.LIVE_PHOTO) {
                    (target as FullPagePreviewLivePhotoComponent).show()
                } else {
                    (target as FullPagePreviewLivePhotoComponent).hide()
                }
                TraceLogger.end("FullPagePreviewLivePhotoComponent@1f86.setPlayCallback\$3")
            }
            0xd -> {
                TraceLogger.begin("ChooseVideoCoverView\$Adapter@4970.loadThumb\$1")
                val data = arg as Pair<Int, Bitmap?>
                val index = data.first
                (target as ChooseVideoCoverAdapter).items[index] = data
                if ((target as ChooseVideoCoverAdapter).firstLoad) {
                    (target as ChooseVideoCoverAdapter).firstLoad = false
                    (target as ChooseVideoCoverAdapter).notifyDataSetChanged()
                } else {
                    (target as ChooseVideoCoverAdapter).notifyItemChanged(index)
                }
                TraceLogger.end("ChooseVideoCoverView\$Adapter@4970.loadThumb\$1")
            }
            0xe -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$2")
                val it = arg as android.view.MotionEvent
                (target as ChooseVideoCoverViewV2).setScale(1.2f)
                (target as ChooseVideoCoverViewV2).recordTouch(it)
                val host = target as ChooseVideoCoverViewV2
                val fragment = host.fragmentRef
                if (fragment != null) {
                    host.fractionOf(it)
                    val f = fragment as VEChooseVideoCoverFragment
                    f.mainHandler.removeCallbacksAndMessages(null)
                    val state = CollageStateFactory.empty()
                    f.coverModelHolder?.let {
                        it.coverLiveData().value = state
                    }
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$2")
            }
            0xf -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$3")
                val it = arg as android.view.MotionEvent
                (target as ChooseVideoCoverViewV2).recordTouch(it)
                val host = target as ChooseVideoCoverViewV2
                val fragment = host.fragmentRef
                if (fragment != null) {
                    val f = host.fractionOf(it)
                    val frag = fragment as VEChooseVideoCoverFragment
                    val zP = frag.getCoverFrameIndex(f)
                    if (zP != frag.lastFrameIndex) {
                        frag.lastFrameIndex = zP
                        frag.coverDirty = true
                        val state = CollageStateFactory.at(zP)
                        frag.coverModelHolder?.let {
                            it.coverLiveData().value = state
                        }
                        frag.submitCover()
                        if (frag.coverPreview.visibility == View.VISIBLE) {
                            frag.coverPreview.background = null
                            frag.coverFrame.background = null
                            ViewHelper.setViewAlpha(frag.coverFrame, 0.5f)
                        }
                        frag.hasPendingCover = true
                    }
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$3")
            }
            0x10 -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$4")
                val it = arg as android.view.MotionEvent
                (target as ChooseVideoCoverViewV2).setScale(1.0f)
                (target as ChooseVideoCoverViewV2).recordTouch(it)
                val host = target as ChooseVideoCoverViewV2
                val fragment = host.fragmentRef
                if (fragment != null) {
                    val f = host.fractionOf(it)
                    val frag = fragment as VEChooseVideoCoverFragment
                    val runnable = CoverRefreshRunnable(frag, 0x91)
                    if (frag.coverModelHolder?.getCoverState() != null) {
                        frag.coverModelHolder!!.getCoverState()!!.addListener(CoverBitmapCallback(frag, runnable))
                    }
                    frag.hasPendingCover = true
                    frag.updateCoverTime(f, true)
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$4")
            }
            0x11 -> {
                TraceLogger.begin("SubscriptionPublishPermissionViewModel@4487.subscribeToPreviewEventChanges\$1")
                when (val event = arg as PreviewEvent?) {
                    is PreviewInfoUpdated -> {
                        val host = target as SubscriptionPublishPermissionViewModel
                        val info = event.cmPreviewInfo
                        when (host.getPublishState().type) {
                            PublishType.VIDEO -> {
                                if (info != null) {
                                    host.previewEnabledLiveData.postValue(PreviewDuration(info.previewDurationTimeInMs ?: 0L))
                                    host.getPublishState().model?.creativeModel?.privacySettingModel?.cmPreviewInfo = info
                                    host.dialogEvent.postValue(DialogEventVideo)
                                }
                            }
                            else -> {
                                host.dialogEvent.postValue(DialogEventVideo)
                            }
                        }
                    }
                    is PhotoPreviewUpdated -> {
                        val host = target as SubscriptionPublishPermissionViewModel
                        host.previewEnabledLiveData.postValue(PreviewCount(PreviewCountHelper.getImageCount(host.getPublishState().model)))
                        host.dialogEvent.postValue(DialogEventVideo)
                    }
                    PreviewClearEvent -> {
                        val host = target as SubscriptionPublishPermissionViewModel
                        host.applyPublishType(host.getPublishState().type)
                    }
                    else -> {
                        (target as SubscriptionPublishPermissionViewModel).dialogEvent.postValue(DialogEventVideo)
                    }
                }
                TraceLogger.end("SubscriptionPublishPermissionViewModel@4487.subscribeToPreviewEventChanges\$1")
            }
            0x12 -> {
                TraceLogger.begin("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$2")
                (target as PhotoPreviewViewModel).stateFlow.update {
                    it.copy(isConfirmLoading = false, isTurnOffLoading = false)
                }
                PostEventBus.postHeaderEvent(EmptyResult)
                TraceLogger.end("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$2")
            }
            0x13 -> {
                TraceLogger.begin("AITheaterGenerationStressTestLogicComponent@ff65.onCreate\$3")
                val model = arg as CreativeModel
                val creationModel = model.aigcBusinessModel.aiTheaterModel?.creationModel ?: AITheaterCreationModel(
                    AITheaterSessionModel(),
                    WritableAITheaterGenerationModel()
                )
                (target as AITheaterGenerationStressTestLogicComponent).creativeModel = model
                (target as AITheaterGenerationStressTestLogicComponent).creationModel = creationModel
                (target as AITheaterGenerationStressTestLogicComponent).creationModels.add(creationModel)
                (target as AITheaterGenerationStressTestLogicComponent).runStressTest()
                TraceLogger.end("AITheaterGenerationStressTestLogicComponent@ff65.onCreate\$3")
            }
            0x14 -> {
                TraceLogger.begin("EditRootScene@37d3.getVideoTrendingTopicStatus\$1")
                val it = arg as TrendingTopicSettingResponse
                if (it.status_code == 0) {
                    val ef = (target as EditRootScene).editModel
                    ef!!.creativeModel.trendingUploadModel.trendingTopicStatus = it.status
                }
                TraceLogger.end("EditRootScene@37d3.getVideoTrendingTopicStatus\$1")
            }
            0x15 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$4")
                val b = arg as LayoutNextEvent
                val kn = (target as CameraLayoutGoNextComponent).reuseSurfaceApiComponent()
                kn?.surfaceView()?.let { ViewHelper.setViewVisibility(it, 4) }
                val fragment = (target as CameraLayoutGoNextComponent).layoutTypeHolder()

                fragment.recorder.recordController().reset()
                fragment.recorder.prepareForNext()

                fragment.nextHandler.handle(b)
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$4")
            }
            0x16 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$7")
                val g = arg as LayoutPhotoEvent
                (target as CameraLayoutGoNextComponent).layoutStateComponent().selectedLayout()?.let { picture ->
                    (target as CameraLayoutGoNextComponent).reuseSurfaceApiComponent()?.surfaceView()?.let { ViewHelper.setViewVisibility(it, 4) }
                    val fragment = (target as CameraLayoutGoNextComponent).layoutTypeHolder()
                    val list = g.photoPath
                    val layoutApplyFrom = (target as CameraLayoutGoNextComponent).layoutStateComponent().layoutApplyFrom()
                    val medias = (target as CameraLayoutGoNextComponent).layoutWorkspaceComponent().layoutMedias()

                    fragment.recorder.prepareForNext()

                    fragment.prepareLayout(list, false, false, picture, layoutApplyFrom, medias)

                    val segments = fragment.shortVideoContext.creativeModel.cameraLayoutModel?.captureSegments
                    var segmentInfo: BeautifySegmentInfo? = null
                    if (segments != null) {
                        val segmentInfos = segments.mapNotNull { it.beautifySegmentInfo }
                        segmentInfo = BeautifySegmentInfo(BeautifySegmentUtils.merge(segmentInfos))
                    }

                    if (PhotoEditExperiment.isEnabled() && (PhotoEditSetting.enabled.value as Boolean)) {
                        CreativeServices.inspirationService()
                        if (ImageModeExperiment.isEnabled() && !fragment.shortVideoContext.isFromDraft() && !fragment.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM && !fragment.shortVideoContext.creativeModel.storyModel.isStoryEntrance) {
                            CreativeServiceLocator.get().editNavigator().goToPhotoEditInImageMode(fragment.context, list, fragment.shortVideoContext, null, segmentInfo, fragment.albumProvider.getEnterpriseAlbum(), LayoutGoNextHelper.toMediaList(medias), AFwS230S0000000_8.`get$arr$`(437))
                        } else {
                            CreativeServiceLocator.get().editNavigator().goToEditForCanvasPhoto(fragment.context, list, fragment.shortVideoContext, null, segmentInfo, fragment.albumProvider.getEnterpriseAlbum(), LayoutGoNextHelper.toMediaList(medias), false, AFwS230S0000000_8.`get$arr$`(438))
                        }
                    } else {
                        CreativeServiceLocator.get().editNavigator().goToEditForCanvasPhoto(fragment.context, list, fragment.shortVideoContext, null, segmentInfo, fragment.albumProvider.getEnterpriseAlbum(), LayoutGoNextHelper.toMediaList(medias), false, AFwS230S0000000_8.`get$arr$`(438))
                    }
                }
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$7")
            }
            0x17 -> {
                TraceLogger.begin("ImageEditRootScene@a14e.getVideoTrendingTopicStatus\$1")
                val it = arg as TrendingTopicSettingResponse
                if (it.status_code == 0) {
                    val ef = (target as ImageEditRootScene).editModel
                    ef!!.creativeModel.trendingUploadModel.trendingTopicStatus = it.status
                }
                TraceLogger.end("ImageEditRootScene@a14e.getVideoTrendingTopicStatus\$1")
            }
            0x18 -> {
                TraceLogger.begin("UploadingStatusReporter@b634.start\$1")
                (target as UploadingStatusReporter).report(null)
                TraceLogger.end("UploadingStatusReporter@b634.start\$1")
            }
            0x19 -> {
                TraceLogger.begin("ChangAvatarActionStage@89ff.startPublish\$1")
                val df = arg as AvatarCanvasInput
                val canvasVideoData = CanvasLayoutUtils.attachSegments(df, Collections.singletonList((target as ChangAvatarActionStage).avatarRequest.imagePath.also { df.videoSource = it }))
                val compileConfig = CompileResolutionHelper.resolve(null, (target as ChangAvatarActionStage).avatarRequest.imagePath, false)
                val outputFrameSize = CompileConfigResolution(compileConfig.width, compileConfig.height, null, null)
                val creativeInfo = (target as ChangAvatarActionStage).creativeContext.creativeInfo
                val videoDuration = RecordDurationConfig.current().defaultDuration
                val previewVideoFileInfo = VideoFileInfo(outputFrameSize.width, outputFrameSize.height, videoDuration, 30, 0, -1, -1, -1, 30)
                val previewVideoPath = CreativeServiceLocator.get().pathServices().getPathService()
                    .createFilePath(creativeInfo, PathScene.CONCAT, FileNameHelper.suffix(".mp4"), true)
                LocalFileUtils.smartCreateNewFile(LocalFile(previewVideoPath))
                val previewVideoFile = EditVideoSegment(previewVideoPath, null, previewVideoFileInfo)
                val editPreviewInfo = EditPreviewBuilder(outputFrameSize.width, outputFrameSize.height, 12).build(previewVideoFile)
                CreativeServiceLocator.get().ensurePublishReady()
                val ef = VideoPublishEditModel()
                ef.refreshOldFieldIfNeeded()
                ef.setCanvasVideoData(canvasVideoData)
                ef.setCreativeInfo(creativeInfo ?: CreativeInfo(CreativeIds.generateUuid(), 0, null))
                ef.mShootWay = if ((target as ChangAvatarActionStage).avatarRequest.isAiAvatar) "ai_avatar" else "profile_photo"
                ef.setPreviewInfo(editPreviewInfo)
                ef.setVideoEditorType(11)
                ef.setWorkspace(WorkspaceFactory.create(ef.getCreativeInfo()))
                ef.setEncodedAudioOutputFile(ef.getWorkspace()?.encodedAudioFile()?.path)
                ef.setParallelUploadOutputFile(ef.getWorkspace()?.parallelUploadFile()?.path)
                ef.setOutputFile(ef.getWorkspace()?.outputFile()?.path)
                ef.commentSetting = PublishSettingDefaults.commentSetting
                ef.isPrivate = PrivacyHelper.isPrivateByDefault(ef)
                ef.reactDuetSetting = PublishSettingDefaults.reactDuetSetting
                ef.stitchSetting = CreativeServiceLocator.get().privacyService().defaultStitchSetting()
                ef.creativeModel.privacySettingModel.allowCreateSticker =
                    CreativeServiceLocator.get().privacyService().allowCreateSticker(1)
                (target as ChangAvatarActionStage).applyPublishSettings(ef)
                ef.setInfoStickerModel(InfoStickerModel(CreativeServiceLocator.get().pathServices().getPathAdapter().infoStickerDir(ef)))
                val stageHelper = StageHelper((target as ChangAvatarActionStage).host, ef)
                CoroutineLauncher.launch((target as ChangAvatarActionStage).scope, null, null, AvatarPublishState(ef, stageHelper, (target as ChangAvatarActionStage), null), 3)
                TraceLogger.end("ChangAvatarActionStage@89ff.startPublish\$1")
            }
            0x1a -> {
                TraceLogger.begin("RecommendDescApi@bf84.requestPhotoLabel\$2")
                val it = arg as Throwable
                if (it is TimeoutException) {
                    CreativeServiceLocator.get().getPublishService().monitor().log("ai_tip label", "ai_tip photo_text_description/label timeout")
                    (target as (LabelRequestError) -> Unit).invoke(LabelRequestError.TIMEOUT)
                } else {
                    CreativeServiceLocator.get().getPublishService().monitor().log("ai_tip label", "ai_tip photo_text_description/label error ${it.message}")
                    (target as (LabelRequestError) -> Unit).invoke(LabelRequestError.NO_RESULT_RETURN)
                }
                TraceLogger.end("RecommendDescApi@bf84.requestPhotoLabel\$2")
            }
            0x1b -> {
                TraceLogger.begin("CacheCleanTask@fc36.execute\$2")
                (target as TaskCallback).complete(null, false)
                (target as TaskCallback).report(FlowEvent("publish_flow_optimization", "cache clean success"), EventScope.OUTER)
                TraceLogger.end("CacheCleanTask@fc36.execute\$2")
            }
            0x1c -> {
                TraceLogger.begin("CacheCleanTask@fc36.execute\$3")
                val errInfo = Log.getStackTraceString(arg as Throwable)
                (target as TaskCallback).report(FlowEvent("publish_flow_optimization", "clean cache failed, reason: $errInfo"), EventScope.OUTER)
                (target as TaskCallback).complete(null, false)
                TraceLogger.end("CacheCleanTask@fc36.execute\$3")
            }
            0x1d -> {
                TraceLogger.begin("VerticalMusicViewV2@3dcd.updateBadgeView\$1")
                val it = arg as Int?
                if (it != null) {
                    (target as VerticalMusicViewV2).updateTabBadge(it)
                }
                TraceLogger.end("VerticalMusicViewV2@3dcd.updateBadgeView\$1")
            }
            0x1e -> {
                TraceLogger.begin("PcsCourseVideoCreateAwemeTask@f96.execute\$1")
                val response = arg as BaseResponse
                if (response.status_code == 0) {
                    val cb = (target as PcsCourseVideoCreateTask).callback
                    cb?.complete(response, false)
                } else {
                    (target as PcsCourseVideoCreateTask).onFailure(PublishException(null, ApiException(response.status_code)))
                }
                TraceLogger.end("PcsCourseVideoCreateAwemeTask@f96.execute\$1")
            }
            0x1f -> {
                TraceLogger.begin("PcsCourseVideoCreateAwemeTask@f96.execute\$2")
                val it = arg as Throwable
                val exception = PublishException(null, it)
                (target as PcsCourseVideoCreateTask).onFailure(exception)
                TraceLogger.end("PcsCourseVideoCreateAwemeTask@f96.execute\$2")
            }
            0x20 -> {
                TraceLogger.begin("CloudMergeTask@41cb.verifyVideoID\$2")
                val it = arg as Throwable
                (target as CloudMergeTask).fail(CloudMergeError(it))
                TraceLogger.end("CloudMergeTask@41cb.verifyVideoID\$2")
            }
            0x21 -> {
                TraceLogger.begin("GeoFencingRegionDataSource@d393.performWhenFetched\$2")
                val it = arg as Iterable<*>
                (target as () -> Unit).invoke()
                val regions = ListUtils.toList(it)
                Keva.getRepo("geofencing_region_list").storeString("regions", JsonUtils.toJson(regions))
                TraceLogger.end("GeoFencingRegionDataSource@d393.performWhenFetched\$2")
            }
            0x22 -> {
                TraceLogger.begin("ImageHeaderModule@1844.observeSubPhotoPreviewNotifications\$1")
                when (arg) {
                    PreviewSubscribeOnlyReason -> {
                        val toast = ToastBuilder((target as PhotoPublishPageController).activity)
                        toast.setText(R.string.mhz)
                        toast.show()
                    }
                    PreviewDeniedReason -> {
                        val toast = ToastBuilder((target as PhotoPublishPageController).activity)
                        toast.setText(R.string.mhx)
                        toast.show()
                    }
                    PreviewUnknownReason -> {
                        val toast = ToastBuilder((target as PhotoPublishPageController).activity)
                        toast.setText(R.string.mi3)
                        toast.show()
                    }
                    else -> throw UnmatchedBranchException()
                }
                TraceLogger.end("ImageHeaderModule@1844.observeSubPhotoPreviewNotifications\$1")
            }
            0x23 -> {
                TraceLogger.begin("ImageHeaderModule@1844.observeSubPreviewUpdates\$1")
                when (arg) {
                    is PhotoPreviewUpdated -> {
                        (target as PhotoPublishPageController).publishPhotoCover()
                    }
                    PreviewClearEvent -> {
                        (target as PhotoPublishPageController).publishPhotoCover()
                    }
                }
                TraceLogger.end("ImageHeaderModule@1844.observeSubPreviewUpdates\$1")
            }
            0x24 -> {
                TraceLogger.begin("ExpandedTitleModule@8152.initObserve\$1")
                val model = arg as VideoPublishEditModel
                (target as ExpandedTitleModule).editModel = model
                TraceLogger.end("ExpandedTitleModule@8152.initObserve\$1")
            }
            0x25 -> {
                TraceLogger.begin("GeoFencingSelectionActivity@1cb2.initialize\$3")
                val addedList = arg as List<TranslatedRegion>
                (target as GeoFencingSelectionActivity).actionTextView().isEnabled =
                    !RegionListUtils.isSameRegions(addedList, (target as GeoFencingSelectionActivity).initialRegions)
                (target as GeoFencingSelectionActivity).actionTextView().setTextColor(
                    ResourceColors.resolve(
                        target as GeoFencingSelectionActivity,
                        if ((target as GeoFencingSelectionActivity).actionTextView().isEnabled) R.color.cs else R.color.db
                    )
                )
                TraceLogger.end("GeoFencingSelectionActivity@1cb2.initialize\$3")
            }
            0x26 -> {
                TraceLogger.begin("GeoFencingSelectionFragment@c4a.initialize\$3")
                val addedList = arg as List<TranslatedRegion>
                (target as GeoFencingSelectionFragment).actionTextView().isEnabled = !RegionListUtils.isSameRegions(addedList, (target as GeoFencingSelectionFragment).initialRegions)
                (target as GeoFencingSelectionFragment).actionTextView().setTextColor(
                    ThemeAttrs.resolveColor(
                        if ((target as GeoFencingSelectionFragment).actionTextView().isEnabled) R.attr.zd else R.attr.a0z,
                        (target as GeoFencingSelectionFragment).requireContext()
                    ) ?: 0
                )
                TraceLogger.end("GeoFencingSelectionFragment@c4a.initialize\$3")
            }
            0x27 -> {
                TraceLogger.begin("AIRewriteModule@ac9e.initObserve\$1")
                val model = arg as VideoPublishEditModel
                (target as AIRewriteModule).editModel = model
                TraceLogger.end("AIRewriteModule@ac9e.initObserve\$1")
            }
            0x28 -> {
                TraceLogger.begin("CompileProbeV1@6079.tryInitData\$realStart\$1")
                val failed = (target as CompileProbeV1).session
                if (failed != null) {
                    if (failed.state == ProbeRunning) {
                        failed.state = ProbeSucceeded
                        (failed.onSuccess as (Any?) -> Unit).invoke(arg)
                    } else {
                        CompileLog.logInfo("CompileProbe ;Success on not running")
                    }
                }
                TraceLogger.end("CompileProbeV1@6079.tryInitData\$realStart\$1")
            }
            0x29 -> {
                TraceLogger.begin("CompileProbeV1@6079.tryInitData\$realStart\$2")
                val it = arg as Throwable
                if (it is ProbeFailedException) {
                    (target as CompileProbeV1).session?.fail(it.failed)
                } else {
                    (target as CompileProbeV1).session?.fail(ProbeFailure(it.message ?: "FailedNoMessage"))
                }
                TraceLogger.end("CompileProbeV1@6079.tryInitData\$realStart\$2")
            }
            0x2a -> {
                TraceLogger.begin("CompileProbeV2@6078.tryInitData\$realStart\$1")
                val failed = (target as CompileProbeV2).session
                if (failed != null) {
                    if (failed.state == ProbeRunning) {
                        failed.state = ProbeSucceeded
                        (failed.onSuccess as (Any?) -> Unit).invoke(arg)
                    } else {
                        CompileLog.logInfo("CompileProbe ;Success on not running")
                    }
                }
                TraceLogger.end("CompileProbeV2@6078.tryInitData\$realStart\$1")
            }
            0x2b -> {
                TraceLogger.begin("CompileProbeV2@6078.tryInitData\$realStart\$2")
                val it = arg as Throwable
                if (it is ProbeFailedException) {
                    (target as CompileProbeV2).session?.fail(it.failed)
                } else {
                    (target as CompileProbeV2).session?.fail(ProbeFailure(it.message ?: "FailedNoMessage"))
                }
                TraceLogger.end("CompileProbeV2@6078.tryInitData\$realStart\$2")
            }
            0x2c -> {
                TraceLogger.begin("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$1")
                val it = arg as CheckTitleSensitivityResult
                val checker = (target as TitleSensitivityChecker)
                checker.result = it
                checker.notifyResult()
                val builder = EventParamsBuilder()
                builder.params.put("type", "/aweme/v1/post/prompts/")
                builder.params.put("status", 0)
                EventReporter.report("tns_api_status", "", builder.build())
                ToolsLog.debug("TitleSensitivity response:status_code${it.statusCode} prompts_text ${it.postPrompts?.text}")
                TraceLogger.end("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$1")
            }
            0x2d -> {
                TraceLogger.begin("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$2")
                val it = arg as Throwable
                ToolsLog.debug("TitleSensitivity request failed or delay}")
                val status = (if (it is ApiException) it.errorCode else 1).toString()
                val checker = (target as TitleSensitivityChecker)
                val builder = EventParamsBuilder()
                builder.params.put("type", "/aweme/v1/post/prompts/")
                builder.params.put("status", 1)
                builder.params.put("error_message", status)
                builder.params.put("tns_logId", "")
                EventReporter.report("tns_api_status", "", builder.build())
                checker.result = null
                checker.checkDone = true
                checker.titleSensitive = java.lang.Boolean.FALSE
                TraceLogger.end("TitleSensitivityChecker@7298.checkTitleSensitivity\$1\$2")
            }
            0x2e -> {
                TraceLogger.begin("DescIdeasModule@4c37.initObserve\$1")
                val model = arg as VideoPublishEditModel
                (target as DescIdeasModule).editModel = model
                TraceLogger.end("DescIdeasModule@4c37.initObserve\$1")
            }
            0x2f -> {
                TraceLogger.begin("SocialEditRootScene@8880.getVideoTrendingTopicStatus\$1")
                val it = arg as TrendingTopicSettingResponse
                if (it.status_code == 0) {
                    (target as SocialEditRootScene).requireEditModel().creativeModel.trendingUploadModel.trendingTopicStatus = it.status
                }
                TraceLogger.end("SocialEditRootScene@8880.getVideoTrendingTopicStatus\$1")
            }
            0x30 -> {
                TraceLogger.begin("EditPagePrePublishController@e1f5.tryStartEditPagePrePublish\$2")
                val it = arg as Throwable
                PrePublishManager.recordCrash(target as VideoPublishEditModel, it.message ?: "crash")
                TraceLogger.end("EditPagePrePublishController@e1f5.tryStartEditPagePrePublish\$2")
            }
            0x31 -> {
                TraceLogger.begin("VECutVideoPresenter@ba2a.findAudioSegment\$job\$2")
                val it = arg as Int?
                (target as VECutVideoPresenter).onAudioSegmentFound(it)
                TraceLogger.end("VECutVideoPresenter@ba2a.findAudioSegment\$job\$2")
            }
            0x32 -> {
                TraceLogger.begin("VECutVideoPresenter@ba2a.findAudioSegment\$job\$3")
                val presenter = target as VECutVideoPresenter
                IllegalStateException("The job is disposed.")
                presenter.onAudioSegmentFailed()
                TraceLogger.end("VECutVideoPresenter@ba2a.findAudioSegment\$job\$3")
            }
            0x33 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$5")
                (target as FTCChooseCoverView).setScale(1.0f)
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$5")
            }
            0x34 -> {
                TraceLogger.begin("ProductVideoAnchorTool@41da.tryUploadFrameResult\$2")
                val disposable = (target as ValueBox).element as SubscriptionHandle?
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
                TraceLogger.end("ProductVideoAnchorTool@41da.tryUploadFrameResult\$2")
            }
            0x35 -> {
                TraceLogger.begin("CutVideoSingleBottomScene@27ee.tryShowDragBubble\$2")
                val model = arg as MediaModel
                if (model.duration > 60000L && BubbleGuideSetting.check(false)) {
                    HandlerHook.viewPost(
                        (target as CutVideoSingleBottomScene).cutVideoView().trimView(),
                        CoverRefreshRunnable(target as CutVideoSingleBottomScene, 169)
                    )
                }
                TraceLogger.end("CutVideoSingleBottomScene@27ee.tryShowDragBubble\$2")
            }
            0x36 -> {
                TraceLogger.begin("TimeoutMonitableUploadCallbackWrapper@3a04.<init>\$1")
                if (System.currentTimeMillis() - (target as TimeoutMonitableUploadCallbackWrapper).lastCallbackTime > (target as TimeoutMonitableUploadCallbackWrapper).timeoutMs) {
                    (target as TimeoutMonitableUploadCallbackWrapper).task.report(TimeoutEvent(TimeoutStage.UPLOAD, TimeoutSide.CLIENT, ""), EventScope.OUTER)
                }
                TraceLogger.end("TimeoutMonitableUploadCallbackWrapper@3a04.<init>\$1")
            }
            0x37 -> {
                TraceLogger.begin("TimeoutMonitableVECallbackWrapper@1764.<init>\$1")
                val now = System.currentTimeMillis()
                if (now - (target as TimeoutMonitableVECallbackWrapper).lastCallbackTime > (target as TimeoutMonitableVECallbackWrapper).timeoutMs) {
                    val errorLog = if (now - (target as TimeoutMonitableVECallbackWrapper).lastEncoderCallbackTime > (target as TimeoutMonitableVECallbackWrapper).timeoutMs) {
                        "info_callback_only"
                    } else {
                        "encoder_and_info_callback"
                    }
                    (target as TimeoutMonitableVECallbackWrapper).task.report(TimeoutEvent(TimeoutStage.COMPILE, TimeoutSide.CLIENT, errorLog), EventScope.OUTER)
                }
                TraceLogger.end("TimeoutMonitableVECallbackWrapper@1764.<init>\$1")
            }
            0x38 -> {
                TraceLogger.begin("KidsDiskClearActivity@a293.setClickEvent\$1\$1\$2")
                ((target as KidsDiskClearActivity).draftNotice.value as DraftNoticeView?)?.let {
                    ViewHelper.setWidgetVisibility(it, 8)
                }
                KidsDiskClearActivity.setRowTitle((target as KidsDiskClearActivity).getCacheRow(), (target as KidsDiskClearActivity).getString(R.string.s6v, 0.0f))
                TraceLogger.end("KidsDiskClearActivity@a293.setClickEvent\$1\$1\$2")
            }
            0x39 -> {
                TraceLogger.begin("KidsDiskClearActivity@a293.setClickEvent\$1\$1\$3")
                ((target as KidsDiskClearActivity).draftNotice.value as DraftNoticeView?)?.let {
                    ViewHelper.setWidgetVisibility(it, 8)
                }
                KidsDiskClearActivity.setRowTitle((target as KidsDiskClearActivity).getCacheRow(), (target as KidsDiskClearActivity).getString(R.string.s6v, 0.0f))
                TraceLogger.end("KidsDiskClearActivity@a293.setClickEvent\$1\$1\$3")
            }
            0x3a -> {
                TraceLogger.begin("KidsDiskClearActivity@a293.setClickEvent\$2\$1\$2")
                ((target as KidsDiskClearActivity).draftNotice.value as DraftNoticeView?)?.let {
                    ViewHelper.setWidgetVisibility(it, 8)
                }
                KidsDiskClearActivity.setRowTitle((target as KidsDiskClearActivity).getCacheRowAlt(), (target as KidsDiskClearActivity).getString(R.string.s6c, 0.0f))
                TraceLogger.end("KidsDiskClearActivity@a293.setClickEvent\$2\$1\$2")
            }
            0x3b -> {
                TraceLogger.begin("KidsDiskClearActivity@a293.setClickEvent\$2\$1\$3")
                ((target as KidsDiskClearActivity).draftNotice.value as DraftNoticeView?)?.let {
                    ViewHelper.setWidgetVisibility(it, 8)
                }
                KidsDiskClearActivity.setRowTitle((target as KidsDiskClearActivity).getCacheRowAlt(), (target as KidsDiskClearActivity).getString(R.string.s6c, 0.0f))
                TraceLogger.end("KidsDiskClearActivity@a293.setClickEvent\$2\$1\$3")
            }
            0x3c -> {
                TraceLogger.begin("DataMonitor@54f0.postUpdate\$1")
                val request = arg as UpdateRequest
                (target as DataMonitor).collectors.filter { it.enable }.flatMap {
                    it.collect(request.scene, request.snapshot)
                }.let {
                    (target as DataMonitor).dispatchers.forEach { dispatcher ->
                        dispatcher.dispatch(it, request.reason, request.snapshot.id)
                    }
                }
                TraceLogger.end("DataMonitor@54f0.postUpdate\$1")
            }
            0x3d -> {
                TraceLogger.begin("DataMonitor@54f0.postUpdate\$2")
                val it = arg as Throwable
                MonitorReporter.report(target as Context, "error", ExceptionFormatter.format(it))
                TraceLogger.end("DataMonitor@54f0.postUpdate\$2")
            }
            0x3e -> {
                TraceLogger.begin("VideoCoverAdapter@782f.<init>\$1")
                val v = arg as Pair<Int, Bitmap?>
                (target as VideoCoverAdapter).thumbnails[v.first] = v
                if (v.first == (target as VideoCoverAdapter).config.frameCount - 1) {
                    (target as VideoCoverAdapter).thumbnails[(target as VideoCoverAdapter).config.frameCount] = v
                    (target as VideoCoverAdapter).notifyItemChanged((target as VideoCoverAdapter).config.frameCount)
                }
                if ((target as VideoCoverAdapter).firstLoad) {
                    (target as VideoCoverAdapter).firstLoad = false
                    (target as VideoCoverAdapter).notifyDataSetChanged()
                } else {
                    if (v.first / (target as VideoCoverAdapter).columnCount == 0) {
                        if (v.first % (target as VideoCoverAdapter).columnCount > -1) {
                            (target as VideoCoverAdapter).notifyItemChanged(
                                if (v.first / (target as VideoCoverAdapter).columnCount == 0) v.first % (target as VideoCoverAdapter).columnCount else -1
                            )
                        }
                    }
                }
                TraceLogger.end("VideoCoverAdapter@782f.<init>\$1")
            }
            0x3f -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$5")
                (target as ChooseVideoCoverViewV2).setScale(1.0f)
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$5")
            }
        }
    }
}
