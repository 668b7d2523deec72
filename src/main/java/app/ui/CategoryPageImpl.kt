/*
 * Drives one category tab of a filter resource panel. Views are found in onViewCreated. The first
 * time the page becomes visible with canvas style enabled, onVisibleHintChanged builds a
 * ResourceListConfig, attaches the load, click, child-attach and mob listeners to the
 * ResourceListView and initialises it; onDestroyView detaches them again. Each visible list item
 * is reported as a filter_effect_show event through reportFilterEffect. filterPosList is shared
 * with FilterChildAttachListener: positions attached while the page is hidden are queued there and
 * checked against the visible range on the next visible hint. The editor session, panel view model
 * and resource store are fetched lazily from the DiContainer.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.launch

class CategoryPageImpl(
    val publishEditModel: VideoPublishEditModel?,
    val tabName: String?,
    val hasTabName: Boolean,
    val filterParams: FilterEditState?,
    val hostActivity: Activity,
    val filterCallback: DiContainer,
) : CategoryPage() {
    /**
     * Resolved from filterCallback on first use; a null result turns the editorSession() call
     * chains below into no-ops.
     */
    val editorViewModelLazy: Lazy<EditorSession?> =
        LazyFactory.create { filterCallback.get(EditorSession::class.java) }
    val resourcePanelViewModelLazy: Lazy<ResourcePanelViewModel?> =
        LazyFactory.create { filterCallback.get(ResourcePanelViewModel::class.java) }
    var resourceListView: ResourceListView? = null
    val resourceStoreLazy: Lazy<ResourceStore?> =
        LazyFactory.create { filterCallback.get(ResourceStore::class.java) }
    /**
     * Computed once at construction and passed to the list config's isEnabled.
     */
    val enabled: Boolean = CreateTemplateChecker.isCreateTemplate(publishEditModel)
    val filterPosList: MutableList<Int> = ArrayList()
    var panelStateView: PanelStateView? = null
    /**
     * Set once setup in onVisibleHintChanged has run, so later visible hints neither rebuild the
     * config nor add the listeners a second time.
     */
    var isInitLoadResource: Boolean = false
    var childAttachStateChangeListener: FilterChildAttachListener? = null

    fun resolveThemeAttr(attr: Int): Int {
        // Returns -1 when the page has no scene context or the attribute can't be resolved, and
        // that -1 is then used as an item size or text size.
        val sceneContext = sceneContext ?: return -1
        return ThemeAttrResolver.resolve(attr, sceneContext) ?: -1
    }

    override fun onVisibleHintChanged(visible: Boolean) {
        if (visible) {
            // Setup also requires canvas style; if it is off, only the reporting below runs,
            // against whatever list view is present.
            if (!isInitLoadResource && CanvasStyleHelper.isCanvasStyleEnabled()) {
                val listConfig = ResourceListConfig().apply {
                    emptyText = hasTabName
                    bizTag = "filtercomposer"
                    layoutManager = ScrollCenterLayoutManager(requireView().context)
                    // The pro layout uses spacing 8 and badge size 81; otherwise the values are 13
                    // and 62.
                    itemSpacing = if (FeatureFlags.isProEnabled()) {
                        ItemSpacingDecoration(8, true)
                    } else {
                        ItemSpacingDecoration(13, true)
                    }
                    showLoading = false
                    showError = true
                    isEnabled =enabled
                    badgeStyle = if (FeatureFlags.isProEnabled()) {
                        FilterStyle(true,81,81,R.drawable.bpl,R.raw.icon_control_fill)
                    } else {
                        FilterStyle(true,62,62,R.drawable.bpk,R.raw.icon_control_fill)
                    }
                    emptyProvider = DefaultConfigFactory.createDefaultConfig(hostActivity)
                    val scrollMode = ScrollMode.DOWN
                    val itemSize = if (FeatureFlags.isProEnabled()) {
                        resolveThemeAttr(R.attr.a0u)
                    } else {
                        resolveThemeAttr(R.attr.e7)
                    }
                    val itemTextSize = if (FeatureFlags.isProEnabled()) {
                        resolveThemeAttr(R.attr.a0r)
                    } else {
                        resolveThemeAttr(R.attr.e5)
                    }
                    FeatureFlags.isProEnabled()
                    itemConfig = ListLayoutConfig(
                        false,
                        itemSize,
                        itemTextSize,
                        scrollMode,
                        4,
                        0,
                        0,
                        0.0f,
                        {
                            // Supplies the resource of the editor's current track slot, or null
                            // when there is no session or slot.
                            editorSession()?.currentTrackSlot()?.let {
                                TrackUtils.findResourceOfType(it)
                            }
                        },
                        { },
                        { }
                    )
                    loadingConfig = BadgeStyle()
                    // The loader only calls bindResources, which switches the list into its
                    // loading state.
                    loaderConfig = ItemLoaderConfig({
                        bindResources()
                    }, ProgressViewCallback())
                    if (this@CategoryPageImpl.hasTabName) {
                        tag = this@CategoryPageImpl.tabName
                    }
                }
                // The inherited load callback is handed to FilterResourceListCallback, which
                // invokes it with each load result.
                val loadCallback = resourceLoadCallback
                resourceListView?.apply {
                    setResourceListInitListener(
                        FilterResourceListCallback(
                            this@CategoryPageImpl,
                            this,
                            loadCallback as Function1<Boolean, Unit>?
                        )
                    )
                    setOnItemClickListener(FilterItemClickListener(this@CategoryPageImpl))
                }
                // Set after the apply block, so it overrides any autoLoad value the config had
                // when it was built.
                listConfig.autoLoad = false
                resourceListView?.let { listView ->
                    val panelConfig = ResourcePanelConfig(listConfig)
                    // The DI container is bound only when the panel config asks for it, and before
                    // initView.
                    if (panelConfig.bindContainer) {
                        listView.bindDiContainer(null, filterCallback)
                    }
                    listView.initView(panelConfig)
                }
                resourceListView?.setLoading(false)
                // Kept in a field so onDestroyView can remove this exact instance from the
                // RecyclerView.
                childAttachStateChangeListener =
                    FilterChildAttachListener(this@CategoryPageImpl)
                resourceListView?.recyclerView?.addOnChildAttachStateChangeListener(
                    childAttachStateChangeListener!!)
                resourceListView?.setResourceListMobListener(
                    ResourceViewListener(
                        this@CategoryPageImpl
                    )
                )
                isInitLoadResource = true
            }
            // Queued positions are reported only if they are still on screen, then cleared so each
            // is reported at most once. For example, queued 2 and 9 with a visible range of 0..5
            // reports only item 2.
            if (filterPosList.isNotEmpty()) {
                // Without a LinearLayoutManager both ends default to 0. An empty list gives
                // -1..-1, where getOrNull returns null and the item is skipped.
                val indexStart = (resourceListView?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                val indexEnd = (resourceListView?.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                filterPosList.forEach { pos ->
                    val item = resourceListView?.resourceListAdapter?.resourceItems?.getOrNull(pos) ?: return@forEach
                    if (pos in indexStart..indexEnd) {
                        reportFilterEffect(
                            item,
                            filterParams
                        )
                    }
                }
                filterPosList.clear()
            } else {
                val indexStart = (resourceListView?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                val indexEnd = (resourceListView?.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                // With nothing queued, every visible item is reported; a visible range of 3..7
                // gives five events.
                for (index in indexStart..indexEnd) {
                    val item = resourceListView?.resourceListAdapter?.resourceItems?.getOrNull(index) ?: continue
                    reportFilterEffect(
                        item,
                        filterParams
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Both variants inflate without attaching to the container; the pro flag only picks the
        // layout.
        return if (FeatureFlags.isProEnabled()) {
            ViewUtils.inflate(
                inflater,
                R.layout.c2f,
                container,
                false
            ) as ViewGroup
        } else {
            ViewUtils.inflate(
                inflater,
                R.layout.c2e,
                container,
                false
            ) as ViewGroup
        }
    }

    /**
     * Clears every listener installed during setup, plus the load callback, before the base view
     * teardown.
     */
    override fun onDestroyView() {
        resourceListView?.resourceListInitListener = null
        resourceListView?.onItemClickListener = null
        resourceListView?.resourceListMobListener = null
        childAttachStateChangeListener?.let { listener ->
            resourceListView?.recyclerView?.removeOnChildAttachStateChangeListener(
                listener
            )
        }
        childAttachStateChangeListener = null
        resourceLoadCallback = null
        super.onDestroyView()
    }

    fun editorSession(): EditorSession? = editorViewModelLazy.value
    fun resourcePanelViewModel(): ResourcePanelViewModel? = resourcePanelViewModelLazy.value

    /**
     * Does nothing without a publish model. A null or empty enterWay becomes editorpro_main, and a
     * missing id, name or extra becomes an empty string. The same parameter map goes to both
     * FilterReporter and EventLogger.
     */
    fun reportFilterEffect(itemData: ResourceItem, params: FilterEditState?) {
        publishEditModel ?: return
        var enterWay = params?.enterWay
        if (enterWay == null || enterWay.isEmpty()) {
            enterWay = "editorpro_main"
        }
        val tabNameValue = tabName
        val filterId = itemData.effectId ?: ""
        val filterName = itemData.nameEn ?: ""
        val extra = itemData.extra ?: ""
        // The intensity percent is derived from the item's extra string.
        val filterValue = TrackUtils.getFilterIntensityPercent(extra).toString()
        val eventParams = mapOf(
            "enter_way" to enterWay,
            "tab_name" to tabNameValue,
            "filter_id" to filterId,
            "filter_name" to filterName,
            "filter_value" to filterValue
        )
        FilterReporter.reportModifyEntrance(publishEditModel, eventParams)
        EventLogger.trackEventAll("filter_effect_show", eventParams)
    }

    /**
     * Shared by the loader, the refresh event and the retry button; it only sets the list's
     * loading state.
     */
    override fun bindResources() {
        resourceListView?.setLoading(true)
    }

    override fun getResourceList(): ResourceListView? = resourceListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups must happen before the first visible hint, which reads both fields.
        resourceListView = view.findViewById(R.id.soh)
        panelStateView = view.findViewById(R.id.kng)
        // A null selected id is turned into an empty string before selecting by effect id.
        resourcePanelViewModel()?.selectedEffectId()?.observe(
            this,
            Observer { effectId ->
                resourceListView?.selectByEffectId(effectId.orEmpty(), ScrollDirection.DIRECT_SCROLL)
            }
        )
        resourcePanelViewModel()?.refreshEvent()?.LIZ(
            this
        ) {
            bindResources()
        }
        // Favorite changes are observed with RESUMED, and each change launches syncFavoriteFilters
        // in the page's lifecycleScope.
        resourcePanelViewModel()?.favoriteChangedEvent()?.LJII(
            this,
            Lifecycle.State.RESUMED
        ) {
            lifecycleScope.launch {
                syncFavoriteFilters(this@CategoryPageImpl)
            }
        }
        // The state view starts out shown; FilterResourceListCallback later hides it or switches
        // it to error or empty after a load.
        panelStateView?.apply {
            setLoadingTip(hostActivity.getString(R.string.i39))
            setErrorTip(hostActivity.getString(R.string.i34))
            setEmptyTitle(hostActivity.getString(R.string.i36))
            setEmptyTip(hostActivity.getString(R.string.i35))
            setOnRetryClick {
                this@CategoryPageImpl.bindResources()
            }
            show()
        }
    }
}
