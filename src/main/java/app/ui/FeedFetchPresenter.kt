/*
 * Runs the recommend feed's request lifecycle: sendRequest records the query type, tag, tab scene
 * and params, shows loading, then sends either straight through the data model (scene 14, cache
 * only) or through the base presenter. The onFailed and onSuccess callbacks clear the in-flight
 * flags, update the loading view, notify the registered listeners, call the base handler, and then
 * do follow-up work: preloading, consent state, live-room sync and prompt result logging for query
 * types 19 and 20. State set at send time (requestScene, homepageScene, requestTag, request) is
 * read by the callbacks. attachView must run first, because many paths dereference dataModel with
 * !!.
 */
package app.ui

import Y.ACallableS398S0100000_4
import Y.AObjectS386S0100000_25
import Y.ARunnableS30S0201000_25
import Y.ARunnableS88S0100000_3
import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import androidx.fragment.app.Fragment
import com.bytedance.common.jato.gfx.DoFrameController
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.Feed0VVManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.feed.panel.RecommendFeedFragmentPanel
import com.ss.android.ugc.aweme.feed.prompt.FeedPromptViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.panel.live.IFeedDataChangeAbility
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.mediakit.medialoader.AVMDLDataLoader
import kotlin.jvm.internal.AwS419S0200000_25
import org.json.JSONObject

/**
 * 推荐Feed数据拉取Presenter
 *
 * 负责Feed列表的请求发送、成功/失败回调处理、
 * 提示处理、直播房间同步、视频预加载等逻辑。
 *
 * @param fragment 所属Fragment
 */
class FeedFetchPresenter(val fragment: Fragment) : BasePresenter2<FeedFetchModel>(), FeedQueryApi {

    /**
     * Optional. Every use is a safe call, so loading state is simply not shown while this is
     * unset.
     */
    var loadingView: FeedLoadingView? = null
    /**
     * notifyFeedDataChange returns early while this is null.
     */
    var feedPanel: RecommendFeedFragmentPanel? = null
    /**
     * Copied from params.scene on each send. Scene 14 with cacheOnly bypasses the base presenter,
     * scenes 0 and 1 pick live-room branches, and the value also keys the PerfTracker start and
     * end pair.
     */
    var requestScene = 0
    /**
     * Last params sent; read again only in onFailed for the debug response report.
     */
    var request: FeedRequestParams3? = null
    /**
     * Set to "refresh", "load_latest" or "load_more" for query types 1, 2 and 4, otherwise empty;
     * used only in log lines.
     */
    var requestTag = ""

    /**
     * Fallback query type, used whenever dataModel is null.
     */
    var queryType = 0
    /**
     * Holds the result of the last send until onFailed or onSuccess clears it; both use it to
     * compute the loading state first.
     */
    var requestSent = false
    /**
     * Passed to showLoadingState and reset to false after each response.
     */
    var isRefresh = false
    /**
     * Fixed from view.isSimpleMode in attachView. When true, onSuccess skips the strategy clear,
     * the card report, live sync and the data-change notification, and posts the cache writer
     * instead.
     */
    var fromCache = false

    /**
     * Starts true, so only the first successful response marks ColdStartState ready.
     */
    var firstFeedShown = true
    val logger = FeedScene2("FeedFetchPresenter")
    /**
     * Guards the loader library load so it happens at most once per presenter.
     */
    var libraryLoaded = false
    /**
     * Once set, DoFrameController.LIZIZ is not written again by later responses.
     */
    @Volatile
    var frameRateBoosted = false
    /**
     * After the first preload, shouldPreload no longer depends on whether the first item is
     * cached.
     */
    var firstPreloadDone = false

    /**
     * Notified in list order: onRequest after a successful send, onStart with a null list on
     * failure, onResponse on success.
     */
    val listeners = mutableListOf<FeedRequestListener>()
    val feedTracker = FeedTracker()
    /**
     * Derived from tabType 0, 1 and 2. Only "homepage_hot" enables live-room sync and the
     * data-change notification.
     */
    var homepageScene: String? = null
    /**
     * Both onFailed and onSuccess clear this flag.
     */
    var pendingReset = false

