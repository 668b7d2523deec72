/*
 * Builds and wires the mixed search result page: a MixRecyclerView placed at index 0 of container,
 * a LynxContainer configured from the MixConfigHolder, and six ability objects that share this
 * instance as their host. bindConfig must run first, since it stores pageParams, sets
 * lifecycleOwner and hands each ability its config before anything observes LiveData. Data flows
 * from the bizViewModel LiveData and the chosen data sources through the MixPageController into
 * the list. reset rebuilds the list view and container for a new query and rebinds the existing
 * controller, while destroy notifies the registered observers and tears the views down.
 */
package app.ui

import app.observer.LiveDataObserver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.ugc.statisticlogger.btm.IBTMTrackerService
import com.ss.android.ugc.aweme.ab.ECSearchMixSortConfig
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.FilterSortNoResultCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.GuessULikeTitleCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixLoadingFooterCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.NoResultJumpGSCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.RefreshBallLoadingCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.SearchCorrectWordCell
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.AutoPlayLifecycleObserver
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixJSBAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.ability.IPhotoSearchRootFragmentAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS571S0100000_9
import org.json.JSONObject

// 搜索结果混排页容器：创建列表与 Lynx 容器，并串联各能力模块的生命周期
class MixSearchConfig2(
    val hostContext: HostActivity,
    val fragment: Fragment,
    val container: ViewGroup,
    val layout: LinearLayout,
    val bizViewModel: MixShopSearchBizVM
) {
    /**
     * Taken from mixControllerConfig.headerCells in bindConfig; while it is null, none of the
     * LiveData observers or the autoplay lifecycle observer are attached.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * The six abilities below are created once in init and stay for the life of this object; reset
     * reuses them rather than creating new ones.
     */
    val searchAbility: MixSearchAbility
    val cellAbility: ContainerSubcomponents
    val dataAbility: MixSearchHolder
    val pageAbility: MixNetworkAbility
    /**
     * Null until bindConfig runs; reset reads it to rebuild the container, so calling reset first
     * leaves lynxContainer null.
     */
    var pageParams: MixConfigHolder? = null
    val powerAbility: ReportContext
    /**
     * Replaced by setupRecyclerView on every bind and reset, so any reference held elsewhere may
     * point at a view already removed from container.
     */
    var recyclerView: MixRecyclerView? = null
    val jsbAbility: MixJSBAbility
    var pageController: MixPageController? = null
    var lynxContainer: LynxContainer? = null
    /**
     * Filled by bindConfig in registration order; destroy calls onDestroy in that same order and
     * then empties the list.
     */
    val observers = ArrayList<PageLifecycleListener>()

    /**
     * All six abilities exist before any method runs, so bindConfig can wire them without null
     * checks on these vals.
     */
    init {
        this.searchAbility = MixSearchAbility()
        this.cellAbility = ContainerSubcomponents()
        this.jsbAbility = MixJSBAbility()
        this.dataAbility = MixSearchHolder()
        this.powerAbility = ReportContext()
        this.pageAbility = MixNetworkAbility()
    }

    /**
     * Builds a LynxContainer for config and reads kitListener and moduleProvider from
     * mixSparkConfig, which must be non-null here. It also reads dataAbility.owner, which
     * bindConfig sets before the first call.
     */
    fun createContainer(config: MixConfigHolder): LynxContainer {
        val searchHolder = this.dataAbility
        val activity = this.hostContext
        
        val mixSparkConfig = config.mixSparkConfig
        var owner: View? = null
        if (mixSparkConfig != null) {
            // The overlay view is the anchor for context lookup, photo search host lookup and the
            // container's source tag.
            owner = mixSparkConfig.overlayView
        }
        val searchType = config.searchType
        
        // Falls back to the host activity when no context is found from the overlay view.
        var context2 = SAFHelper.findContext(owner, activity)
        val context = context2 ?: activity
        
        // 拍照搜索时优先使用根 Fragment 提供的 Context
        val lynxContext = if (SearchFeatureFlags.lazyValue.value) {
            if (searchType == SearchType2.PHOTO_SEARCH) {
                // The photo search root context is used only when the flag is on, the search type
                // is PHOTO_SEARCH and an overlay view exists; otherwise the resolved context is
                // used.
                val abilityHost = if (owner != null) FragmentAbilityHost.findHost(owner, null) else null
                if (owner != null) {
                    AbilityRegistry.getAbility<IPhotoSearchRootFragmentAbility>(abilityHost, IPhotoSearchRootFragmentAbility::class.java, null)?.getRootContext()
                        ?: context
                } else {
                    context
                }
            } else {
                context
            }
        } else {
            context
        }
        
        // Tags the container per overlay view: an overlay whose hashCode is 12345 gives sourceType
        // "mix_12345", and no overlay gives "mix_0".
        val hashCode = owner?.hashCode() ?: 0
        
        val lynxContainer = LynxContainer(
            context = lynxContext,
            customAutoExpose = true,
            poolName = "ec_search_mix_result_biz",
            sourceType = "mix_$hashCode",
            asCustomLynxView = false
        )
        
        // The listener and module provider are copied into dataAbility before the spark config is
        // built, because the config below reads moduleProvider through dataAbility.
        val kitListener = mixSparkConfig!!.kitListener
        searchHolder.kitListener = kitListener
        searchHolder.moduleProvider = mixSparkConfig.moduleProvider
        
        // onRenderStart fires before the global config is applied and before the session is
        // restored.
        if (kitListener != null) {
            kitListener.onRenderStart()
        }

        val selectedConfig: ECSearchMixSortConfig? = SearchMixSortConfigs.activeConfig
        val paramsA = SearchMixSortConfigs.getPageAbParams(AbHelper.getAbValues())
        // The identifier comes from a render model that holds only the page AB params, and the
        // container caches up to 10 entries under it.
        val identifier = IdentifierResolver.resolveIdentifier(
            HybridRenderModel(null, null, null, null, null, null, null, null, paramsA, null)
        )
        lynxContainer.maxCacheSizes.put(identifier, 10)
        
        val sparkConfig = SparkConfig()
        // SparkConfig is filled only while dataAbility has an owner; otherwise an empty config is
        // applied.
        val owner2 = searchHolder.owner
        if (owner2 != null) {
            sparkConfig.pageTypes = searchHolder.moduleProvider?.getPageTypes()
            val useRuntime = BackgroundRuntimeSwitch.lazyValue.value
            val extras = searchHolder.moduleProvider?.getExtras() ?: LinkedHashMap()
            sparkConfig.params = extras
            // The JS bridge can resolve IMixVSearchAbility to the owner's jsbAbility through this
            // class map.
            val mSingletonMap = MapUtils4.singletonMap(IMixVSearchAbility::class.java to owner2.jsbAbility)
            if (mSingletonMap != null) {
                sparkConfig.classParams = mSingletonMap
            }
            // 开启时使用后台运行时，否则使用 Lynx 视图运行时
            if (useRuntime) {
                // Background runtime mode: the spark config itself is disabled, and an interceptor
                // carries the schema, a bridge callback and preset data. The configured schema
                // wins over the built-in fallback.
                sparkConfig.enabled = false
                val serviceContainer = ServiceContainer()
                val newBackgroundRuntimeConfig = SearchMixSortConfigs.getConfig().newBackgroundRuntimeConfig
                val schema = newBackgroundRuntimeConfig?.schema
                    ?: "aweme://lynx_runtime?dynamic=3&script_url=https://cdn.example/obj/ecom_vertical_search_hybrid/global-runtime/global-background-runtime.js"
                val bridgeCallback = MixSearchBridgeCallback(searchHolder)
                val convertedData = HashMap<String, Any?>()
                // The preset data starts as a copy of the provider extras, so the keys added below
                // do not change the extras map that is also stored in sparkConfig.params.
                convertedData.putAll(extras)
                
                val owner3 = searchHolder.owner
                if (owner3 != null) {
                    val vmVm = owner3.bizViewModel
                    if (vmVm != null) {
                        val abParams = vmVm.abParams
                        if (abParams != null) {
                            // abParams is added only when the owner's view model has a non-null
                            // value.
                            convertedData.put("abParams", abParams)
                            "convertGlobalPropsToPresetData: injected abparams = $abParams"
                        }
                    }
                }
                // Route data is added only when the tracker service exists and returns a non-empty
                // string; any exception here is dropped so the container is still built.
                try {
                    val trackerService = pluggableSpi(IBTMTrackerService::class.java)
                    if (trackerService != null) {
                        val routeData = trackerService.getRouteData(null, true)
                        if (routeData != null && routeData.length > 0) {
                            convertedData.put("btm_route_data", routeData)
                            "convertInitGlobalPropsToPresetData: injected btm_route_data = $routeData"
                        }
                    }
                } catch (e: Exception) {}
                
                serviceContainer.owner = BridgeCallRequest(schema, bridgeCallback, convertedData)
                sparkConfig.interceptor = serviceContainer
            } else {
                // View runtime mode: the spark config stays enabled and gets a runtime model built
                // from the extras and a schema. The configured schema comes first and the built-in
                // one is the fallback.
                sparkConfig.enabled = true
                val runtimeConfig = SearchMixSortConfigs.getConfig().runtimeConfig
                val schema = runtimeConfig?.schema
                    ?: "aweme://lynxview/?dynamic=3&surl=https://cdn.example/obj/ecom_vertical_search_hybrid/global-runtime/global-runtime/template.sea.js"
                sparkConfig.runtimeModel = HybridRenderModel(
                    null, null, null, extras, null, null, null, null, schema,
                    AwS368S0200000_9(searchHolder, mixSparkConfig, 103)
                )
            }
            
            // Headers default to an empty map, so extraHeaders is never null once this branch
            // runs.
            val headers = searchHolder.moduleProvider?.getHeaders() ?: LinkedHashMap()
            sparkConfig.extraHeaders = headers
            sparkConfig.onContextReady = AwS571S0100000_9(mixSparkConfig, 459)
        }
        // The global config is set before restorePageSession is called.
        lynxContainer.setGlobalConfig(sparkConfig)
        lynxContainer.restorePageSession()
        
        return lynxContainer
    }

    // 完成所有能力模块的初始构建并串联上下文
    fun bindConfig(params: MixConfigHolder) {
        // pageParams is stored first, because the ability wiring below reads it through
        // this.pageParams.
        this.pageParams = params
        this.lifecycleOwner = params.mixControllerConfig.headerCells
        // The list view must exist before the controller is assembled; the assembler throws
        // IllegalStateException when recyclerView is null.
        this.setupRecyclerView()
        
        // Registration order sets the order of onDestroy calls in destroy.
        this.addObserver(this.searchAbility)
        this.addObserver(this.cellAbility)
        this.addObserver(this.jsbAbility)
        this.addObserver(this.pageAbility)
        this.addObserver(this.dataAbility)
        this.addObserver(this.powerAbility)
        
        val activeSearchAbility = this.searchAbility
        activeSearchAbility.uiConfig = this.pageParams?.mixUiConfig
        activeSearchAbility.owner = this
        // refreshState runs only after uiConfig and owner are set.
        activeSearchAbility.refreshState()
        
        val c = this.cellAbility
        c.host = this
        c.config = this.pageParams?.mixControllerConfig
        val bizVm = this.bizViewModel
        c.bizVm = bizVm
        val tracer = bizVm?.localTracer
        // Each call to bindConfig with a tracer present adds a further BackupEventTracker
        // listener.
        if (tracer != null) {
            EventLogger13.addListener(BackupEventTracker(tracer))
        }
        
        val jsb = this.jsbAbility
        jsb.resultProvider = this.pageParams?.mixJsbConfig?.contextProvider
        jsb.owner = this
        
        val pageAb = this.pageAbility
        pageAb.host = this
        pageAb.networkConfig = this.pageParams?.mixNetworkConfig
        pageAb.bizVm = this.bizViewModel
        
        val dispatcher = DispatcherProvider.provide()
        // The page ability's coroutines run on IoDispatcher combined with the provided dispatcher.
        pageAb.scope = CoroutineScopeFactory.create(IoDispatcher.instance.plus(dispatcher))
        
        // Loading state is observed only when host, its lifecycleOwner, the view model and
        // loadingStateLive are all present.
        val host = pageAb.host
        if (host != null) {
            val lifecycleOwner = host.lifecycleOwner
            if (lifecycleOwner != null) {
                val bizVm2 = pageAb.bizVm
                if (bizVm2 != null) {
                    val loadingStateLive = bizVm2.loadingStateLive
                    if (loadingStateLive != null) {
                        loadingStateLive.observe(lifecycleOwner, LiveDataObserver(pageAb, 102))
                    }
                }
            }
        }

        val searchHolder = this.dataAbility
        // The owner must be set before createContainer, which fills the spark config only when
        // dataAbility.owner is non-null.
        searchHolder.owner = this
        
        this.lynxContainer = this.createContainer(params)
        
        // The search type's ordinal is mapped through searchTypeIndex: 1 picks
        // ShopSearchDataSource and 2 picks ShopSearchDataSource2. Any other value throws
        // NoWhenBranchException.
        val dataSource = when (SearchTypeSwitchMap3.searchTypeIndex[params.searchType.ordinal]) {
            1 -> {
                ShopSearchDataSource(
                    this.bizViewModel,
                    this.pageParams,
                    this.powerAbility.keyboardLambda,
                    this.pageAbility.searchUiLambda
                )
            }
            2 -> {
                ShopSearchDataSource2(
                    this.bizViewModel,
                    this.pageParams,
                    this.powerAbility.keyboardLambda,
                    this.pageAbility.searchUiLambda
                )
            }
            else -> throw NoWhenBranchException()
        }
        
        // The same index picks the matching load-more source, so the primary and secondary sources
        // always come from the same branch number.
        val loadMoreSource = when (SearchTypeSwitchMap3.searchTypeIndex[params.searchType.ordinal]) {
            1 -> {
                MixShopLoadMoreRequest(
                    this.bizViewModel,
                    this.pageParams?.mixNetworkConfig?.searchCallback?.getPageInfo(),
                    this.pageParams?.mixNetworkConfig,
                    this.pageAbility.keyboardLambda,
                    this.pageAbility.delayedRunnable
                )
            }
            2 -> {
                MixSearchLoader1(
                    this.bizViewModel,
                    this.pageParams?.mixNetworkConfig?.searchCallback?.getPageInfo(),
                    this.pageParams?.mixNetworkConfig,
                    this.pageAbility.keyboardLambda,
                    this.pageAbility.delayedRunnable
                )
            }
            else -> throw NoWhenBranchException()
        }

        // createContainer always returns a container, so on this path the controller is always
        // assembled.
        val controller = if (this.lynxContainer != null) {
            val pageAssembler = MixPageAssembler()
            pageAssembler.context = SAFHelper.findContext(this.container, this.hostContext) ?: this.hostContext
            pageAssembler.headerCells = params.mixControllerConfig.headerCells
            pageAssembler.extras = params.mixControllerConfig.extras
            // Throws IllegalStateException when setupRecyclerView has not produced a list view.
            pageAssembler.recyclerView = this.recyclerView ?: throw IllegalStateException("mixPowerList should be initialized".toString())
            pageAssembler.layout = this.layout
            
            // Six built-in cell classes are always registered; any non-empty extraCellClasses from
            // the controller config are merged with them.
            val cellClasses = ListUtils9.asList(
                RefreshBallLoadingCell::class.java,
                FilterSortNoResultCell::class.java,
                GuessULikeTitleCell::class.java,
                NoResultJumpGSCell::class.java,
                SearchCorrectWordCell::class.java,
                MixLoadingFooterCell::class.java
            )
            val extraCells = this.cellAbility.config?.extraCellClasses
            pageAssembler.cellClasses =
                if (!extraCells.isNullOrEmpty()) {
                    ListUtils10.merge(this.cellAbility.config?.extraCellClasses ?: FragmentViewPool.instance, cellClasses)
                } else {
                    cellClasses
                }
            
            pageAssembler.cellClass = MultiSparkItemCell::class.java
            
            // The five built-in card factories are merged with extraCellProviders in the same way
            // when that list is non-empty.
            val providers = ListUtils9.asList(
                LynxCardFactory(),
                PriceNoticeFactory(),
                MixStyleFactory(),
                NoticeCardFactoryV2(),
                NoticeCardFactory()
            )
            val extraProviders = this.cellAbility.config?.extraCellProviders
            pageAssembler.setCellProviders(
                if (!extraProviders.isNullOrEmpty()) {
                    ListUtils10.merge(this.cellAbility.config?.extraCellProviders ?: FragmentViewPool.instance, providers)
                } else {
                    providers
                }
            )
            
            pageAssembler.primaryDataSource = dataSource
            pageAssembler.secondaryDataSource = loadMoreSource
            pageAssembler.viewModel = this.lynxContainer!!
            // buildState returns the MixPageController, with the primary source used for the first
            // page and the secondary source for more pages.
            pageAssembler.buildState()
        } else {
            null
        }
        
        this.pageController = controller
        // Decorations from cellAbility are added only to the current list view, so reset adds them
        // again to the new view it creates.
        val subcomponents = this.cellAbility.buildSubcomponents()
        for (subcomp in subcomponents) {
            val view = this.recyclerView
            if (view != null) {
                view.addItemDecoration(subcomp)
            }
        }
        
        this.pageController?.let {
            // The plugin and decorator holders are cast to MutableList so that this page's filter
            // and child-offset adjuster can be appended.
            val plugins = it.plugins.value as MutableList<Any>
            plugins.add(MixItemFilter(this))
        }
        this.pageController?.let {
            val decorators = it.decorators.value as MutableList<Any>
            decorators.add(ListChildOffsetAdjuster(this))
        }
        
        // cellAbility observes the controller's load and refresh states only when the page view
        // model, host and lifecycleOwner all exist.
        this.pageController?.let {
            val c2 = this.cellAbility
            val status = it.pageViewModel
            if (status != null) {
                val host = c2.host
                if (host != null) {
                    val lifecycleOwner = host.lifecycleOwner
                    if (lifecycleOwner != null) {
                        status.loadState.observe(lifecycleOwner, LiveDataObserver(c2, 100))
                        status.refreshState.observe(lifecycleOwner, LiveDataObserver(c2, 101))
                    }
                }
            }
        }
        
        this.pageController?.let {
            // pageAbility gets the controller only after the controller is fully assembled.
            this.pageAbility.pageController = it
        }
        
        val activity = this.hostContext
        // Checks again that the list view exists before the playback ability is set up.
        if (this.recyclerView == null) {
            throw IllegalStateException("mixPowerList should be initialized".toString())
        }
        
        val searchService = pluggableSpi(ISearchService::class.java)
        this.powerAbility.playbackController = searchService?.getPlaybackController()
        this.powerAbility.layout = this.layout
        this.powerAbility.searchConfig = this
        // Component callbacks are registered on the host activity only while ComponentCallbackFlag
        // is enabled.
        if (ComponentCallbackFlag.isEnabled()) {
            activity.registerComponentCallbacks(this.powerAbility.componentCallbacks)
        }
        val configHolder = this.pageParams
        if (configHolder != null) {
            val searchResultParam = configHolder.searchResultParam
            if (searchResultParam != null) {
                // Playback params contain only the keys that are present. For example, keyword
                // "shoes" with no enter param gives {"search_keyword": "shoes"}, and setParams is
                // called only when a playback controller exists.
                val configMap = LinkedHashMap<String, Any?>()
                val searchEnterParam = searchResultParam.searchEnterParam
                if (searchEnterParam != null) {
                    val enterSearchFrom = searchEnterParam.enterSearchFrom
                    if (enterSearchFrom != null) {
                        configMap["enter_from"] = enterSearchFrom
                    }
                }
                val keyword = searchResultParam.keyword
                keyword?.let {
                    configMap["search_keyword"] = it
                }
                val playbackController = this.powerAbility.playbackController
                if (playbackController != null) {
                    playbackController.setParams(configMap)
                }
            }
        }
        // powerAbility receives error and empty events only when lifecycleOwner is set.
        val lifecycleOwner = this.lifecycleOwner
        if (lifecycleOwner != null) {
            this.bizViewModel.errorLive.observe(lifecycleOwner, LiveDataObserver(this.powerAbility, 98))
            this.bizViewModel.emptyLive.observe(lifecycleOwner, LiveDataObserver(this.powerAbility, 99))
        }
        this.powerAbility.searchConfig?.let {
            val owner = it.lifecycleOwner
            owner?.lifecycle?.addObserver(AutoPlayLifecycleObserver(this.powerAbility))
        }
        // setup is called last, after the playback controller, layout, searchConfig and observers
        // are in place.
        this.powerAbility.setup()
    }

    // 重置页面状态，并重建列表与 Lynx 容器
    fun reset() {
        // The query is emptied and the controller state cleared before playback and the view model
        // are reset.
        this.pageController?.let {
            val status = it.pageViewModel
            if (status != null) {
                status.query = ""
            }
            it.clearState()
        }
        
        this.powerAbility.playbackController?.reset()
        // resetPending is set here; the mode switch below decides whether setup runs after the
        // rebuild.
        this.powerAbility.resetPending = true
        this.bizViewModel.reset()
        
        if (this.hostContext != null) {
            // Card states are dispatched before reportAndReset, and only while CardStateFlag is
            // enabled.
            if (CardStateFlag.isEnabled()) {
                this.lynxContainer?.dispatchCardStates()
            }
            this.lynxContainer?.reportAndReset()
            // The old list's items are cleared before its view is removed from container.
            this.recyclerView?.getState()?.let {
                it.setItems(null)
            }
            if (this.container.getChildAt(0) is MixRecyclerView) {
                ViewExtensions.removeChildAt(0, this.container)
            }
            
            // A fresh list view replaces the old one; the controller is bound to it again below
            // rather than being rebuilt.
            this.setupRecyclerView()
            
            val configHolder = this.pageParams
            val extras = configHolder?.mixSparkConfig?.moduleProvider?.getExtras() ?: LinkedHashMap<String, Any>()
            // searchInitParams is looked up first in the provider extras, then in the controller
            // extras, and an empty JSONObject is used when neither has it, so the value is never
            // null.
            var searchInitParams: Any? = extras["searchInitParams"]
            if (searchInitParams == null) {
                searchInitParams = configHolder?.mixControllerConfig?.extras?.get("searchInitParams")
            }
            if (searchInitParams == null) {
                searchInitParams = JSONObject()
            }
            val props = MapUtils5.mutableMapOf(Pair("searchInitParams", searchInitParams!!))
            
            // A new container is created only when pageParams exists, which means bindConfig must
            // have run already.
            this.lynxContainer = configHolder?.let { createContainer(it) }
            val recyclerView = this.recyclerView
            if (recyclerView != null) {
                val lynxContainer = this.lynxContainer
                if (lynxContainer != null) {
                    // The existing controller is rebound only when both the new list view and the
                    // new container exist.
                    this.pageController?.bind(recyclerView, props, lynxContainer)
                }
            }
            
            // The new list view has no decorations, so they are built and added again.
            val subcomponents = this.cellAbility.buildSubcomponents()
            for (subcomp in subcomponents) {
                val view = this.recyclerView
                if (view != null) {
                    view.addItemDecoration(subcomp)
                }
            }
            
            this.searchAbility.refreshState()
            // "off" 不做处理
            when (SearchModeAb.getMode()) {
                "enable" -> this.powerAbility.setup()
                "disable" -> {
                    this.powerAbility.setup()
                    this.powerAbility.resetPending = true
                }
            }
        }
    }

    /**
     * Duplicates are not checked, so an observer added twice gets onDestroy twice.
     */
    fun addObserver(obs: PageLifecycleListener) {
        this.observers.add(obs)
    }

    /**
     * Notifies every observer first, then performs the same card-state, container and list
     * teardown as reset without building anything new.
     */
    fun destroy() {
        val it = this.observers.iterator()
        while (it.hasNext()) {
            it.next().onDestroy()
        }
        if (CardStateFlag.isEnabled()) {
            this.lynxContainer?.dispatchCardStates()
        }
        this.lynxContainer?.reportAndReset()
        this.recyclerView?.getState()?.let {
            it.setItems(null)
        }
        if (this.container.getChildAt(0) is MixRecyclerView) {
            ViewExtensions.removeChildAt(0, this.container)
        }
        // Clearing the list means a second destroy call does not notify the observers again.
        this.observers.clear()
    }
    
    /**
     * Removes the previous MixRecyclerView only when it sits at child index 0, then inserts a new
     * one there, so it lies beneath any later children of container.
     */
    fun setupRecyclerView() {
        if (this.container.getChildAt(0) is MixRecyclerView) {
            ViewExtensions.removeChildAt(0, this.container)
        }
        
        val recyclerView = MixRecyclerView(this.container.context)
        recyclerView.id = R.id.nx0
        // A cache size of 0 keeps no off-screen item views outside the shared recycled pool.
        recyclerView.setItemViewCacheSize(0)
        this.recyclerView = recyclerView
        
        // -1 for width and height is MATCH_PARENT, so the list fills container.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        val rv = this.recyclerView
        if (rv != null) {
            this.container.addView(rv, 0, layoutParams)
        }
        // The 0 passed with layout is the value of View.VISIBLE.
        ViewExtensions.setVisibility(0, this.layout)
    }
}
