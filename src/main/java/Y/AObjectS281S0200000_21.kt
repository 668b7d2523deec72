package Y

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.effect.panel.EffectDetailButtonController
import app.effect.panel.EffectPanelView
import app.tabs.TabItemView
import app.ui.AigcOfflineEffectHandler
import app.ui.ApiVersionProvider
import app.ui.AppLogger
import app.ui.AttachInfoRecomputeHelper
import app.ui.BehaviorSubject2
import app.ui.BooleanHolder
import app.ui.BottomTabApi
import app.ui.BottomTabComponent
import app.ui.CameraLayoutCaptureFlowComponent
import app.ui.CancellableContinuation3
import app.ui.ComponentRequest
import app.ui.CreativeIds
import app.ui.DensityUtils11
import app.ui.DensityUtils2
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.DraweeImageView
import app.ui.EditEffectSearchHistory
import app.ui.EditEffectSearchPanel
import app.ui.EffectCallback13
import app.ui.EffectContext
import app.ui.EffectFlags
import app.ui.EffectSearchPresenter2
import app.ui.EffectUtils7
import app.ui.EmptyGestureListener
import app.ui.EntranceType5
import app.ui.FetchResult7
import app.ui.FetchState4
import app.ui.FlagsHolder
import app.ui.FlagsHolderWithMask
import app.ui.GestureApi
import app.ui.IconDrawableBuilder
import app.ui.ListUtils17
import app.ui.LiveDataTransformations
import app.ui.LogUtils
import app.ui.MusicEligibility
import app.ui.MusicPageDelegate
import app.ui.MvTemplateSource
import app.ui.NoWhenBranchException
import app.ui.ObjectUtils
import app.ui.OtherEffectRequest
import app.ui.PanelInfoLoader
import app.ui.PlainCornerView
import app.ui.PublishParamUtils
import app.ui.RecentEffectHelper
import app.ui.RecordControlScene
import app.ui.RecordEndRequest
import app.ui.RecordEvent
import app.ui.RecordLifecycle
import app.ui.RecordPanelApi
import app.ui.RecordPanelPresenter
import app.ui.RecordStickerBarScene
import app.ui.RecordStickerInfo
import app.ui.RecordStickerPanelScene
import app.ui.RecordUIComponentController
import app.ui.RecordingLayoutScene
import app.ui.SceneHost6
import app.ui.SceneTransactionUtils
import app.ui.ScreenMetrics5
import app.ui.StringBuilderUtils
import app.ui.TabChange
import app.ui.TabIcon2
import app.ui.TabItemUpdate
import app.ui.TemplateCategoryScene
import app.ui.TemplateSearchHistoryPresenter
import app.ui.TemplateSearchSugComponent
import app.ui.TemplateTrendingPanelScene
import app.ui.ThemeAttrResolver2
import app.ui.ToolbarDataManager
import app.ui.TransferTouchGestureListener
import app.ui.TryRecordOnCameraNotInit
import app.ui.ValueBox
import app.ui.ValueObserver
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent
import com.ss.android.ugc.gamora.recorder.navi.DynamicSelectorHandler
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressScene
import com.ss.android.ugc.gamora.recorder.splitshoot.SplitShootScene
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCEffectMessage
import com.ss.android.ugc.slideslip.SlideSlipStickerPresenter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS44S0001000_35
import kotlin.jvm.internal.AwS583S0100000_21

open class AObjectS281S0200000_21(primary: Any?, secondary: Any?, kind: Int) : ValueObserver {
    // selects which observer body runs in onChanged
    @JvmField
    val kind: Int = kind

    @JvmField
    var primary: Any? = primary

    @JvmField
    var secondary: Any? = secondary

    // kind 16 keeps the given order, every other kind swaps the two values
    constructor(delegate: MusicPageDelegate?, cached: ValueBox?, kind: Int) : this(
        if (16 - kind != 0) cached else delegate,
        if (16 - kind != 0) delegate else cached,
        kind)

    // kind 30 keeps the given order, every other kind swaps the two values
    constructor(presenter: SlideSlipStickerPresenter?, subject: BehaviorSubject2?, kind: Int) : this(
        if (30 - kind != 0) subject else presenter,
        if (30 - kind != 0) presenter else subject,
        kind)