    companion object {
        @JvmStatic
        fun reportVvCode(code: Int) {
            if (FeedVvMonitor.isEnabled()) {
                val map = HashMap<String, Any>()
                map["monitor_scene"] = "scene_feed_data"
                map["vv_code"] = code
                FeedVvMonitor.report(map)
            }
        }
    }

    /**
     * Falls back to false when no list listener is attached.
     */
    override fun handleIntercept(listParams: ListParams?): Boolean {
        return listListener?.handleIntercept(listParams) ?: false
    }

    /**
     * args[0] must be the Int query type and args[1] a FeedRequestParams3, or the casts throw.
     * Example: (4, params with tabType 0) gives queryType 4, tag "load_more" and homepageScene
     * "homepage_hot".
     */
    override fun sendRequest(vararg args: Any?): Boolean {
        // Paired with the LJ() call at the end. The send result is copied first, so that call
        // cannot change the return value.
        val needRecord = MethodIDManager.LJI(137661)
        this.queryType = args[0] as Int
        this.requestTag = when (args[0]) {
            1 -> "refresh"
            2 -> "load_latest"
            4 -> "load_more"
            else -> ""
        }

        // This toast is dismissed in both onFailed and onSuccess.
        LazyToastUtils.show(FeedType6.RECOMMEND_FEED, fragment.activity)

        val params = args[1] as FeedRequestParams3
        this.homepageScene = when (params.tabType) {
            0 -> "homepage_hot"
            1 -> "homepage_follow"
            2 -> "homepage_fresh"
            else -> ""
        }
        this.requestScene = params.scene
        this.request = params
        // Uses the isRefresh value left from before this request.
        loadingView?.showLoadingState(this.isRefresh)
        // The local-cache choice follows the login state at send time.
        dataModel?.useLocalCache = FriendsLoginState.instance.isLoggedInNow()

        // Scene 14 with cacheOnly goes straight to the data model, skipping the base presenter. A
        // null model counts as not sent.
        this.requestSent = if (requestScene == 14 && params.cacheOnly) {
            dataModel?.sendRequest(*args) ?: false
        } else {
            super.sendRequest(*args)
        }

        // Listeners hear about the request only when it was actually sent.
        if (requestSent) {
            val requestEvent = FeedRequest2(requestScene)
            for (listener in listeners) {
                listener.onRequest(requestEvent)
            }
        }

        logger.log("[sendRequest] $requestSent,$requestTag,$isRefresh")

        if (DebugFlags.isEnabled() && requestSent && DebugFlags.isEnabled()) {
            Dispatcher2.post(
                ExecutorSubmitTask(params, "feed_request", FeedRequestTask(params)),
                true
            )
        }

        val sent = requestSent
        if (needRecord) {
            MethodIDManager.LJ()
        }

        return sent
    }

    /**
     * Calls super before setting the back-reference. fromCache is read once here and does not
     * follow later mode changes.
     */
    override fun attachView(view: FeedFetchModel) {
        super.attachView(view)
        view.requestHolder = this
        this.fromCache = view.isSimpleMode
    }

    /**
     * Empty or null uid is ignored. Requires an attached model. Iterating from the end keeps
     * unvisited indexes valid while deleting. Example: [A(u1), B(u2), C(u1)] with uid u1 visits 2,
     * 1, 0 and removes C, then A.
     */
    fun removeItemsByAuthor(uid: String?) {
        if (TextUtils.isEmpty(uid)) {
            return
        }
        dataModel!!.items?.let {
            for (i in (dataModel!!.items.size - 1) downTo 0) {
                val aweme = ListProtector.get(dataModel!!.items, i) as Aweme?
                if (aweme != null && TextUtils.equals(uid, AwemeExtKt.getAuthorUid(aweme))) {
                    dataModel!!.deleteItem(aweme)
                }
            }
        }
    }

    /**
     * An empty or null list is replaced with a new ArrayList before inserting at 0, and the list
     * is written back to the model.
     */
    fun prependAweme(aweme: Aweme) {
        var items = dataModel!!.items
        if (ListUtils6.isEmpty(items)) {
            items = ArrayList()
        }
        if (items.size < 0) {
            return
        }
        ListProtector.add(items, 0, aweme)
        dataModel!!.items = items
        // With no search listener the view is not told. Otherwise it gets an insertion at index 0,
        // or showEmpty if the model still reports empty data.
        if (searchListener != null) {
            if (!dataModel!!.isDataEmpty) {
                notifyItemsInserted(0, items)
            } else {
                searchListener.showEmpty()
            }
        }
    }

