/*
 * Decides when to show a slide-in inspiration panel on the photo edit page and handles the panel's
 * item clicks, close and editor actions. Observers registered in onCreate listen to preview,
 * thumbnail, toolbar and data events; these either hide the panel or call tryShowSlidePanel.
 * tryShowSlidePanel runs the eligibility checks in shouldShowSlidePanel and then the runtime
 * blockers before it picks the title or ideas tab. Item data arrives through the idea list event
 * into three shared lists. Clicks apply an effect through effectController, and selecting the
 * clicked page preloads the next item's effect.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

/**
 * 相册侧滑创意入口
 */
public class ImageInspirationSlidePanelUIComponent(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent(parentScene), InspirationMarker, InspirationSlidePanelUIComponent {

    override val apiComponent: InspirationMarker = this

    private val publishedEditModel: VideoPublishEditModel by inject()
    val inspirationDataApi: InspirationPanelApi by inject()
    private val imageEditPreviewApi: PhotoModeView? by injectDelegate()
    val toolbarApi: EditToolbarView? by injectDelegate()
    private val progressApi: LivePhotoPreviewView? by injectDelegate()
    private val imageEditThumbnailApi: ImageEditView? by injectDelegate()
    val isolateClipEditApi: StickerEditView? by injectDelegate()
    val editStickerScene: EditStickerScene? by component()

    /**
     * Read once from config, on first access.
     */
    val itemCountLimit: Int by lazyUnsafe { InspirationConfig.getSlideInspirationItemLimit() }

    /**
     * Built lazily from the host activity, the sticker edit view and the publish model; onDestroy
     * also calls into it.
     */
    val effectController: TextStickerPresenter6 by lazyUnsafe {
        TextStickerPresenter6(
            activity = parentScene.getHostActivity(),
            editViewApi = isolateClipEditApi,
            publishEditModel = publishedEditModel
        )
    }

    private val stickerSceneHelper: StickerData by lazyUnsafe {
        StickerData(parentScene.getHostActivity(), publishedEditModel)
    }

    /**
     * Assigned by sceneFactory and used in onDestroy to tear down the scene's view.
     */
    private var scene: InspirationSlidePanelScene? = null

    /**
     * Set by onCloseClick; once true, shouldShowSlidePanel returns false for the rest of this
     * component's life.
     */
    private var hasClosedPanel = false
    private var isDestroyed = false
    /**
     * While either this flag or isDataChanging is true, tryShowSlidePanel returns before showing
     * anything.
     */
    private var isDataLoading = false
    private var isDataChanging = false
    private var isPendingLoad = false
    /**
     * Set when a visible toolbar blocks showing the panel.
     */
    private var toolbarExpanded = false
    /**
     * These two flags make each tab's show event report at most once per component.
     */
    private var titleReported = false
    private var ideasReported = false

    /**
     * Copy-on-write lists, so a read that overlaps setInspirationData iterates a stable snapshot.
     */
    private var titleItems = CopyOnWriteArrayList<InspirationItemData>()
    private var ideaItems = CopyOnWriteArrayList<InspirationItemData>()
    private var supportedLabels = CopyOnWriteArrayList<String>()
    /**
     * While true, showing also requires the text rule in shouldShowSlidePanel; both show methods
     * clear it.
     */
    private var isFirstShow = true
    private var currentTab: InspirationPanelType = InspirationPanelType.NONE
    /**
     * Falls back to -1 when there is no preview, and -1 selects the ideas tab.
     */
    private var currentTabIndex = -1
    /**
     * -1 means no item has been clicked yet, so preloadNextEffect would target index 0.
     */
    private var selectedIndex = -1

    override val priority: Int
        get() = R.anim.iu
    override val exitAnimation: Int
        get() = R.anim.ir

    /**
     * Wires the scene's confirm action to onCloseClick and its open action to
     * openInspirationEditor.
     */
    override val showCallback: () -> InspirationSlidePanelSceneActions = {
        InspirationSlidePanelSceneActions(
            onConfirm = { onCloseClick() },
            onOpenEditor = { openInspirationEditor() })
    }

    override val dataCallback: () -> InspirationSlidePanelUISceneStates = {
        InspirationSlidePanelUISceneStates()
    }

    /**
     * Each call of the returned lambda creates a new scene and overwrites the scene field with it.
     */
    override val sceneFactory: () -> InspirationSlidePanelScene
        get() = {
            InspirationSlidePanelScene().also { scene = it }
        }

    /**
     * 显示创意面板
     */
    private fun showIdeasPanel() {
        ToolsLog.info(InspirationLog.TAG, "showIdeasInspirationSlidePanel")
        show()
        isFirstShow = false
        // The ideas panel follows the preview's current page and uses 1 when the preview view is
        // absent.
        val currentIndex = imageEditPreviewApi?.getCurrentPosition() ?: 1
        updateSlot {
            currentIndex
        }

        if (!ideasReported) {
            ideasReported = true
            InspirationEventReporter.reportShowIdeasEntrance(
                publishedEditModel,
                editEntrance = EditEntrance.EDIT_BOTTOM,
                InspirationPanelType.IDEAS
            )
        }
    }

    /**
     * 显示标题面板
     */
    private fun showTitlePanel() {
        ToolsLog.info(InspirationLog.TAG, "showTitleInspirationSlidePanel")
        show()
        isFirstShow = false
        // The title tab always uses slot 0.
        updateSlot {
            0
        }
        if (!titleReported) {
            titleReported = true
            InspirationEventReporter.reportShowIdeasEntrance(
                publishedEditModel,
                editEntrance = EditEntrance.EDIT_BOTTOM,
                InspirationPanelType.TITLE
            )
        }
    }

    /**
     * 监听viewModel
     */
    private fun observeViewModels() {
        // Any thumbnail selection hides the panel; a later show comes from the other observers.
        imageEditThumbnailApi?.selectedIndexData?.observe(this) {
            hide()
        }

        imageEditPreviewApi?.getPlayingState()?.observe(this) {
            tryShowSlidePanel()
        }

        inspirationDataApi.getIdeaListEvent().LIZ(this) {
            setInspirationData(it)
        }

        // The publish and complete events work as a pair. Publish sets isDataChanging and hides
        // the panel; complete clears the flag and retries the show.
        imageEditThumbnailApi?.completeEvent?.LIZ(this) {
            isDataChanging = false
            tryShowSlidePanel()
        }

        imageEditThumbnailApi?.publishEvent?.LIZ(this) {
            isDataChanging = true
            hide()
        }

        inspirationDataApi.getCloseEvent().LIZ(this) {
            hide()
        }

        // The boolean marks whether data is loading: true hides the panel, false retries showing
        // it.
        inspirationDataApi.getDataEvent().LIZ(this) {
            isDataLoading = it
            if (it) {
                hide()
            } else {
                tryShowSlidePanel()
            }
        }

        imageEditPreviewApi?.getPageChange()?.observe(this) {
            tryShowSlidePanel()
        }

        // Only a hide is handled here; tryShowSlidePanel checks the same event's current value
        // before it shows.
        imageEditPreviewApi?.getShowSettingEvent()?.observe(this) {
            if (!it.isShow) {
                hide()
            }
        }

        toolbarApi?.getCurrentState()?.observe(this) {
            tryShowSlidePanel()
        }

        // Only an explicit true hides the panel; false or null is ignored.
        toolbarApi?.getErrorState()?.observe(this) {
            if (it == true) {
                hide()
            }
        }
    }

    private fun shouldShowSlidePanel(printLog: Boolean): Boolean {

        if (hasClosedPanel) {
            ToolsLog.info(InspirationLog.TAG, "hasClosedPanel, not show slide panel in this creation flow")
            return false
        }

        val isSmallScreen = EditorProNleUtils.isSmallScreen(ActivityResolver3.getContext(this))

        val pics = publishedEditModel.imageAlbumData?.imageList

        // Persistent eligibility checks: AI description is supported and enabled, the persisted
        // close count is under 3, and there are at least two images on a screen that is not small.
        // For example, a count of 2 still passes, and the close click that raises it to 3 stops
        // the panel for good.
        var shouldShowSlidePanelUnderCreationModel =
            PhotoModeAiDescHelper.isSupportAiDesc() &&
                LumenSetting.isUseAiDescEnable() &&
                ConfigSetting68.isNeedShowAiDescInPhotoEditPage() &&
                ABManager.kevaStore.getInt("key_close_count", 0) < 3 &&
                ContentInfoUtils.isPhotoCreationNotNows(publishedEditModel)
                && pics != null &&
                pics.size >= 2 &&
                !isSmallScreen

        // The supported-label check only applies when printLog is true, so
        // shouldShowSlidePanelSilently skips it.
        if (printLog) {
            shouldShowSlidePanelUnderCreationModel =
                shouldShowSlidePanelUnderCreationModel && hasSupportedLabel(supportedLabels)
            ToolsLog.info(
                InspirationLog.TAG,
                "check label && shouldShowSlidePanel: $shouldShowSlidePanelUnderCreationModel isSmallScreen: $isSmallScreen"
            )
        }

        if (isFirstShow) {
            ToolsLog.info(
                InspirationLog.TAG,
                "has not show slide && shouldShowSlidePanel: $shouldShowSlidePanelUnderCreationModel"
            )

            // On the first show, the draft must have no text sticker and no text, unless it was
            // opened from a draft.
            return shouldShowSlidePanelUnderCreationModel && (
                (!publishedEditModel.hasTextSticker() && !publishedEditModel.hasText()) || publishedEditModel.mIsFromDraft
                )
        } else {
            ToolsLog.info(InspirationLog.TAG, "shouldShowSlidePanel: $shouldShowSlidePanelUnderCreationModel")
            return shouldShowSlidePanelUnderCreationModel
        }
    }

    fun tryShowSlidePanel() {
        if (!shouldShowSlidePanel(true)) {
            return
        }
        // Passing eligibility is not enough: loading, data changes, hidden settings or an expanded
        // toolbar each stop the show without hiding the panel.
        if (isDataLoading || isDataChanging) {
            ToolsLog.info(InspirationLog.TAG, "inspiration data is changing return")
            return
        }
        if (imageEditPreviewApi?.getShowSettingEvent()?.value?.let { !it.isShow } == true) {
            ToolsLog.info(InspirationLog.TAG, "setting hide, not show slide panel")
            return
        }

        if (toolbarApi?.isToolbarVisible() == true) {
            ToolsLog.info(InspirationLog.TAG, "toolbar expand, not show slide panel")
            toolbarExpanded = true
            return
        }

        // Both lists must hold items; if either one is empty, the panel is hidden.
        if (ideaItems.isEmpty() || titleItems.isEmpty()) {
            ToolsLog.info(InspirationLog.TAG, "inspiration data is empty return")
            hide()
        } else {
            currentTabIndex = imageEditPreviewApi?.getCurrentPosition() ?: -1
            // Preview page 0 maps to the title tab, and any other page, -1 included, maps to the
            // ideas tab.
            if (currentTabIndex == 0) {
                currentTab = InspirationPanelType.TITLE
                showTitlePanel()
            } else {
                currentTab = InspirationPanelType.IDEAS
                showIdeasPanel()
            }

            inspirationDataApi.setVisible(true)
        }
    }

    /**
     * Returns false for an empty label list.
     */
    fun hasSupportedLabel(contentLabels: List<String>): Boolean {
        return contentLabels.any { CategoryList.categoriesLazy.contains(it) }
    }

    /**
     * Each list is cleared and refilled on its own, so a concurrent reader may briefly see one
     * list empty or out of step with the others.
     */
    fun setInspirationData(result: InspirationDataResult) {
        titleItems.clear()
        titleItems.addAll(result.titleInspirations)
        ideaItems.clear()
        ideaItems.addAll(result.ideaInspirations)
        supportedLabels.clear()
        supportedLabels.addAll(result.supportedLabels)
    }

    /**
     * True when this component has seen onDestroy or when the parent scene is already destroyed.
     */
    fun isDestroyedOrBackground(): Boolean {
        if (isDestroyed) {
            return true
        }

        if (SceneLifecycleUtils.isSceneDestroyed(parentScene)) {
            return true
        }

        return false
    }

    fun loadDataAndShow() {
        // Runs in the component's lifecycle scope. The full fetch and show only happens when the
        // fetched labels include a supported category; any exception is logged and dropped.
        lifecycleScope.launch {
            try {
                val labels = inspirationDataApi.fetchIdeas()
                if (!hasSupportedLabel(labels)) {
                    ToolsLog.info(InspirationLog.TAG, "slide inspiration loadDataAndShow: label not support show")
                } else {
                    inspirationDataApi.fetchDataAndShow(
                        isEnterEdit = false,
                        entrance = EditEntrance.EDIT_BOTTOM,
                        callback = SlideInspirationFetchCallback(this@ImageInspirationSlidePanelUIComponent)
                    )
                }
            } catch (e: Exception) {
                ToolsLog.error(InspirationLog.TAG, "slide inspiration loadDataAndShow: error", e)
            }
        }
    }

    /**
     * Besides hiding the panel, this blocks it for this creation flow and raises the persisted
     * close count that shouldShowSlidePanel caps at 3.
     */
    fun onCloseClick() {
        hasClosedPanel = true
        progressApi?.clearPreview()
        ABManager.kevaStore.storeInt("key_close_count", ABManager.kevaStore.getInt("key_close_count", 0) + 1)
        inspirationDataApi.setVisible(false)
        hide()
        ToolsLog.info(InspirationLog.TAG, "onCloseClick close autoRefresh")
        InspirationEventReporter.reportClose(
            publishedEditModel,
            EditEntrance.EDIT_BOTTOM,
            currentTab,
            "close",
            "slide"
        )
    }

    fun openInspirationEditor() {
        InspirationEventReporter.reportOpenEditor(
            publishedEditModel, EditEntrance.EDIT_BOTTOM, currentTab
        )
        progressApi?.clearPreview()
        // The sticker editor opens only when the edit sticker scene resolves.
        editStickerScene?.also {
            val inspirationShowParams = InspirationShowParams(
                isInspiration = true,
                showMode = PanelShowMode.ONLY_PANEL, entrance = EditEntrance.EDIT_BOTTOM
            )
            it.showSticker(TextEditViewShowParams(show = true, panelLabels = { CategoryList.categoriesLazy }, inspirationParams = inspirationShowParams))
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        ToolsLog.info(InspirationLog.TAG, "onDestroy")
        // Set before teardown, so isDestroyedOrBackground reports true from here on.
        isDestroyed = true
        effectController.onDestroy()
        scene?.onDestroyView()
    }

    fun onItemClick(position: Int) {
        selectedIndex = position
        // The list is chosen by currentTab, so a given position refers to a different item in each
        // tab.
        val effect = when (currentTab) {
            InspirationPanelType.TITLE -> {
                titleItems.safeGet(position)
            }

            else -> {
                ideaItems.safeGet(position)
            }
        }
        ToolsLog.info(InspirationLog.TAG, "onClickItem :$effect")
        // When no item exists at the position, nothing is applied or reported, but selectedIndex
        // has already been updated.
        if (effect == null) {
            return
        }
        progressApi?.clearPreview()
        effectController.applyEffect(position, effect, InspirationItemListener(this, effect))
        // itemCount is the 1-based position. textCount adds the title and content lengths, so a
        // 5-character title with 20 characters of content reports 25.
        InspirationEventReporter.reportClickItem(
            publishedEditModel,
            EditEntrance.EDIT_BOTTOM,
            currentTab,
            itemCount = position + 1,
            textCount = effect.let { it.title.length + it.content.length },
        )
    }

    fun onPageSelected(position: Int) {
        updateSlot {
            position
        }
        // The preload is posted to the main thread only when the selected page is the clicked
        // item. For example, clicking item 2 and then landing on page 2 preloads item 3.
        if (position == selectedIndex) {
            MainThreadRunner.runnable(0L) {
                preloadNextEffect()
            }
        }
    }

    fun preloadNextEffect() {
        val list: List<InspirationItemData>
        if (currentTab == InspirationPanelType.TITLE) {
            list = titleItems
        } else {
            list = ideaItems
        }
        // Targets the item after the clicked one and stops when that index is out of range or the
        // item has no effect id.
        val index = selectedIndex + 1
        val result: InspirationItemData? = list.safeGet(index)
        if (result == null) {
            return
        }
        val effectId = result.effectId
        if (effectId != null) {
            effectController.preLoadNext(effectId)
        }
    }

    /**
     * Same checks without the label check and without its log line.
     */
    fun shouldShowSlidePanelSilently() = shouldShowSlidePanel(false)
}
