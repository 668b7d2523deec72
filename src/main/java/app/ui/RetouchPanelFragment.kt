/*
 * Implements a retouch panel in the editor that shows two resource lists, a progress seek bar, an
 * auto-retouch progress view and a set of navigation icons, and keeps them in step with the
 * scene's state. onCreateView inflates one of two layouts, and onViewCreated wires listeners, sets
 * up the primary list and subscribes to state properties from stateHolder(). The secondary list is
 * built later, when the state reports that all resources are initialised. Child views are looked
 * up on first access and cached, and every getter calls requireView(). setBlackBackground paints
 * the preview black on entry and clears it on every path back to the editor.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager
import com.ss.ugc.android.editor.base.resource.ResourceItem
import unnamed.CurveFeatureFlags

/**
 * When either isSingleMode or isStandaloneMode is true, the panel skips scene attachment, the
 * overlay resize and the black strip above the surface, and it shows the undo/close pair
 * differently; previewHost may be null, in which case nav bar height falls back to 40dp and
 * surface scaling is skipped.
 */
class RetouchPanelFragment(
  diContainer: DiContainer,
  private val hostActivity: Activity,
  private val isSingleMode: Boolean,
  private val isStandaloneMode: Boolean,
  private val previewHost: PreviewHost?,
) : BaseEditorFragment<RetouchPanelStates, RetouchPanelSceneActions>(diContainer) {

  /**
   * Passed as listId when the primary list's config is built in onViewCreated.
   */
  private val defaultListId = "editor_pro_retouch"
  /**
   * Stays null until the first bindResourceList call and is then reused for every later
   * setupAndLoad and for the secondary dot reload.
   */
  private var listConfig: ResourcePanelConfigBuilder? = null
  var auxIcon: TuxIconView? = null
  var seekBarHolder: NegativeProgressSeekBar? = null

  /**
   * Builds a new config on each call and needs a live view for the layout manager's context; the
   * secondary list passes null for selectedId, and the primary list passes defaultListId.
   */
  fun createListConfig(selectedId: String?): ResourcePanelConfigBuilder =
    ResourcePanelConfigBuilder().apply {
      this.listId = selectedId
      layoutManager = ScrollCenterLayoutManager(requireView().context)
      itemDecoration = SpacingItemDecoration(3, false)
      // The dot drawable here is chosen by useNewDotStyle, whereas the UpdateResListWhiteDot
      // binding later chooses it by CurveFeatureFlags.isProEnabled().
      dotConfig = CircleDotDisplayConfig(
        showDot = true,
        dotColorRes =

          if(EditorStyleUtils.useNewDotStyle(null)){
            R.drawable.bq9
          }else{
            R.drawable.ax9
          }
      )
      filterStyle = FilterStyle(
        showFilter = true,
        filterWidth = 60,
        filterHeight = 60,
        bgRes = R.drawable.bpj,
      )
      emptyState = EmptyStateConfig(
        showEmpty = false
      )
      // The colour argument resolves a theme attribute and is white when there is no scene
      // context; the scroll callback forwards every scroll to the scene's onRetouchListScrolled.
      listLayout = ListLayoutConfig(
        true,
        resolveAttrColor(R.attr.e5),
        0,
        Direction.DOWN,
        4,
        0,
        12,
        0.0f,
        { _, _ ->
          sceneState().onRetouchListScrolled()
        },
        { _ -> },
        { _ -> }
      )
      enableSearch = false
      enableSwipe = false
      enableRefresh = false
      badgeStyle = BadgeStyle()
      thumbStyle = ThumbStyle(
        54,
        54,
        8,
        null,
        R.drawable.bpt,
        R.drawable.bpt,
        0.0f,
        null
      )
      // Image binding for each item is delegated to the scene state, so the list itself does not
      // load thumbnails.
      itemLoader = ItemLoaderConfig(
        itemLoader = { resourceItem, imageView ->
          sceneState().bindResourceList(resourceItem, imageView)
        },
        loadStateChangeListener = EditorRetouchResourceLoadStateListener()
      )
      // Runs every time a config is built, not only once.
      ToolsLog.info("ResourceListAdapter", "bindResource bg ${R.drawable.bpt}")
    }

  private var primaryListView: ResourceListView? = null
  /**
   * All cached view getters follow this pattern: requireView() runs before the cache is checked,
   * so reading any of them without a view throws, even when a reference was already cached.
   */
  val primaryResourceList: ResourceListView?
    get() {
      val root = requireView()
      return primaryListView ?: root.findViewById<ResourceListView>(R.id.r5v).also { primaryListView = it }
    }

  private var secondaryListView: ResourceListView? = null
  val secondaryResourceList: ResourceListView?
    get() {
      val root = requireView()
      return secondaryListView ?: root.findViewById<ResourceListView>(R.id.tuk).also { secondaryListView = it }
    }

  private var progressContainerView: FrameLayout? = null
  val progressContainer: FrameLayout?
    get() {
      val root = requireView()
      return progressContainerView ?: root.findViewById<FrameLayout>(R.id.b69).also { progressContainerView = it }
    }

  /**
   * Assigned only when progressContainer exists in onViewCreated; AutoRetouchProgress updates
   * write to it and are skipped while it is null.
   */
  private var progressDots: ProgressView? = null

  /**
   * Resolved on first access with view!!, so that first access must happen while the view exists;
   * the result then stays cached for the lifetime of this fragment instance.
   */
  val seekBar: NegativeProgressSeekBar by lazy {
    view!!.findViewById<NegativeProgressSeekBar>(R.id.f6l)
  }

  private var tipAnimationView: RetouchTipView? = null
  val tipView: RetouchTipView?
    get() {
      val root = requireView()
      return tipAnimationView ?: root.findViewById<RetouchTipView>(R.id.dag).also { tipAnimationView = it }
    }

  private var backIconView: TuxIconView? = null
  val backIcon: TuxIconView?
    get() {
      val root = requireView()
      return backIconView ?: root.findViewById<TuxIconView>(R.id.edi).also { backIconView = it }
    }

  private var closeIconView: TuxIconView? = null
  val closeIcon: TuxIconView?
    get() {
      val root = requireView()
      return closeIconView ?: root.findViewById<TuxIconView>(R.id.xgk).also { closeIconView = it }
    }

  private var undoIconView: TuxIconView? = null
  val undoIcon: TuxIconView?
    get() {
      val root = requireView()
      return undoIconView ?: root.findViewById<TuxIconView>(R.id.be7).also { undoIconView = it }
    }

  private var panelFrameView: FrameLayout? = null
  val panelFrame: FrameLayout?
    get() {
      val root = requireView()
      return panelFrameView ?: root.findViewById<FrameLayout>(R.id.xrp).also { panelFrameView = it }
    }

  private var toolLayoutView: LinearLayout? = null
  val toolLayout: LinearLayout?
    get() {
      val root = requireView()
      return toolLayoutView ?: root.findViewById<LinearLayout>(R.id.snj).also { toolLayoutView = it }
    }

  private var sideSheetLayoutView: LinearLayout? = null
  val sideSheetLayout: LinearLayout?
    get() {
      val root = requireView()
      return sideSheetLayoutView ?: root.findViewById<LinearLayout>(R.id.xsc).also { sideSheetLayoutView = it }
    }

  private var secondaryTabLayoutView: LinearLayout? = null
  val secondaryTabLayout: LinearLayout?
    get() {
      val root = requireView()
      return secondaryTabLayoutView ?: root.findViewById<LinearLayout>(R.id.r5w).also { secondaryTabLayoutView = it }
    }

  private var titleTextView: TuxTextView? = null
  val titleText: TuxTextView?
    get() {
      val root = requireView()
      return titleTextView ?: root.findViewById<TuxTextView>(R.id.ux0).also { titleTextView = it }
    }

  private var bottomBarView: LinearLayout? = null

  // Looking up this layout also styles the R.id.cil button and binds its click listener.
  val bottomBarLayout: LinearLayout?
    get() {
      val root = requireView()
      val layout = bottomBarView ?: root.findViewById<LinearLayout>(R.id.gy2).also { bottomBarView = it }
      // This lookup runs on every read, not only the first, so each access re-applies the
      // background and rebinds the click listener.
      findViewById<View>(R.id.cil)?.let {
        it.setBackgroundResource(R.drawable.akq)
        ViewUtils.bindClickListener(View.OnClickListener {
          sceneState().backToEdit()
        }, it)
      }
      return layout
    }

  private var tabContainerView: LinearLayout? = null
  private val tabContainer: LinearLayout?
    get() {
      val root = requireView()
      return tabContainerView ?: root.findViewById<LinearLayout>(R.id.tuj).also { tabContainerView = it }
    }

  private var overlayLayoutView: ConstraintLayout? = null
  private val overlayLayout: ConstraintLayout?
    get() {
      val root = requireView()
      return overlayLayoutView ?: root.findViewById<ConstraintLayout>(R.id.nbk).also { overlayLayoutView = it }
    }

  private var disableCancelLayoutView: FrameLayout? = null
  private val disableCancelLayout: FrameLayout?
    get() {
      val root = requireView()
      return disableCancelLayoutView ?: root.findViewById<FrameLayout>(R.id.xhg).also { disableCancelLayoutView = it }
    }

  private var retouchPanelBackView: TuxIconView? = null
  private val retouchPanelBack: TuxIconView?
    get() {
      val root = requireView()
      return retouchPanelBackView ?: root.findViewById<TuxIconView>(R.id.snh).also { retouchPanelBackView = it }
    }

  /**
   * Shows the back icons, tool layout and secondary tabs and hides undo, close and the tab
   * container, which roughly reverses updateBottomViews.
   */
  fun refreshTopBar() {
    refreshBackIcons()
    toolLayout?.showV()
    undoIcon.hide()
    closeIcon.hide()
    secondaryTabLayout?.showV()
    tabContainer?.hide()
  }

  /**
   * Listeners are attached only on the first call, so the resourceItem given to the presenter is
   * the one from that call and later arguments are ignored; every call still runs setupAndLoad
   * with the shared config.
   */
  fun bindResourceList(resourceItem: ResourceItem?) {
    if (listConfig == null) {
      listConfig = createListConfig(null)
      secondaryResourceList?.apply {
        setResourceListInitListener(ChildResourcePresenter(this@RetouchPanelFragment,this,resourceItem))
        setOnItemClickListener(ResourceSelectListener(this@RetouchPanelFragment))
        setResourceListMobListener(RetouchDownloadReporter())
      }
    }
    secondaryResourceList?.let { rv ->
      val config = listConfig ?: return
      rv.setupAndLoad(ResourcePanelConfig(config))
    }
  }


  /**
   * The primary list is searched first; if the secondary list exists, its result is returned even
   * when that is null, e.g. an id missing from both lists gives null, and an id only in the
   * secondary list is found there.
   */
  fun findResourceItem(id: String): ResourceItem? {
    primaryResourceList?.resourceList?.firstOrNull { it.resourceId == id }?.let { return it }
    secondaryResourceList?.resourceList?.let { list ->
      return list.firstOrNull { it.resourceId == id }
    }
    return null
  }

  /**
   * With true, the two activity views turn black, and outside single/standalone mode a full-width
   * black strip is pinned to the top of R.id.g07; with false, both views turn transparent and the
   * strip is removed.
   */
  fun setBlackBackground(boolean: Boolean){
    val bgSurView = mActivity?.findViewById<View>(R.id.g03)
    val surfaceView = mActivity?.findViewById<View>(R.id.xrk)
    val frameParentView = mActivity?.findViewById<ConstraintLayout>(R.id.g07)
    if(boolean){
      bgSurView?.setBackgroundColor(Color.BLACK)
      surfaceView?.setBackgroundColor(Color.BLACK)
      if (!isSingleMode && !isStandaloneMode) {
        val vid = R.id.sps
        val blackArea = View(mActivity).apply {
          setBackgroundColor(Color.BLACK)
          id = vid
        }

        // Falls back to 40dp when there is no previewHost or it reports no nav bar height.
        val navBarHeight = previewHost?.navBarHeight?:DensityUtils.dp(40f)
        // Throws if the scene's logic container is not a FeatureAlsLogicContainer or if its
        // LLJILLL is null; a missing EditorContract only leaves sessionInfo null, which makes both
        // session flags false.
        val logicContainer = requireNotNull((findLogicContainerForScene(this) as FeatureAlsLogicContainer).LLJILLL)
        val logicImpl = logicContainer.findService(null, EditorContract::class.java) as EditorContract?
        val sessionInfo = logicImpl?.sessionLiveData()?.value?.sessionInfo

        val realSurfaceMarginTop = EditorViewUtil.calculateSurfaceMarginTop(
          navBarHeight, hostActivity,
          sessionInfo?.isCreatedFromEditNow() == true, sessionInfo?.isPhoto9To16() == true)
        // A non-positive margin, for example 0 when the surface sits at the top, gives the strip a
        // 40dp height instead.
        val areaHeight = if (realSurfaceMarginTop > 0){
          realSurfaceMarginTop
        }else{
          DensityUtils.dp(40f)
        }

        val blackParam = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, areaHeight).apply {
          topToTop = ConstraintSet.PARENT_ID
          topMargin = 0
        }

        // The id check keeps repeated calls with true from stacking several strips.
        if (frameParentView?.findViewById<View>(vid) == null) {
          frameParentView?.addView(blackArea, blackParam)
        }
      }
    }else{
      bgSurView?.setBackgroundColor(Color.TRANSPARENT)
      surfaceView?.setBackgroundColor(Color.TRANSPARENT)

      if (frameParentView != null) {
        val vid = R.id.sps
        val view = frameParentView.findViewById<View>(vid)
        // Removal only happens when the strip is a direct child of this parent; the removal point
        // is recorded with RemoveViewCausedNPEChecker before the view is detached.
        if (view != null && view.parent == frameParentView){
          RemoveViewCausedNPEChecker.recordViewRemovedPoint(frameParentView, view)
          frameParentView.removeView(view)
        }
      }
    }
  }

  /**
   * Returns Color.WHITE when no scene context is available.
   */
  fun resolveAttrColor(attrId: Int): Int {
    return sceneContext?.let { ThemeAttrResolver.resolve(attrId, it) } ?: Color.WHITE
  }

  /**
   * Uses INVISIBLE for the tool layout and secondary tabs, so they keep their space;
   * single/standalone mode shows close instead of undo.
   */
  fun updateBottomViews() {
    sideSheetLayout.hide()
    backIcon.hide()
    toolLayout?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
    if(isSingleMode || isStandaloneMode){
      undoIcon.hide()
      closeIcon.showV()
    }else{
      undoIcon.showV()
      closeIcon.hide()
    }
    secondaryTabLayout?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
    tabContainer?.showV()
  }

  /**
   * The side sheet is shown only when the scene is not on a pip track; the back icon is always
   * shown.
   */
  fun refreshBackIcons(){
    if(!sceneState().isPipTrack()){
      sideSheetLayout.showV()
    }
    backIcon.showV()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup? {
    // The alternate layout is used only when the pro flag is on and the panel is in single or
    // standalone mode; both layouts must have a ViewGroup root.
    if(CurveFeatureFlags.isProEnabled() && (isSingleMode || isStandaloneMode)){
      return ViewUtils.inflateV(inflater, R.layout.c3o, container, false) as ViewGroup
    }
    return ViewUtils.inflateV(inflater, R.layout.c3n, container, false) as ViewGroup
  }

  /**
   * Clears the three listeners on both lists before the base teardown, so the lists no longer hold
   * presenters and listeners that reference this fragment.
   */
  override fun onDestroyView() {
    primaryResourceList?.apply {
      resourceListInitListener = null
      onItemClickListener = null
      resourceListMobListener = null
    }
    secondaryResourceList?.apply {
      resourceListInitListener = null
      onItemClickListener = null
      resourceListMobListener = null
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scene data is configured before attaching to the scene; only the shared-editor mode attaches
    // the overlay.
    configureSceneData("EditorProRetouchPanel",false,{sceneState().onSceneDataInitialized()})
    if (!isSingleMode && !isStandaloneMode) {
      attachToScene("EditorProRetouchPanel",{sceneState().attachOverlay()})
    }
    if (!isSingleMode && !isStandaloneMode){
      // The overlay height is the surface's measured height plus extraHeight; the default height
      // applies only when the surface view is missing, and an unmeasured surface contributes 0.
      overlayLayout?.layoutParams?.let {
        val surfaceHeight = mActivity?.findViewById<View>(R.id.xrk)?.measuredHeight
          ?: DimensionConstants.defaultHeight()
        val extraHeight = ControlHeightCalculator.extraHeight
        it.height = surfaceHeight + extraHeight
        mView.requestLayout()
      }
    }
    if(!isSingleMode && !isStandaloneMode){
      disableCancelLayout?.hide()
    }else{
      disableCancelLayout?.showV()
      sideSheetLayout?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
      backIcon?.showV()
    }
    // The preview goes black as soon as the panel is created; every exit path below calls
    // setBlackBackground(false) except the tool layout click.
    setBlackBackground(true)
    // In right-to-left contexts the panel's back icon gets a different drawable.
    if(RtlHelper.isContextRtl(requireSceneContext())){
      retouchPanelBack?.setImageDrawable(EditorProNleUtils.createIconDrawable(R.raw.icon_arrow_clockwise_fill, hostActivity))
    }

    // Built with defaultListId and used only by the primary list and its reloads.
    val listConfig = createListConfig(defaultListId)
    // The init and reporting listeners are set before setupAndLoad; the click listener is attached
    // after loading starts.
    primaryResourceList?.apply {
      setResourceListInitListener(ResourcePresenter(this@RetouchPanelFragment,this))
      setResourceListMobListener(RetouchPanelReporter())
      setupAndLoad(ResourcePanelConfig(listConfig))
      setOnItemClickListener(ResourceClickListener(this@RetouchPanelFragment))
    }

    seekBar.apply {
      sidePadding = DpConverter.dp(20)
      thumbPadding =  DpConverter.dp(24)
    }
    seekBar.setEnableThumbAlign(true)
    ViewUtils.setSeekBarListener(seekBar, SeekBarListener(this))
    // Creates the progress view in code and adds it to the container; its maximum of 100 matches
    // the 0..100 clamp applied to progress updates.
    progressContainer?.let { container ->
      ProgressView(requireActivity(), null)
        .apply {
          setBgCircleColor(resolveAttrColor(R.attr.dt))
          setViewBorderRadius(DensityUtils.dp(8f))
          setCircleRadius(DensityUtils.dp(18f))
          setMaxProgress(100)
          progressDots = this
          container.addView(this)
        }
    }
    progressContainer?.let {
      ViewUtils.setFrameClickListener(it) {
        toolLayout?.setVisibility(View.VISIBLE)
      }
    }

    // In single mode an undo click does nothing; otherwise it clears the black background and
    // switches to the bottom-view arrangement.
    undoIcon?.let {
      ViewUtils.setIconClickListener(it) {
        if(isSingleMode){

        }else{
          setBlackBackground(false)
          updateBottomViews()
        }
      }
    }
    closeIcon?.let {
      // In single mode, close leaves the panel entirely; in other modes it behaves like undo.
      ViewUtils.setIconClickListener(it) {
        if(isSingleMode){
          setBlackBackground(false)
          sceneState().backToEdit()
        }else{
          setBlackBackground(false)
          updateBottomViews()
        }
      }
    }
    // Returns to the editor without clearing the black background, unlike the side sheet and back
    // icon handlers.
    toolLayout?.let {
      ViewUtils.setLinearClickListener(it) {
        sceneState().backToEdit()
      }
    }
    sideSheetLayout?.let {
      ViewUtils.setLinearClickListener(it) {
        setBlackBackground(false)
        sceneState().backToEdit()
      }
    }
    backIcon?.let {
      ViewUtils.setIconClickListener(it) {
        setBlackBackground(false)
        sceneState().backToEdit()
      }
    }
    bindState(stateHolder(), PageStatusProperty) { retouchPanelStates, _ ->

    }

    // Only a Resettable status clears the background and rearranges the bottom views; other
    // statuses are ignored.
    bindState(stateHolder(), ResetUIStatusProperty) { retouchPanelStates,resetUIStatus ->
      if (resetUIStatus is Resettable) {
        setBlackBackground(false)
        updateBottomViews()
      }
    }
    // Collected only while the lifecycle is at least STARTED; progress is clamped, so 150 becomes
    // 100, which shows the tip at 1.0f and the dots at 100, and -5 becomes 0.
    bindWithLifecycle(stateHolder(),AutoRetouchProgressProperty,Lifecycle.State.STARTED){ retouchPanelStates,autoAdjustProgressInfo ->
      if (autoAdjustProgressInfo is Displayed) {
        tipView?.isAutoPlay = true
        tipView?.playAnimation()
      } else if (autoAdjustProgressInfo is Removed) {
        tipView?.cancelAnimation()
        tipView.hide()
      } else if (autoAdjustProgressInfo is ProgressUpdated) {
        val progress = autoAdjustProgressInfo.progress.coerceIn(0, 100)
        tipView.visible()
        tipView?.apply {
          setProgress(progress / 100f)
        }
        progressDots?.progress = progress
      }
    }

    // ReplaceImage brings back the secondary list and reapplies the black background; upload shows
    // the progress container, and completing the upload hides it and restores the tool layout and
    // back icons.
    bindState(stateHolder(),AutoRetouchUIStatusProperty) { retouchPanelStates,autoAdjustUIStatus ->
      if (autoAdjustUIStatus is ReplaceImage) {
        secondaryResourceList?.visible()
        secondaryTabLayout?.visible()
        updateBottomViews()
        setBlackBackground(true)
      }else if(autoAdjustUIStatus is UploadImage){
        progressContainer?.visible()
        sideSheetLayout?.invisible()
      }else if(autoAdjustUIStatus is CompleteUpLoad){
        progressContainer.invisible()
        toolLayout?.visible()
        refreshBackIcons()
      }else if(autoAdjustUIStatus is CompleteProcess){
        sideSheetLayout?.visible()
        refreshBackIcons()
      }
    }
    // A non-null value of any type other than SelectAdjustItem fails the cast; null clears the
    // secondary selection.
    bindState(stateHolder(),ResourceListSelectItemProperty) { retouchPanelStates,resourceListSelectItem ->
      val chooseItem = resourceListSelectItem as SelectAdjustItem?
      if (chooseItem != null) {
        secondaryResourceList?.selectItem(chooseItem.itemId)
      } else {
        secondaryResourceList?.selectItem(null)
      }
    }
    // A true value builds or reloads the secondary list through bindResourceList; false does
    // nothing.
    bindWithLifecycle(stateHolder(), AllResourceInitialedProperty,Lifecycle.State.STARTED) { retouchPanelStates,allResListInit ->
      if(allResListInit){
        bindResourceList(null)
      }
    }
    // Any emitted value ends the loading indicator.
    bindWithLifecycle(stateHolder(), ShowBgAndMaskProperty,Lifecycle.State.STARTED) { retouchPanelStates,showBgAndMask ->
      findLogicContainerForScene(this)?.finishLoading()
    }

    bindWithLifecycle(stateHolder(), AutoLoadingVisibleProperty,Lifecycle.State.STARTED) { retouchPanelStates,visible ->
      if(visible){
        findLogicContainerForScene(this)?.startLoading()
      }else{
        findLogicContainerForScene(this)?.finishLoading()
      }
    }

    // A null scale is treated as 1.0f; without a previewHost, nothing is scaled.
    bindWithLifecycle(stateHolder(), ScaleUpSurfaceViewProperty,Lifecycle.State.STARTED) { retouchPanelStates,scaleState ->
      val fl = scaleState.scale?:1.0f
      previewHost?.scaleUpSurfaceView(fl)
    }


    // A null res enables all three branches; in that case the primary list is reloaded twice, and
    // the R.drawable.as6 dot config stays in place because it is applied last.
    bindState(stateHolder(), UpdateResListWhiteDotProperty) { retouchPanelStates,res ->
      if(res == null || res.enableWhiteDot){
        primaryResourceList?.apply {
          dotConfig = CircleDotDisplayConfig(
            showDot = true,
            dotColorRes =

              if(CurveFeatureFlags.isProEnabled()){
                R.drawable.bq9
              }else{
                R.drawable.ax9
              }
          )
          // The listConfig used here is the local from onViewCreated, which shadows the field, so
          // the primary list's reloads in this binding use its config built with defaultListId.
          setupAndReload(ResourcePanelConfig(listConfig))
        }
      }
      if(res == null || res.enableRedDot){
        primaryResourceList?.apply {
          dotConfig = CircleDotDisplayConfig(
            showDot = true,
            dotColorRes = R.drawable.as6
          )
          setupAndReload(ResourcePanelConfig(listConfig))
        }
      }
      if(res == null || res.secondaryDotEnabled){
        secondaryResourceList?.apply {
          dotConfig = CircleDotDisplayConfig(
            showDot = true,
            dotColorRes =

              if(CurveFeatureFlags.isProEnabled()){
                R.drawable.bq9
              }else{
                R.drawable.ax9
              }
          )
          // The secondary list reloads only after bindResourceList has built the shared config;
          // before that, only its dotConfig changes.
          this@RetouchPanelFragment.listConfig?.let { setupAndReload(ResourcePanelConfig(it)) }
        }
      }


    }

    bindState(stateHolder(), ResetPanelStatusProperty) { retouchPanelStates,autoAdjustUIStatus  ->

    }
    // Retries the primary list only when manualRes is non-null and empty; null states or null
    // manualRes skip the retry.
    bindState(stateHolder(), RetryPrimaryResListProperty) { retouchPanelStates,autoAdjustUIStatus  ->
      val manualRes = retouchPanelStates?.manualRes
      if(manualRes?.isEmpty() == true){
        primaryResourceList?.retry()
      }
    }
    // Sets ConsumeTouchListener as the root view's touch listener.
    view.setOnTouchListener(ConsumeTouchListener)
  }

  private fun stateHolder(): StateHolder<RetouchPanelStates> = stateFlow()
  /**
   * Throws ClassCastException if the base state is not a RetouchPanelSceneActions; every scene
   * callback in this class goes through this cast.
   */
  private fun sceneState(): RetouchPanelSceneActions = getState() as RetouchPanelSceneActions

}
