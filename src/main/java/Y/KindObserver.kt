package Y

import X.ActivityComponent
import X.ActivityResolver3
import X.ActivityResult
import X.AigcResultPanel2
import X.AiLiveDispatchSetting
import X.AILiveAutoShowAction
import X.AILiveLog
import X.AiMusicSetting
import X.AiTransitionGenerateCondition
import X.AiTransitionTabFragment
import X.AlphaVideoComponent
import X.AnimatedScene
import X.AsyncTaskSetting
import X.AsyncTasksScene
import X.AutoCutComponent2
import X.AutoCutDataHelper
import X.AutoCutEditHelper
import X.AutoMusicUseCacheInShootVideoFallback
import X.AutoPickEmpty
import X.AutoPickError
import X.AutoPickSuccess
import X.AutoShowType
import X.AVMusicConverter
import X.BackgroundTask
import X.CameraLayoutRegistrar
import X.CameraLayoutUploadController
import X.CanvasChecks
import X.ConfigGate
import X.ContentInfoUtils
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.CoverRenderConfig
import X.CoverStateFactory
import X.CreationOnThisDayPreviewSceneLambda
import X.CreativeInfoHelper
import X.ChooseMediaLog
import X.ComponentImpl
import X.CutSameRecordPresenter
import X.CutSameState
import X.DataFetchCallback
import X.DensityUtils
import X.DiContainerHelper
import X.DimensionUtils2
import X.DpConverter2
import X.DraftInfo2
import X.EditCommandState
import X.EditLayoutConstants
import X.EditModelHelper
import X.EditMusicScene2
import X.EditorResolver
import X.EditorState
import X.EditPreviewComponent2
import X.EditRootScene
import X.EditToolbarClickCallbacksComponent
import X.EffectLogModule
import X.EffectUtils4
import X.EmptyStatus
import X.FeatureFlagChecker
import X.FeatureFlags105
import X.FeedCallback4
import X.GenerateResult
import X.HashUtils4
import X.HistoryDailyAdapter
import X.HistoryLoadState
import X.HistoryRecordFragment2
import X.HistoryRecordTabViewHolder
import X.HostActivity
import X.IconDrawableBuilder
import X.ImageAlbumToastPresenter
import X.ImageEditAiLiveScene
import X.ImageEditFragment
import X.ImageEditRootScene2
import X.ImageEditSuccessCallback
import X.ImageLoaderHolder
import X.ImageSwitchModeScene
import X.ImageSwitchModeScene2
import X.ImageSynthesisTask
import X.InitAllTasksSuspend
import X.IoScheduler
import X.LoadEvent
import X.LoadState34
import X.LocalFile
import X.LoginService
import X.LogTag2
import X.LogTag3
import X.MainScheduler
import X.ManagerObserverCoroutine
import X.MapUtils5
import X.MediaImportScene
import X.MediaListSerializer
import X.MixAssetItem
import X.MixEditingAiAliveComponent
import X.MixEditingEventTrackParams
import X.MixEditingFetchCategoryParam
import X.MixEditingMaterialComponent
import X.MixMaterialSelectionDelegate
import X.MusicCapsuleTracker
import X.MusicLoadingSetting
import X.MusicPreloadHelper
import X.MusicRequestData
import X.MusicService2
import X.MusicTipHelper
import X.MusicTrackSetting
import X.NleCommitHelper
import X.NleTrackUtils
import X.NoticeSender
import X.NumberStrings
import X.ObjectRef
import X.ObservableSources
import X.ObserveTasksCoroutine
import X.OnThisDayBasePlayerScene
import X.PairUtils
import X.PanelHost
import X.PhotoAutoCutChecker
import X.PhotoItemType
import X.PhotoModeEntryMode
import X.PopupBuilder
import X.PublishEventReporter
import X.PublishEventUtils
import X.PublishFileHelper
import X.PublishParamUtils
import X.PublishPreprocessCallback
import X.PublishRouter
import X.RecMusicLoadSuccessResult
import X.RecommendListSetting
import X.RecordMusicComponent
import X.RecordNowTagMatcher
import X.ReloadComponent
import X.SaveDraftLoginCallback
import X.ScenePageMapper
import X.ScreenMetrics5
import X.SelectMaterialData
import X.ServiceLocator13
import X.SettingsProvider
import X.SharedPrefsHolder
import X.SheetState3
import X.SheetStateIdle
import X.SheetStateShown
import X.ShootContextUtils
import X.ShortVideoRouteHelper
import X.ShuffleGuideScene
import X.SlideAnimUtils
import X.StickerExtrasHelper
import X.StickerFilterBase
import X.StringUtils3
import X.SwitchContinuation2
import X.SynthesisPathType
import X.TaskContinuation
import X.TextImageEntryComponent
import X.TextStickerComponent
import X.ToastBuilder7
import X.ToastHelper5
import X.ToggleController
import X.ToolsLog
import X.TransitionDirection
import X.ValueBox2
import X.ValueBoxKind
import X.ValueObserver
import X.VideoMixEditingMaterialComponent
import X.VideoMixEditingMaterialStates
import X.VideoTemplateRootComponent
import X.ViewUtils2
import X.ViewVisibilityHelper2
import X.WebpCoverSetting
import X.WorkspacePathType

import adapt.ScreenAdaptHelper

import app.aime.AiMeBottomTabScene

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import avenv.AVEnv

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutPayload
import com.ss.android.ugc.aweme.image.switchmode.payload.SidebarActionPayload
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerExtra
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideSlipFragment
import com.ss.android.ugc.tiktok.lite.R

import dmt.av.video.VEPreviewMusicParams

