/*
 * Hosts a horizontal or grid list of effect resources and switches between a loading layout, an
 * error/empty layout and the list. It fetches items from a resource provider, tracks selection and
 * starts downloads. setup optionally resolves a view model, then initView inflates the layout and
 * builds the adapter, decorations and scroll listener. loadResources then fetches items and passes
 * them to setupList, which adds optional null and custom entries. Selection is stored on each
 * EffectItemState and as IDs in the adapter, and selectedPosition remembers the previous row.
 * initView must run before loading, listing or selecting, because those methods return early while
 * the adapter or config is null.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import app.ui.LottieCompositionFactory
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resource list view providing resource browsing and selection.
 *
 * This view manages:
 * - Resource loading and display with loading, error and list states
 * - Resource selection and download of resources
 * - Dot markers and enabled state of items
 */
class ResourceListView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0), CoroutineScope {

    /**
     * Replaced with a fresh SupervisorJob in onDetachedFromWindow, so coroutines launched on this
     * scope after reattachment are not bound to a cancelled job. Being a supervisor, one failing
     * child does not cancel its siblings.
     */
    private var job = SupervisorJob()

    /**
     * Evaluated on every launch, so it always pairs the main dispatcher with the current job
     * rather than one captured earlier.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Set by initView from the inflated layout and null until then; selectItem skips scrolling
     * while it is null.
     */
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Created in initView; most public methods return early, null, -1 or an empty list while it is
     * null.
     */
    var resourceListAdapter: EffectItemAdapter? = null
        private set

