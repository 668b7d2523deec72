/*
 * Builds and drives an editor panel that lists downloadable magic resources, picking one of three
 * layouts from two PublishGuard checks on the shared edit model and then wiring that layout in
 * onViewCreated. View lookups are cached in nullable fields that getters fill on first use, and
 * getMagicList is the only getter that tolerates a missing view. Scene-state observers feed the
 * panel: ItemStateKey stores the full item list, which applyTabFilter narrows to "video" or
 * "photo" items before setupCategoryTabs rebuilds the category strip from what the adapter then
 * holds. Slot changes re-run updateItemAvailability, and tab-state changes go through selectTab
 * into the same filter path without reporting.
 */
package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager
import com.ss.ugc.android.editor.base.resource.ResourceItem
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

/**
 * Receives the host activity and a DI container; the container is both passed to the base fragment
 * and used directly to resolve abilities lazily and to load the resource list.
 */
class MagicPanelFragment(
    private val withTabs: Boolean,
    private val activity: Activity,
    private val sceneViewModel: DiContainer,
) : BaseEditorFragment<MagicPanelSceneState, MagicPanelListener>(sceneViewModel) {
    /**
     * View references below start null and are filled either by their getter on first call or by
     * onViewCreated; they are only read with null checks.
     */
    private var magicListView: ResourceListView? = null
    private var magicTabs: ResourceMultiTab? = null
    private var contentLayout: ConstraintLayout? = null
    private var loadingIcon: TuxIconView? = null
    private var globalLayoutListener: PanelLayoutListener? = null
    private var categoryTabs: ResourceMultiTab? = null
    private var filterLayout: LinearLayout? = null
    private var iconView: TuxIconView? = null
    private var placeholderView: View? = null
    private var backIcon: TuxIconView? = null
    private var closeIcon: TuxIconView? = null
    private var titleText: TuxTextView? = null
    private var progressAnimation: ProgressAnimationView? = null
    private var aiPlaceholderView: View? = null
    private var previewContainer: FrameLayout? = null
    private var aiBackground: View? = null
    private var aiButton: AiGenerateButton? = null

    /**
     * Flags and the cached list reference below are held per fragment instance; cachedListView is
     * set at the start of onViewCreated and backs getCurrentCategoryId.
     */
    private var pendingTabsInit = false
    private var cachedListView: ResourceListView? = null
    private var hasInitialized = false

    /**
     * Each ability is looked up in the DI container only on the first read of .value, and that
     * result, even null, is kept for the fragment's lifetime.
     */
    private val editorContextLazy: Lazy<EditorContextAbility?> =
        lazy { sceneViewModel.get(EditorContextAbility::class.java) }
    /**
     * Passed to listRound for the list in the two layouts that do not show the video/photo tabs.
     */
    private val itemSize = 64f
    private val itemSpacing = DensityUtils.dpToPx(4f)
    private val filterAnimLazy: Lazy<FilterAnimHelper?> =
        lazy { sceneViewModel.get(FilterAnimHelper::class.java) }
    private val canvasLazy: Lazy<CanvasSizeProvider?> =
        lazy { sceneViewModel.get(CanvasSizeProvider::class.java) }
    private val trackPanelLazy: Lazy<TrackPanelAbility?> =
        lazy { sceneViewModel.get(TrackPanelAbility::class.java) }

    /**
     * Full unfiltered item list from ItemStateKey; applyTabFilter prefers it over the adapter's
     * data so switching tabs starts from every item rather than from the previous filter result.
     */
    private var resourceItems: List<ResourceItem> = emptyList()

    /**
     * Enables or disables each adapter row for the given slot; it returns silently when the view,
     * list or adapter is missing.
     */
    fun updateItemAvailability(slot: NLETrackSlot?) {
        val listView = getMagicList() ?: return
        val adapter = listView.getResourceListAdapter() ?: return
        val items = adapter.getDataList()
        // The slot's media type is mapped to a resource type string that is compared against each
        // item's magicResourceTypeList.
        val slotResourceType = MagicResourceTypes.toResourceType(SlotTypeResolver.getMediaType(slot))
        val mediaType = SlotTypeResolver.getMediaType(slot)
        // Rows that MagicItemChecker reports as unavailable are skipped entirely, so their enabled
        // state is left as it was.
        items.forEachIndexed { index, item ->
            if (!MagicItemChecker.isUnavailable(item, activity)) {
                val photoMode = PublishGuard.isPhotoMode(BaseEditorFragment.getEditModel())
                // 图片模式下，视频片段也可使用支持图片的素材
                val photoOnVideo =
                    photoMode && mediaType == TrackMediaType.VIDEO && item.magicResourceTypeList.contains("photo")
                // An item is enabled when its type list contains the slot's resource type, or, in
                // photo mode, when the slot is a video and the item lists "photo"; for example an
                // item with only "photo" on a video slot is enabled in photo mode and, unless the
                // mapped slot type is "photo", disabled otherwise.
                val enabled = item.magicResourceTypeList.contains(slotResourceType) || photoOnVideo
                listView.setItemEnabled(index, enabled)
            }
        }
    }

    /**
     * Returns the category id of the first item the cached list currently shows, or an empty
     * string when the list, adapter, first item or its category is absent; after applyTabFilter
     * the first item, and so this id, can change.
     */
    fun getCurrentCategoryId(): String =
        cachedListView?.getResourceListAdapter()?.getDataList()?.firstOrNull()?.category?.id ?: ""

    /**
     * Unlike getMagicList this calls requireView without a prior view check, so it must only run
     * while the fragment has a view; the same holds for the two tab getters below.
     */
    fun getFilterLayout(): LinearLayout? {
        val rootView = requireView()
        return filterLayout ?: rootView.findViewById<LinearLayout>(R.id.na9).also { filterLayout = it }
    }

    /**
     * Checks mView first so callers such as scene-state observers get null instead of a
     * requireView failure when no view exists.
     */
    fun getMagicList(): ResourceListView? {
        if (mView == null) {
            return null
        }
        val rootView = requireView()
        return magicListView ?: rootView.findViewById<ResourceListView>(R.id.nae).also { magicListView = it }
    }

    fun getCategoryTabs(): ResourceMultiTab? {
        val rootView = requireView()
        return categoryTabs ?: rootView.findViewById<ResourceMultiTab>(R.id.naf).also { categoryTabs = it }
    }

    fun getMagicTabs(): ResourceMultiTab? {
        val rootView = requireView()
        return magicTabs ?: rootView.findViewById<ResourceMultiTab>(R.id.son).also { magicTabs = it }
    }

    /**
     * Filters the list to one media type, relayouts the list against the category tabs and
     * optionally logs the click; index 0 means "video" and every other index means "photo",
     * matching the order the two categories are bound in onViewCreated.
     */
    fun applyTabFilter(index: Int, report: Boolean) {
        val type = if (index == 0) "video" else "photo"
        val listView = getMagicList()
        if (listView != null) {
            // Falls back to whatever the adapter currently shows when no item list has arrived
            // yet.
            val source: List<ResourceItem>? =
                if (resourceItems.isNotEmpty()) resourceItems else listView.getResourceListAdapter()?.getDataList()
            if (source != null) {
                // For example items A ["video"], B ["photo"] and C ["video", "photo"] give A and C
                // for index 0 and B and C for index 1.
                val filtered =
                    source.filter { item ->
                        when (type) {
                            "video" -> item.magicResourceTypeList.contains("video")
                            "photo" -> item.magicResourceTypeList.contains("photo")
                            else -> true
                        }
                    }
                listView.updateData(filtered)
                // The category strip is rebuilt after updateData so its categories come from the
                // filtered list.
                setupCategoryTabs()
            }
        }

        // Layout changes apply only when the list sits directly in a ConstraintLayout; the
        // constraint set is cloned from the parent so untouched constraints are kept.
        val parent: ViewParent? = getMagicList()?.parent
        if (parent is ConstraintLayout) {
            val constraintSet = PanelConstraintSet()
            constraintSet.clone(parent)
            // The video tab gives the list a 20 dp value margin and hides the category tabs, while
            // the photo tab shows them, uses a 4 dp value margin and connects the list to the tabs
            // view.
            if (index == 0) {
                constraintSet.setMargin(R.id.nae, 3, DimensionUtils.dpToPx(DpConverter.toPx(20)))
                constraintSet.applyTo(parent)
                getCategoryTabs()?.let { ViewUtils.setVisibility(it, 8) }
            } else {
                getCategoryTabs()?.let { ViewUtils.setVisibility(it, 0) }
                constraintSet.setMargin(R.id.nae, 3, DimensionUtils.dpToPx(DpConverter.toPx(4)))
                constraintSet.connect(R.id.nae, 3, R.id.naf, 4)
                constraintSet.applyTo(parent)
            }
        }

        // Only user tab clicks pass report as true; selectTab passes false so programmatic
        // selection logs nothing, and nothing is logged when the edit model is null.
        if (report) {
            val model: VideoPublishEditModel? = BaseEditorFragment.getEditModel()
            if (model != null) {
                val params = MagicEventHelper.buildBaseParams(-1L, model, getEditorSession(), Pair(-1, -1))
                params.appendParam("is_editor_pro", "1")
                params.appendParam("magic_tab_tier_1", type)
                params.appendParam("enter_from", "video_edit_page")
                MobClickHelper.onEventV3("magic_tab_tier1_click", params.builder)
            }
        }
    }

    /**
     * Any type other than "video" selects index 1, so an unknown key is filtered as photo; nothing
     * happens when the tabs view is missing.
     */
    fun selectTab(type: String) {
        if (getMagicTabs() == null) {
            return
        }
        val index = if (type != "video") 1 else 0
        getMagicTabs()?.selectByKey(type, true)
        applyTabFilter(index, false)
    }

    fun startLoadingAnimation() {
        val rootView = requireView()
        // The loading icon is looked up once; if the layout has no such view the method returns
        // before creating an animator.
        if (loadingIcon == null) {
            val icon = rootView.findViewById<TuxIconView>(R.id.na6)
            loadingIcon = icon
            if (icon == null) {
                return
            }
        }
        val currentRoot = requireView()
        val target = loadingIcon ?: currentRoot.findViewById<TuxIconView>(R.id.na6).also { loadingIcon = it }
        // Each call builds a new animator that spins the icon a full turn per second, with -1 as
        // the repeat count meaning it repeats indefinitely and the linear interpolator keeping the
        // speed constant; visibility is driven separately by LoadingStateKey.
        val animator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f)
        animator.duration = 1000L
        animator.repeatCount = -1
        animator.interpolator = LinearInterpolator()
        ViewUtils.startAnimator(animator)
    }

    /**
     * Configures and binds the category strip for the list's current data; it does nothing when
     * the fragment was created without tabs or when the list, adapter or tabs view is missing.
     */
    fun setupCategoryTabs() {
        if (!withTabs) {
            return
        }
        val listView = getMagicList() ?: return
        val adapter = listView.getResourceListAdapter() ?: return
        val items = adapter.getDataList()
        val tabs = getCategoryTabs() ?: return
        ViewUtils.setVisibility(tabs, 0)
        // The config depends on both PublishGuard checks; in the magic-with-resources layout the
        // spacing is 20 with the pro flag on and 4 otherwise, while the other layouts use 4 when
        // FeatureGate is on and 16 when off.
        val config =
            if (PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) &&
                PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel())
            ) {
                val selectedColor = resolveColor(requireSceneContext(), R.attr.a0u)
                val normalColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val indicatorColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val tabSpacing = if (CurveFeatureFlags.isProEnabled()) 20 else 4
                MultiTabConfig(
                    null, false, 40, { getCurrentCategoryId() }, 0, tabSpacing, 36, indicatorColor,
                    selectedColor, 42, normalColor, false, false, false, null, true, false, false, false, null,
                )
            } else {
                val selectedColor = resolveColor(requireSceneContext(), R.attr.a0u)
                val normalColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val indicatorColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val tabSpacing = if (!FeatureGate.isEnabled()) 16 else 4
                MultiTabConfig(
                    null, false, 52, { getCurrentCategoryId() }, 0, tabSpacing, 0, indicatorColor,
                    selectedColor, null, normalColor, true, true, false, null, false, false, false, false, null,
                )
            }
        tabs.applyConfig(config)
        val boundList = getMagicList()
        if (boundList != null) {
            // Categories are derived from the same items list captured here, so the tab indices
            // used in the selection callback line up with the bound categories.
            tabs.bindResourceList(boundList, MagicCategoryHelper.extractCategories(items), true)
        }
        // The list scrolls to the first item of the selected tab's category.
        getCategoryTabs()?.setOnTabSelected { index, _ ->
            val categoryId = MagicCategoryHelper.extractCategories(items).getOrNull(index)?.id
            // Position is the first item whose category id equals the selected one; scrolling
            // happens only when both the id and a matching item are found, so an index past the
            // category list leaves the list still.
            val position = items.indexOfFirst { it.category?.id == categoryId }
            if (categoryId != null && position >= 0) {
                getMagicList()?.getRecyclerView()?.smoothScrollToPosition(position)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Chooses the layout from the two PublishGuard checks: enabled with resources, enabled without
     * resources, or neither; the same split decides later setup in onViewCreated and
     * setupCategoryTabs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? {
        val layoutRes = when {
            PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) &&
                PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel()) ->
                R.layout.c2x // 视频+图片
            PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) &&
                !PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel()) ->
                R.layout.c2y
            else ->
                R.layout.c2w
        }

        // The cast throws if the inflated root is not a ViewGroup.
        return ViewUtils.inflate(inflater, layoutRes, container, false) as ViewGroup
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cached first so getCurrentCategoryId, used by tab and loader configs below, has a list
        // to read.
        cachedListView = getMagicList()

        // Only the layout with resources gets the fixed video/photo tabs and, with the pro flag
        // on, a computed panel height.
        if (PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) &&
            PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel())
        ) {
            filterAnimLazy.value?.seekTo(-1)
            if (CurveFeatureFlags.isProEnabled()) {
                val maxHeight = DimensionUtils.dpToPx(DpConverter.toPx(330))
                val bottomBarHeight = DensityUtils.dpToPx(EditorDimens.BOTTOM_BAR_HEIGHT)
                val trackSpacing = DimensionUtils.dpToPx(DpConverter.toPx(6))
                val trackHeight = TrackDimens.TRACK_HEIGHT

                // With the pro flag on the panel is max height minus the track row (track height
                // plus spacing) when a current slot exists on an unmuted track, and max height
                // minus the bottom bar otherwise, including when there is no session; for example
                // 990 px max with a 150 px track and 18 px spacing gives 822 px.
                val panelHeight =
                    if (!CurveFeatureFlags.isProEnabled()) {
                        DimensionUtils.dpToPx(DpConverter.toPx(250))
                    } else {
                        val session = getEditorSession()
                        if (session == null) {
                            maxHeight - bottomBarHeight
                        } else {
                            val nleModel: NLEModel = EditorUtils.getNleModel(session)
                            val currentSlot = getEditorSession()?.getCurrentSlot()
                            if (currentSlot != null && !TimelineQueries.isSlotTrackMuted(nleModel, currentSlot)) {
                                maxHeight - (trackHeight + trackSpacing)
                            } else {
                                maxHeight - bottomBarHeight
                            }
                        }
                    }

                val rootView = requireView()
                val layout = contentLayout ?: rootView.findViewById<ConstraintLayout>(R.id.c58)
                    .also { contentLayout = it }
                if (layout != null) {
                    layout.layoutParams?.height = panelHeight
                }
            }

            // Tab heights are 40 with the pro flag on and 52 otherwise.
            val tabs = getMagicTabs()
            if (tabs != null) {
                val selectedColor = resolveColor(requireSceneContext(), R.attr.a0u)
                val normalColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val indicatorColor = resolveColor(requireSceneContext(), R.attr.a0r)
                val tabHeight = if (CurveFeatureFlags.isProEnabled()) 40 else 52
                tabs.applyConfig(
                    MultiTabConfig(
                        null, false, tabHeight, { getCurrentCategoryId() }, 0, 0, 52, indicatorColor,
                        selectedColor, 42, normalColor, true, false, false, null, false, false, false, false, null,
                    ),
                )
                // The two categories carry no items; they only act as tab labels with keys "video"
                // and "photo", which selectTab matches via selectByKey.
                val noResources = emptyList<ResourceItem>()
                val videoCategory =
                    ResourceCategory(activity.getString(R.string.in0), "video", null, null, null, null, noResources)
                val photoCategory =
                    ResourceCategory(activity.getString(R.string.imz), "photo", null, null, null, null, noResources)
                val listView = getMagicList()
                if (listView != null) {
                    tabs.bindResourceList(listView, listOf(videoCategory, photoCategory), false)
                }
                // Tab index here feeds applyTabFilter, so the order video then photo in the bound
                // list must stay in step with its index 0 check.
                tabs.setOnTabSelected { index, _ ->
                    applyTabFilter(index, true)
                }
            }
        } else if (PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) &&
            !PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel())
        ) {
            // Both layouts without the video/photo tabs round the list using itemSize; they differ
            // only in the value passed to the filter animation helper's seekTo.
            filterAnimLazy.value?.seekTo(-1)

            getMagicList()?.let {
                listRound(it, itemSize)
            }
        } else {
            filterAnimLazy.value?.seekTo(DimensionUtils.dpToPx(DpConverter.toPx(210)))
            getMagicList()?.let {
                listRound(it, itemSize)
            }
        }

        // The animation starts unconditionally; LoadingStateKey then shows or hides the icon, and
        // ErrorStateKey hides the list while an error is flagged.
        startLoadingAnimation()
        observeState(sceneState, LoadingStateKey, Lifecycle.State.STARTED) { shouldLoading ->
            loadingIcon?.visibility = if (shouldLoading) View.VISIBLE else View.GONE
        }

        observeState(sceneState, ErrorStateKey, Lifecycle.State.STARTED) { shouldShowError ->
            getMagicList()?.visibility = if (shouldShowError) View.GONE else View.VISIBLE
        }

        // Storing the items here does not refresh the list; it only changes the source
        // applyTabFilter uses on its next run.
        observeState(sceneState, ItemStateKey, Lifecycle.State.STARTED) { itemList ->
            resourceItems = itemList
        }

        observeState(sceneState, SceneStateKey, Lifecycle.State.STARTED) { slot ->
            updateItemAvailability(slot)
        }

        // aiPlaceholderView is only found later in the photo-mode branch, so progress updates
        // before that or outside photo mode change nothing.
        bindState(sceneState, ProgressStateKey) { progress ->
            aiPlaceholderView?.visibility = if (progress == null) View.GONE else View.VISIBLE
        }

        // A tab state without expectTypes leaves the current tab as is.
        bindState(sceneState, TabStateKey) { state ->
            state.expectTypes?.let { selectTab(it) }
        }

        val listView = getMagicList()
        if (listView != null) {
            // 获取 Context
            val context = getSceneContext()
            if (context != null) {
                // 生成 list 唯一标识
                val listKey = if (withTabs) "editor_pro_magic_with_tab" else "editor_pro_magic"

                val builder =
                    ResourcePanelConfigBuilder().apply {
                        this.listKey = listKey

                        layoutManagerHolder =
                            ScrollCenterLayoutManager(context)

                        itemDecoration =
                            if (CurveFeatureFlags.isProEnabled()) {
                                CategoryDividerDecoration(
                                    context,
                                    6,
                                    12,
                                )
                            } else {
                                CategoryDividerDecoration(
                                    context,
                                    0,
                                    14,
                                )
                            }
                        this.useVerticalScroll = false

                        // Only the untabbed panel gets an empty-state view, with a 24 dp value
                        // icon tinted from the theme and a localized title.
                        if (!withTabs) {
                            val title = activity.getString(R.string.u6_)
                            val iconBuilder = IconDrawableBuilder()
                            iconBuilder.iconRes = R.raw.icon_block
                            iconBuilder.tintColorAttr = R.attr.e5
                            iconBuilder.width = DensityUtils.dpToPx(24f)
                            iconBuilder.height = DensityUtils.dpToPx(24f)
                            val drawable: TuxIconDrawable = iconBuilder.build(activity)
                            emptyStateConfig =
                                EmptyStateConfig(true, R.drawable.bpt, true, drawable, title, 0)
                        }

                        filterStyle =
                            if (CurveFeatureFlags.isProEnabled()) {
                                FilterStyle(
                                    height =
                                        81,
                                    width =
                                        81,
                                    selectedDrawableRes = R.drawable.bpm,
                                    dimNonSelected = true,
                                )
                            } else {
                                FilterStyle(
                                    height =
                                        68,
                                    width =
                                        88,
                                    selectedDrawableRes = R.drawable.bpj,
                                    dimNonSelected = true,
                                )
                            }
                        // Item size is overridden only when magic is enabled: 72 by 72 with the
                        // pro flag on, 60 by 80 without; otherwise the default style is copied
                        // unchanged.
                        itemStyle =
                            if (PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel())) {
                                MagicItemStyles.defaultStyle(context).copy(
                                    width = if (CurveFeatureFlags.isProEnabled()) 72 else 60,
                                    height = if (CurveFeatureFlags.isProEnabled()) 72 else 80,
                                )
                            } else {
                                MagicItemStyles.defaultStyle(context).copy()
                            }

                        val normalStrokeColor =
                            if (CurveFeatureFlags.isProEnabled()) {
                                resolveColor(context, R.attr.a0u)
                            } else {
                                resolveColor(context, R.attr.e7)
                            }
                        val loadingStrokeColor =
                            if (CurveFeatureFlags.isProEnabled()) {
                                resolveColor(context, R.attr.a0r)
                            } else {
                                resolveColor(context, R.attr.e5)
                            }
                        val columnSpacing = if (CurveFeatureFlags.isProEnabled()) 4 else 8
                        val padding = if (CurveFeatureFlags.isProEnabled()) 0 else 10
                        // The three callbacks route item polling, preview and click back into this
                        // fragment, so list events reach its methods through this config.
                        layoutConfig =
                            ListLayoutConfig(
                                false,
                                normalStrokeColor,
                                loadingStrokeColor,
                                ScrollDirection.DOWN,
                                columnSpacing,
                                32,
                                padding,
                                0.34f,
                                { item -> startPollingItemState(item) },
                                { view, item ->
                                    showMagicPreview(
                                        item,
                                        view
                                    )
                                },
                                { view, item -> handleMagicItemClick(item, view) },
                            )

                        badgeStyle = BadgeStyle()

                        allowEmpty = true

                        minRetryIntervalMillis = 500
                        // The loader's cache key is the current first item's category id, which is
                        // an empty string before any data is shown.
                        this.loaderConfig =
                            ItemLoaderConfig(
                                cacheKeyProvider = { getCurrentCategoryId() },
                                loaderFactory = ItemLoaderFactory(),
                            )
                    }
                val config = ResourcePanelConfig(builder)

                // The init and mob listeners are attached before setupAndLoad so they are already
                // in place when it runs; the item click listener is attached after.
                getMagicList()?.let { it.setResourceListInitListener(ResourceStateController(this, it)) }
                getMagicList()?.setResourceListMobListener(MagicDownloadReporter(this))

                listView.setupAndLoad(config, diContainer = sceneViewModel)
                getMagicList()?.setOnItemClickListener(MagicItemClickListener(this))
                // Except in the enabled-with-resources layout the recycler view gets an 8 dp value
                // padding at the third argument position, and clipToPadding is turned off in every
                // case so items are not clipped at the padded edge.
                if (!PublishGuard.isMagicEnabled(BaseEditorFragment.getEditModel()) ||
                    !PublishGuard.hasMagicResources(BaseEditorFragment.getEditModel())
                ) {
                    val recyclerView: RecyclerView? = listView.getRecyclerView()
                    if (recyclerView != null) {
                        ViewPaddingUtils.updatePadding(recyclerView, 0, 0, DpUtils.toPx(8.0), 0)
                    }
                }
                listView.getRecyclerView()?.clipToPadding = false
            }
        }
        // The pro flag picks which icon acts as the back control; either one gets 0 passed to its
        // alpha and calls activityBackLink on click.
        if (CurveFeatureFlags.isProEnabled()) {
            val rootView = requireView()
            (closeIcon ?: rootView.findViewById<TuxIconView>(R.id.p3u).also { closeIcon = it })?.let {
                ViewUtils.setViewAlpha(it, 0)
                ViewUtils.setClickListener(
                    it,
                    View.OnClickListener { view: View? ->
                        activityBackLink()
                    },
                )
            }
        } else {
            val rootView = requireView()
            (backIcon ?: rootView.findViewById<TuxIconView>(R.id.na4).also { backIcon = it })?.let {
                ViewUtils.setViewAlpha(it, 0)
                ViewUtils.setClickListener(
                    it,
                    View.OnClickListener { view: View? ->
                        activityBackLink()
                    },
                )
            }
        }
        val filterLayoutView = getFilterLayout()
        if (filterLayoutView != null) {
            // When the current video has keyframes the click opens the add-filter flow and
            // returns; otherwise it opens the filter panel.
            ViewUtils.setOnClick(
                filterLayoutView,
                View.OnClickListener { view: View? ->
                    if (getEditorSession()?.videoSimple()?.keyframe()?.hasKeyframes() == true) {

                        openAddFilter()

                        return@OnClickListener
                    }
                    openFilterPanel()
                },
            )
        }
        val videoAdModel: VideoPublishEditModel? = BaseEditorFragment.getEditModel()
        // Preview and AI-generation views are set up only in photo mode with a non-null edit
        // model.
        if ((videoAdModel != null) && PublishGuard.isPhotoMode(videoAdModel)) {
            val frameLayout = requireViewById<FrameLayout>(R.id.ay0)
            run previewSetup@{
                if (frameLayout != null) {
                    val marginParams =
                        frameLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return@previewSetup
                    // The status bar height is used as top margin at upload levels 0 or 1 or on
                    // screens that are not small; otherwise the margin is 0.
                    if (UploadFeatureGate.getLevel() == 0 || UploadFeatureGate.getLevel() == 1 ||
                        !EditorProNleUtils.isSmallScreen(requireSceneContext())) {
                        marginParams.topMargin = ScreenUtils.getStatusBarHeight(requireSceneContext())
                    } else {
                        marginParams.topMargin = 0
                    }
                    // When the canvas size is known the preview frame takes exactly that width and
                    // height.
                    val size =
                        canvasLazy.value?.sizeLiveData?.value as Size?
                    if (size != null) {
                        marginParams.width = size.width
                        marginParams.height = size.height
                    }
                    ViewUtils.updateLayoutParams(frameLayout, marginParams)
                }

                this.titleText = findViewById(R.id.aya)
                this.placeholderView = findViewById<View>(R.id.ayb)

                this.aiPlaceholderView = findViewById(R.id.pa4)

                this.aiBackground = findViewById(R.id.ay_)
                this.aiButton = findViewById(R.id.ay8)
                this.previewContainer = findViewById(R.id.ay0)
                this.progressAnimation = findViewById<ProgressAnimationView>(R.id.ay9)?.apply {
                    setAnimation(R.raw.tux_lottie_common_creation_aiprogress_oral_large)
                }

                aiButton?.let {
                    ViewUtils.setButtonOnClick(
                        it,
                        View.OnClickListener {
                            // The AI button passes the placeholder view found above, which is null
                            // when the layout lacks it.
                            startDialogPreview(placeholderView)
                        },
                    )
                }
            }

            val rootView = requireView()
            // Without the content layout onViewCreated returns here; being the last step, nothing
            // else is skipped.
            val layout = contentLayout
                ?: rootView.findViewById<ConstraintLayout>(R.id.c58).also { contentLayout = it }
                ?: return
            layout.setOnTouchListener(ContentTouchListener)
        }
    }

    companion object {
        @JvmStatic
        fun resolveColor(context: Context, attr: Int?): Int {
            if (attr == null) {
                return -1
            }
            return ThemeColorResolver.resolve(attr, context) ?: -1
        }

        @JvmStatic
        fun isMagicPanelSupported(): Boolean {
            if (MagicPanelSwitch.isEnabled()) {
                if (!LiteModeSettings.isEnabled()) {
                    return true
                }
            }
            return false
        }
    }
}