    final override fun onChanged(value: Any?) {
        when (kind) {

            0 -> {
                val recordEndRequest = value as RecordEndRequest?
                val presenter = primary as RecordPanelPresenter
                val effect = presenter.stickerComponent().selection().currentEffect().value as Effect?
                if (!EffectFlags.isEmpty(effect) && recordEndRequest != null) {
                    recordEndRequest.stickerInfo = RecordStickerInfo(
                        if (EffectUtils7.isTouchEffect(effect)) presenter.effectExtra else null,
                        if (EffectUtils7.isMotionEffect(effect)) presenter.effectExtra else null,
                        if (EffectUtils7.isTextEffect(effect)) presenter.textInput.currentText() else null,
                        if (presenter.recordConfig.multiSegment) presenter.segmentInfo() else null)
                }
                if (effect != null && EffectUtils7.hidesRecordPanel(effect)) {
                    (secondary as RecordPanelApi).setVisible(false)
                }
            }

            1 -> {
                val record = value as EffectContext
                val panelScene = primary as RecordStickerPanelScene
                val gestureApi = secondary as GestureApi

                if (record is ComponentRequest) {
                    val effect = record.effect
                    val viewModel = panelScene.stickerViewModel()
                    if (viewModel != null) {
                        val state = viewModel.stickerState()
                        if (state != null) {
                            val recentConfig = state.recentConfig()
                            if (recentConfig != null && recentConfig.enabled && ApiVersionProvider.version() == 1) {
                                RecentEffectHelper.record(effect, "prop_click")
                            }
                        }
                    }
                    if (EffectUtils7.isTouchEffect(effect)) {
                        panelScene.cameraApiComponent.resetGesture()
                        gestureApi.setGestureListener(panelScene.createGestureListener())
                    } else {
                        val effectTags = effect.tags
                        if ((effectTags ?: ArrayList<String>()).contains("transfer_touch")) {
                            gestureApi.setGestureListener(
                                TransferTouchGestureListener(
                                    panelScene.hostContext,
                                    panelScene.cameraApiComponent.mediaApi().effectController))
                            return
                        }
                        if (!effect.types.contains("FaceReplace3D")) {
                            panelScene.applyGestureListener(effect, gestureApi)
                            return
                        }
                        if (effect.tags != null) {
                            gestureApi.setGestureListener(EmptyGestureListener())
                            return
                        }
                    }
                    return
                }
                if (record !is OtherEffectRequest) {
                    throw NoWhenBranchException()
                }
                panelScene.applyGestureListener(null, gestureApi)
            }

            2 -> {
                val p = primary as FlagsHolder
                if (p.hasFlag(1)) {
                    (secondary as EditEffectSearchHistory).show()
                } else {
                    (secondary as EditEffectSearchHistory).hide()
                }
                return
            }

            3 -> {
                val p = primary as FlagsHolder
                if (p.hasFlag(8)) {
                    (secondary as EffectSearchPresenter2).show()
                } else {
                    (secondary as EffectSearchPresenter2).hide()
                }
                return
            }

            4 -> {
                val intValue = ((value as Pair<*, *>).first as Number).toInt()
                val p = primary as FlagsHolder
                val panel = secondary as EditEffectSearchPanel
                if (p.hasFlag(4)) {
                    panel.show()
                    val ee = panel.searchView()
                    if (ee != null) {
                        ee.addVisibilityListener(panel.visibilityListener)
                    }
                    if (intValue == 8) {
                        val query = panel.searchView()?.searchState()?.queryState?.current() as Pair<*, *>?
                        val key = query?.first as String? ?: ""
                        panel.fetchSugList(key)
                    }
                    return
                }
                val ee = panel.searchView()
                if (ee != null) {
                    ee.removeVisibilityListener(panel.visibilityListener)
                }
                panel.searchView()?.setKeyboardState(false, 4)
                panel.hide()
                return
            }

            5 -> {
                val booleanState = value as Boolean?
                if (booleanState != null && !booleanState) {
                    (primary as TabChange).sugScene?.let { v ->
                        v.hide()
                        (secondary as SceneHost6).hide(v) }
                } else if (booleanState != null) {
                    (primary as TabChange).sugScene?.let { v ->
                        (secondary as SceneHost6).show(v)
                        v.show() }
                }
                return
            }

            6 -> {
                val intValue = ((value as Pair<*, *>).first as Number).toInt()
                val k = primary as FlagsHolderWithMask
                if (k.isFlagSet(4)) {
                    val sug = secondary as TemplateSearchSugComponent
                    sug.show()
                    if (intValue == 8) {
                        val query = sug.sugView()?.searchState()?.queryState?.current() as Pair<*, *>?
                        val name = query?.first as String? ?: ""
                        sug.fetchSug(name)
                    }
                    return
                }
                (secondary as TemplateSearchSugComponent).hide()
                return
            }

            7 -> {
                val stopped = value as Boolean
                AppLogger.get().i(StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("startRecording StopPrePlayState:").append(stopped)))
                if (stopped) {
                    (primary as RecordControlScene).startRecording(secondary as EffectCallback13)
                    (primary as RecordControlScene).cameraApi.mediaApi().mediaController.prePlayStopped().removeObserver(this)
                }
                return
            }

            8 -> {
                if (value as Boolean) {
                    (primary as RecordControlScene).cameraApi.cameraReadyEvent().removeObserver(this)
                    (primary as RecordControlScene).recordController()
                        .startRecord(((secondary as RecordEvent) as TryRecordOnCameraNotInit).request)
                }
                return
            }

            9 -> {
                val p = primary as FlagsHolderWithMask
                if (p.isFlagSet(8)) {
                    (secondary as TemplateCategoryScene).show()
                } else {
                    (secondary as TemplateCategoryScene).hide()
                }
                return
            }

            10 -> {
                val cache = value as Map<*, *>
                val category: TemplateCategoryData = (primary as MvTemplateSource).currentCategory()
                val it = cache[category] as Pair<*, *>?
                if (it != null) {
                    val scene = secondary as TemplateCategoryScene
                    scene.categoryShowTimes.put(category, System.currentTimeMillis())
                    (secondary as TemplateCategoryScene).updateState(AwS583S0100000_21(it, 255))
                }
                return
            }

            11 -> {
                val k = primary as FlagsHolderWithMask
                if (k.isFlagSet(2)) {
                    (secondary as TemplateTrendingPanelScene).show()
                } else {
                    (secondary as TemplateTrendingPanelScene).hide()
                }
                return
            }

            12 -> {
                val k = primary as FlagsHolderWithMask
                if (k.isFlagSet(1)) {
                    (secondary as TemplateSearchHistoryPresenter).show()
                } else {
                    (secondary as TemplateSearchHistoryPresenter).hide()
                }
                return
            }

            13 -> {
                val recordComponent = primary as TTEPPreviewEffectLogicComponent
                recordComponent.recordStickerLogicComponent.effectAppliedEvent.removeObserver(this)
                val cancellable = secondary as CancellableContinuation3
                cancellable.resumeWith(Result.success(true))
                return
            }

            14 -> {
                val visible = value as Boolean
                val cached = primary as ValueBox
                if (cached.element != visible) {
                    cached.element = visible
                    if (!visible) {
                        SceneTransactionUtils.hideScene(secondary as SceneHost6, "RecordBottomTabScene")
                        return
                    }
                    SceneTransactionUtils.showScene(secondary as SceneHost6, "RecordBottomTabScene")
                }
                return
            }

            15 -> {
                val visible = value as Boolean
                val cached = primary as ValueBox
                if (visible != cached.element) {
                    cached.element = visible
                    if (!visible) {
                        SceneTransactionUtils.hideScene(secondary as SceneHost6, "RecordBottomTabScene")
                        return
                    }
                    SceneTransactionUtils.showScene(secondary as SceneHost6, "RecordBottomTabScene")
                }
                return
            }

            16 -> {
                val aComp = primary as MusicPageDelegate
                val music: AVMusic? = extractAVMusic(aComp.shortVideoContext.creativeModel.musicBuzModel)
                if ((secondary as ValueBox).element != value && music != null) {
                    aComp.onMusicChanged()
                }
                return
            }

            17 -> {
                val cached = primary as ValueBox
                val delegate = secondary as MusicPageDelegate
                if (cached.element != value && !(delegate.recordApi().hasRecordSegment().current() as Boolean)) {
                    cached.element = value
                    if (MusicEligibility.isMusicWithinLimit(delegate.shortVideoContext)) {
                        delegate.musicApi().loopConfig().isLoopSwitchOnByMusic = true
                    } else {
                        delegate.musicApi().loopConfig().isLoopSwitchOnByMusic = false
                    }
                    val maxDuration = PublishParamUtils.getMaxDuration(delegate.shortVideoContext, 0, null)
                    delegate.musicApi().loopConfig().maxMusicLoopDuration = maxDuration
                }
                return
            }

            18 -> {
                val ctrl = primary as RecordUIComponentController
                if (value as Boolean) {
                    ctrl.setEffectContainerVisibility(8)
                } else if (!ctrl.needHideUploadAndEffect()
                    && ctrl.planCUIApiComponent.cuiVisibility().current() == true
                    && (secondary as RecordLifecycle).recordingState().current() == false) {
                    ctrl.setEffectContainerVisibility(0)
                    return
                }
            }

            19 -> {
                val ctrl = primary as RecordUIComponentController
                if (value as Boolean) {
                    ctrl.setUploadVisibility(8)
                    ctrl.setEffectContainerVisibility(8)
                    (secondary as BooleanHolder).element = true
                } else if ((secondary as BooleanHolder).element) {
                    val tab = ctrl.diContainer.getOrNull(null, BottomTabApi::class.java) as BottomTabComponent?
                    if (tab != null) {
                        val indexChangeEvent = tab.bottomTabIndexChangeEvent
                        if (indexChangeEvent != null) {
                            val indexChange = indexChangeEvent.current()
                            if (indexChange != null) {
                                val tabName = indexChange.tabName
                                if (tabName != null && !ListUtils17.contains(ctrl.bottomTabAllowList, tabName)) {
                                    return
                                }
                            }
                        }
                    }
                    ctrl.setUploadVisibility(0)
                    ctrl.setEffectContainerVisibility(0)
                    return
                }
            }

            20 -> {
                val openPortraitMode = value as Boolean
                val drawableResId = if (openPortraitMode) R.raw.icon_color_person_on else R.raw.icon_color_person_slash
                (primary as ToolbarDataManager?)?.update(EntranceType5.PORTRAIT,
                    AwS44S0001000_35(drawableResId, 8))
                (secondary as GreenScreenComponent).shortVideoContext.creativeModel.newGreenScreenEffectModel.setOpenPortraitMode(openPortraitMode)
                return
            }

            21 -> { if ((primary as CameraLayoutCaptureFlowComponent).layoutState().isEnabled()) (secondary as Function0<*>).invoke() }

            22 -> { if ((primary as CameraLayoutCaptureFlowComponent).layoutState().isEnabled()) (secondary as Function0<*>).invoke() }

            23 -> {
                val flag = value as Boolean
                if (flag) {
                    (primary as RecordProgressScene).updateVisibility(4)
                    (primary as RecordProgressScene).locked = true
                    (secondary as BooleanHolder).element = true
                    return
                }
                val hidden = secondary as BooleanHolder
                if (!hidden.element) return
                hidden.element = false
                val pS = primary as RecordProgressScene
                pS.locked = false
                pS.updateVisibility(0)
                return
            }

            24 -> {
                val emojiTab = (primary as RecordProgressScene).sceneController().emojiTab
                if (emojiTab != null) {
                    val panel = emojiTab.panel()
                    if (panel != null) {
                        val panelView = secondary as EffectPanelView
                        panel.setShowing(false)
                        panelView.setAnimated(false)
                    }
                }
                return
            }

            25 -> {
                val ev = value as TabItemUpdate
                var index = 0
                if (ev.tabKey.isNotEmpty()) {
                    val scene = primary as SplitShootScene
                    val host: TabHost = scene.tabHost
                    val tabKey = ev.tabKey
                    val container = host.tabContainer
                    var view: View? = null
                    if (container != null) {
                        val childCount = container.childCount
                        for (i in 0 until childCount) {
                            if (ObjectUtils.equal(host.tabTagAt(i), tabKey)) {
                                index = i
                                break
                            }
                        }
                        // without a matching key the first tab is taken
                        if (index < host.tabContainer.childCount) {
                            view = host.tabContainer.getChildAt(index)
                        }
                    }
                    val tab = view as? TabItemView
                    val text = ev.text
                    if (text != null && tab != null) {
                        tab.setText(text)
                    }
                    val icon: TabIcon2? = ev.icon
                    if (icon == null) {
                        if (tab != null) {
                            tab.setTextStartDrawable(null)
                        }
                    } else {
                        val builder = IconDrawableBuilder()
                        builder.iconRes = icon.icon
                        builder.sizeRes = icon.iconSize
                        builder.colorRes = icon.iconColor
                        val drawable: TuxIconDrawable = builder.build((secondary as ViewGroup).context)
                        if (tab != null) {
                            tab.setTextStartDrawable(drawable)
                        }
                    }
                    val owner = primary as SplitShootScene
                    owner.onTabSelected(owner.tabHost.currentIndex)
                }
                return
            }

            26 -> {
                val aigcHandler = primary as AigcOfflineEffectHandler
                val origin = aigcHandler.aigcController
                val offlineModel: AIGCOfflineModel? = aigcHandler.buildOfflineModel(secondary as AIGCEffectMessage)
                val context: ShortVideoContext? = (primary as AigcOfflineEffectHandler).shortContext
                val creativeInfo = context?.creativeInfo ?: CreativeInfo(CreativeIds.generateUuid(), 0, null)
                origin.onOfflineModelChanged(offlineModel, creativeInfo,
                    EffectFlags.isAigcEffect((primary as AigcOfflineEffectHandler).currentEffect))
                (primary as AigcOfflineEffectHandler).effectApi.offlineModelEvent().removeObserver(this)
                return
            }

            27 -> {
                val aigcHandler = primary as AigcOfflineEffectHandler
                val item = (secondary as EffectPanelView).findItem(AFwS252S0000000_21.`get$arr$`(251))
                aigcHandler.uploadPicPresenter = item as? UploadPicStickerARPresenter
                return
            }

            28 -> {
                val panelView = primary as EffectPanelView
                val videoState = (panelView.findItem(AFwS252S0000000_21.`get$arr$`(252)) as? BackgroundVideoStickerPresenter)?.videoState
                if (videoState != null) {
                    val barScene = secondary as RecordStickerBarScene
                    if (!videoState.hasObservers()) barScene.mediatorState.addSource(videoState, barScene.readyObserver)
                }
                val selectorState = (panelView.findItem(AFwS252S0000000_21.`get$arr$`(253)) as? DynamicSelectorHandler)?.selectorState
                if (selectorState != null) {
                    val barScene = secondary as RecordStickerBarScene
                    if (!selectorState.hasObservers()) barScene.mediatorState.addSource(selectorState, barScene.readyObserver)
                }
                val uploadState = (panelView.findItem(AFwS252S0000000_21.`get$arr$`(254)) as? UploadPicStickerARPresenter)?.uploadState
                if (uploadState != null) {
                    val barScene = secondary as RecordStickerBarScene
                    if (!uploadState.hasObservers()) barScene.mediatorState.addSource(uploadState, barScene.readyObserver)
                }
                val diyVideoState = (panelView.findItem(AFwS252S0000000_21.`get$arr$`(255)) as? DiyPropVideoStickerHandler)?.diyVideoState
                if (diyVideoState != null) {
                    val barScene = secondary as RecordStickerBarScene
                    if (!diyVideoState.hasObservers()) barScene.mediatorState.addSource(diyVideoState, barScene.readyObserver)
                }
                val live = LiveDataTransformations.distinct((secondary as RecordStickerBarScene).mediatorState)
                val barScene = secondary as RecordStickerBarScene
                live.observe(barScene, barScene.recordingStateObserver)
                return
            }

            29 -> {
                val layout = primary as RecordingLayoutScene
                layout.hintTextView?.setTuxFont(52)
                layout.hintTextView?.setTextColorRes(R.attr.ys)
                val wrapper = ContextThemeWrapper((secondary as View).context, R.style.wo)
                layout.hintTextView?.setShadowLayer(1.0f, 0.8f, 1.0f,
                    ThemeAttrResolver2.resolveColor(R.attr.a0k, wrapper) ?: -12303292)
                // the value itself is not used, only unboxed
                value as Boolean
                val key = ScreenMetrics5.bottomInset() + layout.surfaceHeight
                val fow = layout.findViewById(R.id.fow) as FrameLayout?
                fow?.let { view_fow ->
                    if (layout.layoutVariant == 1) {
                        val mp = view_fow.layoutParams as? ViewGroup.MarginLayoutParams
                        if (mp != null) {
                            val activity = layout.mActivity
                            mp.topMargin = (if (activity != null) ScreenUtils.getStatusBarHeight(activity) else 0) +
                                DensityUtils2.dp2px(80.0)
                        }
                        ViewUtils5.applyLayoutParams(view_fow, mp)
                    } else {
                        val mlp = view_fow.layoutParams as ViewGroup.MarginLayoutParams
                        mlp.bottomMargin = key + layout.surfaceWidth + if (layout.recordingModeVisible)
                            DimensionUtils2.roundToPx(DpConverter2.dp(24)) else 0
                        ViewUtils5.applyLayoutParams(view_fow, mlp)
                    }
                }
                if (layout.layoutVariant == 1) {
                    if (DensityUtils11.fontScale() > 1.0f) {
                        val hint: TuxTextView? = layout.hintTextView
                        val lp = hint?.layoutParams
                        lp?.width = DimensionUtils2.roundToPx(DpConverter2.dp(198))
                        layout.hintTextView?.let { v -> ViewUtils5.applyTextLayoutParams(v, lp) }
                    }
                    layout.hintTextView?.let { v -> v.text = v.context?.getString(layout.statusProtoTip) }
                    layout.hintTextView?.let { v -> ViewUtils5.setVisibility(v, 0)
                        HandlerHook.viewRemoveCallbacks(v, layout.tabCallback)
                        HandlerHook.viewPostDelay(v, layout.tabCallback, 5000L) }
                } else if (layout.statusProtoTip != 0) {
                    layout.hintTextView?.let { v -> v.text = v.context?.getString(layout.statusProtoTip) }
                    layout.hintTextView?.let { v -> ViewUtils5.setVisibility(v, 0)
                        HandlerHook.viewRemoveCallbacks(v, layout.tabCallback)
                        HandlerHook.viewPostDelay(v, layout.tabCallback, 3000L) }
                }
                return
            }

            30 -> {
                val notify = value as Boolean
                val cot = primary as SlideSlipStickerPresenter
                LogUtils.log("SlideSlipStickerComponent", StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("commonButtonsVisibleState: ").append(notify)
                        .append(" hasRecordSegment: ").append(cot.recordApi().hasRecordSegment().current())))
                val subject = secondary as BehaviorSubject2
                subject.onNext(notify && cot.recordApi().hasRecordSegment().current() != true)
                return
            }

