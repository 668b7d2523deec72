package X

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SharedViewModelProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.offline.search.debug.ISearchDebugService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.common.viewmodel.SearchGlobalViewModel
import com.ss.android.ugc.aweme.search.ecommerce.bubble.EcSearchBubbleVM
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionViewHolderAssemSupport
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.SearchGeneralLoadMoreOptExperiment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS605S0100000_9

/**
 * 搜索综合结果列表的适配器，负责各类卡片的绑定以及异步创建/绑定的渲染流程。
 */
open class PreLayoutFragment(
    val recyclerView: RecyclerView,
    val fragmentProvider: FragmentProvider3,
    val itemClickCallback: NyCallback,
    val videoCallback: LoadMoreListener?,
    val fragment: Fragment,
    val feedContract: SearchFeedContract,
) : MusicListAdapter<SearchMixFeed>(false), ViewHolderFactory3, AsyncRenderHost, SearchDataSource, FeedEventHost {

    var searchParam: SearchResultParam? = null

    var clickSearchViewModel: ClickSearchViewModel? = null

    // 优先从 SAF 上下文取宿主，否则沿 Fragment 层级向上查找
    val sceneHost: SceneHost5? = recyclerView.context.findSafContextHolder()?.getSceneHost()
        ?: run {
            if (recyclerView.context.getActivityFromContext() != null) {
                val activity = recyclerView.context.getActivityFromContext()
                val enableSaf = if (SafConfig.isSafAlwaysOn()) {
                    activity is SafActivity
                } else {
                    activity is SafActivity && activity.getEnableSAF()
                }
                if (!enableSaf) {
                    return@run null
                }
            }
            var host: Fragment? = FragmentFinder.findFragment(recyclerView)
            if (host != null) {
                val activity = host.context?.getActivityFromContext()
                val enableSaf = if (SafConfig.isSafAlwaysOn()) {
                    activity is SafActivity
                } else {
                    activity is SafActivity && activity.getEnableSAF()
                }
                if (enableSaf) {
                    while (host != null) {
                        if (host is SceneHost5) {
                            return@run host
                        }
                        host = host.parentFragment
                    }
                }
            }
            null
        }

    val awemePool: SearchAwemePoolViewModelNG? = run {
        val context = fragment.context
        val lifecycleOwner = if (context != null) ContextUtils.findLifecycleOwner(context) else null
        val lifecycle = lifecycleOwner?.lifecycle
        if (lifecycle != null) {
            SharedViewModelProvider(ViewModelProvider.NewInstanceFactory())
                .get(lifecycle, SearchAwemePoolViewModelNG::class.java)
        } else {
            null
        }
    }

    val feedRepository: AdapterBinder<SearchMixFeed> = AdapterBinder<SearchMixFeed>(this)

    val viewExtras: RecyclerViewExtras = RecyclerViewExtras(recyclerView, this)

    var tabAlias: String = ""

    val currentRank: Int = -1

    val fullRank: Int = -1

    val resourceArrayLazy = LazyFactory2.create(AFwS183S0000000_9.`get$arr$`(495))

    val assemblerMap: FeedViewTypeBinder<AssemCellContainer<*, *>, LiveMessageMarker> = FeedViewTypeBinder(this)

    val predictVMLazy = LazyFactory2.create(AwS536S0100000_9(this, 1264))

    val extraLazy = LazyFactory2.create(AwS536S0100000_9(this, 1265))

    val topAbilityLazy = LazyFactory2.create(AwS536S0100000_9(this, 1266))

    val positionCache = SparseIntArray()

    init {
        spanSizeLookup = SearchSpanSizeLookup(this)
        if ((RecyclePoolExperiment.lazyValue.value as Number).toInt() != 0) {
            recyclerView.recycledViewPool.setMaxRecycledViews(1, 10)
        }
        val hostFragment = fragmentProvider.getFragment()
        if (hostFragment != null) {
            val activity = hostFragment.activity
            if (activity != null) {
                ViewModelProviderHelper.of(fragmentProvider.getFragment(), activity).get(SearchGlobalViewModel::class.java)
            }
        }
    }

    val ecSearchBubbleVM: EcSearchBubbleVM? =
        if (EcBubbleExperiment.isEnabled()) EcSearchBubbleHelper.obtainViewModel(fragmentProvider.getFragment()) else null

    var loadMorePreloader: LoadMorePreloader? = null

    init {
        val config = SearchGeneralLoadMoreOptExperiment.getConfig()
        val offset = if (config != null && config.replaceCurrentOffset == true) {
            SearchGeneralLoadMoreOptExperiment.getConfig()?.offset ?: 4
        } else {
            (LoadMoreOffsetExperiment.lazyValue.value as Number).toInt()
        }
        if (videoCallback != null && !SearchGeneralLoadMoreOptExperiment.isEnabled()) {
            loadMorePreloader = LoadMorePreloader(offset, videoCallback)
        }
        recyclerView.addOnItemTouchListener(SearchItemTouchListener(this))
        pluggableSpi(ISearchDebugService::class.java)?.onAdapterCreated()
        if (ServiceManager.get().getService(LocalTestApi::class.java).getSearchVideoAutoplayGuideLineSwitch() == true) {
            recyclerView.addItemDecoration(AutoplayGuideLineDecoration(this))
        }
    }

    ///异步布局控制

    val pipelineState = run {
        val rootView = recyclerView
        val prefetchListener = PrefetchCallback5(this, 1)
        AsyncRenderFlags.flags
        val loadConfig = AsyncLoadConfigHolder.config
        val createRenderer = if (!loadConfig.enableAsyncCreate) {
            null
        } else {
            ALog.d("SearchAsyncRender", "open async create")
            AsyncCreateRenderer(loadConfig.createWhitelist, prefetchListener, AsyncRenderScheduler("create"))
        }
        val bindView = recyclerView
        val bindCallback = AwS605S0100000_9(this, 117)
        val bindRenderer = if (loadConfig.enableAsyncBind) {
            ALog.d("SearchAsyncRender", "open async bind")
            AsyncBindRenderer(
                bindView, this, loadConfig.bindWhitelist, bindCallback, BindLambdaPool.get(2),
                AsyncRenderScheduler("bind"),
            )
        } else {
            null
        }
        AsyncRenderController(
            rootView,
            AsyncRenderPipeline(AwS605S0100000_9(this, 160), AwS605S0100000_9(this, 161), createRenderer, bindRenderer),
        )
    }

    fun bindLiveItem(position: Int, holder: RecyclerView.ViewHolder, m2oParam: M2OParam, item: SearchMixFeed) {
        if (holder is SearchLiveCardHolder) {
            holder.bindData(item, m2oParam, position, clickSearchViewModel)
        }
        if (holder is SearchLiveCollectionViewHolderAssemSupport) {
            holder.reusedContainer.bindItem(position, FeedItemPayload(position, m2oParam, item), null)
        }
    }

    fun bindPhotoItem(position: Int, holder: RecyclerView.ViewHolder, m2oParam: M2OParam, item: SearchMixFeed) {
        val aweme = item.getAweme()
        val nextSpan = if (aweme != null) aweme.aid?.let { aid ->
            findPositionByAid(aid)
        } else null
        val position2 = nextSpan ?: position
        val layoutManager = recyclerView.layoutManager
        val isNextUseFullSpan = if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager
            val items = mmItems
            (items != null && ListUtils17.getOrNull(position + 1, items) != null) && gridLayoutManager.spanSizeLookup?.getSpanSize(position + 1) == gridLayoutManager.spanCount
        } else false
        val visualSearchMixPhotoTag = AnchorSelector.select(item)
        val searchFullPageModel = PhotoFullPageModelBuilder.build(visualSearchMixPhotoTag, item, item.getAweme())
        if (holder is SearchPhotoHolder) {
            val searchPhotoHolder = holder
            searchPhotoHolder.bindChild(
                position,
                ParentState(
                    item.getAweme(),
                    m2oParam,
                    visualSearchMixPhotoTag,
                    searchFullPageModel,
                    AwS536S0100000_9(searchPhotoHolder, 1269),
                    item.isVisualSearchCard(),
                    PoiAnchorFactory.create(item.getAweme(), AwS536S0100000_9(holder, 1270)),
                ),
            )
            val isWidgetCard =
                if (SearchGridLayout.isNewLayoutEnabled()) checkHolderReady(holder) else false
            SearchPhotoHolder.bindHolder(searchPhotoHolder, item.getAweme(), position, position2, isNextUseFullSpan, item.isVisualSearchCard(), isWidgetCard = isWidgetCard, visualSearchMixPhotoTag = visualSearchMixPhotoTag)
            searchPhotoHolder.searchParam = searchParam
        }
    }

    fun bindVideoItem(position: Int, holder: RecyclerView.ViewHolder, m2oParam: M2OParam, item: SearchMixFeed) {
        if (holder is SearchVideoHolder) {
            val searchVideoHolder = holder as SearchVideoHolder
            val aweme = item.getAweme()
            val nextSpan = aweme.aid?.let { aid ->
                findPositionByAid(aid)
            } ?: position
            val layoutManager = recyclerView.layoutManager
            val isNextUseFullSpan = if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager
                val items = mmItems
                (items != null && ListUtils17.getOrNull(position + 1, items) != null) && gridLayoutManager.spanSizeLookup?.getSpanSize(position + 1) == gridLayoutManager.spanCount
            } else false
            val hotSpot = item.getHotSpot()
            val translate = item.searchAwemeInfo
            val translateList = translate?.getTranslateSearchList()
            searchVideoHolder.translateSearchDesc = if (translate != null && translateList != null) ListProtector.get(translateList, 0) else null
            val mixMatch = if (OneFlagC.isOne()) {
                FeedMatchContext(AnchorProductResolver.resolveAnchorResult(item.getAweme()))
            } else null
            val videoInfoModel = MixCardDataFactory.create(item, mixMatch)
            val fullPageModel = MixCardPayloadBuilder.build(videoInfoModel, item, item.getAweme())
            val poiBlendLength = item.authorLiveInfo?.aweme
            val sractiveCardModel = BindHelper.buildCardModel(item.searchAwemeInfo, item.getAweme())
            val ecSearchBubbleModel = PoiAnchorFactory.create(
                item.getAweme(),
                AwS536S0100000_9(holder, 1273)
            )
            searchVideoHolder.bindChild(position, SearchFeedItemDiff(item.getAweme(), m2oParam.requestId, videoInfoModel, fullPageModel, sractiveCardModel, mixMatch, poiBlendLength, ecSearchBubbleModel))
            val isWidgetCard = if (SearchGridLayout.isNewLayoutEnabled()) checkHolderReady(holder) else false
            SearchVideoHolder.bindVideo(
                searchVideoHolder,
                item.getAweme(),
                position,
                nextSpan,
                keepText = true,
                isNextUseFullSpan = isNextUseFullSpan,
                isVisualSearchCard = item.isVisualSearchCard(),
                videoInfoModel = videoInfoModel,
                isWidgetCard = isWidgetCard,
            )
            searchVideoHolder.searchParam = searchParam
        }
    }

    open fun reportPlayProgress(time: Long, duration: Long, aweme: Aweme, label: String?, enabled: Boolean) {
        if (ScenePageChecker.isActive(recyclerView.context, sceneHost)) {
            val aid = aweme.aid
            // 歌词、热点、横滑 Lynx 与品牌专区卡片使用 Lynx 场景的 key
            val key = if (aweme.getSearchFeedType() != "SearchLyricsVideo"
                && aweme.getSearchFeedType() != "SearchHotSpot"
                && aweme.getSearchFeedType() != "search_horizontal_tab_lynx"
                && aweme.getSearchFeedType() != "searchBrandZoneCard"
            ) {
                PlayKeyBuilder.build(fragmentProvider.getIdentifier(), aid)
            } else {
                var currentFragment: Fragment? = fragment
                val activity = fragment.context?.getActivityFromContext()
                var host: SceneHost5? = null
                val enableSaf = if (SafConfig.isSafAlwaysOn()) {
                    activity is SafActivity
                } else {
                    activity is SafActivity && activity.getEnableSAF()
                }
                if (enableSaf) {
                    while (currentFragment != null) {
                        if (currentFragment is SceneHost5) {
                            host = currentFragment
                            break
                        }
                        currentFragment = currentFragment.parentFragment
                    }
                }
                val pageActivity = ContextUtils.findActivity(recyclerView.context)
                val sceneId = SAFHelper.getSceneId(host, pageActivity)
                PlayKeyBuilder.build(
                    StringBuilderPool.release(StringBuilderPool.acquire().append("SearchVideoForLynx_").append(sceneId)),
                    aid,
                )
            }
            VideoPlayReporter.report(time, duration, aweme, key, enabled)
        }
    }

    final override fun onRelease() {}

    override fun getPageId(): String = ""

    override fun createHolderByClass(parent: ViewGroup, clazz: Class<*>): RecyclerView.ViewHolder? = null

    final override fun onAwemeUpdated(aweme: Aweme) {}

    open fun resolveViewType(position: Int): Int = -1
}