import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AFwS320S0000000_2
import kotlin.jvm.internal.AwS29S2000000_7
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS52S1000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS97S0201000_7
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Routes a LiveData change to one of many hosts; [kind] selects the handler, [target] is the host. */
public open class KindObserver(
    @JvmField public var target: Any?,
    @JvmField public val kind: Int,
) : ValueObserver {
    final override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { val host = target as AiMeBottomTabScene
                val root = when {
                    host.useAlternateLayout -> host.mView.findViewById<View>(R.id.gfo)
                    host.entryPoint == FeedCallback4.ALBUM_AIME_IMAGE_TAB -> host.mView.findViewById<View>(R.id.amw)
                    else -> host.mView.findViewById<View>(R.id.agy)
                }
                val statusBarHeight = ScreenUtils.getStatusBarHeight(host.mActivity)
                val navigationHeight = DimensionUtils2.toIntPx(DpConverter2.dpToPx(49))
                val bottomMargin = if (FeatureFlags105.isEnabled()) navigationHeight + (ScreenAdaptHelper.navigationBar?.barHeight() ?: 0) else ScreenMetrics5.bottomBarHeight()
                if (host.useAlternateLayout || host.entryPoint == FeedCallback4.ALBUM_AIME_IMAGE_TAB) root.setPadding(0, statusBarHeight, 0, 0)
                else root.setPadding(0, statusBarHeight, 0, bottomMargin)
            }
            1 -> when (value) {
                is AutoPickSuccess -> {
                    val host = target as AlphaVideoComponent
                    if (host.panelApi() == null && !host.playing) {
                        host.playing = true
                        ToolsLog.logTagged(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan done (no panel api), signaling scene")
                        host.logFlowEvent("scan_done_signal_scene", "reason=no_panel_api")
                        host.showPanelOnSignal(AFwS228S0000000_7.`get$arr$`(64))
                    }
                }
                is AutoPickEmpty -> {
                    val host = target as AlphaVideoComponent
                    if (!host.playing) {
                        host.playing = true
                        ToolsLog.logTagged(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan done (state=Empty), signaling scene")
                        host.logFlowEvent("scan_done_signal_scene", "reason=Empty")
                        host.showPanelOnSignal(AFwS228S0000000_7.`get$arr$`(65))
                    }
                }
                is AutoPickError -> {
                    val host = target as AlphaVideoComponent
                    if (!host.playing) {
                        host.playing = true
                        ToolsLog.logTagged(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan error, signaling scene to abort")
                        host.logFlowEvent("scan_error_signal_scene", "reason=Error")
                        host.showPanelOnSignal(AFwS228S0000000_7.`get$arr$`(66))
                    }
                }
            }
            2 -> { val state = value as SheetState3
                val host = target as AutoPickPanelComponent
                val signature = when (state) {
                    is AutoPickSuccess -> "type=Success repickInFlight=" + host.repickInFlight + " assetCount=" + state.result.assets.size
                    is AutoPickEmpty -> "type=Empty repickInFlight=" + host.repickInFlight + " reason=" + state.reason
                    is AutoPickError -> "type=Error repickInFlight=" + host.repickInFlight + " message=" + state.message + " throwable=" + state.throwable?.javaClass?.simpleName
                    SheetStateIdle -> "type=Idle repickInFlight=" + host.repickInFlight
                    SheetStateShown -> "type=Loading repickInFlight=" + host.repickInFlight
                }
                host.logFlowEvent("orchestration_state", signature)
                when (state) {
                    is AutoPickSuccess -> host.onPickSuccess(state)
                    is AutoPickEmpty -> host.setState(AFwS228S0000000_7.`get$arr$`(77))
                    is AutoPickError -> {
                        host.logFlowEvent("ignore_upstream_error_for_panel", "state=" + state.javaClass.simpleName + " debugMockErrorType=" + host.debugMockErrorType)
                        host.setState(AFwS228S0000000_7.`get$arr$`(78))
                    }
                    else -> {}
                }
            }
            3 -> { val host = target as HistoryRecordFragment
                host.recordViewModel().withState(AwS366S0200000_7(host, value as Boolean?, 17), "delete")
            }
            4 -> { val index = value as Int
                val host = target as HistoryRecordFragment
                host.tabLayout().selectTab(host.tabLayout().tabAt(index), true)
                host.viewPager().setCurrentItem(index)
                host.recordViewModel().withState(AwS569S0100000_7(host, 110), "delete")
            }
            5 -> { val host = target as ToggleController
                val layoutParams = host.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight(host.mActivity) + host.resources.getDimensionPixelSize(R.dimen.acw)
                ViewUtils2.setRelativeLayoutParams(host.contentLayout, layoutParams)
            }
            6 -> { val switchOn = value as Boolean
                val host = target as ToggleController
                val context = host.contextViewModel.shortVideoContext
                val listener = host.musicNameView
                if (switchOn) ViewUtils2.setOnClickListener(ShortVideoContextListener(context, host, 7), listener) else ViewUtils2.setOnClickListener(ClickListenerWrapper(context, 22), listener)
            }
            7 -> { val type = value as Int?
                val host = target as ToggleController
                if (type == null) host.tipPopup?.dismiss()
                else if (host.tipPopup?.isShowing != true) {
                    if (host.tipHelper == null) host.tipHelper = MusicTipHelper(host.mActivity as HostActivity)
                    val view = if (type == 1) host.tipHelper?.let { helper ->
                        val activity = helper.activity
                        val context = if (activity != null) ViewModelProviders.of(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext else null
                        helper.shortVideoContext = context

                        if (context != null && context.isMusicSelected()) {
                            val model = helper.shortVideoContext
                            val isCountdownMode = if (model != null) model.cameraComponentModel.mCurrentDurationMode else false
                            val stitchParams = model?.stitchContext?.stitchParams
                            var longThresholdDuration = 15000L
                            if (stitchParams != null) {
                                val music = extractAVMusic(model?.creativeModel?.musicBuzModel)
                                val durationFromPath = AVEnv.musicService.getMusicDuration(helper.shortVideoContext?.cameraComponentModel?.mMusicPath)
                                val musicExtractDuration = if (music != null && music.presenterDuration > 0) music.presenterDuration else durationFromPath
                                if (isCountdownMode) longThresholdDuration = MusicTipHelper.DURATION_MODE_LIMIT
                                val musicDuration = durationFromPath.toLong()
                                val presenterDuration = musicExtractDuration.toLong()
                                val stitchDuration = stitchParams.duration
                                val remainDuration = if (presenterDuration > 0L) {
                                    min(musicDuration - stitchParams.musicStart - stitchDuration, presenterDuration - stitchDuration)
                                } else {
                                    musicDuration - stitchParams.musicStart - stitchDuration
                                }

                                if (remainDuration >= 3000L && remainDuration < longThresholdDuration - stitchDuration) {
                                    val string = helper.activity.getString(R.string.yf4, remainDuration / 1000)
                                    PopupBuilder(helper.activity).apply {
                                        text = string
                                    }
                                } else null
                            } else {
                                val music = extractAVMusic(model?.creativeModel?.musicBuzModel)
                                val presenterDuration = if (music != null && music.presenterDuration > 0) music.presenterDuration else AVEnv.musicService.getMusicDuration(helper.shortVideoContext?.cameraComponentModel?.mMusicPath)
                                val durationSec = presenterDuration.toLong()
                                if (isCountdownMode) longThresholdDuration = MusicTipHelper.DURATION_MODE_LIMIT
                                val current = helper.shortVideoContext
                                val shootWay = current != null && ("prop_reuse" == current.shootWay || "prop_page" == current.shootWay)

                                val string = when {
                                    durationSec < longThresholdDuration -> helper.activity.getString(if (shootWay && !helper.propHintDisabled) R.string.yf6 else R.string.yf4, durationSec / 1000)
                                    shootWay && !helper.propHintDisabled -> helper.activity.getString(R.string.yf7)
                                    else -> ""
                                }

                                when (helper.activity != null && string.isNotEmpty()) {
                                    true -> PopupBuilder(helper.activity).apply {
                                        text = string
                                    }
                                    else -> null
                                }
                            }
                        } else null
                    } else host.tipHelper?.let { helper ->
                        val string = helper.activity.getString(R.string.sfc)
                        val activity = helper.activity
                        if (activity != null) PopupBuilder(activity).apply {
                            text = string
                        } else null
                    }
                    val popup = ObjectRef<PopupBuilder?>().apply { element = view }
                    host.mainHandler.value.post(ToastRunnable(popup, host, 3))
                    host.musicNameView.setOnTouchListener(ATListenerS429S0100000_7(host, 1))
                }
            }
            8 -> { val music = value as AVMusic?
                val host = target as ToggleController
                if (music == null) {
                    host.musicNameView.setText(R.string.et6)
                    host.mainHandler.value.post(ToastRunnable2(host, 11))
                } else {
                    val sb = StringBuilder(music.name)
                    if (music.singer?.isNotEmpty() == true) sb.append('-').append(music.singer)
                    host.musicNameView.text = sb
                    host.mainHandler.value.post(ToastRunnable2(host, 12))
                }
            }
            9 -> { val host = target as ToggleController
                if (host.tipHelper == null) host.tipHelper = MusicTipHelper(host.mActivity as HostActivity)
                host.tipHelper?.propHintDisabled = true
            }
            10 -> if (value != null) {
                val host = target as PanelHost
                val layoutParams = host.mView.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = host.baseTopMargin + ScreenUtils.getStatusBarHeight(host.mActivity)
                ViewUtils2.setViewLayoutParams(host.mView, layoutParams)
                ToolsLog.log("receive topMarginUpdate in RecordToolbarScene,now margin is:" + layoutParams.topMargin + ",top is:" + host.mView.top)
            }
            11 -> { val fragment = target as ImageEditFragment
                if (!fragment.previewHidden) {
                    fragment.editPreviewApi().updatePreview(true, false, AFwS181S0000000_7.`get$arr$`(56))
                }
                fragment.isCanvasMode = true
            }
            12 -> { val host = target as ImageSwitchModeScene
                if (!(value as Boolean)) host.sceneNavigator.hide(host.panelScene())
                else host.sceneNavigator.show(host.panelScene())
            }
            13 -> (target as ImageSwitchModeScene2).sliding = false
            14 -> { val pair = value as Pair<*, *>
                val direction = pair.first as TransitionDirection
                val progress = (pair.second as Number).toFloat()
                val host = target as ImageSwitchModeScene2
                when (direction) {
                    TransitionDirection.SLIDE_IN -> ViewUtils2.setAlpha(host.mView, 1 - progress)
                    TransitionDirection.SLIDE_OUT -> ViewUtils2.setAlpha(host.mView, SlideAnimUtils.outAlpha(progress))
                    TransitionDirection.SLIDE_END -> ViewUtils2.setAlpha(host.mView, 1f)
                    else -> {}
                }
            }
            15 -> { val host = target as AutoCutComponent2
                host.setState(AFwS228S0000000_7.`get$arr$`(117))
                if (FeatureFlagChecker.isEnabled()) {
                    val nleModel = if (ConfigGate.isEnabled()) {
                        host.editorApi().nleSession()
                            ?.let { session -> EditorResolver.resolveNode(session.editorContext()) }
                            ?.deepClone()
                            ?.let { newNode -> NLEModel.dynamicCast(newNode) }
                    } else null

                    ConfigGate.isEnabled()
                    BackgroundTask.callInBackground(ACallableS215S0200000_7(nleModel, host, 2))
                        .continueWith(TaskContinuation(host, 2), BackgroundTask.UI_EXECUTOR)
                } else {
                    val result = AutoCutEditHelper.buildMediaList(host.activity, host.editModel(), host.autoCutSession, true)
                    host.editModel().creativeModel.autoCutModel.curMediaList = AutoCutDataHelper.toMediaList(result.mediaModels)
                }
            }
            16 -> { val host = target as AutoCutComponent2
                if (!host.hiddenByPanel && host.attached && host.enabled) {
                    host.hiddenByPanel = true
                    if (host.visible) host.hide()
                }
            }
            17 -> { val host = target as AutoCutComponent2
                if (host.enabled && host.hiddenByPanel) {
                    host.hiddenByPanel = false
                    AutoCutEditHelper.restore(host.autoCutSession, host.editModel())
                    if (host.visible) host.show()
                }
            }
            18 -> { val host = target as AutoCutComponent2
                if (!host.hiddenByDialog && !host.hiddenByPanel && host.attached && host.enabled) {
                    host.hiddenByDialog = true
                    if (host.visible) host.hide()
                }
            }
            19 -> { val host = target as AutoCutComponent2
                if (host.enabled && host.hiddenByDialog) {
                    host.hiddenByDialog = false
                    AutoCutEditHelper.restore(host.autoCutSession, host.editModel())
                    if (host.visible) host.show()
                }
            }
            20 -> { val host = target as AnimatedScene
                if (host.active) {
                    host.hostScene().mView?.let { HandlerHook.viewPostDelay(it, ToastRunnable2(host, 39), 1000L) }
                }
            }
            21 -> { val paths = value as List<*>?
                val host = target as MediaImportScene
                host.reset()
                if (!paths.isNullOrEmpty()) {
                    host.loadingApi().setLoading(false, true)
                    ObservableSources.fromIterable(paths).flatMap(AkS458S0100000_7(host, 5), false).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(AfS160S0100000_7(host, 16))
                }
            }
            22 -> (target as MediaImportScene).refreshList()
            23 -> (target as MediaImportScene).refreshList()
            24 -> { val host = target as MediaImportScene
                host.panelApi().showPanel(true, !host.panelShown)
                host.panelShown = true
            }
            25 -> (target as CutSameRecordPresenter).refresh()
            26 -> { val host = target as CutSameRecordPresenter
                if (host.recordState.totalDuration() == 0L || host.recordState.segments().size == 0) host.resetRecord(true)
            }
            27 -> { val panel = (target as VideoImageMixedController).mixedPanel
                if (value == true) {
                    panel.indicatorView?.let { ViewUtils2.setVisibility(0, it) }
                    panel.contentView?.let { it.setPadding(0, it.paddingTop, 0, it.paddingBottom) }
                } else {
                    panel.indicatorView?.let { ViewUtils2.setVisibility(8, it) }
                    panel.contentView?.let { if (panel.layoutDirection == 1) it.setPadding(DimensionUtils2.toIntPx(DpConverter2.dpToPx(60)), it.paddingTop, 0, it.paddingBottom)
                        else it.setPadding(0, it.paddingTop, DimensionUtils2.toIntPx(DpConverter2.dpToPx(60)), it.paddingBottom)
                    }
                }
            }
            28 -> { val paths = value as List<*>?
                (target as EditPreviewComponent2).nleSession()?.let { nleSession ->
                    NleCommitHelper.commit(nleSession, "", nleSession.commitLevel(), AwS366S0200000_7(nleSession, paths, 155))
                }
            }
            29 -> { val loading = value as Pair<*, *>?
                (target as TextImageEntryComponent).setState(AwS569S0100000_7(loading, 282))
            }
            30 -> { val isPublishing = value as Boolean?
                (target as TextImageEntryComponent).setState(AwS569S0100000_7(isPublishing, 283))
            }
            31 -> (target as TextImageEntryComponent).autoEnterSubject.onNext(RecordNowTagMatcher.matches(value))
            32 -> (target as TextImageEntryComponent).disabledFlag.onNext((value as Int?) == 0)
            33 -> CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND), null, null, CreationOnThisDayPreviewSceneLambda(target as ComponentImpl, null), 3)
            34 -> (target as ReloadComponent).reload()
            35 -> { val music = value as AVMusic?
                if (music != null) {
                    val host = target as TextToImageChooseScene
                    host.musicPanel?.applyMusic(AVMusicConverter.convert(music), host.chooseModel().musicOrigin)
                }
            }
            36 -> { val host = target as ImageAlbumToastPresenter
                host.albumLiveData.update(host.buildAlbumState(host.editModel))
            }
            37 -> { val show = value as Boolean?
                (target as ImageAlbumToastPresenter).sidebarApi()?.setItemVisible(1800, show)
            }
            38 -> { val ok = value as Boolean
                AILiveLog.log("AILivePhotoPromptManager", "canRequestGptPrompt:" + ok)
                if (ok) (target as AILivePhotoPromptManager).requestGptPrompt()
            }
            39 -> { val host = target as ImageEditAiLiveScene
                host.applyImage(value as SingleImageData?, AwS569S0100000_7(host, 370))
            }
            40 -> if (!(value as Boolean)) {
                val host = target as HistoryRecordFragment2
                for ((_, sticker) in host.pendingStickers) {
                    val stickers = host.stickerEditModel().infoStickerModel?.stickers
                    if (stickers != null && stickers.contains(sticker)) continue
                    host.stickerEditModel().infoStickerModel?.addSticker(sticker)
                }
            }
            41 -> { val host = target as ShuffleGuideScene
                host.guideView?.apply {
                    isDestroyed = true
                    dismiss()
                }
                SharedPrefsHolder.prefs().storeInt("shuffle_guide_count", 0)
            }
            42 -> { val state = (value as LoadEvent).state
                val host = target as MusicService2
                when (state) {
                    LoadState34.LOADING -> host.showLoading()
                    LoadState34.SUCCESS -> if (MusicLoadingSetting.enabled.value as Boolean) { if (host.musicAppliedState.current() != true) host.hideLoading() } else host.hideLoading()
                    LoadState34.FAIL -> { host.hideLoading(); host.showFetchFailed() }
                    LoadState34.CANCEL -> { ToolsLog.logInfo("LighteningMusicComponentJD", "addMusicFetchStateObserve -> hideLoading()"); host.hideLoading() }
                    else -> {}
                }
            }
            43 -> { val result = value as LoadEvent
                ToolsLog.logInfo("MusicCapsuleProcessTracker", "fetch music status: ${result.state}")
                if (listOf(LoadState34.SUCCESS, LoadState34.FAIL, LoadState34.CANCEL).contains(result.state)) {
                    val host = target as MusicService2
                    val music = if (result.state == LoadState34.SUCCESS) (result.data as RecMusicLoadSuccessResult?)?.music else null
                    host.musicResultData.update(true to music)

                    if (MusicTrackSetting.isEnabled()) {
                        val state = result.state
                        if (state == LoadState34.CANCEL || state == LoadState34.FAIL) {
                            if (state == LoadState34.CANCEL) MusicCapsuleTracker.trackCancel(host.musicState.cancelInfo)
                            MusicCapsuleTracker.trackEnd(host.trackSession, host.editModel(), false)
                        }
                    }
                }
            }
            44 -> { val data = value as VEPreviewMusicParams
                val host = target as MusicService2
                if (CanvasChecks.isDefaultCanvas(host.editModel().canvasVideoData)
                    && !host.editModel().editorProModel.isAdvancedEditDraft
                    && EditModelHelper.extraMediaList(host.editModel()).isEmpty()
                    && !host.editModel().isCurrentAutoCutMode) {
                    host.updateMusicDuration(data.mShootDuration.let { if (it > 0 && abs(data.mDuration - it) >= 1000) data.mShootDuration else data.mDuration })
                }
            }
            45 -> { val list = value as List<*>?
                if (list != null) {
                    ToolsLog.logChannel(EffectLogModule.DEFAULT, "VideoMixEditingMaterialComponentV2 -> notifyPanelDataLoadResult: succeed; fetchAllPanelDataSucceed = true")
                    val host = target as MixEditingMaterialComponent
                    if (list.isEmpty() && (host.panelState() as VideoMixEditingMaterialStates).materials.isEmpty()) host.setState(AFwS228S0000000_7.`get$arr$`(228))
                    else host.setState(AwS569S0100000_7(list, 418))
                    host.materialListView().submit(list)
                }
            }
            46 -> { val show = value as Boolean
                val host = target as MixEditingMaterialComponent
                if (show && host.previewPanel()?.isActive() == true) return
                host.setPanelVisible(show)
                if (show) host.onPanelShown()
            }
            47 -> { val state = value as Int
                val host = target as MixEditingMaterialComponent
                val visibility = host.panelStates().visibilityOf(state)
                if (visibility != null && visibility.value == true) {
                    if (state == 1 && host.isEditing()) host.editController()?.cancelEdit()

                    host.applyCommand(EditCommandState(false, false, null, true, false, 54))

                    if (state == 2) {
                        host.setPanelVisible(false)
                    } else if (state == 15) {
                        val visibility15 = host.panelStates().visibilityOf(15)
                        if (visibility15 != null && visibility15.value == true) host.setPanelVisible(false)
                    }
                }
            }
            48 -> (target as MixEditingMaterialComponent).setState(AwS52S1000000_7(value as String?, 9))
            49 -> { val list = value as List<*>?
                if (!list.isNullOrEmpty()) {
                    val host = target as MixEditingAiAliveComponent
                    if (host.editModel.creativeModel.aiLivePhotoModel.currentData().bindMixMaterial == null) {
                        host.bindMaterial(list.first() as MixAssetItem)
                    }

                    host.materialPanel()?.selectionData()?.bindOwner(host)
                }
            }
            50 -> { val info = value as Pair<*, *>?
                if (info != null) {
                    val startSecond = info.first as String?
                    val endSecond = info.second as String?
                    if (startSecond != null && NumberStrings.isNumeric(startSecond) && endSecond != null && NumberStrings.isNumeric(endSecond)) {
                        val host = target as EditMusicScene2
                        val repo = host.categoryRepository()
                        val editModel = host.editModel
                        val editDuration = (host.editorApi().stateData().value as EditorState?)?.duration ?: 0
                        val musicWindowType = host.musicWindowType()
                        val musicRecommendList = if (RecommendListSetting.enabled.value as Boolean) host.recommendListV2() else host.recommendList()
                        val creationId = editModel.creationId
                        val recommendScene = editModel.mShootWay ?: ""
                        val contentSource = ContentInfoUtils.contentSource(editModel)
                        val contentType = ContentInfoUtils.contentType(editModel)
                        val isAccountPrivate = ServiceLocator13.get().accountService.isPrivateAccount()
                        val mediaNumMobParam = editModel.creativeModel.commonMobModel.let { commonMobModel ->
                            PairUtils.toMediaNum(commonMobModel.originVideoCount to commonMobModel.originPhotoCount)
                        }
                        val eventTrackParams = MixEditingEventTrackParams(editModel.mShootWay, editModel.creationId)
                        val param = MixEditingFetchCategoryParam(
                            0,
                            0,
                            false,
                            AFwS181S0000000_7.`get$arr$`(407),
                            creationId,
                            recommendScene,
                            editDuration,
                            musicRecommendList,
                            contentSource,
                            contentType,
                            isAccountPrivate,
                            mediaNumMobParam,
                            eventTrackParams,
                            rangeProvider = AwS29S2000000_7(startSecond, endSecond, 1),
                            useRange = true,
                            windowType = musicWindowType
                        )
                        val convert = PublishPreprocessCallback(editModel)
                        repo.fetcher?.fetch(param, DataFetchCallback(repo, convert))
                    }
                }
            }
            51 -> { val list = value as List<*>?
                if (list != null) {
                    ToolsLog.logChannel(EffectLogModule.DEFAULT, "VideoMixEditingMaterialComponent -> notifyPanelDataLoadResult: succeed; fetchAllPanelDataSucceed = true")
                    val host = target as VideoMixEditingMaterialComponent
                    if (list.isEmpty() && (host.panelState() as VideoMixEditingMaterialStates).materials.isEmpty()) {
                        host.setState(AFwS228S0000000_7.`get$arr$`(244))
                    } else {
                        host.setState(AwS569S0100000_7(list, 445))
                    }
                    host.submitMaterials(list)
                }
            }
            52 -> { val error = value as String?
                (target as VideoMixEditingMaterialComponent).setState(AwS52S1000000_7(error, 12))
            }
            53 -> { val show = value as Boolean
                val host = target as VideoMixEditingMaterialComponent
                if (show && host.previewPanel()?.isActive() == true) return
                host.setPanelVisible(show)

                if (show) host.onPanelShown()
            }
            54 -> { val context = DiContainerHelper.contextOf(target as TextStickerComponent)
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.kpl)
                builder.isTuxToastLegacy(true)
                ToastHelper5.show(context, 4022, builder)
            }
            55 -> { val payload = value as SwitchModePayload
                if (payload is AutoCutPayload) {
                    val host = target as EditRootScene
                    if (PhotoAutoCutChecker.isAutoCutMode(host.editModel)) {
                        val imageList = host.switchState?.targetInfo?.editModel?.imageAlbumData?.imageList
                        if (imageList != null) {
                            host.imagePreview?.updateImages(imageList)

                            if (PhotoAutoCutChecker.isAsyncSynthesisMode(host.editModel)) {
                                val preEditingModel = host.switchState?.targetInfo?.editModel
                                val autoCutAlbum = preEditingModel?.imageAlbumData

                                if (preEditingModel != null && autoCutAlbum != null) {
                                    autoCutAlbum.imageList.forEachIndexed { i, data ->
                                        // Only images with local edits, filters or text stickers need a synthesized cover.
                                        if (data.editImageInfo.needCompileLocalImage || data.filterInfo.needRender || data.stickerInfo.stickers.any { it.isTextSticker } || !data.stickerInfoNewEngine?.textStickerModels.isNullOrEmpty()) {

                                            val executor = host.synthesisExecutor.value

                                            val creativeModel = preEditingModel.creativeModel

                                            val inputPath = data.srcImageInfo.path

                                            val outputDir = PublishFileHelper.synthesisDir(preEditingModel, SynthesisPathType.SYNTHESISE, "image_mode_synthesis").path

                                            val videoImageFileName = HashUtils4.hash(inputPath) + "_${System.currentTimeMillis()}_cover_" + (if (WebpCoverSetting.enabled.value as Boolean) ".webp" else ".jpeg")

                                            val outputPath = LocalFile(outputDir, videoImageFileName).path
                                            val workspace = ServiceLocator13.get().creativeServices().pathService.workspacePath(preEditingModel.creativeInfo, WorkspacePathType.VE_PREVIEW_WORKSPACE, "", true)
                                            val renderConfig = CoverRenderConfig(null, workspace, preEditingModel.creativeModel.imageEditModel.map, 19)

                                            val job = ImageSynthesisTask(data, autoCutAlbum, creativeModel, outputPath, renderConfig, AwS97S0201000_7(data, host, i, 6), AFwS320S0000000_2.`get$arr$`(4), 128)

                                            host.synthesisJobs.add(job)
                                            executor.submit(job)
                                        }
                                    }
                                }
                            }
                            host.imagePreview?.setLoading(false)
                        }
                    }

                    host.trackParams.clear()
                    val imageAlbum = payload.imageAlbumData
                    if (imageAlbum != null) {
                        host.trackParams.putAll(PublishEventReporter.albumParams(imageAlbum))
                        host.trackParams.putAll(buildMap {
                            val data = imageAlbum.imageList.getOrNull(imageAlbum.currentPreviewIndex)
                            if (data != null) put("click_photo_content", PublishEventReporter.photoContent(data))
                        })
                    }

                    host.editModel.creativeModel.photoModeAutoCutModel = payload.imageAlbumData ?: ImageAlbumData()
                    host.editModel.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut = true
                    host.editorApi().stateData().value = CoverStateFactory.initial()
                    host.editorApi().stateData().value = CoverStateFactory.atTime(0L)
                    host.editModel.creativeModel.photoModeEnterEditingStage.photoModeEntryMode = PhotoModeEntryMode.MULTI_IMAGE
                    host.editModel.creativeModel.imageEditModel.livePicCnt = payload.imageAlbumData?.let { PublishEventReporter.livePhotoCount(it) } ?: 0
                    if (host.editModel.creativeModel.photoModeEnterEditingStage.itemType == null) {
                        host.editModel.creativeModel.photoModeEnterEditingStage.itemType = if (PhotoAutoCutChecker.isNoneType(host.editModel) || PhotoAutoCutChecker.isSlideshowType(host.editModel)) {
                            if (PhotoAutoCutChecker.isNoneType(host.editModel)) PhotoItemType.NONE else PhotoItemType.SLIDESHOW
                        } else PhotoItemType.TEMPLATE
                    } else if (PhotoAutoCutChecker.isAutoCutMode(host.editModel) && host.editModel.creativeModel.photoModeEnterEditingStage.itemType != PhotoItemType.TEMPLATE) {
                        host.editModel.creativeModel.photoModeEnterEditingStage.itemType = PhotoItemType.NONE
                    }
                    host.editModel.creativeModel.autoCutModel.isNone = false
                    host.updateAutoCutState(false)
                }
            }
            56 -> { val state = value as CutSameState
                val host = target as VideoTemplateRootComponent
                host.lastToggleTime = if (host.lastToggleTime == 0L) System.currentTimeMillis() else 0L
                if (state.effectApplied) {
                    host.nleSession()?.let { nleSession ->
                        val editor = requireNotNull(host.editorState()?.let { editorState -> EditorResolver.resolveEditor(editorState) })
                        nleSession.applyEffect(state, editor.currentPosition())
                    }

                    val effectPointList = host.effectPoints()
                    val nleModel = requireNotNull(host.editorState()?.let { editorState -> EditorResolver.resolveEditor(editorState) }).session.nleModel()

                    if (listOf(1, 5, 8).contains(state.effectType) && !effectPointList.isEmpty()) {
                        val effectPoint = effectPointList.last() as EffectPointModel

                        val mainTrackList = NleTrackUtils.mainTracks(nleModel)

                        val mainTrack = mainTrackList.last()

                        val mainTrackSlot = mainTrack.LJIILLIIL().filter { node -> (node as NLENode).uuid == effectPoint.uuid }

                        (mainTrackSlot.getOrNull(0) as NLETrackSlot?)?.let {
                            val startTime = it.startTime
                            val endTime = it.endTime
                            val zIndexTrack = EffectUtils4.findOverlapTrack(mainTrackList.subList(0, mainTrackList.size - 1), startTime to endTime)
                            if (zIndexTrack == null) {
                                EffectUtils4.insertTrack(mainTrack, mainTrackList)
                                it.transformZ = mainTrack.layer + 10000
                            } else {
                                it.transformZ = zIndexTrack.layer + 10000
                                zIndexTrack.LIZIZ(it)
                                nleModel.removeTrack(mainTrack)
                            }
                        }
                    }
                } else host.nleSession()?.removeEffect(state)
            }
            57 -> { val pair = value as Pair<*, *>
                val host = target as StickerFilterBase
                val activity = host.mActivity
                val effect = pair.first as Effect
                val creativeInfo = host.publishModel().creativeInfo
                val creativeShootWay = host.publishModel().mShootWay
                val contentType = ContentInfoUtils.contentType(host.publishModel())
                val contentSource = ContentInfoUtils.contentSource(host.publishModel())
                val creationId = host.publishModel().creationId
                val videoCnt = (PublishEventUtils.mediaCounts(host.publishModel()).first as Number).toInt()
                val photoCnt = (PublishEventUtils.mediaCounts(host.publishModel()).second as Number).toInt()
                val isMultiContent = DraftInfo2.multiContentFlag(host.publishModel())
                val creationDuration = host.publishModel().previewInfo.previewVideoLength
                val shootEnterMethod = host.publishModel().shootEnterMethod ?: ""
                val shootEnterFrom = ContentInfoUtils.shootEnterFrom(host.publishModel(), false) ?: ""
                val commonParams = ShortVideoCommonParams(creativeShootWay, contentType, contentSource, creationId, videoCnt, photoCnt, isMultiContent, creationDuration, "", null, "", shootEnterFrom, shootEnterMethod)
                val jumpTarget = host.chooseScene()
                ImageLoaderHolder.get().events.post(SwitchContinuation2)
                ShortVideoRouteHelper.logEnter(ChooseMediaLog(commonParams.shootWay ?: "", commonParams.creationId ?: "", commonParams.shootEnterFrom ?: "", commonParams.shootEnterMethod ?: "", pageFrom = ScenePageMapper.pageFrom(jumpTarget, ""), tag = ScenePageMapper.tag(jumpTarget, "")))
                if (activity != null) {
                    val customStickerParams = GsonProtectorUtils.fromJson(ServiceLocator13.get().gson, effect.extra, CustomStickerExtra::class.java)
                    val bundle = Bundle().apply {
                        putInt("key_choose_scene", jumpTarget); ViewUtils2.putParcelable(this, "key_custom_effect_sticker", effect); putInt("key_photo_select_min_count", 1); putInt("key_photo_select_max_count", 1)
                        putInt("key_video_select_min_count", 0); putInt("key_max_gif_size", customStickerParams.gifSizeLimit)
                        putInt("key_max_compress_width", customStickerParams.uploadWidthLimit); putInt("key_max_compress_height", customStickerParams.uploadHeightLimit)
                        putInt("key_support_flag", 1)

                        ViewUtils2.putString("shoot_way", commonParams.shootWay, this)
                        ViewUtils2.putString("content_source", commonParams.contentSource, this)
                        ViewUtils2.putString("content_type", commonParams.contentType, this)
                        ViewUtils2.putString("enter_from", "sticker_page", this)
                        ViewUtils2.putString("video_cnt", commonParams.videoCnt.toString(), this)
                        ViewUtils2.putString("pic_cnt", commonParams.photoCnt.toString(), this)
                        ViewUtils2.putString("is_multi_content", commonParams.isMultiContent.toString(), this)
                        ViewUtils2.putString("creation_duration", commonParams.creationDuration.toString(), this)

                        ViewUtils2.putString("shoot_enter_from", commonParams.shootEnterFrom, this)
                        ViewUtils2.putString("shoot_enter_method", commonParams.shootEnterMethod, this)

                        CreativeInfoHelper.putCreativeInfo(this, creativeInfo)
                    }
                    PublishRouter.get().openMediaChooser(activity, bundle, 10004, 10004)
                }
            }
            58 -> { val switchPayload = value as SwitchModePayload
                val host = target as EditToolbarClickCallbacksComponent
                if (switchPayload is AutoCutPayload) host.editModel().creativeModel.imageEditModel.isVideoChildPageFromImage = true
                else host.editModel().creativeModel.imageEditModel.isVideoChildPageFromImage = switchPayload.isVideoChildPage()
                host.editModel().creativeModel.imageEditModel.livePicCnt = switchPayload.livePicCount()
                when (switchPayload) { is SidebarActionPayload -> if (switchPayload.actionType != 1800) { StickerExtrasHelper.syncSidebar(host.editModel(), host.editorApi()); host.handleSidebarAction(switchPayload.actionType) } else if (host.editModel().aiLivePhotoModel.switchFromImageModel?.hasProcessAutoShow == false) host.dispatchAiLiveAction(AILiveAutoShowAction(AutoShowType.IMAGE_EDIT_PAGE_CLICK_AUTO_SHOW)) }
            }
            59 -> { val switchPayload = value as SwitchModePayload
                val host = target as EditRootScene
                if (switchPayload is AutoCutPayload) host.editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = true
                else host.editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = switchPayload.isVideoChildPage()
                host.editModel.creativeModel.imageEditModel.livePicCnt = switchPayload.livePicCount()
                when (switchPayload) {
                    is SidebarActionPayload -> {
                        if (switchPayload.actionType != 1800) {
                            StickerExtrasHelper.syncSidebar(host.editModel, host.editorApi())
                            host.handleSidebarAction(switchPayload.actionType)
                        } else {
                            if (host.editModel.aiLivePhotoModel.switchFromImageModel?.hasProcessAutoShow == false) {
                                val action = AILiveAutoShowAction(AutoShowType.IMAGE_EDIT_PAGE_CLICK_AUTO_SHOW)
                                if (AiLiveDispatchSetting.isEnabled()) host.aiLiveApi().dispatchAiLiveAction(action)
                                else host.aiLiveController?.dispatch(action)
                            }
                            if (host.editModel.aiLivePhotoModel.newPromptPageModel.autoApplyAiAlive) {
                                host.editModel.aiLivePhotoModel.newPromptPageModel.autoApplyAiAlive = false
                                host.editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = false
                                host.aiLiveController?.setAutoApply(false)
                            }
                        }
                    }
                }
            }
            60 -> if ((value as ValueBox2).type == ValueBoxKind.DELETE_TASK_ASYNC_REFRESH_PANEL) (target as AigcResultPanel2).refreshPanel(value.payload)
            61 -> { val host = target as AsyncTasksScene
                if (!host.initFlag.get()) { host.initFlag.set(true)
                    ToolsLog.logTagged(LogTag2.DEFAULT, "jdoe", "async task manager component init observer")
                    val viewModel = host.panelViewModel()
                    if (viewModel != null && viewModel.creationId.length != 0) {
                        viewModel.editorContext?.let { editorContext -> editorContext.taskManager().addListener(viewModel.taskListener) }
                        viewModel.taskStates.clear()
                        val asyncTaskIds = viewModel.editModel?.creativeModel?.asyncTaskIds
                        if (asyncTaskIds != null && !asyncTaskIds.isEmpty()) { ToolsLog.logTagged(LogTag2.DEFAULT, "jdoe", "saved async task ids: " + asyncTaskIds.joinToString(","))
                            viewModel.savedTaskIds = asyncTaskIds.toMutableSet() }
                        val creationId = viewModel.creationId
                        viewModel.loadJob?.cancel(null)
                        viewModel.loadJob = CoroutineLauncher6.launch(viewModel.viewModelScope, null, null, InitAllTasksSuspend(creationId, viewModel, null), 3)
                        viewModel.observeJob?.cancel(null)
                        viewModel.observeJob = CoroutineLauncher6.launch(viewModel.viewModelScope, null, null, ObserveTasksCoroutine(viewModel, null), 3)
                    }
                    host.hostActivity()?.let { activity ->
                        host.taskPanel()?.attach(activity, if (AsyncTaskSetting.isEnabled()) host.taskObserver else null)
                        if (host.panelViewModel()?.editModel?.creativeModel?.isAsyncTaskFailed == true) {
                            host.panelViewModel()?.showFailedDialog(activity, host.failedCallback) } }
                    host.setupObservers()
                    CoroutineLauncher6.launch(host.lifecycleScope, null, null, ManagerObserverCoroutine(host, null), 3)
                }
            }
            62 -> { val selectedCount = value as Int
                if (selectedCount > 0) (target as AsyncTasksScene).updateSelectedCount(selectedCount)
            }
            63 -> { val p = value as GenerateResult
                val host = target as AiTransitionTabFragment
                host.updateCondition(AiTransitionGenerateCondition.copyOf(host.generateCondition, null, null, null, p.prompt, false, 23))
                host.resultId = p.resultId
            }
            64 -> { val host = target as RecordMusicComponent
                host.preload()
                MusicPreloadHelper.prepare()
                val activity = ActivityResolver3.activityOf(host)
                val shortVideoContext = host.shortVideoContext
                if (AiMusicSetting.isEnabled() && AutoMusicUseCacheInShootVideoFallback.isEnabled()) {
                    val count: Int? = if (SettingsProvider.instance().getBoolean(31744, "reduce_pre_request_filter_by_already_choose_music", true, false)) {
                        if (shortVideoContext == null) null else {
                            val musicId = shortVideoContext.musicId
                            if (musicId != null && StringUtils3.isValidId(musicId)) return
                            ShootContextUtils.musicCount(shortVideoContext)
                        }
                    } else shortVideoContext?.let { ShootContextUtils.musicCount(it) }

                    ToolsLog.logInfo("AIMusicConfigHelper", "preDownloadMusicForShootVideo count:$count")

                    if (count != null && count == 0) {
                        val musicService = ServiceLocator13.get().musicService()
                        val extra = shortVideoContext?.let { context -> PublishParamUtils.buildParams(context, 0L, null, null, null, null, false, 508).recommendExtra } ?: MapUtils5.empty()
                        musicService.preDownloadMusicForShootVideo(activity, MusicRequestData(extra))
                        ToolsLog.logInfo("AIMusicConfigHelper", "preDownloadMusicForShootVideo start------")
                    }
                }
            }
            65 -> (target as ActivityComponent).recordDockBarScene_2.mView?.setLayerType(0, null)
            66 -> (target as ActivityComponent).recordDockBarScene_2.mView?.let { ViewUtils2.setAlpha(it, value as Float) }
            67 -> if (true == value) (target as ActivityComponent).openAlbum()
            68 -> { val count = value as Int?
                if (count == null || count != 0) (target as ImageEditRootScene2).previewHolder().surfaceView?.let { view ->
                    val previewSize = AVEnv.previewSize
                    previewSize.ensureLoaded()
                    val width = previewSize.width
                    val previewSize2 = AVEnv.previewSize
                    previewSize2.ensureLoaded()
                    ScreenAdaptHelper.resizeSurface(width, previewSize2.height, view)
                }
            }
            69 -> { val layoutParams = (target as VoiceChangeSlideSlipFragment).panelView.layoutParams as ViewGroup.MarginLayoutParams
                if (FeatureFlags105.isEnabled()) {
                    val minHeight = (ScreenAdaptHelper.navigationBar?.barHeight() ?: 0) + DimensionUtils2.toIntPx(DpConverter2.dpToPx(49))
                    layoutParams.height = if (minHeight < DimensionUtils2.toIntPx(DpConverter2.dpToPx(76))) DimensionUtils2.toIntPx(DpConverter2.dpToPx(76)) else minHeight
                }
            }
            70 -> if (ServiceLocator13.get().accountService.isLogin()) (target as ImageEditRootScene).saveDraft(true) else (target as ImageEditRootScene).let { host ->
                host.mActivity?.let { LoginService.login(it, "video_edit_page", "click_save_draft_popup", SaveDraftLoginCallback(host)) }
            }
            71 -> if (ServiceLocator13.get().accountService.isLogin()) (target as ImageEditRootScene).let { host -> host.saveAndExit(AwS534S0100000_7(host, 606), true, true) } else
                (target as ImageEditRootScene).let { host -> host.mActivity?.let { LoginService.login(it, "video_edit_page", "click_save_draft_popup", ImageEditSuccessCallback(host)) } }
            72 -> { val host = target as ImageEditRootScene
                host.albumEditModel.imageAlbumData?.let { albumData ->
                    if (albumData.imageList.size > 1) host.showPageIndicator()
                }
            }
            73 -> { val host = target as ImageEditRootScene
                val layout = host.requireViewById<FrameLayout>(R.id.lz8)
                val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = value as Int
                EditLayoutConstants.toolbarBottom = value + DensityUtils.dpToPx(12.0f, host.requireSceneContext()).toInt()
                ViewUtils2.setFrameLayoutParams(layout, layoutParams)
            }
            74 -> (target as CreationOnThisDayPreviewScene).playerScene().let { if (it is OnThisDayBasePlayerScene) it.resumePlay() }
            75 -> { val result = value as ActivityResult
                val key = (result.first as Number).toInt()
                val data = result.third as Intent?
                if (key == 1025) (target as CameraLayoutUploadController).apply { CameraLayoutRegistrar.log("CameraLayoutUploadController", "onActivityResult: $data")
                    layoutApi.layoutItems().let { medias ->
                        editModel.creativeModel.cameraLayoutModel?.apply {
                            layoutItemTypes = MediaListSerializer.serialize(medias.map { it.mediaType })
                            layoutItemSources = MediaListSerializer.serialize(medias.map { layoutItem -> layoutItem.mediaSource })
                            originFilePaths = MediaListSerializer.serialize(medias.map { it.filePath })
                            captureSegments = MediaListSerializer.serialize(medias.mapNotNull { layoutItem -> layoutItem.shortVideoSegment.takeIf { layoutItem.mediaSource == LayoutMediaSource.CAPTURE } })
                        }
                    }
                    pendingRequest = null
                    val mediaList = data?.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
                    if (mediaList != null && !mediaList.isEmpty()) {
                        mediaSubject.onNext(mediaList.map { layoutApi.toLayoutItem(it) })
                    } else onCancel.invoke()
                }
            }
            76 -> (target as MixMaterialSelectionDelegate).let { delegate ->
                (value as SelectMaterialData?)?.let { materialData ->
                    if (materialData.selected) delegate.selectionState()?.select(materialData.item)
                        else delegate.selectionState()?.unselect(materialData.itemKey)

                }
            }
            77 -> (target as HistoryRecordFragment).let { fragment ->
                       fragment.pageViewModel.currentPage?.let { position ->
                           fragment.pageViewModel.pageAt(position)?.loadData?.removeObserver(fragment.loadObserver)
                       }
                       fragment.pageViewModel.pageAt(value as Int)?.loadData?.observe(fragment, fragment.loadObserver)
                   }
            78 -> (target as HistoryRecordTabViewHolder).apply {
                tab.stats.loadEndTime = System.currentTimeMillis()
                NoticeSender.post(AwS569S0100000_7(this, 687))
                when (value as HistoryLoadState?) {
                    HistoryLoadState.SUCCESS -> { (recyclerView.adapter as? HistoryDailyAdapter)?.submitRecords(tab.records); ViewVisibilityHelper2.show(contentView); ViewVisibilityHelper2.hide(statusView) }
                    HistoryLoadState.NO_RECORD -> { ViewVisibilityHelper2.hide(contentView); ViewVisibilityHelper2.show(statusView)
                        statusView.setStatus(EmptyStatus().apply {
                            val iconBuilder = IconDrawableBuilder().apply { iconRes = R.raw.icon_large_watch_history; tintAttr = R.attr.a0z }
                            type = 0
                            icon = iconBuilder
                            title = tab.emptyTitle; message = tab.emptyDesc
                        }) }
                    HistoryLoadState.NO_NETWORK -> { ToastBuilder7(hostContext).apply { text(R.string.lft); duration(3000L); show() }
                        recyclerView.adapter?.let { recyclerView.smoothScrollToPosition(max(it.itemCount - 2, 0)) } }
                    HistoryLoadState.ERROR -> { ToastBuilder7(hostContext).apply { text(R.string.hj1); duration(3000L); show() }
                        recyclerView.adapter?.let { recyclerView.smoothScrollToPosition(max(it.itemCount - 2, 0)) } }
                    else -> {} }
            }
        }
    }
}
