/*
 * Drives the AI live photo toolbar item in the edit flow. The init block reads the edit model to
 * build the initial UI state, bumps a per-entry banner counter in AILivePhotoStore.keva and starts
 * collectors on the handler's own main-dispatcher scope. Clicks arrive through handleAction and
 * onToolbarClick, which report events, cancel a running generation task and pass control to the
 * draft-save callback. UI state lives in one MutableStateFlow exposed as a ValueState, and the
 * setters replace its value with copies. showAILiveTuxTip waits briefly, then showTuxTip climbs
 * from the item's anchor view to attach a bubble through TipManager.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineExceptionHandler
import Y.EditFlowCollector

/**
 * Dependencies come from diContainer, and those bound with bindOrNull may be null, so calls on
 * them go through safe calls or null checks.
 */
class AiLiveStoryToolbarHandler(override val diContainer: DiContainer) : ToolbarItemHandler<ToolbarItem.AiLiveToolbarItem>, DiContainerOwner {

    private val editToolBarClickCallbacksApiComponent: EditToolBarClickCallbacksApiComponent? by bindOrNull()
    val api: StoryEditAiLiveApi? by bindOrNull()
    val toolbarApi: BaseEditToolbarApi by bind()
    private val aILivePhotoApi: AILivePhotoApi? by bindOrNull()
    val model: VideoPublishEditModel by bind()
    val activity: Activity by bind()
    /**
     * Built on first use, which happens only in showTuxTip.
     */
    val tipManager: TipManager by lazy { TipManager() }

    /**
     * Assigned once in init, and the setters below replace its value with copies rather than
     * mutating it.
     */
    val uiState: MutableStateFlow<AiLiveToolbarUiState>
    /**
     * Read-only view of uiState, created right after it in init.
     */
    override val state: ValueState<AiLiveToolbarUiState>
    /**
     * Created in init on the main dispatcher, and every coroutine this handler launches runs in
     * it.
     */
    val scope: ScopeHolder

    override fun handleAction(action: ToolbarAction) {
        // Default handling runs before the item-specific click logic.
        super.handleAction(action)

        if (action is ToolbarAction.OnItemClick) {
            if (!model.isEmptyEdit()) {
                AiLivePhotoEventReporter.reportEntranceShow(model)
            }
            // A click while a task exists reports generation finish with false and then cancels
            // the task; if taskId is null, only the report is sent.
            if (model.aiLivePhotoModel.hasTask()) {
                AiLivePhotoEventReporter.reportGenerateFinish(model, false)
                model.aiLivePhotoModel.taskId?.let { taskId ->
                    AlbumAiContentService.getService()?.cancelTask(taskId, null)
                }
            }
        }
    }

    override fun onToolbarClick() {
        // Only the combination of the setting being enabled and an auto-cut template source shows
        // a toast instead of saving; every other case calls saveDraft with OnItemClick.
        if (SettingsHolderM.isEnabled()) {
            if (PublishEditHelper2.isAutoCutTemplateSource(model)) {
                ToastBuilder6(activity).apply {
                    this.setText(R.string.cja)
                    this.show()
                }
            } else {
                editToolBarClickCallbacksApiComponent?.saveDraft(AILiveToolbarAction.OnItemClick)
            }
        } else {
            editToolBarClickCallbacksApiComponent?.saveDraft(AILiveToolbarAction.OnItemClick)
        }
    }