    /**
     * Only the hot tab syncs. In scene 1 with rooms not yet loaded, the room helper is disabled
     * and the sync still runs. In scene 1 with rooms loaded, the method returns.
     */
    fun syncLiveRooms(scene: Int, tag: String?) {
        if (!StringUtils7.equals(tag, "homepage_hot")) return

        val fetchModel = dataModel ?: return
        if (scene == 1 && !fetchModel.isLiveRoomsLoaded) {
            ServiceManager.get().getService(ILiveOuterService::class.java)
                .liveRoomHelper().setEnabled(false)
        }
        if (scene == 1 && dataModel!!.isLiveRoomsLoaded) return

        // The device clock is only a default; the response's extra.now replaces it when present.
        var now = System.currentTimeMillis()
        val feedItems = dataModel!!.data
        if (feedItems != null && feedItems.extra != null) {
            now = feedItems.extra.now
        }

        // The flag selects whether rooms are synced against the listener's items or against the
        // model's own items.
        if (FlagHolderA.enabled.value) {
            val listener = dataModel!!.listListener
            if (listener != null) {
                ServiceManager.get().getService(ILiveOuterService::class.java)
                    .liveRoomHelper().syncRooms(now, listener.getItems())
            }
        } else {
            ServiceManager.get().getService(ILiveOuterService::class.java)
                .liveRoomHelper().syncRooms(now, dataModel!!.items)
        }
    }

    /**
     * Requires the hot tab, a model, a list listener and a panel. Scene 1 with rooms already
     * loaded is skipped, just as in syncLiveRooms.
     */
    fun notifyFeedDataChange() {
        if (!StringUtils7.equals(homepageScene, "homepage_hot")) return

        val fetchModel = dataModel ?: return
        val listener = fetchModel.listListener ?: return
        val panel = feedPanel ?: return
        if (requestScene == 1 && fetchModel.isLiveRoomsLoaded) return

        val abilityHost = panel.abilityHost
        if (abilityHost != null) {
            // The ability lookup may return null, in which case nothing is notified.
            val ability = AbilityResolver.getAbility(
                abilityHost,
                IFeedDataChangeAbility::class.java,
                null
            )
            ability?.onDataChanged(listener)
        }
    }

    override fun onListChanged(items: List<*>?) {
        listListener?.onListChanged(items)
    }

    /**
     * Returns null when no model is attached.
     */
    override fun queryFeedList(
        concatType: Int,
        source: Int,
        uid: String?,
        items: List<*>?
    ): List<*>? {
        return dataModel?.queryFeedList(concatType, source, uid, items)
    }