    /**
     * Looked up lazily and cached once found; a read before initView inflates the layout yields
     * null and the lookup is retried on the next read.
     */
    var errorOrEmptyLayoutFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.gwr)
            }
            return field
        }

    /**
     * Made visible by showLoadingState and hidden again by showList and showError.
     */
    var loadingLayoutFromXml: LinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.n1d)
            }
            return field
        }

    /**
     * Same view that initView stores in recyclerView; the state methods toggle its visibility
     * through this getter.
     */
    var resourceRecyclerListFromXml: RecyclerView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.so8)
            }
            return field
        }

    /**
     * Receives its animation asynchronously in showLoadingState.
     */
    var lottieLoadingViewFromXml: LottieAnimationView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.n77)
            }
            return field
        }

    /**
     * Called with the clicked position and item by onItemClicked, either at once when the item is
     * ready or after a successful download.
     */
    var onItemClickListener: ResourceItemActionListener? = null
    var resourceViewConfig: ResourcePanelConfig? = null
        private set
    private var resourceListInitListener: ResourceListListener? = null
    private var resourceListMobListener: ResourceLoadListener? = null
    /**
     * Cleared by initView and set to the clicked item's effect ID in onItemClicked.
     */
    private var lastEffectId: String? = null
    private var loadStartTime: Long = 0L
    private var viewModel: EffectSearchService? = null
    private var isRefreshPending = false
    /**
     * Row of the previous selection, starting at -1; selectItem redraws that row when the
     * selection moves elsewhere.
     */
    private var selectedPosition = -1

    /**
     * initView detaches it from any earlier list, attaches it to the current one and hands it
     * refreshCallback.
     */
    private val scrollListener: ResourceScrollListener = ResourceScrollListener()
    /**
     * Forwards the count it receives to downloadFirstItems.
     */
    private val refreshCallback: (Int) -> Unit = { count -> downloadFirstItems(count) }

    /**
     * Evaluated on every access, so a change of EditorProSwitch takes effect on the next call;
     * when the switch is on, the session's provider wins over the one in resourceViewConfig.
     */
    private val resourceProvider: IResourceProvider?
        get() {
            if (EditorProSwitch.isEnabled()) {
                return EditorProManager.getInstance().getSession().resourceProvider
            }
            return resourceViewConfig?.resourceProvider
        }

    /**
     * Applies the configuration, builds the list and starts loading resources.
     */
    fun setup(
        config: ResourcePanelConfig,
        view: View? = null,
        providerFactory: ProviderFactory? = null
    ) {
        // Skipped unless the config sets bindViewModel.
        if (config.bindViewModel) {
            resolveViewModel(view, providerFactory)
        }
        // Must come before loadResources, which returns early without a config, and before
        // setupList, which needs the adapter built here.
        initView(config)
        // false marks this as the initial load; the flag is only passed through to the init
        // listener's onListInit.
        loadResources(false)
    }

    /**
     * Retrieves the current list of selected resource items.
     *
     * @return List of selected resource items, or empty list if none
     */
    fun getCurrentSelectItems(): List<EffectItemState> {
        // Filters on isSelected, so several items come back when selectItem's predicate matched
        // more than one.
        return resourceListAdapter?.resourceItems?.filter { it.isSelected } ?: emptyList()
    }

    /**
     * Retrieves the first selected resource item.
     *
     * @return The first selected resource item, or null if none selected
     */
    fun getCurrentSelectItem(): EffectItemState? {
        return getCurrentSelectItems().getOrNull(0)
    }

    /**
     * Retrieves the position of the first selected resource item.
     *
     * @return Position of the selected item, or -1 if none
     */
    fun getCurrentSelectedPosition(): Int {
        // Returns -1 both when there is no adapter and when nothing is selected.
        return resourceListAdapter?.resourceItems?.indexOfFirst { it.isSelected }
            ?: -1
    }

    /**
     * Exposes the provider this view uses, including the session override when EditorProSwitch is
     * on.
     */
    fun getEditorProResourceProvider(): IResourceProvider? {
        return resourceProvider
    }

    /**
     * Retrieves all resource items currently displayed in the list.
     *
     * @return List of all resource items
     */
    fun getResourceList(): List<ResourceItem> {
        return resourceListAdapter?.resourceItemList() ?: emptyList()
    }

    /**
     * Gets the first resource item in the list.
     *
     * @return The first resource item, or null if list is empty
     */
    fun getFirstItem(): ResourceItem? {
        return resourceListAdapter?.resourceItemList()?.firstOrNull()
    }

    /**
     * Gets the effect ID of the first resource item.
     *
     * @return The effect ID of the first item, or empty string if not available
     */
    fun getFirstItemEffectId(): String {
        // An empty string is returned both for a missing adapter and for an empty list.
        return resourceListAdapter?.resourceItemList()?.firstOrNull()?.effectId ?: ""
    }

    /**
     * Gets the effect ID of the second resource item.
     *
     * @return The effect ID of the second item, or empty string if not available
     */
    fun getSecondItemEffectId(): String {
        return resourceListAdapter?.resourceItemList()?.getOrNull(1)?.effectId ?: ""
    }

    /**
     * Configures the resource view with the provided settings.
     *
     * @param resourceViewConfig Configuration object containing all necessary settings
     */
    fun initView(resourceViewConfig: ResourcePanelConfig) {
        // Stored first because the provider getter and the adapter construction below read it.
        this.resourceViewConfig = resourceViewConfig
        lastEffectId = null
        // Attaches the panel layout to this view; the lazy getters and the list lookup below
        // depend on it.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.c03, this, true)
        loadStartTime = 0L

        recyclerView = findViewById(R.id.so8)
        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager =
                resourceViewConfig.layoutManager ?: LinearLayoutManager(
                    recyclerView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Clearing the animator after turning off change animations means item updates redraw
            // without any animation.
            recyclerView.itemAnimator = null
            this.resourceViewConfig?.let {
                // Stays null when no provider is available and becomes false after the provider's
                // cache is cleared; the adapter receives whichever applies.
                var providerFlag: Boolean? = null
                resourceProvider?.let { provider ->
                    provider.clearCache()
                    providerFlag = false
                }
                resourceListAdapter = EffectItemAdapter(it, providerFlag)
            }

            val recyclerViewItemDecoration: RecyclerView.ItemDecoration =
                if (recyclerView.layoutManager is GridLayoutManager) {
                    recyclerView.clipChildren = false
                    // Falls back to 0 when the adapter has no size value yet, in which case the
                    // whole screen width is treated as spacing.
                    val itemWidth =
                        resourceListAdapter?.idotationFilterSizeLiveData?.value?.first ?: 0
                    val screenWidth = DensityUtils.getScreenWidth(recyclerView.context)
                    val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
                    // Splits the width left over after the items into spanCount + 1 gaps and
                    // halves it; screen 1080, item 200 and 4 spans give (1080 - 800) / 5 / 2 = 28.
                    GridSpacingDecoration(
                        spanCount,
                        ((screenWidth - itemWidth * spanCount) * 1f / (spanCount + 1) / 2).toInt(),
                        true
                    )
                } else {
                    SpaceItemDecoration(10, true)
                }
            // The count check keeps repeated initView calls from stacking decorations; a
            // decoration supplied by the config takes the place of the computed one.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    resourceViewConfig.itemDecoration ?: recyclerViewItemDecoration
                )
            }
            recyclerView.adapter = resourceListAdapter
            // Move the scroll listener to the new list and restart its visibility check
            scrollListener.recyclerView?.removeOnScrollListener(scrollListener)
            scrollListener.recyclerView = recyclerView
            recyclerView.addOnScrollListener(scrollListener)
            scrollListener.recyclerView?.let {
                // Removing any pending check before posting a new one leaves a single visibility
                // check queued for the new list.
                HandlerHook.viewRemoveCallbacks(it, scrollListener.visibleCheckRunnable)
            }
            scrollListener.recyclerView?.let {
                HandlerHook.viewPost(it, scrollListener.visibleCheckRunnable)
            }
            scrollListener.onScrollCallback = refreshCallback

            // Gives the adapter a loader built around this view.
            resourceListAdapter?.loadingHolderView = ResourceItemLoader(this)
        }
    }

    /**
     * Updates the dot marker of items whose resource ID or child resource ID is in the given list.
     */
    fun refreshDots(newResourceIdList: List<String>) {
        // An item gets a dot when its own resource ID or any child's resource ID is in the list; a
        // list holding only a child's ID marks the parent.
        resourceListAdapter?.resourceItems?.forEachIndexed { index, resourceInfo ->
            val hasBadge = resourceInfo.resourceItem.childResources.any { child ->
                newResourceIdList.any { it == child.resourceId }
            } || newResourceIdList.any { it == resourceInfo.resourceItem.resourceId }
            // Only rows whose dot actually changes are notified, and they get a partial payload
            // rather than a full rebind.
            if (resourceInfo.showDot != hasBadge) {
                resourceInfo.showDot = hasBadge
                resourceListAdapter?.notifyItemChanged(index, "cirledot_refresh")
            }
        }
    }

    /**
     * Loads resources from the configured provider with loading state management.
     */
    fun loadResources(folkFetch: Boolean) {
        val provider = resourceProvider ?: return
        val config = resourceViewConfig ?: return
        // The ratio category uses only already downloaded items, shows them synchronously and
        // reports success without a load timing to resourceListMobListener.
        if (config.categoryKey == "ratio") {
            val downloadedList = provider.getDownloadedList()
            showList()
            setupList(downloadedList.map { EffectItemState(it) })
            resourceListInitListener?.onListInit(true, folkFetch)
            return
        }

        // Captured once so both callbacks below measure elapsed time from this call.
        val startTime = System.currentTimeMillis()

        // Shows the list before filling it; isRemote is true for provider fetches and false for
        // items taken from the init listener.
        val loadSuccessCallback: (List<ResourceItem>, Boolean) -> Unit = { items, isRemote ->
            showList()
            setupList(items.map { EffectItemState(it) })

            if (config.useCategory && config.emptyText != null && items.isEmpty()) {
                // Runs after showList, so an empty category with an emptyText swaps the list for
                // the error/empty layout while still reporting success.
                showError()
            }

            resourceListInitListener?.onListInit(true, folkFetch)
            resourceListMobListener?.onResourceLoaded(
                true,
                isRemote,
                System.currentTimeMillis() - startTime,
                items
            )
        }

        // A failure is reported as remote with an empty list; the message itself is ignored.
        val loadFailCallback: (String?) -> Unit = { _ ->
            showError()
            resourceListInitListener?.onListInit(false, folkFetch)
            resourceListMobListener?.onResourceLoaded(
                false,
                true,
                System.currentTimeMillis() - startTime,
                emptyList()
            )
        }

        val categoryKey = config.categoryKey
        if (categoryKey != null) {
            val emptyText = config.emptyText
            // With useCategory off, or emptyText missing or blank, the request falls through to
            // fetchResourceList below.
            if (config.useCategory && emptyText != null && emptyText.isNotBlank()) {
                // The favorite list is read on the IO dispatcher while both callbacks run on Main;
                // any thrown error goes to loadFailCallback with its message.
                if (emptyText == "Favorite") {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            loadSuccessCallback(
                                withContext(Dispatchers.IO) {
                                    provider.getFavoriteList() ?: emptyList()
                                },
                                true
                            )
                        } catch (e: Throwable) {
                            loadFailCallback(e.message)
                        }
                    }
                } else {
                    // emptyText is passed as the second argument alongside categoryKey.
                    provider.fetchEffectsByCategory(
                        categoryKey, emptyText,
                        object :
                            IResourceProvider.IEffectResourceCallback<List<ResourceItem>> {
                            override fun onProgressUpdate(progress: Int) {}
                            override fun onSuccess(results: List<ResourceItem>) {
                                loadSuccessCallback(results, true)
                            }

                            override fun onFailure(errorCode: Int, message: String?) {
                                loadFailCallback(message)
                            }
                        })
                }
            } else {
                // Passes the config's cache flag, panel name and preload flag on to the provider.
                provider.fetchResourceList(
                    categoryKey, config.useCache, config.panelName, config.needPreload, object :
                        IResourceProvider.IEffectResourceCallback<List<ResourceItem>> {
                        override fun onProgressUpdate(progress: Int) {}

                        override fun onSuccess(results: List<ResourceItem>) {
                            loadSuccessCallback(results, true)
                        }

                        override fun onFailure(errorCode: Int, message: String?) {
                            loadFailCallback(message)
                        }
                    })
            }
            return
        }
        // Without a category key, items come from the init listener and are reported as not
        // remote; nothing happens when it has none.
        resourceListInitListener?.items?.let {
            loadSuccessCallback(it, false)
        }
    }

    /**
     * Sets up the resource list with the provided data.
     * Adds null item and custom item based on configuration.
     */
    fun setupList(itemStates: List<EffectItemState>) {
        val adapter = resourceListAdapter ?: return
        val context = context
        // The list is rebuilt from scratch on each call, so selection flags on the old states are
        // dropped.
        adapter.resourceItems.clear()
        // The null item always goes first; with both extras on and items a, b the result is null,
        // custom, a, b.
        if (adapter.config.nullItemConfig.showNullItem) {
            val emptyResourceItem = ResourceItem().apply {
                isNullItem = true
                setName(context.getString(R.string.ra2))
                setIcon("")
                setPath("")
            }
            adapter.resourceItems.add(EffectItemState(emptyResourceItem))
        }
        adapter.resourceItems.addAll(itemStates)
        if (adapter.config.customItemConfig.showCustomItem) {
            ResourceItem().apply {
                setName(context.getString(R.string.ra1))
                setIcon("custom")
                setPath("custom")
            }.let {
                if (adapter.config.nullItemConfig.showNullItem) {
                    // Placed at index 1 after the null item, or at the head when there is no null
                    // item.
                    ListProtector.add(adapter.resourceItems, 1, EffectItemState(it))
                } else {
                    ListProtector.add(adapter.resourceItems, 0, EffectItemState(it))
                }
            }
        }

        // A full refresh, because both the contents and the length of the list may change.
        adapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels coroutines launched on this scope, then installs a new job so the scope works
        // again if the view is reattached.
        job.cancel(null)
        job = SupervisorJob()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Selects the items matching a custom predicate.
     * @param scrollMode Strategy for scrolling to the selected item
     */
    fun selectItem(
        predicate: (EffectItemState) -> Boolean,
        scrollMode: ScrollMode,
        callback: (() -> Unit)?
    ): ResourceItem? {
        val adapter = resourceListAdapter ?: return null
        var resultItem: ResourceItem? = null
        var selectPosition = 0
        // Every matching item is flagged, but resultItem and selectPosition end up as the last
        // match. With no match, all flags are cleared, null is returned and position 0 is used.
        adapter.resourceItems.forEachIndexed { index, resourceInfo ->
            if (predicate(resourceInfo)) {
                resourceInfo.isSelected = true
                resultItem = resourceInfo.resourceItem
                selectPosition = index
            } else {
                resourceInfo.isSelected = false
            }
        }
        // These IDs are what setResourceItems uses to restore the selection on new data.
        adapter.selectedResourceId = resultItem?.resourceId
        adapter.selectedEffectId = resultItem?.effectId
        // Both the new row and, when different, the previously selected row get a partial redraw.
        adapter.notifyItemChanged(selectPosition, "select_refresh")
        if (selectPosition != selectedPosition) {
            adapter.notifyItemChanged(selectedPosition, "select_refresh")
        }
        selectedPosition = selectPosition
        // Any other scroll mode leaves the list where it is; the callback runs whether or not
        // anything matched.
        recyclerView?.let { recyclerView ->
            when (scrollMode) {
                ScrollMode.SMOOTH_SCROLL -> recyclerView.smoothScrollToPosition(selectPosition)
                ScrollMode.DIRECT_SCROLL -> recyclerView.scrollToPosition(selectPosition)
                else -> {}
            }
        }
        callback?.invoke()
        return resultItem
    }

    /**
     * Selects an item by matching resource ID or effect ID.
     */
    fun selectMatching(
        id: String,
        byResourceId: Boolean = true,
        scrollMode: ScrollMode = ScrollMode.SMOOTH_SCROLL
    ): ResourceItem? {
        // byResourceId chooses the compared field; passing false matches on effectId instead.
        val predicate: (EffectItemState) -> Boolean = { item ->
            if (byResourceId) item.resourceItem.resourceId == id
            else item.resourceItem.effectId == id
        }
        return selectItem(predicate, scrollMode, null)
    }

    /**
     * Selects an item by effect ID.
     */
    fun selectByEffectId(effectId: String, scrollMode: ScrollMode = ScrollMode.SMOOTH_SCROLL) {
        val selector: (EffectItemState) -> Boolean = { item -> item.resourceItem.effectId == effectId }
        selectItem(selector, scrollMode, null)
    }

    /**
     * Requests the resource list of the configured category without a callback.
     */
    fun downloadSelected() {
        val resourceProvider = resourceProvider ?: return
        val config = resourceViewConfig ?: return
        config.categoryKey?.let {
            // Fetches without cache or preload and with no callback, so nothing in this view
            // reacts to the result.
            resourceProvider.fetchResourceList(
                it, false, config.panelName, false, null
            )
        }
    }

    /**
     * Refreshes the resource list of the configured category in the background.
     */
    fun refreshResources() {
        val resourceProvider = resourceProvider ?: return
        val config = resourceViewConfig ?: return
        config.categoryKey?.let {
            // A local start time, separate from the field of the same name.
            val loadStartTime = System.currentTimeMillis()
            resourceProvider.fetchEffectsForContext(
                context,
                it,
                config.emptyText,
                object :
                    IResourceProvider.IEffectResourceCallback<List<ResourceItem>> {
                    override fun onProgressUpdate(progress: Int) {}
                    override fun onSuccess(results: List<ResourceItem>) {
                        // Success only reports the fetched list and its duration to
                        // resourceListMobListener and leaves the adapter untouched here; failures
                        // are ignored.
                        resourceListMobListener?.onReloadResourceSuccess(
                            true,
                            System.currentTimeMillis() - loadStartTime,
                            results
                        )
                    }

                    override fun onFailure(errorCode: Int, message: String?) {
                    }
                })
        }
    }

    /**
     * Sets the listener for resource list initialization events.
     */
    fun setResourceListInitListener(listener: ResourceListListener?) {
        this.resourceListInitListener = listener
    }

    fun setResourceListMobListener(listener: ResourceLoadListener?) {
        this.resourceListMobListener = listener
    }

    /**
     * Enables or disables the item at the given position.
     */
    fun setItemEnabled(position: Int, isEnable: Boolean) {
        // Positions outside the list are ignored; a valid one gets its flag set and a redraw with
        // the enable payload.
        resourceListAdapter?.let { adapter ->
            if (position in 0 until adapter.resourceItems.size) {
                adapter.resourceItems.getOrNull(position)?.let {
                    it.isEnabled = isEnable
                    adapter.notifyItemChanged(position, "enable_refresh")
                }
            }
        }
    }

    /**
     * Downloads up to [count] of the first items whose effect is not downloaded yet.
     */
    fun downloadFirstItems(count: Int) {
        // Collects candidates first, then downloads them, checking each item's state again before
        // starting it.
        val items = ArrayList<EffectItemState>()
        resourceListAdapter?.resourceItems?.let { states ->
            var added = 0
            for (item in states) {
                // Items already downloaded and items without an effect ID are skipped and do not
                // count toward the limit.
                if (resourceProvider?.isEffectDownloaded(item.resourceItem.effectId) == true ||
                    item.resourceItem.effectId.isEmpty()
                ) {
                    continue
                }
                items.add(item)
                // Pre-increment compares the new total: with count 2 and items [downloaded, x, y,
                // z] it takes x and y. A count of 0 or less never matches, so every pending item
                // is taken.
                if (++added == count) {
                    break
                }
            }
        }
        items.forEach { item ->
            if (!(resourceProvider?.isEffectDownloaded(item.resourceItem.effectId) == true ||
                        item.resourceItem.effectId.isEmpty())
            ) {
                // Every callback method here is empty; the download is started only for its side
                // effect on the provider.
                resourceProvider?.downloadEffect(
                    object : IResourceProvider.IEffectDownloadCallback {
                        override fun onProgressUpdate(progress: Int) {
                        }

                        override fun onResourceReady(
                            success: Boolean,
                            resourcePaths: List<String>
                        ) {
                        }

                        override fun onFailure(errorCode: Int, message: String?) {
                        }
                    }, item.resourceItem.effectId
                )
            }
        }
    }

    /**
     * Handles a click on an item: applies it directly if ready, otherwise downloads it first.
     */
    fun onItemClicked(itemState: EffectItemState, position: Int, lastItemState: EffectItemState) {
        val startTime = System.currentTimeMillis()
        // Recorded before the ready check, so it reflects the latest click even while a download
        // is still running.
        lastEffectId = itemState.resourceItem.effectId
        // Ready items are applied at once and reported with the second flag true and the time
        // spent so far.
        if (ResourceStateUtils.isResourceReady(resourceViewConfig, resourceProvider, itemState)) {
            onItemClickListener?.onItemClick(position, itemState.resourceItem, true)
            resourceListMobListener?.onItemApplied(
                true,
                true,
                System.currentTimeMillis() - startTime,
                null,
                null,
                lastItemState.resourceItem
            )
        } else {
            val downloadStartTime = System.currentTimeMillis()
            // When the item is not ready it is downloaded first and applied only if
            // onResourceReady reports success. The report uses the download time and a false
            // second flag either way, and onFailure does nothing.
            resourceProvider?.downloadEffect(
                object : IResourceProvider.IEffectDownloadCallback {
                    override fun onProgressUpdate(progress: Int) {
                    }

                    override fun onResourceReady(
                        success: Boolean,
                        resourcePaths: List<String>
                    ) {
                        if (success) {
                            onItemClickListener?.onItemClick(position, itemState.resourceItem, true)
                        }
                        resourceListMobListener?.onItemApplied(
                            success,
                            false,
                            System.currentTimeMillis() - downloadStartTime,
                            null,
                            null,
                            lastItemState.resourceItem
                        )
                    }

                    override fun onFailure(errorCode: Int, message: String?) {
                    }
                }, itemState.resourceItem.effectId
            )
        }
    }

    // show error list
    fun showError() {
        // Does nothing before initView or when the config ignores loading state.
        val resourceViewConfig = resourceViewConfig ?: return
        if (resourceViewConfig.ignoreLoadingState) return
        ViewUtils.setVisibility(View.GONE, loadingLayoutFromXml)
        ViewUtils.setVisibility(View.VISIBLE, errorOrEmptyLayoutFromXml)
        // Tapping the error layout retries through refreshResources.
        ViewUtils.setOnClickListener(errorOrEmptyLayoutFromXml, View.OnClickListener {
            refreshResources()
        })
        ViewUtils.setViewVisibility(resourceRecyclerListFromXml, View.GONE)
    }

    fun resolveViewModel(view: View?, providerFactory: ProviderFactory?) {
        // A supplied factory takes precedence and ends the lookup.
        providerFactory?.let {
            viewModel = it.create(null, EffectSearchService::class.java)
            return
        }

        // Otherwise the scene is found from the given view or from this one, and only a
        // ProviderScene with a factory yields a view model.
        val scene: Scene? = SceneFinder.findScene(view ?: this)
        if (scene is ProviderScene) {
            val factory = SceneProviders.of(scene).getProviderFactory() ?: return
            viewModel = factory.create(null, EffectSearchService::class.java)
        }
    }

    fun showLoadingState() {
        val resourceViewConfig = resourceViewConfig ?: return
        if (resourceViewConfig.ignoreLoadingState) return
        ViewUtils.setVisibility(View.VISIBLE, loadingLayoutFromXml)
        ViewUtils.setVisibility(View.GONE, errorOrEmptyLayoutFromXml)
        ViewUtils.setViewVisibility(resourceRecyclerListFromXml, View.GONE)
        ViewUtils.setLottieVisibility(View.VISIBLE, lottieLoadingViewFromXml)
        // The animation loads asynchronously from assets; it is set and started only when the
        // composition arrives.
        LottieCompositionFactory.fromAsset(
            context,
            ResourcePanelConstants.LOADING_ANIMATION_PATH
        )
            .addListener { composition ->
                lottieLoadingViewFromXml?.setComposition(composition)
                lottieLoadingViewFromXml?.playAnimation()
            }
    }

    /**
     * Hides the loading, animation and error layouts and shows the list, unless the config ignores
     * loading state.
     */
    fun showList() {
        val resourceViewConfig = resourceViewConfig ?: return
        if (resourceViewConfig.ignoreLoadingState) return
        ViewUtils.setVisibility(View.GONE, loadingLayoutFromXml)
        ViewUtils.setLottieVisibility(View.GONE, lottieLoadingViewFromXml)
        ViewUtils.setVisibility(View.GONE, errorOrEmptyLayoutFromXml)
        ViewUtils.setViewVisibility(resourceRecyclerListFromXml, View.VISIBLE)
    }

    fun clearSelection(noScroll: ScrollMode) {
        // Passes an empty effect ID, so only items whose effect ID is empty end up selected.
        selectByEffectId("", noScroll)
    }

    /**
     * Replaces the list items, keeping the selection of the current resource or effect ID.
     */
    fun setResourceItems(items: List<ResourceItem>) {
        // The new states are built before the list is cleared; their selection is then restored
        // from the adapter's saved IDs.
        val itemsState = items.map { EffectItemState(it) }
        resourceListAdapter?.let {
            it.resourceItems.clear()
            val resourceId = it.selectedResourceId
            val effectId = it.selectedEffectId
            // With no saved IDs the states keep their initial flags. Otherwise an item is selected
            // when either saved ID matches, so a saved effect ID alone still selects the item that
            // carries it.
            if (!(resourceId == null && effectId == null)) {
                itemsState.forEachIndexed { _, resourceState ->
                    resourceState.isSelected =
                        (resourceId != null && resourceId == resourceState.resourceItem.resourceId) ||
                                (effectId != null && effectId == resourceState.resourceItem.effectId)
                }
            }
            // Unlike setupList, this adds no null or custom item.
            it.resourceItems.addAll(itemsState)
            it.notifyDataSetChanged()
        }
    }
}