    /**
     * 格式化提示文本
     */
    fun formatTipText(remainingTime: Long): String {
        // A disclaimer is returned only when fallbackToOldModel is exactly true (null counts as
        // false) and the disclaimer setting is on; the model-visible setting then picks variant 1
        // or 2, each taken from StringResolver4 when the dynamic-string flag is on, else from a
        // string resource. For example, with fallbackToOldModel null the result is always
        // remainingTime formatted with the two plural resources.
        return if (model.creativeModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel == true && SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_ai_alive_people_disclaimer", true, false)) if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_ai_alive_people_disclaimer_model_visible", true, false)) if (StudioAiAlivePeopleDisclaimerFlag.isStudioAiAlivePeopleDisclaimerDynamicStringEnabled()) StringResolver4.resolve(PanelTriesType.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER1) else activity.getString(R.string.cjv) else if (StudioAiAlivePeopleDisclaimerFlag.isStudioAiAlivePeopleDisclaimerDynamicStringEnabled()) StringResolver4.resolve(PanelTriesType.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER2) else activity.getString(R.string.cjw) else DurationFormatter3.formatDuration(
            R.plurals.m,
            R.plurals.l,
            remainingTime,
            activity
        )
    }

    /**
     * 选择完成时延迟显示 AI 活照提示气泡
     */
    fun showAILiveTuxTip(toolBarState: ToolBarState) {
        // The selection state is cast to a nullable Pair, and a null value or a false first
        // element skips the tip entirely.
        val isSelectionDone = toolbarApi.selectionState.value as Pair<Boolean, Boolean>?
        if (isSelectionDone?.first == true) {
            toolbarApi.retry()
            CoroutineLauncher6.launch(scope) {
                ShootButtonAnimationSpec.animationSpec
                // Waits 250 ms inside the handler scope before the tip config is built.
                DelayHelper.delay(250)
                // remainTime must be non-null here, because the !! runs before formatTipText
                // chooses a branch, even when the disclaimer text would ignore the value.
                showTuxTip(
                    PromoteConfig2(
                        tipType = TipType3.TUX_TIP_AI_LIVE_PROGRESS,
                        highlightText = formatTipText(toolBarState.remainTime!!),
                        widgetNumber = "",
                        shouldShowTopTip = false,
                        hostViewVisibility = -1,
                        iconResId = GuideBadge.TUX_TIP,
                        guideIconPosition = GuideIconPosition.BELOW_ICON,
                        onShowListener = (object : Runnable {
                            override fun `run`() {
                                // Records in LivePhotoTipGate that the tip appeared during the
                                // current edit.
                                LivePhotoTipGate.setTipShownInCurrentEdit(true)
                            }
                        }),
                        onDismissListener = ((object : Runnable {
                            override fun `run`() {
                            }
                        }))
                    )

                )
            }
        }
    }

    /**
     * 在工具栏图标处显示 AI 活照提示气泡
     */
    fun showTuxTip(tipConfig: PromoteConfig2) {
        val api = api
        val currentItemHolder = if (api != null) api.itemStateFlow else null
        // The tip is shown only when api is bound and its itemStateFlow is an
        // AiLivePhotoItemHolder.
        val aiLivePhotoItemHolder = currentItemHolder as? AiLivePhotoItemHolder
        if (aiLivePhotoItemHolder != null) {
            // requireNotNull throws for any missing required view, and the catch turns that into a
            // silent return; progressContainer alone may be null.
            val toolbarViews: ToolbarViews = try {
                ToolbarViews(
                    contentView = requireNotNull(aiLivePhotoItemHolder.contentView),
                    imageView = requireNotNull(aiLivePhotoItemHolder.imageView),
                    iconContainer = requireNotNull(aiLivePhotoItemHolder.iconContainer),
                    iconView = requireNotNull(aiLivePhotoItemHolder.iconView),
                    titleView = requireNotNull(aiLivePhotoItemHolder.titleView),
                    progressContainer = aiLivePhotoItemHolder.progressContainer,
                )
            } catch (_: Exception) {
                return
            }
            val api2 = this.api
            val holder = if (api2 != null) api2.itemStateFlow else null
            if (holder is AiLivePhotoItemHolder) {
                val anchorView = holder.anchorView
                if (anchorView != null) {
                    // 向上查找工具栏列表，气泡挂在其外层 FrameLayout 上
                    val isToolbarList: (ViewParent) -> Boolean = { it is RecyclerView }
                    // The walk stops at the first RecyclerView ancestor, whose parent must be a
                    // FrameLayout. For example, anchor → item layout → RecyclerView → FrameLayout
                    // attaches the tip to the FrameLayout. With no RecyclerView ancestor, the loop
                    // reaches null and nothing is shown.
                    var parent: ViewParent? = anchorView.parent
                    while (parent != null) {
                        val p = parent
                        if (isToolbarList(p)) {
                            val grandParent = p.parent
                            val frameLayout = grandParent as? FrameLayout
                            val container = frameLayout as? ViewGroup
                            if (container != null) {
                                tipManager.showTip(container, toolbarViews, tipConfig)
                            }
                            // Returns after the first RecyclerView even when its parent is not a
                            // FrameLayout, so outer lists are never searched.
                            return
                        }
                        parent = p.parent
                    }
                }
            }
        }
    }

    /**
     * 设定上传中状态(直接操作 UI state)
     */
    fun setUploadingState(isUploading: Boolean) {
        // Only isUploading changes, and every other field is carried over from the current value.
        uiState.value = uiState.value.copy(isUploading = isUploading)
    }

    /**
     * 以给定状态为基础切换到进度状态
     */
    fun setProgressState(toolBarState: ToolBarState, current: AiLiveToolbarUiState) {
        // The copy is based on the passed current, not on uiState.value, so any change made to
        // uiState after current was read is overwritten.
        uiState.value = current.copy(
            state = AiLivePhotoState.PROGRESS,
            progressInfo = ProgressInfo4(
                process = toolBarState.stateMsg,
                progress = toolBarState.progress,
                remainingTime = toolBarState.remainTime
            )
        )
    }

    /**
     * uiState, state and scope must be assigned before the collectors are launched, since each
     * collector receives this handler.
     */
    init {
        var showBanner = false
        // A counter grows only when the banner is showable and editing is not blocked. The
        // algorithm flag picks the key set and the anchor mode picks main or story; for example,
        // new algorithm plus anchor-enter moves MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL from 0 to 1.
        // When neither anchor check holds, no counter changes, but markTipShown still runs and
        // showBanner still becomes true.
        if (AiLivePhotoHelper.isBannerShowable(model)) {
            // 预先解析 activity 依赖
            activity
            if (!model.isEditBlocked()) {
                if (StudioAiAliveHelper.isAiAliveNewAlgoEnabled()) {
                    if (model.isAnchorEnterToPost()) {
                        val keva = AILivePhotoStore.keva
                        keva.storeInt("MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1)
                    } else if (model.isAnchorNotEnterToPost()) {
                        val keva = AILivePhotoStore.keva
                        keva.storeInt("STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0) + 1)
                    }
                } else if (model.isAnchorEnterToPost()) {
                    val keva = AILivePhotoStore.keva
                    keva.storeInt("MAIN_EDIT_BANNER_SHOW_TIMES", keva.getInt("MAIN_EDIT_BANNER_SHOW_TIMES", 0) + 1)
                } else if (model.isAnchorNotEnterToPost()) {
                    val keva = AILivePhotoStore.keva
                    keva.storeInt("STORY_EDIT_BANNER_SHOW_TIMES", keva.getInt("STORY_EDIT_BANNER_SHOW_TIMES", 0) + 1)
                }

                model.aiLivePhotoModel.markTipShown { }
                showBanner = true
            }
        }

        // 构造初始 ToolBarState
        val initialToolBarState = ToolBarState(0)

        // 初始化 UI State
        val isAiAliveSuccess = model.aiLivePhotoModel.isApplied()
        // APPLIED takes precedence over PROGRESS when both checks would pass.
        val currentAiLiveState = if (model.aiLivePhotoModel.isApplied()) AiLivePhotoState.APPLIED else if (model.aiLivePhotoModel.isProgress()) AiLivePhotoState.PROGRESS else AiLivePhotoState.DEFAULT
        // Progress info is seeded from the model, so the initial state reflects any generation
        // already under way.
        val currentProgressInfo = model.aiLivePhotoModel.progressModel().let { progressModel ->
            ProgressInfo4(
                process = progressModel.stateMsg,
                progress = progressModel.progress,
                remainingTime = progressModel.remainTime
            )
        }

        uiState = MutableStateFlow(
            AiLiveToolbarUiState(
                showBanner = showBanner,
                state = currentAiLiveState,
                toolBarState = initialToolBarState,
                model = model,
                progressInfo = currentProgressInfo,
                isUploading = false,
                showProgress = model.aiLivePhotoModel.isProgress(),
                anchorView = null,
                isAiAliveSuccess = isAiAliveSuccess
            )
        )
        state = uiState.asValueState()

        scope = CoroutineScopeFactory2.create(
            CoroutineDispatchers.mainDispatcher +
                    JobFactory.newJob() +
                    CoroutineErrorHandler6(CoroutineExceptionHandler.Key, 4)
        )

        // 启动状态收集协程
        CoroutineLauncher6.launch(scope, block = AiLiveStoryCollector(this))

        // The enabled and refresh flows are collected only when api is bound; otherwise these
        // coroutines finish at once.
        CoroutineLauncher6.launch(scope) {
            api?.observeEnabled()?.collect(
                EditFlowCollector(this@AiLiveStoryToolbarHandler, 6)
            )
        }

        CoroutineLauncher6.launch(scope) {
            api?.observeRefresh()?.collect(
                EditFlowCollector(this@AiLiveStoryToolbarHandler, 7)
            )
        }

        CoroutineLauncher6.launch(scope, block = AiLiveStoryToolbarCollector(this))

        CoroutineLauncher6.launch(scope, block = AiLiveStateCollector(this))
    }
}