    /**
     * Clears the card insert strategies with null data. Unlike onSuccess, this happens whatever
     * fromCache is.
     */
    override fun onFailed(e: Exception?) {
        CardInsertStrategyRegistry.INSTANCE.clear(null)
        LazyToastUtils.dismiss(FeedType6.RECOMMEND_FEED)
        SystemClock.elapsedRealtime()
        // The first VV time is stamped only while it is still negative, so a later failure keeps
        // the earlier value.
        if (Feed0VVManager.firstVvTime < 0) {
            Feed0VVManager.firstVvTime = SystemClock.elapsedRealtime()
        }
        FeedTraceLogger.logBegin(
            if (dataModel != null) dataModel!!.mListQueryType else queryType,
            "onFailed_begin"
        )

        // Only exceptions with a non-empty message are uploaded. Consent responseState is mapped
        // only from -1, and any exception from the mapping is logged rather than thrown.
        if (e != null && !TextUtils.isEmpty(e.message)) {
            Task6.submit(ACallableS398S0100000_4(e, 23), TaskExecutors.getUploadExecutor(), null)
            val consentSettings = ConsentSettings.instance()
            try {
                if (consentSettings.responseState == -1) {
                    consentSettings.responseState = ExceptionHelper2.map(e, null)
                }
            } catch (ex: Exception) {
                ViewUtils2.logException(ex)
            }
        }

        if (pendingReset) {
            pendingReset = false
        }

        EventBus3.post(HomeTabSelectedEvent())
        // Computed before requestSent and isRefresh are cleared. Example: sent true and refresh
        // false gives showLoadingState(false).
        loadingView?.showLoadingState(!requestSent || isRefresh)

        // Failure is reported to listeners through onStart with a null list.
        if (dataModel != null) {
            val event = FeedResponse2(requestScene, dataModel!!.mListQueryType, null)
            for (listener in listeners) {
                listener.onStart(event)
            }
        }

        // Flags are cleared before the base failure handling runs.
        requestSent = false
        isRefresh = false
        super.onFailed(e)

        // Dereferences the model with !!; for query type 9 the error is forwarded to a
        // FeedSearchListener.
        if (dataModel!!.mListQueryType == 9 && searchListener is FeedSearchListener) {
            (searchListener as FeedSearchListener).onError(e)
        }

        val queryType = dataModel!!.mListQueryType
        // For prompt query types 19 and 20 the prompt is logged with status "-1" and the view
        // model is reset. If the activity is gone the method returns here, skipping the flush, the
        // debug report and the error log.
        if (20 == queryType || 19 == queryType) {
            FeedTraceLogger.logEvent(
                FeedPromptViewModel.logTypeKey,
                FeedPromptViewModel.lastPageSource
            )
            val activity = fragment.activity ?: return
            val viewModel = FeedPromptViewModelProvider.getViewModel(activity)
            EventLogger32.logPrompt(
                viewModel.promptType,
                viewModel.pageSource,
                "-1",
                viewModel.extraInfo,
                PromptUtils.toParam(viewModel.sceneId),
                viewModel.promptDetails
            )
            viewModel.resetState()
        }

        // Reached only when the prompt branch did not return early.
        Scheduler.flush()

        // Debug-only report, sent only when both the params and the exception exist.
        if (DebugFlags.isEnabled()) {
            val params = request
            if (params != null && e != null && DebugFlags.isEnabled()) {
                Dispatcher2.post(
                    ExecutorSubmitTask(
                        params,
                        "feed_request_response",
                        AwS419S0200000_25(params, e, 14)
                    ),
                    true
                )
            }
        }

        logger.logError("[onFailed] $requestTag,$homepageScene", e)
    }

