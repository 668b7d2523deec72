package app.ui

import callbacks.ExitAnimationCallback
import callbacks.PostRunnable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.StateHolder
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.views.InterceptConstraintLayout
import com.ss.android.ugc.gamora.editorpro.views.InterceptorFrameLayout
import com.ss.android.ugc.tiktok.lite.R
import info.AppInfo2
import java.util.LinkedList
import java.util.UUID
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

/**
 * EditorPro 场景类，继承自 BaseFragment2 并实现 ItemListenerHost 接口
 * 管理编辑器的生命周期和UI展示
 */
class EditorProScene : BaseFragment2<EditorState2, EditorMediator>(), ItemListenerHost, ChooseMediaListener {
    init {
        ActivityConfig2.configure(2)
        ToolsServiceProvider.get().isDebugConfigOpen()
    }

    companion object {
        @JvmField
        val TOOLBAR_HEIGHT: Int = DensityUtils.dp(44.0)
    }

    var pendingShow: Boolean = false
    var cacheKey: String? = null
    var lifecycleToken: String? = null
    var hasPendingRestore: Boolean = false
    var isHidden: Boolean = false
    var isEditorProEnabled: Boolean? = null
    var editorProPresenter: EditorProPresenter? = null
    var editModelProvider: EditorProContract? = null
    var previewProvider: EditPreviewProvider? = null
    var sceneCallback: EditorProSceneCallback? = null
    var editorViewHolder: EditorViewHolder? = null
    var lastResumeTime: Long? = null
    var isStarted: Boolean = false
    var leftButton: View? = null
    var rightButton: View? = null
    var overflowIcon: View? = null
    var pendingStartAction: Boolean = false
    var editorLayout: PreviewHost? = null
    var editableFlag: Boolean = false

