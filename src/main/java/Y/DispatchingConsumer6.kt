package Y

import X.Analytics5
import X.AnalyticsTracker2
import X.BackgroundSwitchEvent
import X.CacheEntryStore
import X.CameraLayoutComponent2
import X.CameraLayoutComponent3
import X.CameraLayoutGoNextComponent
import X.CameraLayoutRecordCallbacks
import X.CameraLayoutRecordController
import X.CameraLayoutRegistrar
import X.CameraLayoutRootComponent
import X.CameraLayoutStateComponent
import X.CameraLayoutCaptureFlowComponent
import X.CameraLayoutToolbarComponent
import X.CameraTracker
import X.Consumer2
import X.CountdownConfig5
import X.EffectCallback13
import X.InputSessionData
import X.LayoutAnalytics
import X.LayoutStateEvent
import X.LayoutStatus
import X.LinkMicFeedCoverViewManager
import X.Logger3
import X.Logger4
import X.MainSafeSDKBackgroundTask
import X.MainSafeSDKManager
import X.MessageExtraParser
import X.MobEventReporter
import X.NoDataEvent
import X.ObjectRef
import X.OnSendMessageEvent
import X.OptimizerHelper
import X.PreviewSurface2
import X.RecordPanelApi
import X.RelationshipCelebrationCache
import X.ResolutionProvider
import X.SDKManager
import X.SDKManagerBackgroundTask
import X.ShootContextUtils
import X.StateTransition2
import X.ToolbarState2
import X.ToolbarStateDisabled
import X.TraceLogger
import X.TranslationFeedbackLayout
import X.UnitMarker2
import X.UpdatingState
import X.ReadyState7
import X.VideoPublishEditView2
import X.VideoTemplateFlowComponent
import X.VisualPoetEventReporter
import X.VisualPoetOnboardingSetting
import X.VisualPoetSendData
import X.AiChatRoomComponent
import X.CollectionUtils
import X.CoroutineLauncher6
import X.EngineType
import X.ItemType
import X.JsonUtils
import X.ComponentE

import android.graphics.Bitmap

import com.bytedance.android.live.wallet.model.DiamondBuyResult
import com.bytedance.android.live.wallet.viewmodel.exchange.BillingAddressVM
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.business.survey.KeyMomentsResponse
import com.ss.android.ugc.aweme.compliance.business.survey.PNSSurveyService
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.SocialIMSDKMessageListOperatorVM
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import com.ss.android.ugc.tools.chat.message.onboarding.FakeVisualPoetOnboardingContent

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import p2l.InteractionMode

import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS590S0100000_28

/**
 * Dispatching consumer.
 */