    /**
     * Startup markers. feed_parse_to_ui is recorded only when it was begun and not yet recorded.
     */
    override fun onSuccess() {
        AppStartInfo.getInstance().record("feed_ui_post_msg_to_feed_ui", false)
        AppStartInfo.getInstance().record("cold_boot_start_to_feed_ui", false)
        AppStartInfo.getInstance().record("method_first_feed_request", false)
        AppStartInfo.getInstance().record("feed_post_cache_message_to_success", false)
        if (AppStartInfo.getInstance().has("feed_parse_to_ui") &&
            !AppStartInfo.getInstance().isRecorded("feed_parse_to_ui")
        ) {
            AppStartInfo.getInstance().record("feed_parse_to_ui", true)
        }
        AppStartInfo.getInstance().record("cold_boot_main_layout_to_feed", false)
        AppStartInfo.getInstance().record("cold_boot_main_measure_to_feed", false)
        AbInitMonitor.mark("feed_data_fetched_to_on_success", false)
        // Started here and ended after the preload and library work, keyed by requestScene.
        PerfTracker.start(requestScene, "full_feed_open_success_cost")

        // This local shadows the field and drives the prompt branches at the end.
        val queryType = if (dataModel != null) dataModel!!.mListQueryType else this.queryType
        FeedTraceLogger.logBegin(queryType, "onSuccess_begin")
        reportVvCode(6510)
        LazyToastUtils.dismiss(FeedType6.RECOMMEND_FEED)

        // A network response clears the strategies unless its data carries the cache-filled flag.
        // In that case the flag is consumed, so the next response clears them.
        if (!fromCache) {
            val data = dataModel?.data
            if (data == null || !data.isFromCacheFiled) {
                CardInsertStrategyRegistry.INSTANCE.clear(data)
            } else {
                data.isFromCacheFiled = false
            }
        }

        val result = if (FeatureFlags127.isSimpleModeEnabled()) {
            BoostCheckA.check()
        } else {
            BoostCheckB.check()
        }

        // The frame controller is set only on the first response whose boost check passes.
        if (!frameRateBoosted && result) {
            DoFrameController.LIZIZ = 3
            frameRateBoosted = true
        }

        if (firstFeedShown) {
            ColdStartState.ready = true
            firstFeedShown = false
        }

        if (BoostFeatureFlags.enabled) {
            OptimizerHelper.scheduleWarmupTasks(5000L)
        }

        NoNetDetectHelper.fetchInProgress.set(true)
        if (pendingReset) {
            pendingReset = false
        }

        EventBus3.post(HomeTabSelectedEvent())
        // Same ordering as onFailed: the loading state is computed before the flags reset.
        loadingView?.showLoadingState(!requestSent || isRefresh)
        requestSent = false
        isRefresh = false

        // All preloading and player pre-creation is skipped for a null or empty list.
        val items = dataModel!!.items
        if (items != null && !items.isEmpty()) {
            AppStartInfo.getInstance().begin("preload_feed_item", false)

            // Preload the first item unless it is already cached (always once the first preload ran)
            val shouldPreload = !FlagHolderB.enabled.value && (firstPreloadDone ||
                items.size == 0 || items.size <= 0 || run {
                    // A null first item is treated as not cached, so the preload still runs.
                    val aweme = ListProtector.get(items, 0) as Aweme?
                    aweme == null || !VideoCacheUtils.isCached(VideoCacheUtils.cacheKey(aweme.aid))
                })

            if (shouldPreload) {
                val preloadFlags = PreloadFlagsHolder.INSTANCE
                // With the gate on, the video preload runs only when the prefetcher is disabled.
                // With the gate off it always runs.
                if (preloadFlags.isEnabled(PreloadKey.FEED_FIRST_VIDEO_PRELOAD)) {
                    if (PlayerPreloadSettings.feedPreloadGate.value) {
                        if (!FeedPrefetcher2.prefetchEnabled) {
                            PreloadManager3.preloadFeed(0, items)
                        }
                    } else {
                        PreloadManager3.preloadFeed(0, items)
                    }
                }

                // The first image is preloaded on a background executor, only if the photo cache
                // preloader has not started.
                if (preloadFlags.isEnabled(PreloadKey.FEED_FIRST_IMAGE_PRELOAD) &&
                    !PhotoModeCachePreloader.photoPreloadStarted &&
                    !items.isEmpty() && items.size - 1 >= 0
                ) {
                    val firstAweme = ListProtector.get(items, 0) as Aweme?
                    ExecutorHolder.getExecutor()
                        .execute(
                            ARunnableS88S0100000_3(firstAweme, 132)
                        )
                }

                // Set only when a preload pass actually ran.
                firstPreloadDone = true
            }

            AppStartInfo.getInstance().record("preload_feed_item", false)

            // The player is prepared only for a first item with video, when the setting equals 1
            // and the flag is on.
            val firstItem = ListProtector.get(items, 0) as Aweme?
            if (firstItem != null && firstItem.video != null) {
                val precreatePlayer = SettingsProvider.getPrimaryProvider().getInt(
                    31744, 0, "player_precreateplayer", true
                )
                if (precreatePlayer == 1 && PreloadFlagsHolder.INSTANCE.isEnabled(
                        PreloadKey.PLAYER_FIRST_VIDEO_PREPARED
                    )
                ) {
                    FlowStateManager.getInstance().onFirstVideoPrepared(firstItem)
                }
            }
        }

        // The loader library is loaded on the first success only.
        if (!libraryLoaded) {
            val urlCache: LruCache<String, SimVideoUrlModel> = PreloadManager3.urlCache
            AVMDLDataLoader.tryLoadVcnverifylib()
            libraryLoaded = true
        }

        PerfTracker.end(requestScene, "full_feed_open_success_cost")

        // onResponse is skipped when no list listener is attached.
        if (dataModel != null && dataModel!!.listListener != null) {
            val event = FeedResponse2(
                requestScene,
                dataModel!!.mListQueryType,
                dataModel!!.listListener
            )
            for (listener in listeners) {
                listener.onResponse(event)
            }
        }

        // Only network responses with a non-null item list are reported.
        if (!fromCache && dataModel != null && dataModel!!.listListener != null
            && dataModel!!.listListener.getItems() != null
        ) {
            CardTracker.reportResponse(
                dataModel!!.mListQueryType,
                "onResponseSuccess",
                dataModel!!.listListener.getItems()
            )
        }

        // super.onSuccess is bracketed by start markers.
        AppStartInfo.getInstance().begin("feed_fetch_super_onsuccess", false)
        super.onSuccess()

        // In cache mode, a runnable holding the cache writer, page index and list listener is
        // posted to the main handler after super runs.
        if (fromCache && dataModel != null && dataModel!!.cacheWriter != null) {
            val handler = ExecutorProvider.getMainHandler()
            val runnable = ARunnableS30S0201000_25(
                dataModel!!.cacheWriter,
                dataModel!!.pageIndex,
                dataModel!!.listListener,
                3
            )
            ViewUtils2.postToHandler(handler, runnable)
        }

        // Search query type 9 receives a copy of the listener's items rather than the list itself.
        if (dataModel!!.mListQueryType == 9 && searchListener is FeedSearchListener) {
            if (dataModel!!.listListener != null &&
                dataModel!!.listListener.getItems() != null
            ) {
                val items = ArrayList(dataModel!!.listListener.getItems())
                (searchListener as FeedSearchListener).updateList(items)
            }
        }

        AppStartInfo.getInstance().record("feed_fetch_super_onsuccess", false)

        // Consent transitions: a pending reset gives 0 and clears the flag, -1 becomes 2, and 0 or
        // 2 becomes 1 when the first item is a fake response. Example: -1, no reset, fake first
        // item gives 2 and then 1.
        if (dataModel != null && !ListUtils6.isEmpty(dataModel!!.items)) {
            val consentSettings = ConsentSettings.instance()
            val items = dataModel!!.items
            if (consentSettings.resetPending) {
                consentSettings.resetPending = false
                consentSettings.responseState = 0
            } else if (consentSettings.responseState == -1) {
                consentSettings.responseState = 2
            }

            val state = consentSettings.responseState
            if ((state == 2 || state == 0) && items != null && !items.isEmpty() &&
                AwemeBizExtKt.isFakeResponse(ListProtector.get(items, 0) as Aweme?)
            ) {
                consentSettings.responseState = 1
            }
        }

        // The unused-feed flag is consumed so UnusedFeedEvent is posted once per such response.
        if (dataModel != null) {
            val unused = dataModel!!.data
            if (unused != null && unused.isFromUnusedFeed) {
                unused.isFromUnusedFeed = false
                EventBus3.post(UnusedFeedEvent())
            }
        }

        val service = MainLooperOptService.getService(WatchEventType.WATCH_UI_FRAME)
        service?.dispatchPendingCallback()

        reportVvCode(6520)

        // This duration marker is recorded only once.
        if (!AppStartInfo.getInstance().isRecorded(
                "feed_ui_duration_onpageselected_finish_to_end"
            )
        ) {
            AppStartInfo.getInstance().record(
                "feed_ui_duration_onpageselected_finish_to_end", false
            )
        }

        // With the live opt config on, scene 0 with no live room posts a delayed task instead of
        // syncing rooms. Otherwise recycling decides whether to sync.
        if (!fromCache) {
            if (LiveEntranceColdBootOpt.getConfig().optLiveReportUnread) {
                val hasLive = StrategyApiHolder.getStrategyApi().hasLiveRoom()
                if (requestScene == 0 && !hasLive && fragment != null) {
                    Dispatcher2.dispatchDelayed(
                        true,
                        AObjectS386S0100000_25(this, 6)
                    )
                } else if (LivePreviewCardRecycle.isRecycleEnabled()) {
                    syncLiveRooms(requestScene, homepageScene)
                }
            } else if (LivePreviewCardRecycle.isRecycleEnabled()) {
                syncLiveRooms(requestScene, homepageScene)
            }
        }

        if (!fromCache) {
            notifyFeedDataChange()
        }

        // Prompt type 19: with the activity gone it logs and returns, skipping the final task
        // submit.
        if (19 == queryType) {
            val activity = fragment.activity
            if (activity == null) {
                FeedTraceLogger.logEvent(
                    FeedPromptViewModel.logTypeKey,
                    FeedPromptViewModel.lastPageSource
                )
                return
            }

            val viewModel = FeedPromptViewModelProvider.getViewModel(activity)
            val pageSource = viewModel.pageSource
            FeedTraceLogger.logEvent(viewModel.sceneId, pageSource)
            // A null autoDismiss counts as false. Skipping needs autoDismiss true and an empty
            // promotion code.
            val autoDismiss = viewModel.autoDismiss
            var shouldSkip = autoDismiss != null && autoDismiss &&
                TextUtils.isEmpty(viewModel.promotionCode)

            if (dataModel != null && dataModel!!.data != null) {
                val result = dataModel!!.data!!.promptResult
                // Status "1" is logged when the result status is 0, and "0" otherwise, including a
                // null result. Nothing is logged when skipping.
                if (result != null && result.status == 0) {
                    if (!shouldSkip) {
                        EventLogger32.logPrompt(
                            viewModel.promptType,
                            viewModel.pageSource,
                            "1",
                            viewModel.extraInfo,
                            PromptUtils.toParam(viewModel.sceneId),
                            viewModel.promptDetails
                        )
                    }
                } else if (!shouldSkip) {
                    EventLogger32.logPrompt(
                        viewModel.promptType,
                        viewModel.pageSource,
                        "0",
                        viewModel.extraInfo,
                        PromptUtils.toParam(viewModel.sceneId),
                        viewModel.promptDetails
                    )
                }

                val source = viewModel.pageSource
                val scene = viewModel.sceneId
                // Any exception while building or sending the JSON is swallowed, so that event is
                // just not sent.
                try {
                    val json = JSONObject()
                    json.put("pageSource", source ?: "null")
                    json.put(
                        "scene",
                        if (scene != null) scene.toInt() else -1
                    )
                    EventReporter36.send("send_prompt_result_event", json, null, null)
                } catch (ex: Exception) {
                }

                // The result is still reported when skipped, with the skip flag passed along.
                PromptUtils.report(result, queryType, shouldSkip)
            } else {
                // Without response data the prompt is logged as "-1" with the fixed page source
                // "panel".
                EventLogger32.logPrompt(
                    viewModel.promptType, "panel", "-1",
                    viewModel.extraInfo,
                    PromptUtils.toParam(viewModel.sceneId),
                    viewModel.promptDetails
                )
            }
        } else if (20 == queryType) {
            // Prompt type 20 has the same early return when the activity is gone.
            val activity = fragment.activity
            if (activity == null) {
                FeedTraceLogger.logEvent(
                    FeedPromptViewModel.logTypeKey,
                    FeedPromptViewModel.lastPageSource
                )
                return
            }

            val viewModel = FeedPromptViewModelProvider.getViewModel(activity)
            val pageSource = viewModel.pageSource
            FeedTraceLogger.logEvent(viewModel.sceneId, pageSource)

            if (dataModel != null && dataModel!!.data != null) {
                val dropWhenCardExposed = FeedPromptViewModel.promptSuppressed
                // Logging and reporting are skipped only when suppression is true and the title is
                // empty.
                if (dropWhenCardExposed == null || !dropWhenCardExposed ||
                    !TextUtils.isEmpty(FeedPromptViewModel.promptTitle)
                ) {
                    val result = dataModel!!.data!!.promptResult
                    val status = if (result != null && result.status == 0) "1" else "0"
                    EventLogger32.logPrompt(
                        viewModel.promptType, viewModel.pageSource,
                        status, viewModel.extraInfo,
                        PromptUtils.toParam(viewModel.sceneId),
                        viewModel.promptDetails
                    )
                    PromptUtils.report(result, queryType, false)
                }
                // The view model reset and the promptResult clear run either way, so the same
                // result is not reported again.
                viewModel.resetState()
                dataModel!!.data!!.promptResult = null
            } else {
                // Without response data the prompt is logged as "-1" with the fixed page source
                // "survey".
                EventLogger32.logPrompt(
                    viewModel.promptType, "survey", "-1",
                    viewModel.extraInfo,
                    PromptUtils.toParam(viewModel.sceneId),
                    viewModel.promptDetails
                )
            }
        }

        // Reached unless a prompt branch returned early for lack of an activity.
        FeedTaskQueue.submit(NoopTask())
    }
}
