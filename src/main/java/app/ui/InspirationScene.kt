/*
 * Loads and shows the text-sticker inspiration panel for photo-album editing and applies the
 * chosen inspiration to the text sticker. showPanel opens or closes the panel; opening it picks
 * TITLE or IDEAS from the current preview position and starts a request through reloadData. A
 * successful result fills the title and idea lists, pushes the items into UI state, selects a
 * default item and reports the show once. onClickItem forwards the chosen item to
 * InspirationDataHelper, and onItemReady preloads the next item. The panelState, selectedIndex,
 * reported and reloading fields are shared by these steps and reset each time the panel opens.
 */
package app.ui

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

/**
 * 编辑图集时文字贴纸灵感面板创意加载
 */
class InspirationScene(
  val parentScene: SceneHost,
  private val container: DiContainer,
) : UISlotComponent<InspirationEditStateApi, InspirationPanelScene, InspirationPanelUIState, InspirationPanelUIActions>(parentScene),
  InspirationEditStateApi,
  DiContainerOwner {

  override val diContainer: DiContainer
    get() = container

  private val editPreviewApi: EditPreviewApi by container.inject<EditPreviewApi>()

  val publishedEditModel: VideoPublishEditModel by container.inject<VideoPublishEditModel>()

  private val imageEditPreviewApi: ImageEditPreviewApi by container.inject<ImageEditPreviewApi>()

  val isolateClipEditApi: ImageIsolateClipEditApi by container.injectLazy<ImageIsolateClipEditApi>()

  /**
   * 灵感数据请求对应的api
   */
  val inspirationDataApi: IImageInspirationDataApi by container.inject<IImageInspirationDataApi>()

  /**
   * Resolved from the container on first use rather than when the scene is built.
   */
  val lazyTextApi: InspirationStickerApi by lazy { container.get<InspirationStickerApi>() }

  /**
   * 封装的贴纸数据panel
   */
  val lazyStickerPanel: StickerPanelApi? by lazy { container.getOrNull<StickerPanelApi>() }

  val lazyInspirationHelper: InspirationDataHelper by lazy { InspirationDataHelper(this) }

  private var editEntrance = EditEntrance.TEXT_STICKER

  private var ideaType: InspirationPanelType = InspirationPanelType.TITLE

  private var showStartMillis = 0L
  /**
   * Moved to 1 by startLoading and to 2 or 3 by the load callbacks; onLoadSuccess reads it to
   * decide whether to animate.
   */
  private var panelState = 0 // 0: IDLE, 1: LOADING, 2: SUCC, 3: FAIL
  private var freshLoad = false
  /**
   * Cleared on each open and on retry, set by reportShow, so the show event goes out once per
   * attempt.
   */
  private var reported = false
  private var reloadRequested = false


  private var reloadJob: Job? = null
  private var destroyed = false
  /**
   * 展示文字灵感创意加载的面板
   */
  private var panelScene: InspirationPanelScene? = null
  private var isPanelVisible = false
  private var textStickerData: TextStickerData? = null
  private var selectedTab = 0
  private var currentItem: InspirationItemData? = null

  override val isPanelActive: Boolean get() = isPanelVisible

  override val sceneProvider: () -> InspirationPanelUIState = { InspirationPanelUIState() }

  /**
   * Wires the panel's retry, click, ready and close callbacks back to this scene's methods.
   */
  override val panelProvider: () -> InspirationPanelUIActions = {
    InspirationPanelUIActions(
      onRetry = { restartLoad() },
      onItemClick = { position -> onClickItem(position) },
      onItemReady = { position -> onItemReady(position) },
      onClose = { closePanel() },
    )
  }

  /**
   * 文字贴纸关闭灵感创意加载
   *
   */
  override fun dismissPanel() {
    if (lazyInspirationHelper.isTextStickerActive()) {
      lazyInspirationHelper.getEditor()?.dismiss()
      setState { it.copy(isPreviewing = false) }
    }
  }

  override fun isPanelShowing(): Boolean {
    exitEditState(lazyInspirationHelper.isTextStickerActive(), "close_blank")
    return true
  }

  override fun hasContent(): Boolean {
    closePanel()
    return true
  }


  override fun onDestroy() {
    super.onDestroy()
    destroyed = true
    // runCatching keeps an exception from cancel or release from escaping onDestroy.
    runCatching {
      reloadJob?.cancel()
      lazyInspirationHelper.release()
    }
  }

  /**
   * 构建展示灵感创意加载的Scene
   */
  override val sceneFactory: () -> InspirationPanelScene
    get() = { InspirationPanelScene().also { panelScene = it } }

  /**
   * 展示或者消失文字贴纸灵感数据面板
   */
  override fun showPanel(show: Boolean, entrance: EditEntrance, callback: () -> Unit) {
    Logger.debug(TAG, "showOrHideScene:$show")
    val hide = !show
    // The preview flags follow visibility, so opening and closing pass opposite values.
    editPreviewApi.setPreviewState(hide, false, hide, hide)
    isPanelVisible = show
    editEntrance = entrance
    if (show) {
      showStartMillis = System.currentTimeMillis()
      reloadRequested = false
      reported = false
      editPreviewApi.setInspirationPanelShowing(true)
      ideaType =
        if (imageEditPreviewApi.currentPosition.also {  selectedTab = it } == 0) {
          InspirationPanelType.TITLE
        } else {
          InspirationPanelType.IDEAS
        }
      this.show()
      requireActivity().window?.navigationBarColor =
        ThemeAttrResolver.resolve(R.attr.bm, requireActivity()) ?: Color.BLACK
      setState { it.copy(isVisible = true) }
      setState { it.copy(ideaType = ideaType) }
      // Loading state is set before the request starts so the panel shows progress right away.
      startLoading()
      reloadData(false)
    } else {
      editPreviewApi.setInspirationPanelShowing(false)
      currentItem = null
      callback()
      requireActivity().window?.navigationBarColor =
        ThemeAttrResolver.resolve(R.attr.dr, requireActivity()) ?: Color.BLACK
      setState { it.copy(isVisible = false) }
      // Cancels an in-flight request so a late result cannot update a closed panel.
      reloadJob?.cancel()
    }
  }

  /**
   * 提供给文字贴纸的相关监听关闭灵感创意加载的面板
   */
  fun exitEditState(backToHome: Boolean, type: String) {
    InspirationEventReporter.reportCloseEvent(publishedEditModel, editEntrance, ideaType, type, "half_page")
    showPanel(false, editEntrance, { })
    if (backToHome && lazyInspirationHelper.isTextStickerActive()) {
      // Returns without restoring the sticker when no exit handler is available.
      val sticker = lazyStickerPanel?.getPurePageExitHandler() ?: return
      val text =
        (lazyInspirationHelper.getEditor()?.stateHolder?.state as TextStickerModel?)?.textTemplateModel?.defaultText
          ?: ""
      val currentMode = editEntrance
      Logger.debug(TAG, "enter inspiration edit state, defaultText: $text")
      sticker.editCallbacks.updateEditState(false, false, false, false)
      (sticker.host?.getComponent(StickerType.TEXT) as TextStickerView?)?.applyFontWithCallback(text, currentMode)
    } else {
      // Taken when the text sticker is inactive or backToHome is false, and only leaves the pure
      // page.
      lazyStickerPanel?.getPurePageExitHandler()?.exitPurePage()
    }
  }

  // region Panel Logic

  private var selectedIndex: Int = -1
  private var titleItems = CopyOnWriteArrayList<InspirationItemData>()
  private var ideaItems = CopyOnWriteArrayList<InspirationItemData>()

  val reloading = AtomicBoolean(false)

  private fun closePanel() {
    if (lazyInspirationHelper.isTextStickerActive()) {
      lazyInspirationHelper.getEditor()?.dismiss()
      setState { it.copy(isPreviewing = false) }
    }
    InspirationEventReporter.reportCloseEvent(
      publishedEditModel, editEntrance, ideaType, "close", "half_page"
    )
    showPanel(false, editEntrance) {}
    // Waits 320 ms after the state turns invisible before hiding the scene.
    MainThreadRunner.postOnMainThread(320) {
      hide()
    }
  }

  private fun reloadData(force: Boolean) {
    // A non-forced call never cancels a running request; it returns early and leaves the current
    // job to finish.
    if (!force && reloading.get()) {
      Logger.debug(TAG, "onReLoadData is already running, skip.")
      return
    }

    Logger.debug(TAG, "force reLoadData")
    reloadJob?.cancel()
    reloadJob = lifecycleScope.launch {
      // The flag is cleared in finally, so a cancelled or failed request still allows the next
      // reload.
      reloading.set(true)
      try {
        val result = inspirationDataApi.requestInspirations(publishedEditModel)
        if (result != null) {
          updateItems(result)
          onLoadSuccess(result)
        } else {
          // A null result is treated as a failure with code -1.
          onLoadFailed(-1, "")
        }
      } finally {
        reloading.set(false)
      }
    }
  }

  fun updateItems(result: InspirationListResult) {
    // Both lists are cleared and refilled, so later clicks and preloads index the newest result.
    titleItems.clear()
    titleItems.addAll(result.titles)
    ideaItems.clear()
    ideaItems.addAll(result.ideas)
  }


  // endregion

  // region Logic Methods

  fun restartLoad() {
    showStartMillis = System.currentTimeMillis()
    // reported is cleared so the retried attempt reports its own show event.
    reloadRequested = true
    reported = false
    startLoading()
    reloadData(false)
  }

  private fun selectDefaultItem() {
    // if an text type is selected, do not select more;

    val purePageAlreadyHasText =
      ((lazyStickerPanel?.getPurePageExitHandler()?.host?.getComponent(StickerType.TEXT) as TextStickerView?)
        ?.observeTextStickerModel()?.state as TextStickerModel?)
        ?.let { !it.textTemplateModel.enableTextTemplate && it.textStr.isNotEmpty() }
        ?: false

    // Text the user typed outside a template stops any automatic selection; the selection is set
    // to -1 instead.
    if (purePageAlreadyHasText) {
      Logger.debug(TAG, "has type text so no default selected item")

      if (selectedIndex >= 0) {
        selectedIndex = -1
      }
      setState { it.copy(selectedIndex = -1) }
      return
    }

    Logger.debug(TAG, "default select 0 position")
    // Setting -1 before 0 makes the state pass through -1, even when the previous index was
    // already 0.
    selectedIndex=-1
    setState { it.copy(selectedIndex = -1) }
    selectedIndex=0
    setState { it.copy(selectedIndex = selectedIndex) }
    // Applies item 0 as if the user had clicked it.
    onClickItem(selectedIndex)

  }

  fun startLoading() {
    panelState = 1
    setState { it.copy(loadState = InspirationLoadState.LOADING) }
  }

  fun isFinishing(): Boolean {
    // Once onDestroy has run this is true without asking the parent scene.
    return if (destroyed) true else isSceneFinishing(parentScene)
  }

  fun onItemReady(position: Int) {
    setState { it.copy(readyIndex = position) }
    // Only the ready event for the selected item triggers a preload, and it is posted to the main
    // thread.
    if (position == selectedIndex) {
      MainThreadRunner.postOnMainThread(0) {
        preloadNext()
      }
    }
  }

  // 预加载当前选中项之后的那一项
  fun preloadNext() {
    // Takes the item after the selection: with selectedIndex 0 it uses item 1; after the last item
    // getOrNull gives null and an empty string is passed.
    val effectId = if (ideaType == InspirationPanelType.TITLE) {
      titleItems.getOrNull(selectedIndex + 1)?.effectId
    } else {
      ideaItems.getOrNull(selectedIndex + 1)?.effectId
    }
    lazyInspirationHelper.preLoadNext(effectId ?: "")
  }
  // endregion

  /**
   * 提供更改文字贴纸内容
   */
  fun onClickItem(position: Int) {
    // The index is stored before the lookup, so it changes even when the position has no item.
    selectedIndex = position
    val item = if (ideaType == InspirationPanelType.TITLE) {
      titleItems.getOrNull(position)
    } else {
      ideaItems.getOrNull(position)
    }

    Logger.debug(TAG, "onClickItem :$item")
    if (item == null) return
    lazyInspirationHelper.selectItem(position, item) {
      currentItem = item
    }

    // The reported position is one-based, and the length adds title and content, e.g. 5 plus 20
    // gives 25.
    InspirationEventReporter.reportClickItem(
      publishedEditModel,
      editEntrance,
      ideaType,
      position + 1,
      item.title.length + item.content.length
    )
  }

  fun onLoadSuccess(result: InspirationListResult) {
    val items = if (ideaType == InspirationPanelType.TITLE) result.titles else result.ideas
    // Animation is used only when the result arrives during loading and the config allows it.
    val animate = panelState == 1 && InspirationAnimationConfig.isEnabled()
    panelState = 2
    panelScene?.panelView?.setInspirationPanelType(ideaType)
    setState { it.copy(loadState = InspirationLoadState.SUCCESS, items = items, animate = animate) }
    selectDefaultItem()
    reportShow(true)
  }

  fun onLoadFailed(code: Int, message: String) {
    panelState = 3
    setState { it.copy(loadState = InspirationLoadState.FAILED) }
    reportShow(false)

  }

  /**
   * 上报灵感面板的展示结果，每次展示只上报一次
   */
  private fun reportShow(success: Boolean) {
    if (reported) return
    // Wait time runs from the panel open or retry; it is 0 when no start time was recorded.
    val waitDuration =
      if (showStartMillis > 0L) System.currentTimeMillis() - showStartMillis else 0L
    val isCache = !freshLoad
    val params = InspirationEventReporter.createBaseEventParams(publishedEditModel)
    params.appendString("from_previous_entrance", editEntrance.value)
    params.appendString("idea_type", ideaType.value)
    params.appendString("action_result", if (success) "success" else "fail")
    params.appendLong(waitDuration, "wait_duration")
    params.appendBoolean("is_cache", isCache)
    EventTracker.trackEventAll("show_text_inspiration_ideas", params.params)
    reported = true
  }
}