            31 -> {
                val hasSegment = value as Boolean
                if (!hasSegment) {
                    LogUtils.log("SlideSlipStickerComponent", StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("hasRecordSegment: ").append(hasSegment)))
                    (primary as BehaviorSubject2)
                        .onNext((secondary as SlideSlipStickerPresenter).planCUIApiComponent.cuiVisibility().current() as Boolean)
                }
                return
            }

            32 -> {
                if (value as Boolean) {
                    (primary as EffectDetailButtonController).panelView?.dismiss(false, false)
                }
                val view = secondary as PlainCornerView?
                if (view != null && view.visibility == 0) {
                    val prev = view.visibility
                    view.visibility = 8
                    AttachInfoRecomputeHelper.onVisibilityChanged(prev, 8, view)
                }
                return
            }

            33 -> {
                val visible = value as Boolean
                val icon = primary as DraweeImageView?
                icon?.let { view ->
                    val effectDetailButton = secondary as EffectDetailButtonController
                    view.isEnabled = visible
                    ViewUtils5.setAlpha(view, if (visible) 1.0f else 0.45f)
                    effectDetailButton.bufferPercent = !visible
                }
                return
            }

            34 -> {
                val fetchState = (value as FetchResult7<*>).state
                val fetcher = primary as PanelInfoLoader
                if (fetchState == FetchState4.SUCCESS) {
                    fetcher.panelInfo().removeObserver(this)
                    fetcher.loadingView.value.dismiss()
                    (secondary as Function0<*>).invoke()
                } else if (fetchState == FetchState4.ERROR && fetcher.host.searchMode().value() == true) {
                    fetcher.loadingView.value.showRetry()
                    return
                }
            }
        }
    }
}
