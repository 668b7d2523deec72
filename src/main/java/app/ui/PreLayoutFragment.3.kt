/*
 * Part of a search-results list adapter that turns a click event into a delayed action on the
 * matching list position and binds, creates and fills view holders for mixed feed items. A click
 * is matched either to a live item found by scanning `mmItems` or to a video found through
 * `indexOfAweme`, and the action is posted to the list with `postHolderAction`. Binding and
 * creation either go through the async render controller or run in place, recording timings into
 * shared state: the timestamp in `layoutSpec`, per-parameter data in `TimingTracker`, and
 * per-view-type counters in `TypeStatsRegistry`. The remaining helpers fill individual holders
 * from a `SearchMixFeed`.
 */
package app.ui

import Y.ARunnableS14S0200100_4
import Y.ARunnableS2S0202000_9
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.commercialize.search.setting.CommerceSearchAdConfigSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.ecommerce.bubble.EcSearchBubbleVM
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SingleLive
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS136S0201000_9
import kotlin.jvm.internal.AwS144S0101000_9

// This excerpt is one part of a larger class that adapts search mix feed items for a list.
// It covers click-to-locate handling, per-item bind and create paths with timing records,
// and the user, feed and custom card binding helpers.
// Members used here but declared in other parts (the final fields are initialized there too):
//   fun headerCount(): Int
//   fun shouldSkipBind(): Boolean
//   fun isSearchFeedItem(feed: SearchMixFeed): Boolean (companion)
//   fun indexOfAweme(s: String): Int
//   fun bindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int)
//   fun onCreateViewHolder(i: Int, group: ViewGroup): RecyclerView.ViewHolder
//   fun holderLabel(holder: RecyclerView.ViewHolder, i: Int): Any
class SearchMixFeedAdapter :
    BaseListAdapter<SearchMixFeed>(),
    FeedItemCallback, AsyncRenderHost, SearchDataSource, ClickLocateHost {
    /**
     * Search context for this list; when null, every bind-label, bind-cost and LCP record in
     * `onBindBasicViewHolder` is skipped, and it is passed on to user-card holders.
     */
    var searchParam: SearchResultParam? = null
    var doodleConfig: GlobalDoodleConfig? = null
    var clickSearchViewModel: ClickSearchViewModel? = null
    /**
     * Overwritten with the latest `LcpBindInfo` each time the LCP flag path binds a position that
     * passes the position filter, so it always holds the most recent qualifying bind.
     */
    var extraCallback: LcpBindInfo? = null
    val recyclerView: RecyclerView
    val containerProvider: ContainerProvider
    /**
     * Its value is cast to `PlaybackTimingState` wherever it is read; its `timestamp` is the
     * single start mark shared by the timed bind and create paths, so an overlapping timed call
     * would overwrite it.
     */
    val layoutSpec: LazyValue
    val bubbleViewModel: EcSearchBubbleVM?
    val asyncBinder: AsyncRenderController

    /**
     * Handling runs only when the event's data is an `Aweme` that is neither an aggregated video
     * nor an aggregated playlist. An `Aweme` whose search extras set `avoid_click_sug` to "1" is
     * ignored entirely. Otherwise the live check runs first and returns once it finds a position;
     * the video check runs only when the live check finds nothing.
     */
    fun locateClickedItem(event: VideoEvent, arg: Boolean) {
        val obj = event.data
        val aweme: Aweme? = if (obj is Aweme) obj else null
        if (!AggregatedVideoUtils.isAggregatedVideo(aweme) && !AggregatedVideoUtils.isAggregatedPlaylist(aweme)) {
            val searchExtraParams: HashMap<String, String>? =
                if (aweme != null) aweme.getSearchExtraParams() else null
            val avoidClickSug: Any? = if (searchExtraParams != null) searchExtraParams.get("avoid_click_sug") else null
            if (avoidClickSug == "1") {
                return
            }
            val liveLocateEnabled = LiveFeatureFlag.isEnabled()
            var awemeId = ""
            // Posting this action does not end handling, so the live and video checks below can
            // also post an action for the same click.
            if (liveLocateEnabled) {
                val aid: String = aweme?.aid ?: ""
                val position = indexOfAweme(aid)
                if (position != -1) {
                    postHolderAction(position, 0, SearchActionWrapper(arg, this))
                }
            }
            // Reads as (view model present and live scene enabled) or flag enabled, because `&&`
            // binds tighter than `||`. With the flag on, the scan runs even when
            // `clickSearchViewModel` is null.
            if (clickSearchViewModel != null && ClickSearchViewModel.isSceneEnabled(LiveSearchScene.LIVE_IN_MIX_FEED) ||
                LiveFeatureFlag.isEnabled()
            ) {
                val aid: String = aweme?.aid ?: ""
                val mmItems = this.mmItems
                var livePosition = -1
                if (mmItems != null) {
                    var index = 0
                    // Finds the first entry whose `SingleLive` aweme has the same aid as the
                    // clicked one. Entries without a live item give a null aid, and
                    // `TextUtils.equals` never matches that against the non-null `aid`.
                    for (base: SearchMixFeedBase in mmItems) {
                        val singleLive: SingleLive? = base.singleLive
                        val liveAweme: Aweme? = if (singleLive != null) singleLive.aweme else null
                        val liveAid: String? = if (liveAweme != null) liveAweme.aid else null
                        if (TextUtils.equals(aid, liveAid)) {
                            if (index != -1) {
                                // Adds header rows to turn a data index into an adapter position.
                                // For example, a match at index 2 with one header gives position
                                // 3.
                                livePosition = index + headerCount()
                            }
                            break
                        }
                        index++
                    }
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("try find ViewHolder livePosition ").append(livePosition)
                )
                if (livePosition != -1) {
                    postHolderAction(livePosition, 0, LiveItemLocateAction(livePosition, arg, this, aweme))
                    return
                }
            }
            // An `Aweme` without an aid leaves `awemeId` as the empty string it started with, and
            // the lookup is done with that value.
            if (clickSearchViewModel != null && ClickSearchViewModel.isSceneEnabled(LiveSearchScene.VIDEO_IN_MIX_FEED)) {
                if (aweme != null) {
                    val aid = aweme.aid
                    if (aid != null) {
                        awemeId = aid
                    }
                }
                val position = indexOfAweme(awemeId)
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("try find ViewHolder awemePosition ").append(position)
                )
                if (position == -1) {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("awemePosition == ").append(position))
                    return
                }
                postHolderAction(position, 0, VideoItemLocateAction(position, arg, this, event))
            }
        }
    }

    /**
     * With async bind on, binding is delegated to the async controller's handler, or to its
     * original bind function when no handler exists. Otherwise `bindItemViewHolder` runs in place,
     * wrapped in timing and LCP bookkeeping. In both cases the item height listener below is
     * attached afterwards.
     */
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val enableAsyncBind = SearchAsyncDynamicLayout.current.enableAsyncBind
        var feed: SearchMixFeed? = null
        if (enableAsyncBind) {
            val asyncRenderController: AsyncRenderController = asyncBinder
            val handler = asyncRenderController.asyncAdapterHandler
            if (handler != null) {
                if (holder is AsyncBindHolder) {
                    // Work queued earlier for this holder is run first, so the holder is up to
                    // date before the handler decides whether to bind.
                    val pending = AsyncBindTasks.pendingRunnables(holder)
                    if (pending != null) {
                        for (runnable in pending as List<Runnable>) {
                            runnable.run()
                        }
                    }
                }
                val boundViews: MutableSet<Int> = AsyncRenderTaskSet.boundViewHashes
                // A hash in the set marks an item view that has already been bound. It is removed
                // so the skip happens only once, and only views not in the set are bound here.
                if (boundViews.contains(holder.itemView.hashCode())) {
                    boundViews.remove(holder.itemView.hashCode())
                } else {
                    handler.bindFun.invoke(holder, i)
                }
            } else {
                asyncRenderController.originalBindFun.invoke(holder, i)
            }
        } else {
            // One start time is used for the timing mark, the `LcpBindInfo`, the bind cost and the
            // recorded bind time, so all of them describe the same moment.
            val currentTimeMillis = System.currentTimeMillis()
            if (BindTimingFlag.isEnabled()) {
                (layoutSpec.value as PlaybackTimingState).timestamp = currentTimeMillis
            }
            if (LcpBindFlag.enabled.value as Boolean) {
                // Computed only when a search param exists; the label is then reused for the
                // report key and the bound-label set instead of being computed again.
                val label: String? = if (searchParam != null) holderLabel(holder, i).toString() else null
                if (searchParam != null && TrackingFlag.isEnabled() && label != null) {
                    // With `restrictPositions` off, every position qualifies; with it on, only
                    // non-negative positions in `positions` do. For example, if the set is {0, 1},
                    // binding position 3 records nothing.
                    if (!LcpPositionFilter.restrictPositions || i >= 0 && LcpPositionFilter.positions.contains(i)) {
                        extraCallback = LcpBindInfo(label, currentTimeMillis, i)
                    }
                }
                bindItemViewHolder(holder, i)
                if (BindTimingFlag.isEnabled()) {
                    val timingState = layoutSpec.value as PlaybackTimingState
                    // Falls back to calling `holderLabel` when `label` is null, which happens when
                    // `searchParam` was null.
                    val reportKey: Any = label ?: holderLabel(holder, i)
                    // Measured from the shared timestamp in `layoutSpec`. If the timestamp was set
                    // at 1000 and binding ends at 1012, the elapsed value is 12.
                    val elapsed = System.currentTimeMillis() - timingState.timestamp
                    TimingReportExecutor.executorService.execute(
                        ARunnableS14S0200100_4(reportKey, timingState, elapsed, 1)
                    )
                }
                val param = searchParam
                if (param != null && label != null) {
                    TimingTracker.timingData(param).boundLabels.add(label)
                    // Bind cost is added up only in LCP mode 3. For example, a bind that starts at
                    // 5000 and ends at 5007 adds 7 ms to `bindCostMillis`.
                    if ((SearchViewModels.global().settingsStore().getState() as PreloadSettings).lcpMode == 3) {
                        val timingData = TimingTracker.timingData(param)
                        val bindCost = System.currentTimeMillis() - currentTimeMillis
                        // A negative difference can occur because the wall clock can move
                        // backwards; such a value is dropped so it does not lower the total.
                        if (bindCost >= 0L) {
                            timingData.bindCostMillis += bindCost
                        }
                    }
                    if (SearchLcpExperiment.isEnabled()) {
                        val noticeCenterFactory = SearchCompletedNoticeCenter.factory
                        noticeCenterFactory.instance().recordBindLabel(i, label)
                        noticeCenterFactory.instance().recordBindTime(i, currentTimeMillis)
                    }
                }
            } else {
                // In this branch the label is computed only after the bind, and the `LcpBindInfo`
                // goes onto the holder's card data rather than into `extraCallback`.
                bindItemViewHolder(holder, i)
                if (BindTimingFlag.isEnabled()) {
                    val timingState = layoutSpec.value as PlaybackTimingState
                    val labelProvider = AwS136S0201000_9(this, holder, i, 6)
                    val elapsed = System.currentTimeMillis() - timingState.timestamp
                    TimingReportExecutor.executorService.execute(
                        ARunnableS14S0200100_4(elapsed, timingState, labelProvider, 0)
                    )
                }
                val param = searchParam
                if (param != null) {
                    val label = holderLabel(holder, i).toString()
                    TimingTracker.timingData(param).boundLabels.add(label)
                    if ((SearchViewModels.global().settingsStore().getState() as PreloadSettings).lcpMode == 3) {
                        val timingData = TimingTracker.timingData(param)
                        val bindCost = System.currentTimeMillis() - currentTimeMillis
                        if (bindCost >= 0L) {
                            timingData.bindCostMillis += bindCost
                        }
                    }
                    if (SearchLcpExperiment.isEnabled()) {
                        val noticeCenterFactory = SearchCompletedNoticeCenter.factory
                        noticeCenterFactory.instance().recordBindLabel(i, label)
                        noticeCenterFactory.instance().recordBindTime(i, currentTimeMillis)
                    }
                    if (TrackingFlag.isEnabled()) {
                        if (!LcpPositionFilter.restrictPositions || i >= 0 && LcpPositionFilter.positions.contains(i)) {
                            val bindInfo = LcpBindInfo(label, currentTimeMillis, i)
                            // Only holders that implement `CardActionListener` and already have
                            // card data receive the bind info; all others are left as they are.
                            if (holder is CardActionListener) {
                                val cardData = holder.cardData()
                                if (cardData != null) {
                                    cardData.lcpBindInfo = bindInfo
                                }
                            }
                        }
                    }
                }
            }
        }
        // Track the item height once it is laid out inside the list
        val itemView = holder.itemView
        // The list's current height is read when the listener is created, not each time layout
        // changes.
        val view: View = recyclerView
        val mmItems = this.mmItems
        if (mmItems != null) {
            // `ListProtector.get` is used for the index lookup; when `mmItems` is null, `feed`
            // stays null and no listener is attached.
            feed = ListProtector.get(mmItems, i)
        }
        if ((ItemHeightFlag.enabled.value as Boolean) && feed != null) {
            // For feed type 1, nothing is tracked when the card profile is missing, its category
            // set is null or empty, or the set contains 0. These `return` statements end the whole
            // method, which is safe because this is its last step.
            if (feed.feedType == 1) {
                val cardProfile: SearchMixCardProfile = feed.cardProfile ?: return
                val categoryTypes: HashSet<Int>? = cardProfile.categoryTypes
                if (categoryTypes == null || categoryTypes.isEmpty()) {
                    return
                }
                val profile: SearchMixCardProfile? = feed.cardProfile
                if (profile != null) {
                    val profileCategoryTypes: HashSet<Int>? = profile.categoryTypes
                    if (profileCategoryTypes != null && profileCategoryTypes.contains(0)) {
                        return
                    }
                }
            }
            val height = view.height
            val layoutListener = ItemHeightLayoutListener(height, feed)
            itemView.addOnLayoutChangeListener(layoutListener)
            itemView.addOnAttachStateChangeListener(AttachStateListener(layoutListener, 47))
        }
    }

    /**
     * Counts creations per view type when monitoring is on. It then tries to take a holder that
     * was rendered ahead of time for this type, falls back to the executor's create function, and
     * finally to the original create function.
     */
    override fun onCreateBasicViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (BindMonitorHost.isEnabled()) {
            val stats: ConcurrentHashMap<Int, BindPerf> = TypeStatsRegistry.typeStats
            var perf = stats[i]
            if (perf == null) {
                val created = BindPerf(0)
                // `putIfAbsent` returns the entry another thread may have inserted first, so all
                // callers share one `BindPerf` per type instead of replacing each other's.
                perf = stats.putIfAbsent(i, created) ?: created
            }
            perf.typeCreateCount++
            perf.typeLastUsedTime = SystemClock.uptimeMillis()
        }
        val holder: RecyclerView.ViewHolder
        if (SearchAsyncDynamicLayout.current.enableAsyncBind) {
            val asyncRenderController: AsyncRenderController = asyncBinder
            val executor = asyncRenderController.asyncTaskExecutor
            if (executor != null) {
                val startTime = SystemClock.uptimeMillis()
                val itemType = i.toString()
                val taskQueue = executor.taskQueue
                val futures: CopyOnWriteArrayList<*> = taskQueue.futures(i)
                // The first queued future for this view type is removed, so each prepared result
                // can be taken only once.
                val future: Future<*>? = if (futures.size > 0) futures.removeAt(0) as Future<*>? else null
                val result: AsyncRenderResult<*> = run waitForResult@{
                    // Each outcome becomes a status: 0 when a result arrives, 1 when waiting
                    // fails, and 2 when there is no usable future. The status carried by a fetched
                    // result is used as it is.
                    if (future != null && !future.isCancelled) {
                        val fetched = try {
                            future.get(100L, TimeUnit.MICROSECONDS) as AsyncRenderResult<*>?
                        } catch (e: Exception) {
                            return@waitForResult AsyncRenderResult<RecyclerView.ViewHolder>(
                                1,
                                AsyncWaitTimeoutException(
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append("waitForResult time out : ").append(100L)
                                            .append(" ms")
                                    )
                                ),
                                24
                            )
                        }
                        if (fetched!!.status == 1) {
                            // A failed result marks this view type in `failedTypes` on the task
                            // queue.
                            taskQueue.failedTypes.put(i, true)
                        } else {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("AsyncTaskExecutor waitForResult: [")
                                    .append(taskQueue.key).append(' ').append(i).append("] hit result")
                            )
                        }
                        fetched
                    } else {
                        AsyncRenderResult<RecyclerView.ViewHolder>(2, null, 28)
                    }
                }
                val waitForResultTime = SystemClock.uptimeMillis() - startTime
                val status = result.status
                val asyncHolder: RecyclerView.ViewHolder?
                if (status != 0) {
                    if (status != 1) {
                        if (status != 2) {
                            val monitor = executor.monitor
                            if (monitor != null) {
                                monitor.onExecuteFailed(
                                    0, waitForResultTime,
                                    Exception(
                                        StringBuilderUtils.release(
                                            StringBuilderUtils.obtain().append("result status is ").append(result.status)
                                        )
                                    ),
                                    itemType
                                )
                            }
                            asyncHolder = executor.createFun.invoke(group, i)
                        } else {
                            val monitor = executor.monitor
                            if (monitor != null) {
                                monitor.onExecuteMissed(0, itemType)
                            }
                            asyncHolder = executor.createFun.invoke(group, i)
                        }
                    } else {
                        val monitor = executor.monitor
                        if (monitor != null) {
                            monitor.onExecuteFailed(0, waitForResultTime, result.error, itemType)
                        }
                        asyncHolder = executor.createFun.invoke(group, i)
                    }
                } else {
                    val monitor = executor.monitor
                    if (monitor != null) {
                        monitor.onExecuteCompleted(0, result.renderCost, waitForResultTime, itemType)
                    }
                    asyncHolder = result.result as RecyclerView.ViewHolder?
                }
                // If the async path produced no holder, the original create function runs, so a
                // holder is always returned.
                if (asyncHolder != null) {
                    return asyncHolder
                }
            }
            holder = asyncRenderController.originalCreateFun.invoke(group, i) as RecyclerView.ViewHolder
        } else {
            // The timed synchronous path sets the shared timestamp before creation and measures
            // from it afterwards, mirroring the bind path.
            if (BindTimingFlag.isEnabled()) {
                (layoutSpec.value as PlaybackTimingState).timestamp = System.currentTimeMillis()
            }
            holder = onCreateViewHolder(i, group)
            if (BindTimingFlag.isEnabled()) {
                val timingState = layoutSpec.value as PlaybackTimingState
                val labelProvider = AwS144S0101000_9(holder, i, 7)
                val elapsed = System.currentTimeMillis() - timingState.timestamp
                TimingReportExecutor.executorService.execute(
                    ARunnableS14S0200100_4(elapsed, timingState, labelProvider, 2)
                )
                return holder
            }
        }
        return holder
    }

    /**
     * Marks the start of the bind and resets `layoutSync` on `UserCardTiming.current`, and posts a
     * task to the item view. It then copies the user-card fields from the feed into a new
     * `SearchData` and passes it to `BaseSearchViewHolder` holders. The duration is stored only
     * when a start time was recorded.
     */
    fun bindUserCard(i: Int, holder: RecyclerView.ViewHolder, feed: SearchMixFeed) {
        val startRecord = UserCardTiming.current
        if (startRecord != null) {
            startRecord.bindStartTime = System.currentTimeMillis()
        }
        val syncRecord = UserCardTiming.current
        if (syncRecord != null) {
            syncRecord.layoutSync = 0
        }
        HandlerHook.viewPost(holder.itemView, UserCardPostTask.INSTANCE)
        val userCardData = SearchData()
        userCardData.users = feed.users
        userCardData.hasTopUser = feed.isHasTopUser
        val providerDocIdStr = feed.providerDocIdStr
        // Uses the provider doc id string when present and falls back to the numeric `docId`
        // turned into text.
        userCardData.docId = if (providerDocIdStr == null) feed.docId.toString() else providerDocIdStr
        userCardData.cardTitle = feed.cardTitle
        userCardData.searchCardInfo = feed.searchCardInfo
        ActivityCardChecker.isActivityCard(feed)
        if (holder is BaseSearchViewHolder) {
            holder.setData(userCardData, searchParam, feed.isShowViewMore, ActivityCardChecker.isActivityCard(feed))
        }
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("USER : position = ").append(i).append(" ; isActivityCard = ")
                .append(ActivityCardChecker.isActivityCard(feed))
        )
        val endRecord = UserCardTiming.current
        // `current` is read again here, so the duration is written to whatever record is current
        // at the end of the bind.
        if (endRecord != null && endRecord.bindStartTime != 0L) {
            endRecord.bindDuration = System.currentTimeMillis() - endRecord.bindStartTime
        }
    }

    /**
     * The delay grows with the retry count: retry 0 posts with no delay, and retry 3 waits 30 ms.
     * The runnable receives this adapter, the position, the retry count and the action.
     */
    fun postHolderAction(position: Int, retryCount: Int, action: HolderAction<RecyclerView.ViewHolder>) {
        HandlerHook.viewPostDelay(
            recyclerView,
            ARunnableS2S0202000_9(this, position, retryCount, action, 0),
            (retryCount * 10).toLong()
        )
    }

    /**
     * Counts binds per view type before any skip check, so binds skipped by `shouldSkipBind` are
     * still counted.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        if (BindMonitorHost.isEnabled()) {
            val itemViewType = holder.itemViewType
            val stats: ConcurrentHashMap<Int, BindPerf> = TypeStatsRegistry.typeStats
            var perf = stats[itemViewType]
            if (perf == null) {
                val created = BindPerf(0)
                perf = stats.putIfAbsent(itemViewType, created) ?: created
            }
            perf.typeBindCount++
            perf.typeLastUsedTime = SystemClock.uptimeMillis()
        }
        if (shouldSkipBind()) {
            return
        }
        if (DataUpdatePayloadFlag.enabled.value as Boolean) {
            // True only when the first payload is exactly "payload_data_update"; an empty payload
            // list gives false.
            val fromDataUpdate = ListUtils.getOrNull(0, payloads) == "payload_data_update"
            // The action is dispatched only when the flag differs from the item store's current
            // value, so repeated binds with the same origin send nothing.
            if (fromDataUpdate !=
                (SearchViewModels.of(holder.itemView).itemStateStore().getState() as SearchEventInfo).isBindFromDataUpdate
            ) {
                SearchViewModels.of(holder.itemView)
                    .dispatch(UpdateSearchItemIsBindFromDataUpdateAction(fromDataUpdate))
            }
        }
        super.onBindViewHolder(holder, i, payloads)
    }

    /**
     * `CardActionListener` holders get their card data and a `SourceEventParams` entry stored
     * under "source_default_key". They are attached to the item's search context and receive item
     * info and bind-time actions. Their view is tagged as bound and an exposure report is sent.
     * The other steps depend only on the holder's other interfaces, the item's ad flag, and
     * whether the holder is at adapter position 0.
     */
    fun bindMixFeedItem(position: Int, holder: RecyclerView.ViewHolder, cardData: CardBindData, item: SearchMixFeed) {
        if (holder is CardActionListener) {
            holder.bindCardData(cardData)
            val abilityHost = AbilityHosts.find(holder.itemView, null)
            val searchSource = cardData.searchSource
            val cardType = cardData.cardType
            val cardIndex = cardData.cardIndex
            val boundFlag: Boolean = true
            AbilityStateStore.put(
                abilityHost,
                SourceEventParams(cardType, searchSource, cardIndex, boundFlag),
                SourceEventParams::class.java,
                "source_default_key"
            )
            val ability: ISearchContextAbility = SearchViewModels.of(holder.itemView)
            holder.attachContext(ability)
            val dynamicPatch: DynamicPatch? = item.dynamicPatch
            // Items without a dynamic patch report origin type 0.
            val originType = if (dynamicPatch != null) dynamicPatch.originType else 0
            val bindSearchSource = cardData.searchSource
            val bindCardType = cardData.cardType
            val bindCardIndex = cardData.cardIndex
            val providerDocIdStr = item.providerDocIdStr
            val universalRank = item.universalRank
            val insertType = item.insertType
            val retrieveIncrementalId = item.retrieveIncrementalId()
            // True only when the list is a `SearchResultRecyclerView`; this is passed into the
            // item info action.
            val inResultList = recyclerView is SearchResultRecyclerView
            val config = doodleConfig
            val startTime = TimingTracker.timingData(searchParam).startTime
            ability.dispatch(
                UpdateSearchItemInfoAction(
                    bindCardType, originType, bindSearchSource, bindCardIndex, boundFlag, providerDocIdStr,
                    universalRank, insertType, retrieveIncrementalId, inResultList, config, startTime
                )
            )
            SearchViewModels.of(holder.itemView).dispatch(UpdateSearchItemBindTimeAction(System.currentTimeMillis()))
            holder.itemView.setTag(R.id.tm1, boundFlag)
            val itemAbility: ISearchContextAbility? = SearchViewModels.of(holder.itemView)
            if (itemAbility != null) {
                itemAbility.dispatch(UpdateSearchItemBindTimeAction(System.currentTimeMillis()))
            }
            val fragment: Fragment = containerProvider.fragment()
            val viewLogger = ViewLoggerHelper.loggerOf(holder.itemView)
            FeedExposureReporter.report(fragment, position, item, viewLogger)
        }
        if (holder is CardTouchListener) {
            holder.setFeedbackType(item.feedbackType)
        }
        if (holder is CardHolderView) {
            holder.setRank(item.rank)
        }
        val aweme: Aweme? = item.aweme
        // The FPS monitor is tagged only for ad items, and only when the ad config does not
        // disable monitoring for search ads.
        if (aweme != null && aweme.isAd && !CommerceSearchAdConfigSetting.getConfig().disableFpsMonitorForSearchAd) {
            val fpsMonitor = PerfTimerStarter.monitorFor("search_mix_feed_list")
            if (fpsMonitor != null) {
                fpsMonitor.addTag("next_video", "search_ad")
            }
        }
        // Only the holder at adapter position 0 updates the bubble view model, so it reflects
        // whether the first item is a search feed item.
        if (EcBubbleFlag.isEnabled() && holder.bindingAdapterPosition == 0) {
            val viewModel = bubbleViewModel
            if (viewModel != null) {
                viewModel.firstItemIsSearchFeed = isSearchFeedItem(item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindCustomView(holder: RecyclerView.ViewHolder, feed: SearchMixFeed, i: Int) {
            // Binding happens only when the feed has custom content and the holder is a
            // `CustomContentCardHolder`; in any other case this only builds the position message.
            if (feed.customContent != null && holder is CustomContentCardHolder) {
                holder.bindFeed(feed)
            }
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("CUSTOM_VIEW : position = ").append(i).append(" ; isActivityCard = ")
                    .append(ActivityCardChecker.isActivityCard(feed))
            )
        }
    }
}