    val backgroundView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 624))
    val rootContainer: LazyValue = LazyValues.of(AwS535S0100000_8(this, 621))
    val undoRedoViewHolder: LazyValue = LazyValues.of(AFwS182S0000000_8.`get$arr$`(286))
    val timeRangeTracker: TimeRangeTracker = TimeRangeTracker()
    val heightCalculator: LazyValue = LazyValues.of(AwS535S0100000_8(this, 613))
    val panelAnimator: LazyValue = LazyValues.of(AwS535S0100000_8(this, 609))
    val chooseMediaListener: LazyValue = LazyValues.of(AwS532S0100000_5(this, 544))
    val dimControlBar: LazyValue = LazyValues.of(AwS535S0100000_8(this, 619))
    val lazyPlayerContext: LazyValue = LazyValues.of(AwS535S0100000_8(this, 625))
    val colorPanel: LazyValue = LazyValues.of(AwS535S0100000_8(this, 627))
    val editPanelController: LazyValue = LazyValues.of(AwS535S0100000_8(this, 626))
    val lazySlideController: LazyValue = LazyValues.of(AwS535S0100000_8(this, 631))
    val animationPanel: LazyValue = LazyValues.of(AwS535S0100000_8(this, 629))
    val dimControlBarController: LazyValue = LazyValues.of(AwS535S0100000_8(this, 630))
    val editorProHolder: LazyValue = LazyValues.of(AwS535S0100000_8(this, 611))
    val editorProMenuHolder: LazyValue = LazyValues.of(AwS535S0100000_8(this, 617))
    var startTime: Long = System.currentTimeMillis()
    val dialogOpenState: StateHolder<Boolean> = StateHolder(false)
    val itemListeners: ArrayList<ActivityResultListener2> = ArrayList()
    val backPressedListener: LazyValue = LazyValues.of(AwS535S0100000_8(this, 633))
    var sceneConfig: PanelConfig2 = PanelConfig2(
        true, false, false, false, false, false, false, false, false, null, false, false, false,
        false, null, false, false, null, false, false, false, false, false, false, false, false
    )
    val imageEditCallbacks: LazyValue = LazyValues.of(AwS535S0100000_8(this, 623))
    val interceptorLayout: LazyValue = LazyValues.of(AwS532S0100000_5(this, 545))
    val shadowView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 628))
    val secondTextView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 616))
    val imageView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 615))
    val labelView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 608))
    val firstTextView: LazyValue = LazyValues.of(AwS535S0100000_8(this, 607))
    var lastItemId: Int = -1
    val activityResultListener: LazyValue = LazyValues.of(AwS535S0100000_8(this, 632))
    val appBackgroundListener: AppBackgroundCallback = AppBackgroundCallback(this)
    val keyListeners: LinkedList<KeyEventListener> = LinkedList()

    override fun onItemSelected(listener: ActivityResultListener) {
    }

    override fun removeItemListener(listener: ActivityResultListener2) {
        if (itemListeners.contains(listener)) {
            itemListeners.remove(listener)
        }
    }

    override fun addItemListener(listener: ActivityResultListener2) {
        if (!itemListeners.contains(listener)) {
            itemListeners.add(listener)
        }
    }

    fun exitEditorAndExpand(save: Boolean, animate: Boolean) {
        exitEditor(save, animate, true)
        val slideController = getSlideController()
        slideController?.expand()
    }

    fun isEditable(model: VideoPublishEditModel?): Boolean {
        val sessionInfo = editModelProvider?.editorLiveData()?.value?.sessionInfo
        if (sessionInfo != null && sessionInfo.effectMultiTrackMode) {
            return false
        }
        if (!EditorProHelper.isEnabledFor(model)) {
            return false
        }
        if (model != null && model.creativeModel.draftInfoModel.isDraft) {
            return false
        }
        return true
    }

    fun initEditorUi() {
        ViewUtils5.setVisible(getRootLayout(), 0)
        val previewHost = editorLayout
        if (previewHost != null) {
            previewHost.setDraggable(true)
        }
        EventBus5.subscribe("attachTiming", AwS535S0100000_8(this, 618))
        EventBus5.subscribe("doAfterFirstFrame", AwS535S0100000_8(this, 620))
        siteMediator().onInit.invoke()
    }

    fun canShowEditorPro(): Boolean {
        val sessionInfo = editModelProvider?.editorLiveData()?.value?.sessionInfo ?: return false
        val model = getEditModel() ?: return false
        return sessionInfo.isFromSchemeLaunched ||
            sessionInfo.enterFrom == "enter_from_album_editor_pro_entrance" ||
            EditorProNleSync.isFromCreateTemplate(model)
    }

    fun exitEditor(save: Boolean, animate: Boolean, seekLast: Boolean) {
        if (StatusBarFlag.isEnabled()) {
            val activity = this.mActivity
            EditorUiHelper.resetStatusBar(if (activity is ActivityHost2) activity as HostActivity else null)
        }
        val provider = editModelProvider
        val editModel: VideoPublishEditModel?
        if (provider != null) {
            editModel = provider.editModel
            if (editModel != null && isEditable(editModel) && SettingHolderF2.isEnabled()) {
                val nleModel = getPlayerContext()?.nleEditorHost()?.nleModel()
                if (nleModel != null) {
                    val node: NLETimeSpaceNode? = getPlayerContext()?.nleEditorHost()?.nleModel()
                    if (node != null) {
                        val duration = node.duration.toInt()
                        val list = ArrayList<Any>()
                        list.add(BgmTrackRestorer())
                        DraftStatics.saveState(list, editModel, nleModel, null, duration)
                    }
                }
            }
        } else {
            editModel = null
        }
        editorProPresenter?.dismiss()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val container = Injector.findObjectContainerForScene(this)
            val previewApi = container?.resolve(null, EditPreviewApi2::class.java) as EditPreviewApi2?
            val draftState = previewApi?.draftState()?.value
            if (draftState != null) {
                val session = NleModelProvider.resolveSession(draftState)
                if (session != null) {
                    val nleEditor = session.nleEditor
                    val playbackController = session.playerHolder.playbackController()
                    EditorProNleSync.editorHolder?.playerHolder?.attachEditor(nleEditor)
                    if (seekLast) {
                        playbackController.seek(0L, EditorHost.EDITOR_SEEK_FLAG_LastSeek)
                    }
                }
            }
        }
        sceneCallback?.resetSlide()

        EditorProNleSync.isEditorShowing = false
        EditorProNleSync.isEditorActive = false
        val wasEnabled = isEditorProEnabled == true
        // 未启动时，根据入口判断是否直接关闭宿主页面
        if (!isStarted) {
            var keepScene = false
            if ((!canShowEditorPro() || isEditorProEnabled != true) &&
                !EditModelHelper.hasEditorProScheme(editModel) &&
                !EditModelHelper.hasAigcDeeplinkScene(editModel)
            ) {
                var checkMusicMode = true
                if (VideoEditPageUtils.isFromEditTab(editModel)) {
                    val toolType = editModel?.editorProModel?.openEditToolType
                    if (toolType != "autocut" &&
                        !EditorProNleSync.isFromEditTypeAllowed(editModel) &&
                        !PublishEditHelper3.isAiChatEnabled(editModel)
                    ) {
                        checkMusicMode = false
                    }
                }
                if (checkMusicMode) {
                    val banMusicMode = editModelProvider?.editorLiveData()?.value?.sessionInfo?.changeBanMusicMode
                    if (banMusicMode != BanMusicMode.FROM_ADD_MUSIC && !isEditable(editModel)) {
                        keepScene = true
                    }
                }
            }
            if (!keepScene && !save) {
                getPlayerContext()?.player?.pause(false)
                EditorRegistry.clear()
                SceneNavigationUtils.getParentScene(this)?.finish()
                return
            }
        }
        val editorContext = getPlayerContext()
        if (editorContext != null && editorContext.isContextReady()) {
            if (animate) {
                val enabled = isEditorProEnabled == true
                siteMediator().onExit.invoke(save, enabled, canShowEditorPro(), true)
                ViewUtils5.setVisible(getRootLayout(), 8)
                getBottomBar().distance = previewProvider?.trackView()?.height?.toFloat() ?: 0.0f
                // 轨道高度在此处读取但不再使用
                getBottomBar()
                previewProvider?.trackView()?.height
                getBottomBar().listener = ExitAnimationCallback(this, save, 0)
                getBottomBar().setPanelsVisible(false)
            } else {
                siteMediator().onExit.invoke(save, wasEnabled, canShowEditorPro(), false)
                ViewUtils5.setVisible(getRootLayout(), 8)
                cleanupScene(save)
            }
            editModelProvider?.notifyExit()
            return
        }
        val activity = this.mActivity
        if (activity is ActivityHost2) {
            StatusBarTint.applyStatusBarColor(0, activity)
        }
        if (sceneConfig.autoOpen) {
            EditorRegistry.clear()
            SceneNavigationUtils.getParentScene(this)?.finish()
        } else {
            cleanupScene(save)
            editModelProvider?.notifyExit()
        }
    }

    fun cleanupScene(save: Boolean) {
        val recyclerHost = (editorProHolder.value as EditorProHolder?)?.recyclerHost()
        val scrollListener = EventReporter12.scrollListener
        if (scrollListener != null) {
            recyclerHost?.recyclerView?.removeOnScrollListener(scrollListener)
            EventReporter12.scrollListener = null
        }

        val editorContext = getPlayerContext()
        if (editorContext != null) {
            editorContext.extras().setValue(false, "has_shown_bottom_menu_anim_guide", false)
            editorContext.extras().setValue(false, "event_user_guide_intercepted", false)
            this.editableFlag = false
        }
        this.pendingShow = false
        onHide()
        val parentScene = this.mParentScene
        if (parentScene is SceneHost3) {
            val tag = LogTag2.editorPro
            ToolsLog.d(tag, "EditorProScene finish EditorProScene begin")
            parentScene.hide(this)
            ToolsLog.d(tag, "EditorProScene finish EditorProScene end")
        }

        val token = this.lifecycleToken
        if (token != null) {
            val listenersMap = PresenterRegistry.listenersMap
            if (listenersMap.containsKey(token)) {
                listenersMap[token]?.forEach { it.onDismiss() }
            }
        }

        val callbacks = getPlayerContext()?.actionCallbacks()
        if (callbacks != null) {
            StickerListenerRegistry.unregister(callbacks)
        }
    }

    fun getBottomBar(): PanelVisibilityAnimator {
        return panelAnimator.value as PanelVisibilityAnimator
    }

    fun makeBackIcon(pressed: Boolean): Drawable {
        val isRtl = this.sceneConfig.isRtl
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes =
            if (!this.sceneConfig.tickMode && !isRtl) R.raw.icon_chevron_left_ltr else R.raw.icon_x_mark
        iconBuilder.colorAttr = if (pressed) R.attr.yu else R.attr.e5
        iconBuilder.widthDp = DimensionUtils2.px(DpConverter2.dp(if (isRtl) 24 else 20))
        iconBuilder.heightDp = DimensionUtils2.px(DpConverter2.dp(if (isRtl) 24 else 20))
        val drawable = iconBuilder.build(requireSceneContext())
        val backgroundBuilder = GradientDrawableBuilder()
        if (!isRtl || sceneConfig.isSmallWindow) {
            val themeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.af7, requireSceneContext()) ?: 0
            val overlayColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.yj, requireSceneContext()) ?: 0
            backgroundBuilder.defaultColor = ColorBlender.blendColors(themeColor, overlayColor)
            backgroundBuilder.width =
                DimensionUtils2.px(DpConverter2.dp(if (ProLayoutFlags.isEnabled()) 40 else 32))
            backgroundBuilder.height =
                DimensionUtils2.px(DpConverter2.dp(if (ProLayoutFlags.isEnabled()) 40 else 32))
            backgroundBuilder.cornerRadius = DpConverter2.dp(if (ProLayoutFlags.isEnabled()) 20 else 16)
        }
        return combineDrawables(drawable, backgroundBuilder.build(requireSceneContext()))
    }

    fun getRootLayout(): InterceptorFrameLayout {
        return interceptorLayout.value as InterceptorFrameLayout
    }

    fun getEditModel(): VideoPublishEditModel? {
        return editModelProvider?.editorLiveData()?.value?.modelBundle?.model
    }

    fun getPlayerContext(): EditorContext2? {
        return lazyPlayerContext.value as EditorContext2?
    }

    fun getContextHolder(): EditPanelController {
        return editPanelController.value as EditPanelController
    }

    fun getSlideController(): SlideController? {
        return lazySlideController.value as SlideController?
    }

    fun makeMoreIcon(pressed: Boolean): Drawable {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_ellipsis_horizontal_fill
        iconBuilder.colorAttr = if (pressed) R.attr.yu else R.attr.e5
        iconBuilder.widthDp = DimensionUtils2.px(DpConverter2.dp(20))
        iconBuilder.heightDp = DimensionUtils2.px(DpConverter2.dp(20))
        val drawable = iconBuilder.build(requireSceneContext())
        val backgroundBuilder = GradientDrawableBuilder()
        val themeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.af7, requireSceneContext())
        backgroundBuilder.defaultColor = themeColor ?: 0
        backgroundBuilder.width = DimensionUtils2.px(DpConverter2.dp(40))
        backgroundBuilder.height = DimensionUtils2.px(DpConverter2.dp(40))
        backgroundBuilder.cornerRadius = DpConverter2.dp(37)
        return combineDrawables(drawable, backgroundBuilder.build(requireSceneContext()))
    }

    fun makeNextIcon(pressed: Boolean): Drawable {
        val isRtl = this.sceneConfig.isRtl
        val iconBuilder = IconDrawableBuilder()
        val config = this.sceneConfig
        iconBuilder.iconRes =
            if (!config.showTextButton && !isRtl && !config.tickMode) R.raw.icon_arrow_right_fill_ltr else R.raw.icon_tick
        iconBuilder.colorAttr = if (pressed) R.attr.yu else R.attr.e5
        iconBuilder.widthDp = DimensionUtils2.px(DpConverter2.dp(if (isRtl) 24 else 20))
        iconBuilder.heightDp = DimensionUtils2.px(DpConverter2.dp(if (isRtl) 24 else 20))
        val drawable = iconBuilder.build(requireSceneContext())
        val backgroundBuilder = GradientDrawableBuilder()
        if (!isRtl || sceneConfig.isSmallWindow) {
            backgroundBuilder.backgroundAttr = R.attr.nn
            backgroundBuilder.width = DimensionUtils2.px(DpConverter2.dp(40))
            backgroundBuilder.height = DimensionUtils2.px(DpConverter2.dp(40))
            backgroundBuilder.cornerRadius = DpConverter2.dp(20)
        }
        return combineDrawables(drawable, backgroundBuilder.build(requireSceneContext()))
    }

    fun onLeaveScene(saved: Boolean?) {
        pendingStartAction = true
        if (saved == true) {
            siteMediator().onSaveLeave.invoke()
            return
        }
        siteMediator().onCancelLeave.invoke()
    }

    fun slideOutIfAllowed() {
        if (stateHolderOfEditor().state.isAnimating) {
            return
        }
        val slideController = getSlideController()
        slideController?.slideOut(ActionLambdaHolder(this), SlideOutCallback(this))
    }

    fun tryExitEditor(saved: Boolean?): Boolean {
        if (stateHolderOfEditor().state.isAnimating) {
            return false
        }
        siteMediator().onPrepareSave.invoke()
        val interceptor = imageEditCallbacks.value as AudioCopyrightInterceptor?
        if (interceptor != null) {
            val model = getEditModel()
            val continueSelected =
                model?.creativeModel?.audioCopyrightDetectModel?.continueSelected ?: false
            if (interceptor.confirmDiscard(
                    "video_edit_page",
                    "click_edit_page_next",
                    !continueSelected,
                    null,
                    AwS402S0200000_8(this, saved, 74)
                )
            ) {
                return false
            }
        }
        val slideController = getSlideController()
        return slideController?.tryExit(AwS402S0200000_8(this, saved, 75), TryExitCallback(this)) ?: false
    }

    fun setupActionButtons() {
        val buttonsReady = this.leftButton != null && this.rightButton != null
        val backView = requireViewById(R.id.aaq)
        val backIconView = requireViewById(R.id.aar) as TuxIconView
        val nextView = requireViewById(R.id.aau)
        val nextPillView = requireViewById(R.id.aas)
        val nextIconView = requireViewById(R.id.aat) as TuxIconView
        this.leftButton = backIconView
        editorViewHolder?.backView = backIconView
        ViewUtils5.setVisibility(backIconView, 0)
        if (ProLayoutFlags.isEnabled() || sceneConfig.tabletMode) {
            this.leftButton = backIconView
            editorViewHolder?.backView = backIconView
            ViewUtils5.setVisibility(backIconView, 0)
            ViewUtils5.setVisibilityFirst(8, backView)
        } else {
            this.leftButton = backView
            editorViewHolder?.backView = backView
            ViewUtils5.setVisibility(backIconView, 8)
            ViewUtils5.setVisibilityFirst(0, backView)
        }
        val useNextIcon = ProLayoutFlags.isEnabled() && !this.sceneConfig.showTextButton
        val config = this.sceneConfig
        val useNextPill = config.tabletMode || config.compactMode || config.showTextButton
        if (useNextIcon) {
            this.rightButton = nextIconView
            editorViewHolder?.nextView = nextIconView
            ViewUtils5.setVisibilityFirst(8, nextView)
            ViewUtils5.setVisibilityFirst(8, nextPillView)
            ViewUtils5.setVisibility(nextIconView, 0)
        } else if (useNextPill) {
            this.rightButton = nextPillView
            editorViewHolder?.nextView = nextPillView
            ViewUtils5.setVisibilityFirst(8, nextView)
            ViewUtils5.setVisibilityFirst(0, nextPillView)
            ViewUtils5.setVisibility(nextIconView, 8)
        } else {
            this.rightButton = nextView
            editorViewHolder?.nextView = nextView
            ViewUtils5.setVisibilityFirst(0, nextView)
            ViewUtils5.setVisibilityFirst(8, nextPillView)
            ViewUtils5.setVisibility(nextIconView, 8)
        }
        if (this.sceneConfig.hideAll) {
            ViewUtils5.setVisibilityFirst(8, backView)
            ViewUtils5.setVisibility(backIconView, 8)
            ViewUtils5.setVisibilityFirst(8, nextView)
            ViewUtils5.setVisibilityFirst(8, nextPillView)
            ViewUtils5.setVisibility(nextIconView, 8)
        }
        if (buttonsReady && !ProLayoutFlags.isEnabled()) {
            return
        }
        nextPillView.setBackgroundColor(ThemeAttrResolver2.resolveColor(R.attr.zd, nextPillView.context) ?: 0)
        ImageScaleApplier.setCornerRadius(nextPillView, DpConverter2.dp(16))
        if (ProLayoutFlags.isEnabled()) {
            if (FeatureGate.isEnabled()) {
                val layoutParams = backIconView.layoutParams
                layoutParams.width = DimensionUtils2.px(DpConverter2.dp(64))
                layoutParams.height = DimensionUtils2.px(DpConverter2.dp(56))
                ViewUtils5.setLayoutParams(backIconView, layoutParams)
                backIconView.applyPadding(DimensionUtils2.px(DpConverter2.dp(0)))
                backIconView.applyMargins(
                    DimensionUtils2.px(DpConverter2.dp(12)),
                    0,
                    DimensionUtils2.px(DpConverter2.dp(12)),
                    DimensionUtils2.px(DpConverter2.dp(16))
                )
            } else {
                val layoutParams = backIconView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width = DimensionUtils2.px(DpConverter2.dp(40))
                    layoutParams.height = DimensionUtils2.px(DpConverter2.dp(40))
                    ViewUtils5.setMarginLayoutParams(backIconView, layoutParams)
                }
            }
        }

        val backDrawable = StateListDrawable()
        backDrawable.addState(intArrayOf(android.R.attr.state_pressed), makeBackIcon(true))
        backDrawable.addState(IntArray(0), makeBackIcon(false))
        backIconView.setImageDrawable(backDrawable)
        if (useNextIcon) {
            if (FeatureGate.isEnabled()) {
                val layoutParams = nextIconView.layoutParams
                layoutParams.width = DimensionUtils2.px(DpConverter2.dp(64))
                layoutParams.height = DimensionUtils2.px(DpConverter2.dp(56))
                ViewUtils5.setLayoutParams(nextIconView, layoutParams)
                nextIconView.applyPadding(end = DimensionUtils2.px(DpConverter2.dp(0)))
                nextIconView.applyMargins(
                    DimensionUtils2.px(DpConverter2.dp(12)),
                    0,
                    DimensionUtils2.px(DpConverter2.dp(12)),
                    DimensionUtils2.px(DpConverter2.dp(16))
                )
            } else {
                val layoutParams = nextIconView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width = DimensionUtils2.px(DpConverter2.dp(40))
                    layoutParams.height = DimensionUtils2.px(DpConverter2.dp(40))
                    ViewUtils5.setMarginLayoutParams(nextIconView, layoutParams)
                }
            }
            val nextDrawable = StateListDrawable()
            nextDrawable.addState(intArrayOf(android.R.attr.state_pressed), makeNextIcon(true))
            nextDrawable.addState(IntArray(0), makeNextIcon(false))
            nextIconView.setImageDrawable(nextDrawable)
        } else if (useNextPill) {
            nextPillView.setBackgroundColor(ThemeAttrResolver2.resolveColor(R.attr.nn, nextPillView.context) ?: 0)
            ImageScaleApplier.setCornerRadius(nextPillView, DpConverter2.dp(16))
            if (this.sceneConfig.showTextButton && nextPillView is TuxTextView) {
                val textView = nextPillView as TextView
                textView.setText(getString(R.string.dii))
                val layoutParams = textView.layoutParams
                layoutParams.height = DimensionUtils2.px(DpConverter2.dp(40))
                ViewUtils5.setLayoutParams(textView, layoutParams)
                textView.applyPadding(
                    top = 0,
                    bottom = if (FeatureGate.isEnabled()) DimensionUtils2.px(DpConverter2.dp(16)) else 0
                )
                ImageScaleApplier.setCornerRadius(textView, DpConverter2.dp(200))
            }
        }
        if (this.sceneConfig.isRtl && RtlHelper.isRtl(requireSceneContext())) {
            ViewUtils5.mirrorX(nextIconView, -1.0f)
        } else {
            ViewUtils5.mirrorX(nextIconView, 1.0f)
        }
        // 更多按钮：仅在图标样式的下一步按钮下展示
        val overflowConfig = this.sceneConfig
        if (OverflowMenuSetting.isEnabled() &&
            !(overflowConfig.isRtl || overflowConfig.isSmallWindow || overflowConfig.tickMode ||
                overflowConfig.showTextButton || overflowConfig.compactMode) &&
            useNextIcon
        ) {
            val constraintLayout = requireViewById(R.id.g02) as ConstraintLayout
            val tuxIconView: TuxIconView? = constraintLayout.findViewById(R.id.gf_)
            if (tuxIconView != null) {
                ViewUtils5.setVisibility(tuxIconView, 0)
                this.overflowIcon = tuxIconView
                editorViewHolder?.overflowView = tuxIconView
            } else {
                val moreIconView = TuxIconView(requireSceneContext(), null, R.attr.xb)
                moreIconView.id = R.id.gf_
                val moreParams = ConstraintLayoutParams(
                    DimensionUtils2.px(DpConverter2.dp(40)),
                    DimensionUtils2.px(DpConverter2.dp(40))
                )
                moreParams.endToEnd = 0
                moreParams.topToTop = 0
                ViewUtils5.setMarginLayoutParams(moreIconView, moreParams)
                moreIconView.applyPadding(
                    top = DimensionUtils2.px(DpConverter2.dp(52)),
                    end = DimensionUtils2.px(DpConverter2.dp(12))
                )
                val moreDrawable = StateListDrawable()
                moreDrawable.addState(intArrayOf(android.R.attr.state_pressed), makeMoreIcon(true))
                moreDrawable.addState(IntArray(0), makeMoreIcon(false))
                moreIconView.setImageDrawable(moreDrawable)
                val constraintSet = ConstraintSetBuilder()
                constraintSet.cloneFrom(constraintLayout)
                constraintSet.clearAnchor(R.id.aar, 4)
                constraintSet.clearAnchor(R.id.aat, 4)
                constraintSet.applyTo(constraintLayout)
                constraintLayout.addView(moreIconView)
                val layoutParams = constraintLayout.layoutParams
                layoutParams.height += DimensionUtils2.px(DpConverter2.dp(36))
                ViewUtils5.updateLayoutParams(constraintLayout, layoutParams)
                this.overflowIcon = moreIconView
                editorViewHolder?.overflowView = moreIconView
                StickerClickHelper.applyClickListener(moreIconView)
                ViewUtils5.setClickListener(moreIconView, ThrottledClickListener6(this, 1))
            }
        } else {
            val moreIconView: TuxIconView? = requireViewById(R.id.g02).findViewById(R.id.gf_)
            if (moreIconView != null) {
                ViewUtils5.setVisibility(moreIconView, 4)
            }
        }
        StickerClickHelper.applyClickListener(backView)
        StickerClickHelper.applyClickListener(backIconView)
        StickerClickHelper.applyClickListener(nextView)
        StickerClickHelper.applyClickListener(nextPillView)
        StickerClickHelper.applyClickListener(nextIconView)
        val backClickListener = ThrottledClickListener6(this, 0)
        val nextClickListener = LongPressMenuHandler(this, nextPillView, nextView, nextIconView)
        ViewUtils5.setTouchListener(backClickListener, backView)
        ViewUtils5.setClickListener(backIconView, backClickListener)
        ViewUtils5.setTouchListener(nextClickListener, nextView)
        ViewUtils5.setTouchListener(nextClickListener, nextPillView)
        ViewUtils5.setClickListener(nextIconView, nextClickListener)
    }

    override fun onPreviewOpened(listener: KeyEventListener) {
        if (!keyListeners.contains(listener)) {
            keyListeners.addFirst(listener)
        }
    }

    override fun onPreviewClosed(listener: KeyEventListener) {
    }

    override fun onItemDeselected(listener: ActivityResultListener) {
    }

    override fun onPreviewDetached(listener: KeyEventListener) {
        keyListeners.remove(listener)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val activity = requireActivity() as HostActivity
        ToastUtils2.logger = ToastLogger(activity)
        EditorUiHelper.initEditorDependencies(requireActivity() as HostActivity)
        val sceneHost = siteMediator().sceneHostProvider.invoke()
        this.cacheKey = ViewModelRegistry.register(ViewModelProviderHolder(sceneHost))
        val presenterHolder = PresenterHolderImpl(this)
        val token = synchronized(PresenterRegistry) {
            val uuid = UUID.randomUUID().toString()
            PresenterRegistry.presentersMap[uuid] = presenterHolder
            PresenterRegistry.listenersMap[uuid] = ArrayList()
            PresenterRegistry.tokenStack.push(uuid)
            uuid
        }
        this.lifecycleToken = token
        ObserverRegistry.bindObservers(this, AFwS230S0000000_8.`get$arr$`(329))
        SceneDataConfig.configureSceneDataWithFlags(this, "EditorProScene", false, AFwS228S0000000_7.`get$arr$`(263), 2)
        Injector.attachToScene(this, "EditorProSceneV2", AwS570S0100000_8(this, 607))
        val container = requireNotNull((Injector.findLogicContainer(this) as FeatureAlsLogicContainer).objectContainer)
        editorProPresenter = container.resolve(null, EditorProPresenter::class.java) as EditorProPresenter?
        editModelProvider = container.resolve(null, EditorProContract::class.java) as EditorProContract?
        previewProvider = container.resolve(null, EditPreviewProvider::class.java) as EditPreviewProvider?
        sceneCallback = container.resolve(null, EditorProSceneCallback::class.java) as EditorProSceneCallback?
        BaseFragment2.bindState(this, stateHolderOfEditor(), EnterOrExitAnimEventProperty, AwS570S0100000_8(this, 620))
        bindLifecycleState(
            stateHolderOfEditor(),
            ViewFullBgVisibilityProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 621)
        )
        BaseFragment2.bindState(this, stateHolderOfEditor(), ReloadNLEMediaDataProperty, AwS570S0100000_8(this, 596))
        BaseFragment2.bindState(this, stateHolderOfEditor(), OnSlideInProperty, AwS570S0100000_8(this, 597))
        BaseFragment2.bindState(this, stateHolderOfEditor(), SlideInCancelProperty, AwS570S0100000_8(this, 609))
        BaseFragment2.bindState(this, stateHolderOfEditor(), SlideFinishProperty, AwS570S0100000_8(this, 610))
        BaseFragment2.bindState(this, stateHolderOfEditor(), OnSlideOutProperty, AwS570S0100000_8(this, 611))
        BaseFragment2.bindState(this, stateHolderOfEditor(), SlideOutFinishProperty, AwS570S0100000_8(this, 614))
        siteMediator().onAttach.invoke(UpdateSurfaceSizeAction(this))
        BaseFragment2.bindState(this, stateHolderOfEditor(), SaveOrCancelEventProperty, AwS570S0100000_8(this, 617))
        bindLifecycleState(
            stateHolderOfEditor(),
            SaveBtnClickableProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 618)
        )
        ActivityStack.addAppBackGroundListener(this.appBackgroundListener)
        (EffectTimingTracker.timings as LinkedHashMap<*, *>).clear()
        EventReporter12.reportStep("step2_perf_editor_pro_on_create_view")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup, bundle: Bundle?): ViewGroup {
        EventReporter12.reportStep("step1_perf_editor_pro_click_to_on_create_view")
        ShortVideoHolder.tracer.enter(requireActivity(), "tool_editor_pro")
        CreativePerformanceMonitor.startMonitor(
            "tool_editor_pro_enter",
            AppInfo2.versionName(),
            AppInfo2.channel(),
            null,
            null
        )
        setTheme(0)
        val context = sceneContext
        if (context != null) {
            ThemeInjector.applyTheme(context, sceneContext?.theme)
        }
        return PreloadedViews.obtain(R.layout.c0a, requireActivity()) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (StickerListenerRegistry.listeners as ArrayList<*>).clear()
        StickerListenerRegistry.activeHandler = null
        val recyclerHost = (this.editorProHolder.value as EditorProHolder?)?.recyclerHost()
        val scrollListener = EventReporter12.scrollListener
        if (scrollListener != null) {
            recyclerHost?.recyclerView?.removeOnScrollListener(scrollListener)
            EventReporter12.scrollListener = null
        }
        ToastUtils2.logger = NoOpLogger
        getContextHolder().onHidePanel()
        val token = this.lifecycleToken
        synchronized(PresenterRegistry) {
            if (token != null) {
                val listenersMap = PresenterRegistry.listenersMap
                if (listenersMap.containsKey(token)) {
                    val listeners = listenersMap[token]
                    if (listeners != null) {
                        for (listener in listeners) {
                            listener.onDestroy()
                        }
                        listeners.clear()
                    }
                }
                val presentersMap = PresenterRegistry.presentersMap
                if (presentersMap.containsKey(token)) {
                    presentersMap.remove(token)
                }
                val tokenStack = PresenterRegistry.tokenStack
                tokenStack.remove(token)
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("CKLifecycleManager#notifyOnDestroy, token = ")
                        .append(token).append(", tokenStack = ").append(tokenStack)
                )
            }
        }

        ViewModelRegistry.remove(this.cacheKey)
        val guide = EditorProNleSync.cachedGuide
        if (guide != null) {
            (guide.lazyDisposables.value as DisposableBag).dispose()
        }
        EditorProNleSync.cachedGuide = null
        ConnectivityHolder.release()
        ShortVideoHolder.tracer.leave(requireActivity(), "tool_editor_pro")
        ActivityStack.removeAppBackGroundListener(this.appBackgroundListener)
        val job = MainThreadScope.job
        if (job != null) {
            if (!job.isCompleted) {
                job.cancel(null)
            }
            MainThreadScope.handler.removeCallbacksAndMessages(null)
        }
        EditorProNleSync.sessionRef = null
        EditorProNleSync.cachedMusic = null
        EditorProNleSync.cachedModel = null
        EditorProNleSync.editorHolder = null
        (EffectCache4.categoryMap as java.util.concurrent.ConcurrentHashMap<*, *>).clear()
        (EffectCache4.resourceMap as java.util.concurrent.ConcurrentHashMap<*, *>).clear()
        (EffectCache4.effectById as java.util.concurrent.ConcurrentHashMap<*, *>).clear()
        AIMattingManager.listeners.clear()
        AIMattingManager.mattingCallback = null
        val pendingSlotIds = AIMattingManager.pendingSlotIds
        pendingSlotIds.clear()
        (AIMattingManager.progressMap as LinkedHashMap<*, *>).clear()
        pendingSlotIds.clear()
        AIMattingManager.tasks.clear()
        (AIMattingManager.slotKeyCache as LinkedHashMap<*, *>).clear()
    }

    override fun onHide() {
        EditorProNleSync.isEditorShowing = false
        EditorProNleSync.isEditorActive = false
        getPlayerContext()?.onVisibilityChanged(false)
        val token = this.lifecycleToken
        if (token != null) {
            val listenersMap = PresenterRegistry.listenersMap
            if (listenersMap.containsKey(token)) {
                listenersMap[token]?.forEach { it.onHide() }
            }
        }
        val parentScene = SceneNavigationUtils.getParentScene(this)
        if (parentScene is ChooseMediaListener) {
            parentScene.onItemSelected(this.activityResultListener.value as ActivityResultListener)
            NavigationUtils2.getNavigator(this)
                .unregisterBackPressed(this.backPressedListener.value as BackPressHandler11)
        }
        this.isHidden = false
        val panelController = getContextHolder()
        if (!EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
            panelController.onHidePanel()
        }
        val pageController = getContextHolder()
        if (StudioEditorAddPageModeFlag.isStudioEditorProAddPageModeEnabled()) {
            pageController.isPanelVisible = false
            val session = pageController.editorSession
            if (session != null) {
                session.extras().getLiveData("_is_editor_pro_context_init_finish")
                    ?.removeObserver(pageController.observer.value as Observer<Any?>)
            }
            if (StudioEditorAddPageModeFlag.isStudioEditorProAddPageModeEnabled() && pageController.pageMode >= 0) {
                pageController.editorSession?.config?.setPageMode(pageController.pageMode)
            }
            if (EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
                CreativePerformanceMonitor.stopMonitor("tool_editor_pro_scene")
            }
            pageController.onHidePanel()
        }
        val model = getEditModel()
        if (model != null && EventReporter12.isTracking) {
            val trackingId = EventReporter12.trackingId
            EventReporter12.trackingId = 0
            EventReporter12.isTracking = false
            val currentTimeMillis = System.currentTimeMillis()
            TaskExecutor9.submit(ReportTask(trackingId, currentTimeMillis, model))
        }
        if (!EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
            ToolsServiceProvider.get().sceneTracker().updateCurrentScene("tool_editor_pro_scene", false)
        }
    }

    override fun onPause() {
        super.onPause()
        val context: BaseShortVideoContext? = getEditModel()
        val editorContext = getPlayerContext()
        if (editorContext != null && context != null) {
            val tracer = ShortVideoHolder.tracer
            val activity = requireActivity()
            val shootWay = context.mShootWay
            val creationId = context.creationId
            val nleModel = EditorUtils.getNleModel(editorContext)
            tracer.pause(
                activity,
                "tool_performance_memory_usage_editorpro",
                "tool_editor_pro",
                shootWay,
                creationId,
                PerfMetricsCalc.calculate(editorContext.player.playStats(), nleModel)
            )
        }
        CreativePerformanceMonitor.stopMonitor("tool_editor_pro_enter")
        val helper = IDMSendToFriendHelperHolder.getHelper()
        if (helper != null) {
            helper.setActive(false)
        }
    }

    override fun onResume() {
        super.onResume()
        CoverStateStore2.restore(requireActivity())
        if (this.pendingShow) {
            this.pendingShow = false
            onShow()
        }
        if (this.sceneConfig.autoOpen && this.lastResumeTime == null) {
            val view = this.mView
            val action = AwS535S0100000_8(this, 606)
            ViewDrawHelperAlt.runOnFirstDraw(view, DelayedDrawAction(0L, view, action))
        }
        val helper = IDMSendToFriendHelperHolder.getHelper()
        if (helper != null) {
            helper.setActive(true)
            helper.refresh()
        }
    }

    override fun onShow() {
        if (this.isEditorProEnabled == true) {
            this.isEditorProEnabled = false
        }
        if (this.isEditorProEnabled == null) {
            this.isEditorProEnabled = true
        }
        EventBus5.subscribe("updateSaveAndCancelBtn", AwS535S0100000_8(this, 610))
        val view = this.mView
        if (view != null) {
            ViewDrawHelperAlt.runOnFirstDraw(view, AwS535S0100000_8(this, 612))
        }
        val config = this.sceneConfig
        if (config.isRtl && !config.isSmallWindow) {
            HandlerUtils.post(this, PostRunnable(this, 66))
        }
        if (this.sceneConfig.autoOpen) {
            initEditorUi()
        }
        val ownerScene = SceneNavigationUtils.getOwnerScene(this)
        if (ownerScene is ChooseMediaListener) {
            ownerScene.onItemDeselected(this.activityResultListener.value as ActivityResultListener)
            NavigationUtils2.getNavigator(this)
                .registerBackPressed(this, this.backPressedListener.value as BackPressHandler11)
        }
        val previewHost = this.editorLayout
        if (previewHost != null) {
            ViewUtils5.setTranslationY(previewHost.controlLayout, 0.0f)
            val grabberView = previewHost.grabberView
            if (grabberView != null) {
                ViewUtils5.setTranslationXAlt(grabberView, 0.0f)
            }
            SlideAnimUtils.applyFade(previewHost, 1.0f)
            PreviewClipUtil.applyClipChildren(previewHost, true)
        }
        val bottomBar = getBottomBar()
        ViewUtils5.setScaleX(bottomBar.container, 1.0f)
        ViewUtils5.setTranslationX(bottomBar.container, 0.0f)
        ViewUtils5.setScaleY(bottomBar.centerPanel, 1.0f)
        ViewUtils5.setTranslationY(bottomBar.centerPanel, 0.0f)
        ViewUtils5.setScaleY(bottomBar.leftPanel, 1.0f)
        ViewUtils5.setTranslationY(bottomBar.leftPanel, 0.0f)
        ViewUtils5.setScaleY(bottomBar.rightPanel, 1.0f)
        ViewUtils5.setTranslationY(bottomBar.rightPanel, 0.0f)
        val extraView = bottomBar.extraView
        if (extraView != null) {
            ViewUtils5.setScaleY(extraView, 1.0f)
            ViewUtils5.setTranslationY(extraView, 0.0f)
        }
        this.isHidden = true
        val panelController = getContextHolder()
        if (!EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
            panelController.onShowPanel()
        }
        val pageController = getContextHolder()
        if (StudioEditorAddPageModeFlag.isStudioEditorProAddPageModeEnabled()) {
            val session = pageController.editorSession
            if (session != null) {
                pageController.isPanelVisible = true
                if (!session.isContextReady()) {
                    pageController.editorSession?.extras()?.getLiveData("_is_editor_pro_context_init_finish")
                        ?.observe(this, pageController.observer.value as Observer<Any?>)
                } else {
                    pageController.applyPageMode()
                }
            }
        }
        if (!EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
            ToolsServiceProvider.get().sceneTracker().updateCurrentScene("tool_editor_pro_scene", true)
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = false
        startTime = System.currentTimeMillis()
        if (pendingStartAction) {
            siteMediator().onStart.invoke()
            siteMediator().onResume.invoke()
            pendingStartAction = false
            val view = mView
            if (view != null) {
                ViewDrawHelperAlt.runOnFirstDraw(view, AwS535S0100000_8(this, 614))
            }
            HandlerUtils.post(this, PostRunnable(this, 67))
        }
        if (StatusBarFlag.isEnabled()) {
            EditorUiHelper.applyStatusBarColor(requireActivity() as HostActivity)
        }
        val context = SceneContextUtils.getSceneContextOrNull(this)
        if (context != null) {
            val color = ThemeAttrResolver2.resolveColorOrNull(ThemeAttrResolver.resolveThemeAttr(), context)
            if (color != null) {
                this.mActivity?.window?.navigationBarColor = color
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = this.requireSceneContext()
        val builder = SceneBuilder(context)
        // 读取高度计算器以触发其初始化
        heightCalculator.value
        val defaultHeight = DimensionConstants.getDefaultHeight()
        val items = mutableListOf(ItemInfo2(defaultHeight, 2))
        builder.mode = if (VariableHeightSetting.disabled.value as Boolean) CanvasMode.NO_VARIABLE else CanvasMode.VARIABLE
        val calculatedHeight = (heightCalculator.value as ControlHeightCalculator).calculateHeight()
        items.add(ItemInfo2(calculatedHeight, 2))
        var savedHeight = EditorProPrefs.getControlViewHeight()
        builder.hasSwitcher = FeatureGate.isEnabled()
        if (savedHeight != -1) {
            if (!items.map { it.id }.contains(savedHeight)) {
                heightCalculator.value
                savedHeight = DimensionConstants.getDefaultHeight()
                EditorProPrefs.setControlViewHeight(savedHeight)
            }
        }
        val savedIndex = items.indexOfFirst { it.id == savedHeight }
        ListReorder.swap(savedIndex, 0, items)
        this.lastItemId = items.last().id
        builder.resizable = true
        builder.items = items
        System.currentTimeMillis()

        if (ProLayoutFlags.isEnabled()) {
            builder.navBarStyle =
                if (this.sceneConfig.navBarV2) NavBarStyle.NAV_BAR_STYLE_V2 else NavBarStyle.NAV_BAR_OVERLAY_AT_TOP
        }
        builder.headerView = ViewInflater.inflate(builder.context, R.layout.c32, rootContainer.value as ViewGroup, false)
        val bodyView = ViewInflater.inflate(builder.context, R.layout.c1y, rootContainer.value as ViewGroup, false)
        System.currentTimeMillis()
        builder.bodyView = bodyView
        builder.footerView = ViewUtils5.inflateLayout(
            ViewUtils5.inflaterOf(this.requireSceneContext()),
            R.layout.c3c,
            rootContainer.value as ViewGroup,
            false
        )
        val previewHost = PreviewHost(builder)
        previewHost.id = R.id.ewg
        editorLayout = previewHost
        val coveredArea: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(-1, -1)
        if (UploadFeatureGate.getLevel() == 0 || UploadFeatureGate.getLevel() == 1 ||
            !EditorProNleUtils.isSmallScreen(this.requireSceneContext())
        ) {
            coveredArea.topMargin = ScreenUtils.getStatusBarHeight(this.requireSceneContext())
        }
        (this.rootContainer.value as ConstraintLayout).addView(this.editorLayout, 1, coveredArea)
        val layoutGroup = this.editorLayout
        layoutGroup?.setMotionEventSplittingEnabled(false)
        this.setupActionButtons()
        this.editorViewHolder = EditorViewHolder(
            this.firstTextView.value as TuxTextView,
            this.rightButton,
            this.leftButton,
            this.overflowIcon,
            this.labelView.value as View,
            this.secondTextView.value as TuxTextView,
            this.imageView.value as DraweeImageView,
            this.shadowView.value as View,
            this.backgroundView.value as View,
            this.rootContainer.value as InterceptConstraintLayout,
            this.editorLayout
        )
        val switcherView = this.requireViewById(R.id.g04) as ButtonView3?
        if (switcherView != null) {
            switcherView.layoutParams.height = ControlHeightCalculator.fullHeight
            switcherView.setHasFixSize(true)
        }

        val panelView = this.requireViewById(R.id.xrk)
        val panelParams = panelView.layoutParams
        if (panelParams != null) {
            val height: Int
            if (CurveFeatureFlags.isProEnabled()) {
                height = ControlHeightCalculator.proPanelHeight
            } else {
                val lastId = this.lastItemId
                height = if (lastId != -1 && lastId != DimensionConstants.getDefaultHeight()) {
                    this.lastItemId - TOOLBAR_HEIGHT - ControlHeightCalculator.fullHeight
                } else {
                    DimensionConstants.getMaxHeight()
                }
            }
            panelParams.height = height
        }

        ViewUtils5.setLayoutParams(panelView, panelView.layoutParams)
        val themedContext = SceneContextUtils.getSceneContextOrNull(this)
        if (themedContext != null) {
            val color = ThemeAttrResolver2.resolveColorOrNull(ThemeAttrResolver.resolveThemeAttr(), themedContext)
            if (color != null) {
                (this.backgroundView.value as View).setBackgroundColor(color)
            }
        }
    }
}
