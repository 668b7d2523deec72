/*
 * Binds SearchMixFeed items to RecyclerView holders and creates those holders, picking the path by
 * an integer view type. Creation takes holders from pools in the ViewHolderPoolManager for
 * placeholder, loading, spark-lite, search-card and several numbered types, and inflates layouts
 * directly for the others. Binding builds a param object per item, sends it to a type-specific
 * binder, and then a finally block detaches impression data, schedules show logging, stores the
 * position and may prefetch. The lateinit fields must be assigned before any create or bind path
 * that reads them runs, or Kotlin throws on access.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionViewHolderAssemSupport
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.SearchGeneralLoadMoreOptExperiment
import com.ss.android.ugc.tiktok.lite.R

/**
 * The adapter passes itself as the position provider and host to the holders it builds, so those
 * holders call back into this instance.
 */
open class PreLayoutFragment : BaseListAdapter3<SearchMixFeed>(),
    ViewHolderFactory3,
    FeedItemCallback,
    AsyncRenderHost,
    SearchDataSource {
    /**
     * Scopes the ability lookups and the exposure retry run by the live collection holder; that
     * retry does nothing while this is null.
     */
    var recyclerView: RecyclerView? = null

    lateinit var fragment: Fragment

    lateinit var assemblerMap: FeedViewTypeBinder<AssemCellContainer<*, *>, LiveMessageMarker>

    var itemCountProvider: (() -> Int)? = null

    /**
     * Asked to prefetch after each bind, but only while the load-more experiment is off; when
     * null, no prefetch happens.
     */
    var loadMoreListener: FeedPrefetcher? = null

    /**
     * Source of every pooled holder; the placeholder and loading pools are added to its map
     * lazily.
     */
    lateinit var adapterDelegate: ViewHolderPoolManager

    lateinit var containerProvider: FragmentProvider3

    /**
     * Set to the last bound position, even when that bind threw, because it is written in the
     * finally block.
     */
    var itemOffset = 0

    /**
     * When non-null, it is attached as lcpBindInfo to every param built during binding.
     */
    var extraCallback: LcpBindInfo? = null

    lateinit var searchParam: SearchResultParam

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With the scrolling option off, only bindPlaceholder runs and none of the tracking,
        // logging or prefetch below happens.
        if (SearchScrollingSlowMethodsOpt.isSearchScrollingSlowMethodsOptEnabled()) {
            val mmItems = mmItems
            if (mmItems != null) {
                // An out-of-range position or a missing list skips the whole bind, including the
                // finally steps.
                val feed = mmItems.getOrNull(position)
                if (feed != null) {
                    val type = getBasicItemViewType(position)
                    try {
                        val chunkId = feed.chunkID
                        ChunkExposureTracker.recordChunk(chunkId, holder.itemView)

                        val param = createParams(position, feed)
                        extraCallback?.apply {
                            param.lcpBindInfo = this
                        }

                        // The shared mix-feed binding runs for every type before the type-specific
                        // binder, and the tracking tag is set only afterward.
                        bindMixFeedItem(type, holder, param, feed)
                        param.trackingTag = buildTag(holder, position).toString()

                        // Dynamic types are checked before the numeric switch; search-card types
                        // go to bindFeedCard only when holder reuse is enabled, and otherwise they
                        // fall into the numeric switch.
                        when {
                            ConfigResolver.isPlaceholderType(type) || ConfigResolver.isLoadingType(
                                type
                            ) -> {
                                bindFeedCard(position, holder, param, feed)
                            }

                            SearchLynxHelper.isSparkLiteType(type) -> {
                                bindFeedCard(position, holder, param, feed)
                            }

                            SparkLiteVHReuseConfig.isEnabled() && SearchLynxHelper.isSearchCardType(
                                type
                            ) -> {
                                bindFeedCard(position, holder, param, feed)
                            }

                            else -> {
                                when (type) {
                                    1 -> {
                                        bindLiveCard(position, holder, param, feed)
                                    }

                                    2 -> {
                                        bindUserCard(position, holder, feed)
                                    }

                                    11 -> {
                                        bindBanner(position, holder, param, feed)
                                    }

                                    15, 16 -> bindFeedCard(position, holder, param, feed)
                                    8 -> {
                                        bindFeedCard(position, holder, param, feed)
                                    }

                                    5 -> {
                                        bindGroupHeader(holder, feed, position)
                                    }

                                    6 -> {
                                        // A holder of the wrong class is skipped silently rather
                                        // than failing the bind.
                                        if (holder is SearchOperationViewHolder) {
                                            val operation = feed.operationInfo.operation
                                            feed.isShowViewMore
                                            holder.bind(operation)
                                        }
                                    }

                                    10 -> {
                                        if (holder is FeedActionBindable) {
                                            holder.bindAction(feed, param)
                                        }
                                    }

                                    14 -> {
                                        bindTopic(position, holder, param, feed)
                                    }

                                    else -> {}
                                }
                                // Only the numeric branch notifies the top fragment ability, and
                                // it does so even for unmatched types; dynamic types never trigger
                                // it.
                                AbilityRegistry.getAbility(
                                    AbilityScope.scopeOf(recyclerView, null),
                                    SearchTopFragmentAbility::class.java,
                                    null
                                )
                                    ?.notifyDataChanged()
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions are reported and swallowed, so one bad item does not stop the
                        // list from binding.
                        ErrorReporter.report(e, "SearchJediMixFeedAdapterException")
                    } finally {
                        ImprRecorder.detach(holder.itemView, feed.lobPb?.imprId)
                        // Show logging is deferred to pre-draw and captures this bind's position,
                        // type and feed.
                        holder.itemView.runOnPreDraw {
                            logItemShow(position, holder, type, feed)
                        }
                        itemOffset = position
                        if (!SearchGeneralLoadMoreOptExperiment.isEnabled()) {
                            loadMoreListener?.prefetch(position, basicItemCount)
                        }
                    }
                }
            }
        } else {
            bindPlaceholder(holder, position)
        }
    }

    /**
     * Resolves a component name from the view type and returns null when none is registered. Load
     * time goes into a shared static that each creation overwrites; for example, a start at 1000
     * ms and an end at 1012 ms give lastLoadMillis 12.
     */
    final override fun createDynamicHolder(
        viewType: Int,
        container: ViewGroup
    ): DynamicViewHolder? =
        ConfigResolver.typeNames[viewType]?.let { componentName ->
            val start = System.currentTimeMillis()
            DynamicViewHolderFactory.createViewHolder(componentName, container).also {
                DynamicViewHolder.lastLoadMillis = System.currentTimeMillis() - start
            }
        }

    override fun onCreateViewHolder(viewType: Int, container: ViewGroup): RecyclerView.ViewHolder? {
        // Placeholder types are not in this list, so creating one does not update the global load
        // flags.
        if (SearchLynxHelper.isSparkLiteType(viewType) || SearchLynxHelper.isSearchCardType(viewType) ||
            viewType == 15 ||
            viewType == 16 ||
            ConfigResolver.isLoadingType(viewType)) {
            GlobalFlags.hasLoaded = true
            GlobalFlags.lastTime = System.currentTimeMillis()
        }
        if (ConfigResolver.isPlaceholderType(viewType) || ConfigResolver.isLoadingType(viewType))  {
            // One pool per view type, created on first use
            val delegate = adapterDelegate
            val pool = (delegate.holderPools as LinkedHashMap<Int, HolderPool>).getOrPut(viewType) {
                TypedHolderPool(delegate, viewType)
            }
            // Reuses a cached holder first and creates one only on a miss.
            var holder = pool.obtainCached()
            if (holder == null) {
                holder = pool.create()
            }
            // Under the fallback experiment, a null holder becomes an empty holder; otherwise
            // requireNotNull throws IllegalArgumentException.
            if (HolderFallbackExperiment.isEnabled()) {
                if (holder == null) {
                    holder = ViewHolderPoolManager.createEmptyHolder(delegate.host)
                }
            } else {
                requireNotNull(holder)
            }
            return holder
        }
        if (SearchLynxHelper.isSparkLiteType(viewType)) {
            return adapterDelegate.acquireHolder()
        }
        // With reuse off, search-card types continue to the numeric switch below.
        if (SparkLiteVHReuseConfig.isEnabled() && SearchLynxHelper.isSearchCardType(viewType)) {
            return adapterDelegate.acquireHolder()
        }
        return when (viewType) {
            2 -> {
                val delegate = adapterDelegate
                val start = System.currentTimeMillis()
                // User holders come from their own pool, and the reuse rate and timing are
                // reported under the UserViewHolder label.
                var holder = delegate.userHolderPool.obtainCached()
                // 1 when a cached holder was reused, 0 when a new one was created
                val hit: Int
                if (holder == null) {
                    holder = delegate.userHolderPool.create()
                    hit = 0
                } else {
                    hit = 1
                }
                val cost = System.currentTimeMillis() - start
                HolderReuseMonitor.report(
                    hit,
                    if (delegate.monitorInfo.sceneName().isNotEmpty()) {
                        delegate.monitorInfo.sceneName() + "_viewholder"
                    } else {
                        "viewholder"
                    },
                    cost,
                    "UserViewHolder"
                )
                if (HolderFallbackExperiment.isEnabled()) {
                    if (holder == null) {
                        holder = ViewHolderPoolManager.createEmptyHolder(delegate.host)
                    }
                } else {
                    requireNotNull(holder)
                }
                holder
            }

            11 -> {
                if(SearchTabFlag.isEnabled()){
                    // Without an attached activity, a bare View placeholder is returned instead of
                    // inflating the live collection layout.
                    if (fragment.activity == null) {
                        PlaceholderHolderG(View(container.context))
                    }else{
                        val view = SearchViewInflater.inflateView(R.layout.f5q, container)
                        SearchLiveCollectionViewHolderAssemSupport(
                            view,
                            containerProvider,
                            this,
                            assemblerMap,
                            fragment,
                            Runnable {
                                recyclerView?.let { recyclerView ->
                                    ExposeUtils.doTryExposure(recyclerView)
                                }
                            }, fragment, if (SafExperiment.isEnabled()) {
                                createContextAbility(view, fragment)
                            } else {
                                SearchContextAbilityImpl(view, fragment)
                            }
                        )
                    }
                }else{
                    // With the tab flag off, the same layout is wrapped in the older live card
                    // holder.
                    val holder = SearchLiveCardHolder(
                        SearchViewInflater.inflateView(R.layout.f5q, container),
                        containerProvider,
                        this,
                        fragment
                    )
                    HolderViewModels.of(holder.hostFragment, holder.viewModelFactory())
                        .get(SearchStateViewModel::class.java)
                    holder
                }

            }

            // Types 16, 15 and 8 all take from the general holder pool.
            16 -> {
                adapterDelegate.acquireHolder()
            }

            14 -> {
                // Type 14 uses the cached acquisition path instead of the general one.
                adapterDelegate.acquireCachedHolder()
            }

            15 -> {
                adapterDelegate.acquireHolder()
            }

            8 -> {
                adapterDelegate.acquireHolder()
            }

            10 -> {
                FeedActionBindable(
                    searchParam = searchParam,
                    itemView = SearchViewInflater.inflateView(R.layout.f5p, container),
                    fragmentProvider = containerProvider,
                    positionProvider = this,
                )
            }

            // Live cards use a pool separate from the user and general pools.
            1 -> {
                adapterDelegate.acquireLiveHolder()
            }

            5 -> {
                val ability = AbilityRegistry.getAbility(
                    AbilityScope.scopeOf(recyclerView, null),
                    SearchTopFragmentAbility::class.java,
                    null
                )
                // The preloader is null when no top fragment ability is registered for this scope.
                val preloader = ability?.createPreloader(recyclerView)
                CustomContentCardHolder(
                    SearchViewInflater.inflateView(R.layout.f60, container),
                    preloader,
                )
            }

            6 -> {
                SearchOperationViewHolder(
                    SearchViewInflater.inflateView(R.layout.f44, container),
                    container
                )
            }

            else -> BlankViewHolder(View(container.context))
        }
    }

    /**
     * Two nulls compare as different, so null items are never treated as unchanged; for example,
     * (null, null) gives false, ("a", "a") gives true and (null, "a") gives false.
     */
    final override fun isSameContent(oldData: Any?, newData: Any?) : Boolean {
        return !(oldData == null && newData == null) && oldData == newData
    }
}