open class DispatchingConsumer6
/**
 * Creates a new instance of [DispatchingConsumer6].
 *
 * @param target The object the selected handler works on.
 * @param index  Selects which handler [accept] runs.
 */(var target: Any?, val index: Int) : Consumer2<Any> {

    final override fun accept(p0: Any?) {
        when(index){
            0->{
                TraceLogger.begin("LinkMicFeedCoverViewManager@d149.startCheckLinkmicRoom\$1\$1")
                (target as LinkMicFeedCoverViewManager).fetchAwemeInfo(null, true, false)
                TraceLogger.end("LinkMicFeedCoverViewManager@d149.startCheckLinkmicRoom\$1\$1")
            }
            1->{
                TraceLogger.begin("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$3")
                Logger4.logError("AlveVexPreloadManager", "requestAweme error", (p0 as Throwable))
                (target as AlveVexMessage).tracker.preloadStatus = 2
                (target as AlveVexMessage).tracker.preloadDuration =
                    System.currentTimeMillis() - (target as AlveVexMessage).tracker.preloadStartTime
                TraceLogger.end("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$3")
            }
            2->{
                TraceLogger.begin("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$6")
                Logger4.logError("AlveVexPreloadManager", "requestAweme error", (p0 as Throwable))
                (target as AlveVexMessage).tracker.preloadDuration =
                    System.currentTimeMillis() - (target as AlveVexMessage).tracker.preloadStartTime
                TraceLogger.end("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$6")
            }
            3->{
                TraceLogger.begin("BaseNotificationVM@1d03.deleteData\$1")
                val response = p0 as BaseResponse
                OptimizerHelper.blackDenseRegionValue
                Logger3.info("BaseNotificationVM", "deleteData(" + (target as BaseNotice).nid + ") success")
                MessageExtraParser.onDeleteResult(target as BaseNotice, response, null)
                TraceLogger.end("BaseNotificationVM@1d03.deleteData\$1")
            }
            4->{
                TraceLogger.begin("BaseNotificationVM@1d03.deleteData\$2")
                val e = p0 as Throwable
                OptimizerHelper.blackDenseRegionValue
                Logger3.error("BaseNotificationVM", "deleteData(" + (target as BaseNotice).nid + ") error, ", e)
                MessageExtraParser.onDeleteResult(target as BaseNotice, null, e)
                TraceLogger.end("BaseNotificationVM@1d03.deleteData\$2")
            }

            5->{
                TraceLogger.begin("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$1")
                val it=(target as VideoTemplateFlowComponent)
                if (ShootContextUtils.hasRecordedContent(it.shortVideoContext) || !(it.shortVideoContext.segmentList()
                        .isEmpty())
                ) {
                    it.onRecordingStopped(false)
                } else {
                    it.recordPresenter?.updateProgress(0L)
                }
                TraceLogger.end("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$1")
            }
            6->{
                TraceLogger.begin("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$2")
                (target as VideoTemplateFlowComponent).stopRecordAndEnd()
                TraceLogger.end("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$2")
            }
            7->{
                TraceLogger.begin("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$3")
                (target as VideoTemplateFlowComponent).recordPresenter?.updateProgress(0L)
                TraceLogger.end("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$3")
            }
            8->{
                TraceLogger.begin("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$4")
                val it = p0 as Pair<*, *>
                (target as VideoTemplateFlowComponent).recordControlApi.setRecordPhaseFlag(it.second as CountdownConfig5, it.first as Boolean)
                TraceLogger.end("VideoTemplateFlowComponent@1fa6.observeCaptureButtonEvents\$4")
            }
            9->{
                TraceLogger.begin("CameraLayoutRootComponent@9559.onCreate\$4")
                CameraLayoutRegistrar.logInfo("CameraLayoutRootComponent", "init subcomponents when the layout is enabled for the first time")
                (target as CameraLayoutRootComponent).initGridComponent()
                (target as CameraLayoutRootComponent).initToolbarComponent()
                (target as CameraLayoutRootComponent).initStateComponent()
                (target as CameraLayoutRootComponent).initCaptureFlowComponent()
                (target as CameraLayoutRootComponent).initGoNextComponent()
                (target as CameraLayoutRootComponent).initExitComponent()
                (target as CameraLayoutRootComponent).initMobComponent()
                TraceLogger.end("CameraLayoutRootComponent@9559.onCreate\$4")
            }
            10->{
                TraceLogger.begin("CameraLayoutRootComponent@9559.onCreate\$6")
                // Set tag for layout mode
                val layoutMode = p0 as String
                (target as CameraLayoutRootComponent).crashReportService.setCustomTag("ct_layout_mode", layoutMode)
                TraceLogger.end("CameraLayoutRootComponent@9559.onCreate\$6")
            }
            11->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$1")
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordStart")
                val c=(target as CameraLayoutCaptureFlowComponent)
                if (c.layoutStateApi.isCaptureAllowed() && !c.layoutStateApi.isCapturing()) {
                    c.layoutStateApi.onCaptureStarted()
                    val s = c.layoutStateHolder
                    s.isStopping = true
                    s.isPaused = false
                    val segmentPath = s.recorder.nextSegmentPath()
                    s.recordControl().setEnabledFlag(false)
                                s.recordControl().setRecordConfig(EffectCallback13(InteractionMode.NORMAL).apply {
                                    workspaceDir = s.recorder.workspaceDir()
                                    this.segmentPath = segmentPath
                                    fromLayout = true
                                })
                } else {
                    CameraLayoutRegistrar.logWarn("CameraLayoutCaptureFlowComponent", "attempt to record video in an invalid state")
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$1")
            }
            12->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$2")
                val pair = p0 as Pair<*, *>
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordModeConfirmed $pair")
                val layoutStateHolder = (target as CameraLayoutCaptureFlowComponent).layoutStateHolder
                layoutStateHolder.recordControl()
                    .setRecordPhaseFlag(pair.second as CountdownConfig5, pair.first as Boolean)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$2")
            }
            13->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$3")
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordEnd")
                (target as CameraLayoutCaptureFlowComponent).layoutStateHolder.stopRecording()
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$3")
            }
            14->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$4")
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "CaptureButton onTakePhoto")
                val c=(target as CameraLayoutCaptureFlowComponent)
                if (c.layoutStateApi.isCaptureAllowed() && !c.layoutStateApi.isCapturing()) {
                    c.layoutStateApi.onCaptureStarted()
                    c.layoutStateHolder.takePhoto()
                } else {
                    CameraLayoutRegistrar.logWarn("CameraLayoutCaptureFlowComponent", "attempt to take photo in an invalid state")
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$4")
            }
            15->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$5")
                val pair=p0 as Pair<*,*>
                val x = (pair.first as Number).toFloat()
                val y = (pair.second as Number).toFloat()
                (target as CameraLayoutCaptureFlowComponent).cameraApiComponent.changeZoom(x,y)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$5")
            }
            16->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$6")
                val t=(target as CameraLayoutCaptureFlowComponent)
                if (t.layoutStateApi.layoutState().value is UpdatingState) {
                    MobEventReporter.onEvent(
                        "camera_zoom",
                        LayoutAnalytics.buildZoomParams(
                            t.shortVideoContext,
                            t.layoutStateApi.gridCount()
                        ).params
                    )
                    t.cameraApiComponent.finishZoom()
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$6")
            }
            17->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$1")
                val media = p0 as LayoutItemMedia
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "onVideoRecorded: " + media.filePath)
                (target as CameraLayoutCaptureFlowComponent).cameraProxy
                    .onNext(Collections.singletonList(media))
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$1")
            }
            18->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$2")
                val media = p0 as LayoutItemMedia
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "onPhotoTaken: " + media.filePath)
                (target as CameraLayoutCaptureFlowComponent).cameraProxy
                    .onNext(Collections.singletonList(media))
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$2")
            }
            19->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$3")
                CameraLayoutRegistrar.logInfo("CameraLayoutCaptureFlowComponent", "onVideoRecordFailed")
                (target as CameraLayoutCaptureFlowComponent).layoutStateApi.onRecordFailed()
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$3")
            }
            20->{
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeUploadControllerEvents\$1")
                val mediaList = p0 as List<LayoutItemMedia>
                CameraLayoutRegistrar.logInfo(
                    "CameraLayoutCaptureFlowComponent", "onMediasUploaded: " + mediaList.map { it.filePath })
                (target as CameraLayoutCaptureFlowComponent).cameraProxy
                    .onNext(mediaList)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeUploadControllerEvents\$1")
            }
            21->{
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$8")
                if (p0 is UnitMarker2) {
                    (target as CameraLayoutGoNextComponent).handleCancelCompile2()
                } else {
                    (target as CameraLayoutGoNextComponent).layoutStateComponent5.onCompileDone()
                }
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$8")
            }
            22->{
                TraceLogger.begin("CameraLayoutStateComponent@7002.initStateMachine\$1")
                val transition = p0 as StateTransition2
                val action = transition.event
                val stateComponent = (target as CameraLayoutStateComponent)
                if (action == LayoutStateEvent.SELECT_LAYOUT && transition.from == LayoutStatus.DISABLED) {
                    stateComponent.handleSelectLayout(transition)
                } else if (action == LayoutStateEvent.INITIATED) {
                    stateComponent.handleInitiated()
                } else if (transition.to == LayoutStatus.DISABLED) {
                    stateComponent.toolbarState.value = ToolbarStateDisabled
                } else if (action == LayoutStateEvent.START_ADD) {
                    stateComponent.startLoading()
                } else if (action == LayoutStateEvent.ON_GRID_ADDED) {
                    stateComponent.handleGridAdded(transition)
                } else if (action == LayoutStateEvent.CANCEL_ADD) {
                    stateComponent.cancelUpdating()
                } else if (action == LayoutStateEvent.START_DELETE) {
                    stateComponent.handleStartDelete(transition)
                } else if (action == LayoutStateEvent.SELECT_LAYOUT && transition.from == LayoutStatus.ENABLED_READY) {
                    stateComponent.handleChangeLayoutType(transition)
                } else if (action == LayoutStateEvent.ON_GRID_DELETED) {
                    stateComponent.handleGridDeleted()
                } else if (transition.to == LayoutStatus.COMPILING) {
                    stateComponent.beginCompiling()
                } else if (action == LayoutStateEvent.CANCEL_COMPILE) {
                    stateComponent.completeCompiling()
                } else if (transition.to == LayoutStatus.ON_EDIT) {
                    stateComponent.startEdit()
                } else if (action == LayoutStateEvent.RETURN_FROM_EDIT) {
                    stateComponent.finishEdit()
                }

                if (transition.to == LayoutStatus.ENABLED_READY) {
                    stateComponent.pendingReadyAction?.run()
                    stateComponent.pendingReadyAction = null
                }
                TraceLogger.end("CameraLayoutStateComponent@7002.initStateMachine\$1")
            }
            23->{
                TraceLogger.begin("CameraLayoutToolbarComponent@cea1.onCreate\$4")
                val allowSelecting=p0 as Boolean
                CameraLayoutRegistrar.logInfo(
                    "CameraLayoutToolbarComponent", "onLayoutStateChanged, allowSelecting: $allowSelecting")
                (target as CameraLayoutToolbarComponent).setState(
                    AwS590S0100000_28(
                        allowSelecting,
                        252
                    )
                )
                TraceLogger.end("CameraLayoutToolbarComponent@cea1.onCreate\$4")
            }
            24->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$1")
                val mediaList = p0 as List<LayoutItemMedia>
                CameraLayoutRegistrar.logInfo("CameraLayoutGridComponent", "mediasAddedObservable: $mediaList")
                val c = (target as CameraLayoutComponent2)
                mediaList.forEach { media ->
                    c.setState(AwS387S0200000_28(media, c, 43))
                }
                (target as CameraLayoutComponent2).layoutStateComponent4.onGridAdded(mediaList.size)
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$1")
            }
            25->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$2")
                val gridIndex =p0 as Int?
                CameraLayoutRegistrar.logInfo("CameraLayoutGridComponent", "mediasDeletedObservable: $gridIndex")
                val c = (target as CameraLayoutComponent2)
                if (ResolutionProvider.getEngineType() == EngineType.NLE ||
                    gridIndex == c.layoutStateComponent4.currentCount
                ) {
                    c.setState(AwS590S0100000_28(gridIndex, 260))
                    c.layoutStateComponent4.onGridDeleted()
                } else {
                    // recreate the remaining grid items
                    val preMedias = c.layoutWorkspaceComponent3.currentMedias()
                    val newItemCount = c.layoutStateComponent4.currentCount
                    val mediaList = CollectionUtils.pickItems(newItemCount - gridIndex!!, preMedias)
                    c.setState(AwS387S0200000_28(gridIndex,
                        mediaList.map { c.createLayoutItemView(it) },
                        44
                    ))
                    c.layoutStateComponent4.onGridDeleted()
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$2")
            }
            26->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$3")
                CameraLayoutRegistrar.logInfo("CameraLayoutGridComponent", "mediasClearedObservable")
                (target as CameraLayoutComponent2).setState(AFwS264S0000000_28.`get$arr$`(250))
                (target as CameraLayoutComponent2).layoutStateComponent4.onGridDeleted()
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$3")
            }
            27->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initGoNextCancelObservable\$1")
                (target as CameraLayoutComponent2).setPlayEnabled(true)
                TraceLogger.end("CameraLayoutGridComponent@19bd.initGoNextCancelObservable\$1")
            }
            28->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initGridUIObservable\$1")
                (target as CameraLayoutComponent2).setState(AFwS264S0000000_28.`get$arr$`(251))
                TraceLogger.end("CameraLayoutGridComponent@19bd.initGridUIObservable\$1")
            }
            29->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$2")
                val surface = (p0 as PreviewSurface2).surface
                surface?.let {
                    val c = (target as CameraLayoutComponent2)
                    CameraLayoutRegistrar.logInfo("CameraLayoutGridComponent", "changeSurface: $it")
                    c.cameraApiComponent.changeSurface(surface)
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$2")
            }
            30->{
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$6")
                val toolbarState = p0 as ToolbarState2
                if (toolbarState is ReadyState7) {
                    (target as CameraLayoutComponent2).setState(AwS590S0100000_28(toolbarState, 271))
                    (target as CameraLayoutComponent2).alignTimeLinePlay2()
                } else {
                    (target as CameraLayoutComponent2).setState(AFwS264S0000000_28.`get$arr$`(248))
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$6")
            }
            31->{
                TraceLogger.begin("CameraLayoutExitComponent@6126.initObservables\$2")
                val c = (target as ComponentE)
                val newState = p0
                if (newState is ToolbarStateDisabled) {
                    val enabled = c.recordAdapterApi.editViewProvider().`value` as VideoPublishEditView2?
                    if (enabled != null) {
                        enabled.onLayoutDisabled(c.lazyStateApi)
                    }
                } else {
                    val enabled = c.recordAdapterApi.editViewProvider().`value` as VideoPublishEditView2?
                    if (enabled != null) {
                        enabled.onLayoutStateChanged(c.lazyStateApi)
                    }
                }
                val enabled = c.recordAdapterApi.editViewProvider().`value` as VideoPublishEditView2?
                if (enabled != null) {
                    enabled.setHasLayoutMedia(c.layoutStateApi.gridCount() > 0)
                }
                TraceLogger.end("CameraLayoutExitComponent@6126.initObservables\$2")
            }
            32->{
                TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$8")
                val c = (target as CameraLayoutComponent3)
                val enabledState = p0
                if (c.wasLayoutReady && enabledState !is ReadyState7 && enabledState !is ToolbarStateDisabled) {
                    CameraTracker.reportLayoutExit(
                        c.shortVideoContext,
                        c.layoutCaptureFlowApi.recordedDuration()
                    )
                }
                (target as CameraLayoutComponent3).wasLayoutReady = enabledState is ReadyState7
                TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$8")
            }
            33->{
                TraceLogger.begin("AiChatRoomFlowComponent@c1af.initObserver\$1")
                val c=(target as AiChatRoomComponent)
                val inputSessionData = p0 as InputSessionData
                val promptData = inputSessionData.promptData
                val prompt = promptData.inputText?.text.orEmpty()
                val sendComponent = c.sendMessageComponent
                val fakeMessage = sendComponent.fakeOnboardingMessage()
                var fakeId: String? = null
                var visualPoetFakeMessageContent: FakeVisualPoetOnboardingContent? = null
                if (fakeMessage != null) {
                    visualPoetFakeMessageContent = JsonUtils.parse(fakeMessage.getContent(), FakeVisualPoetOnboardingContent::class.java)
                    if (visualPoetFakeMessageContent != null) {
                        fakeId = visualPoetFakeMessageContent.getFakeId()
                    }
                }
                AnalyticsTracker2.startDuration(
                    "ai_chat_message_send_duration",
                    promptData.hashCode().toString()
                )
                val text = if (visualPoetFakeMessageContent != null) {
                    visualPoetFakeMessageContent.getText()
                } else {
                    null
                }
                val clientTaskId = inputSessionData.clientTaskId
                val updateVM = c.sendMessageComponent
                val images = ArrayList(promptData.images)
                val extraInfo = LinkedHashMap<String, String>()
                val genChatRoomModel = c.chatSession.roomConfig.chatRoomModel
                genChatRoomModel?.let {
                    extraInfo["creation_id"] = it.creationId
                    extraInfo["shoot_way"] = it.shootWay
                    extraInfo["shoot_enter_method"] = it.enterMethod
                    val isNewUser = it.isNewUser
                    if (isNewUser != null) {
                        extraInfo["is_vp_new_user"] = if (isNewUser) "1" else "0"
                    }
                    extraInfo["vp_process_cnt"] = it.quota.toString()
                }
                extraInfo["prompt_type"] = promptData.prompt?.promptType.toString()
                promptData.prompt?.promptId?.let {
                    extraInfo["prompt_id"] = it
                }
                extraInfo["prompt_uri"] = promptData.prompt?.promptUri.orEmpty()

                extraInfo["icon_uri"] = promptData.prompt?.promptIconUri.orEmpty()
                extraInfo["pic_cnt"] = promptData.images.size.toString()
                if (VisualPoetOnboardingSetting.isEnabled() && fakeId != null) {
                    extraInfo["onboarding_fake_id"] = fakeId
                }
                extraInfo["preload_image_status"] =
                    VisualPoetEventReporter.preloadImageStatus(promptData, c.chatSession)
                extraInfo["preload_image_cnt"] = promptData.images.filter {
                    it.sourceType == ItemType.VIDEO_COVER || it.sourceType == ItemType.IMAGE_COLLECTION
                }.size.toString()
                extraInfo["upload_image_status"] =
                    VisualPoetEventReporter.uploadImageStatus(promptData.images)
                extraInfo["business_type"] =
                  if(c.chatSession.roomConfig.chatRoomModel?.entranceType == "comment")  "4" else "1"
                extraInfo["client_task_id"] = clientTaskId
                extraInfo["session_id"] = c.chatSession.sessionId
                c.appendExtraParams(extraInfo, inputSessionData.extraParams)
                val trackData = VisualPoetSendData(
                    promptData.hashCode().toString(),
                    prompt,
                    text,
                    extraInfo,
                    if (promptData.prompt?.promptId != null && promptData.prompt != null) promptData.prompt?.promptUri else null,
                    images,
                )
                updateVM.updateItemState(trackData, c.chatSession, false)
                c.getInputComponent2().updatePanelState(AFwS208S0000000_28.`get$arr$`(6))
                TraceLogger.end("AiChatRoomFlowComponent@c1af.initObserver\$1")
            }
            34->{
                TraceLogger.begin("PNSSurveyService@45f4.fetchTopicsToDisplay\$1")
                val response = p0 as KeyMomentsResponse
                val c = (target as PNSSurveyService)
                c.requesting.set(false)
                if (response.status_code == 0 && response.topics.isNotEmpty()) {
                    (c.keyMomentTopics as CopyOnWriteArrayList<Int>).clear()
                    (c.keyMomentTopics as CopyOnWriteArrayList<Int>).addAll(response.topics)
                    if (c.reportedAwemeIds.size >= 2) {
                        c.reportedAwemeIds.clear()
                        (target as PNSSurveyService).lastReportedOrDislikedAwemeId = -1L
                        c.keva.erase("last_report_or_dislike_key")
                        c.keva.erase("last_report_or_dislike_aid_key")
                    }
                    c.logSurveyEvent("Topics loaded")
                }
                TraceLogger.end("PNSSurveyService@45f4.fetchTopicsToDisplay\$1")
            }
            35->{
                TraceLogger.begin("PNSSurveyService@45f4.fetchTopicsToDisplay\$2")
                (target as PNSSurveyService).requesting.set(false)
                TraceLogger.end("PNSSurveyService@45f4.fetchTopicsToDisplay\$2")
            }
            36->{
                TraceLogger.begin("PayManager@437b.chargePayCommon\$3\$subscribe\$2")
                val t = p0 as com.bytedance.android.live.network.response.BaseResponse<DiamondBuyResult>
                val orderId = target as ObjectRef<String>
                if (orderId.element == null) {
                    orderId.element = t.data.orderId
                }
                CacheEntryStore.store(null)
                TraceLogger.end("PayManager@437b.chargePayCommon\$3\$subscribe\$2")
            }
            37->{
                TraceLogger.begin("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$2")
                (target as (() -> Unit)?)?.invoke()
                RelationshipCelebrationCache.disabled=true
                TraceLogger.end("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$2")
            }
            38->{
                TraceLogger.begin("CameraLayoutRecordController@9508.start\$1")
                val bitmap = p0 as Bitmap?
                val c = (target as CameraLayoutRecordController)
                val media = c.recorder.savePhoto(bitmap)
                if (media != null) {
                    c.mediaSubject.onNext(media)
                }
                TraceLogger.end("CameraLayoutRecordController@9508.start\$1")
            }
            39->{
                TraceLogger.begin("CameraLayoutRecordController@9508.start\$5")
                if ((target as CameraLayoutRecordController).layoutStateApi.layoutState().value is UpdatingState) {
                    CameraLayoutRegistrar.logWarn(
                        "CameraLayoutRecordController", "recording failed. $p0")
                    (target as CameraLayoutRecordController).isStopping = false
                    (target as CameraLayoutRecordController).isPaused = true
                    (target as CameraLayoutRecordController).resetRecordState()
                    (target as CameraLayoutRecordController).takePhoto()
                }
                TraceLogger.end("CameraLayoutRecordController@9508.start\$5")
            }
            40->{
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$1")
                (target as CameraLayoutRecordCallbacks).recordView.updateRecordingUi(true, true)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$1")
            }
            41->{
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$2")
                val c=(target as CameraLayoutRecordCallbacks)
                (c.recordPanel.value as RecordPanelApi).setDuration(0L)
                c.recordView.updateRecordingUi(false, false)
                c.recordView.setCaptureEnabled(true)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$2")
            }
            42->{
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$3\$1")
                (target as CameraLayoutRecordCallbacks).finishSubject.onNext(Unit)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$3\$1")
            }
            43->{
                TraceLogger.begin("BillingAddressVM@e91b.saveLocation\$disposable\$2")
                (target as BillingAddressVM).pG2(null)
                TraceLogger.end("BillingAddressVM@e91b.saveLocation\$disposable\$2")
            }
            44->{
                TraceLogger.begin("BillingAddressVM@e91b.saveLocation\$disposable\$3")
                val e=p0 as Throwable
                Analytics5.reportError("ttlive_wallet_exchange_update_Billing_Address", e)
                (target as BillingAddressVM).pG2(e)
                TraceLogger.end("BillingAddressVM@e91b.saveLocation\$disposable\$3")
            }
            45->{
                TraceLogger.begin("SocialIMSDKMessageListOperatorVM@3a3d.observeMessageStream\$1")
                val c = (target as SocialIMSDKMessageListOperatorVM)
                val dataEvent = p0 as NoDataEvent
                dataEvent.let { event ->
                    when (event) {
                        is OnSendMessageEvent -> {
                            val msg = event.message
                            if (msg.getMsgStatus() == 3 && !c.messageDataSource.containsConversation(msg.getConversationId())) {
                                c.subscribeToMessages()
                            }
                        }
                    }
                }
                c.eventListeners.forEach {
                    it.invoke(dataEvent)
                }
                TraceLogger.end("SocialIMSDKMessageListOperatorVM@3a3d.observeMessageStream\$1")
            }
            46->{
                TraceLogger.begin("TranslationFeedbackLayout@494f.reportFeedbackInfo\$1\$3\$3")
                val e=p0 as Throwable
                (target as TranslationFeedbackLayout).feedbackTag
                e.message
                TraceLogger.end("TranslationFeedbackLayout@494f.reportFeedbackInfo\$1\$3\$3")
            }
            47->{
                TraceLogger.begin("NewsAnchorPublishRepo@bd0e.requestLinkVerify\$4")
                (target as (Any?) -> Any?).invoke(p0)
                TraceLogger.end("NewsAnchorPublishRepo@bd0e.requestLinkVerify\$4")
            }
            48->{
                TraceLogger.begin("NotificationDetailVM@38c7.deleteData\$1")
                val response = p0 as BaseResponse
                OptimizerHelper.blackDenseRegionValue
                Logger3.info("NotificationDetailVM", "deleteData(" + (target as BaseNotice).nid + ") success")
                MessageExtraParser.onDeleteResult(target as BaseNotice, response, null)
                TraceLogger.end("NotificationDetailVM@38c7.deleteData\$1")
            }
            49->{
                TraceLogger.begin("NotificationDetailVM@38c7.deleteData\$2")
                val e = p0 as Throwable
                OptimizerHelper.blackDenseRegionValue
                Logger3.error("NotificationDetailVM", "deleteData(" + (target as BaseNotice).nid + ") error, ", e)
                MessageExtraParser.onDeleteResult(target as BaseNotice, null, e)
                TraceLogger.end("NotificationDetailVM@38c7.deleteData\$2")
            }
            50->{
                TraceLogger.begin("MainSafeSDKManager@313d.initSDK\$2")
                val f=p0 as BackgroundSwitchEvent
                (target as MainSafeSDKManager).let {
                    CoroutineLauncher6.launch(it.coroutineScope, null, null, MainSafeSDKBackgroundTask(it, f, null), 3)
                }
                TraceLogger.end("MainSafeSDKManager@313d.initSDK\$2")
            }
            51->{
                TraceLogger.begin("SDKManagerV2@3636.initSDK\$2")
                val f=p0 as BackgroundSwitchEvent
                (target as SDKManager).let {
                    CoroutineLauncher6.launch(it.coroutineScope, null, null, SDKManagerBackgroundTask(it, f, null), 3)
                }
                TraceLogger.end("SDKManagerV2@3636.initSDK\$2")
            }
        }
    }
}
