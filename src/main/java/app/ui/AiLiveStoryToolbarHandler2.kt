/*
 * Keeps the state of one toolbar item in a StateFlow, holding autoCut, aiLive and loading flags
 * plus an enabled flag and a title. refreshState recomputes those three flags whenever any watched
 * source fires: the progress, enabled and refresh flows of EditStateViewModel, three
 * ImageEditorApi events, and the preview controller's previewState. Each trigger ignores its
 * payload and rereads the models, so the order of triggers does not change the result. onClick
 * then branches on the stored aiLive flag.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AiLiveStoryToolbarHandler2(
    override val diContainer: DiContainer
) : ToolbarItemHandler<ToolbarItem2>, ApiComponentOwner {
    
    /**
     * The initial state has every flag false and no title; after that, only refreshState writes
     * it.
     */
    private val _state = MutableStateFlow<AutoCutItem>(
        AutoCutItem(false, null, false, false, false)
    )
    override val state: StateFlow<AutoCutItem> = _state
    
    /**
     * Services read with inject must be present, while those read with injectOrNull may be null,
     * so every use of them is null-guarded.
     */
    val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)
    val lifecycleOwner: LifecycleOwner by DiInjection.inject(diContainer, LifecycleOwner::class.java, null)
    private val activity: Activity by DiInjection.inject(diContainer, Activity::class.java, null)
    private val editPreviewApi: EditPreviewController by DiInjection.inject(diContainer, EditPreviewController::class.java, null)
    
    // 服务注入 (处理可能缺失的情况)
    private val editToolBarClickCallbacksApiComponent: DraftSaver? by DiInjection.injectOrNull(diContainer, DraftSaver::class.java, null)
    val editAutoCutApi: ImageEditorApi? by DiInjection.injectOrNull(diContainer, ImageEditorApi::class.java, null)
    private val templateAutoCutAIApi: AutoCutView? by DiInjection.injectOrNull(diContainer, AutoCutView::class.java, null)
    private val storyEditAiLiveApi: EditStateViewModel? by DiInjection.injectOrNull(diContainer, EditStateViewModel::class.java, null)
    val editToolbarApi: ToolbarComponentApi? by DiInjection.injectOrNull(diContainer, ToolbarComponentApi::class.java, null)

    init {
        // The three collectors below run in this scope, which is cancelled on ON_DESTROY so they
        // stop with the lifecycle owner.
        val scope = CoroutineScope(Dispatchers.Main + JobFactory.create())
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                scope.cancel()
            }
        })
        
        scope.launch {
            // The emitted value is not used; refreshState reads the current progress itself. If
            // the service is missing, this coroutine ends immediately.
            storyEditAiLiveApi?.observeProgress()?.collect {
                refreshState()
            }
        }

        editAutoCutApi?.toastEvent?.let { event ->
            event.LIZ(lifecycleOwner) {
                refreshState()
            }
        }
        
        editAutoCutApi?.flingEvent?.let { event ->
            event.LIZ(lifecycleOwner) {
                refreshState()
            }
        }
        
        editAutoCutApi?.clearMusicEvent?.let { event ->
            event.LIZ(lifecycleOwner) {
                refreshState()
            }
        }

        scope.launch {
            storyEditAiLiveApi?.observeEnabled()?.collect {
                refreshState()
            }
        }

        editPreviewApi.previewState.observe(lifecycleOwner) {
            refreshState()
        }

        scope.launch {
            storyEditAiLiveApi?.observeRefresh()?.collect {
                refreshState()
            }
        }
    }

    override fun handleAction(action: ToolbarAction) {
        super.handleAction(action)
        // super.handleAction runs for every action, but only ToolbarDefaults reports the entry
        // event; an origin of 0 reports "upload", and any other value reports "shoot".
        if (action == ToolbarDefaults) {
            // 上报入口事件
            val source = if (model.origin == 0) "upload" else "shoot"
            AutoCutLauncher.reportEditEntry(
                source = source,
                enterFrom = "video_edit_page",
                enterShootMethod = model.mShootWay,
                creationId = model.creationId,
                isFromMultiPhotoContent = model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoContent,
                isFromMultiplePhotoSpecialPage = model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
                isDraft = PublishEditHelper3.isDraft(model)
            )
        }
    }

    override fun onClick() {
        // When aiLive is set, the click only shows a toast. Otherwise saving is disabled first,
        // even if no title is available.
        if (_state.value.aiLive) {
            val toast = ToastBuilder2(activity)
            toast.setTextRes(R.string.cj9)
            toast.show()
        } else {
            editToolBarClickCallbacksApiComponent?.setSaveEnabled(false)
            // reset, tracking and showTitle run only when a title exists. The title is null when
            // editToolbarApi is missing.
            editToolbarApi?.getTitleText()?.let { title ->
                editToolbarApi?.reset()
                AutoCutTracker.trackAutoCut(model, title)
                editAutoCutApi?.showTitle(title)
            }
        }
    }

    /**
     * 刷新 autoCut、aiLive、loading 三个状态
     */
    fun refreshState() {
        val creativeModel = model.creativeModel
        val autoCutModel = creativeModel.autoCutModel
        val themeData = AutoCutThemeUtils2.getThemeData(model.creativeModel)
        
        // 是否应用了模板
        val isAiOpen = (autoCutModel.curSource != AutoCutSource.MIX_EDITING.ordinal &&
                themeData != null &&
                listOf(
                    TemplateType.DESIGNER_FIXED_TEMPLATE.value,
                    TemplateType.ALGORITHM_TEMPLATE.value,
                    TemplateType.CUT_SAME.value,
                    TemplateType.PUGC_TEMPLATE.value
                ).contains(autoCutModel.curTemplateType))

        if (LazyFlag2.flag.value) {
            // 1800 is the same item id that AiLiveToolbarPresenter registers; the tab is enabled
            // unless AiLiveEditUtils reports it disabled.
            editToolbarApi?.setTabState(1800, !AiLiveEditUtils.isDisabled(model))
        }

        // 图片智能微动态逻辑
        val currentProgress = storyEditAiLiveApi?.observeProgress()?.value
        // Reads the StateFlow's current value without suspending. It is true only when the service
        // exists and the progress is either applied successfully or still loading.
        val hasImageError = storyEditAiLiveApi != null && 
                            currentProgress != null &&
                            (currentProgress.status == UsageStatus.SUCCESS_APPLY || currentProgress.isLoading())
        
        var aiLiveState = false
        if (hasImageError || model.aiLivePhotoModel.isBannerShown ||  model.aiLivePhotoModel.isPromptShown) {
            aiLiveState = true
        }

        // AI Cut 加载逻辑
        val isAiCutEnabled = !isAiOpen && templateAutoCutAIApi?.isLoading() == true
        
        // The state is replaced only when one of the three flags differs, so collectors are not
        // given an equal new object.
        if (_state.value.autoCut != isAiOpen || 
            _state.value.aiLive != aiLiveState || 
            _state.value.loading != isAiCutEnabled) {
            val current = _state.value
            // enabled and title are carried over unchanged from the current state.
            _state.value = AutoCutItem(
                current.enabled,
                current.title,
                isAiOpen,
                aiLiveState,
                isAiCutEnabled
            )
        }
    }

    /**
     * The handler itself is returned as its API component.
     */
    override fun getApiComponent(): ComponentMarker = this
}
