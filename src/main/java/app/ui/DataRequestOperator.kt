/*
 * Runs the page loads of a mix-mall container. refresh and loadMore set the view model's loading
 * state, work out a per-tab page index and ask the data source for a page. A logged-in first fetch
 * uses fetchAsync with a callback object when the feature is enabled, and every other load uses
 * fetchFlow. handleResult turns a finished result into events on eventBus and, for errors, into
 * follow-up coroutines. The catch block in fetchPage handles flow failures the same way.
 * pageIndexes, activeRequests and firstFetchDone are shared across these paths.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS118S0400000_29
import kotlin.jvm.internal.AwS31S0600000_29
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch

class DataRequestOperator(
    private val requestManager: ContainerSession,
    private val viewModel: ECMMKViewModel,
    private val eventBus: FeedTabController,
    private val pageParser: MixMallPageParser,
) {

    /**
     * Collection of this channel starts in the init block below, so it exists before any request
     * is sent.
     */
    private val requestChannel = ChannelFactory.create()

    @Volatile
    var pageState: ApiResponse<ECMixMallPageDTO>? = null

    @Volatile
    var currentPage: PageResult? = null

    /**
     * The key is the tab id, with "0" when there is none. The value is the last page index
     * delivered for that tab, and the next fetch reads it to set retryCount.
     */
    private val pageIndexes = ConcurrentHashMap<String, Int>()

    @Volatile
    var isLoading = false

    var firstFetchDone = false
    /**
     * A copy-on-write list, so pruning can run while other code reads it.
     */
    private val activeRequests = CopyOnWriteArrayList<MixMallRequest>()

    /**
     * The account service is looked up only when refresh first reads isLogin.
     */
    private val accountLazy = LazyFactory.create {
        BridgeProvider.get<IAccountDependencyService>()
    }

    /**
     * The observer runs in viewModelScope, so it stops when that scope is cancelled.
     */
    init {
        FlowUtils.launchIn(RequestObserverFlow(InitObserverCoroutine2(this), requestChannel), viewModel.viewModelScope)
    }

    fun handleResult(
        loadParams: MixMallRequest,
        loadType: LoadType,
        ctx: LoadRequest<*>,
        result: PageLoadResult?,
    ) {
        // Setting refreshing first lets removeFinishedRequests drop this request along with any
        // other finished or canceled ones.
        loadParams.refreshing = true
        removeFinishedRequests()

        // A canceled request only logs. It posts no event and leaves pageIndexes and
        // firstFetchDone unchanged.
        if (loadParams.canceled) {
            StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder().append("Request Canceled: ").append(loadParams),
            )
            PerfLogger.flushLogs()
            return
        }

        when (result) {
            is PageResponse -> {
                if (loadType == LoadType.REFRESH) {
                    // After a successful refresh the tab index is reset to 0, so the next fetch
                    // computes retryCount 0 + 1 = 1.
                    pageIndexes[loadParams.tabId ?: "0"] = 0
                    eventBus.launchLoadMore(
                        ResponseFlagEvent(
                            isReset = result.key,
                            response = result.response,
                            loadParams = ctx.loadParams,
                            hasFooter = false,
                        ),
                    )
                } else {
                    // A load-more result whose key has no tab posts nothing and leaves the tab
                    // index unchanged.
                    val tab = result.key.tab
                    if (tab != null) {
                        // This stores the index the request was sent with. For example, if
                        // retryCount was 3, the next fetch for that tab gets 4.
                        pageIndexes[loadParams.tabId ?: "0"] = loadParams.retryCount
                        eventBus.launchLoadMore(
                            DataResponseEvent(
                                pageState = tab,
                                pageResult = result.response,
                                pageContract = result.key,
                                loadParams = loadParams,
                            ),
                        )
                    }
                }
            }
            is PageError -> {
                if (loadType == LoadType.REFRESH) {
                    eventBus.launchLoadMore(MessageEvent(ctx.loadParams, result.message, false))
                } else {
                    eventBus.launchLoadMore(LoadSkippedEvent(loadParams))
                }
                // In this class, firstFetchDone is set only on failure paths: here and in the
                // flow's catch block.
                if (ctx.loadParams.trigger == "first_fetch") {
                    firstFetchDone = true
                }
                when (loadType) {
                    LoadType.REFRESH -> {
                        // If cached content is on screen when the refresh fails, a cache fetch is
                        // scheduled.
                        if (viewModel.refreshState.value == ShowCacheState.INSTANCE) {
                            eventBus.scheduleRefresh(FetchType.CACHE)
                        }
                        CoroutineLauncher6.launch(
                            lifecycleScope = viewModel.viewModelScope,
                            coroutineBlock = HandleResponseRefreshErrorCoroutine(this),
                        )
                    }
                    LoadType.LOAD_MORE -> {
                        CoroutineLauncher6.launch(
                            lifecycleScope = viewModel.viewModelScope,
                            coroutineBlock = HandleResponseCoroutine(
                                this,
                                loadParams,
                                result,
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun removeFinishedRequests() {
        // The filter builds a snapshot set first, and removeAll then deletes every matching
        // element.
        activeRequests.removeAll(activeRequests.filter { it.canceled || it.refreshing }.toSet())
    }

    suspend fun refresh(event: LoadMoreRequest) {
        // Both the callback path and the flow path start from this loading state.
        viewModel.refreshState.value = LoadingState.INSTANCE
        // addIfAbsent keeps the same request object from being listed twice.
        activeRequests.addIfAbsent(event.loadParams)

        val config = MixMallSettings.config
        val isLoggedIn = accountLazy.value.isLogin()
        val isFirstFetch = event.loadParams.trigger == "first_fetch"
        // Only the exact value 1 enables the callback path. Any other value falls through to
        // fetchPage.
        val isEnabled = MixMallSettings.config.enable == 1

        // A logged-in first fetch goes through the callback-based request instead of the flow.
        if (isEnabled && isLoggedIn && isFirstFetch) {
            val loadParams = event.loadParams
            val loadType = LoadType.REFRESH
            RequestMonitor.onRequestStart(viewModel.containerController?.eventCenter, event)

            val key = loadParams.tabId ?: "0"
            val currentIndex = pageIndexes[key]
            // The first fetch for tab "0" with no stored index gets 1, and any other new tab gets
            // 0. A tab with stored index n gets n + 1.
            loadParams.retryCount =
                currentIndex?.plus(1) ?: (if (key == "0") 1 else 0)

            // These refs are passed into the callback object. firstResult starts true and
            // resultHandled starts false.
            val firstResult = Ref.BooleanRef()
            firstResult.element = true
            val resultHandled = Ref.BooleanRef()
            requestManager.dataSource.fetchAsync(
                requestManager.container.controller,
                loadType,
                pageParser,
                loadParams,
                AwS31S0600000_29(this, loadParams, loadType, resultHandled, event, firstResult, 0),
            )
            // Returning here keeps fetchPage from sending a second request for the same refresh.
            return
        }

        fetchPage(event.context, event.loadParams, LoadType.REFRESH, event)
    }

    suspend fun loadMore(event: RefreshRequest) {
        // The load-more state is set before the request starts. The flow's catch block replaces it
        // with an error event if the request fails.
        viewModel.loadMoreState.value = LoadMoreStartEvent.INSTANCE
        fetchPage(event.context, event.loadParams, LoadType.LOAD_MORE, event)
    }

    private suspend fun fetchPage(context: Context, loadParams: MixMallRequest, loadType: LoadType, ctx: LoadRequest<*>) {
        RequestMonitor.onRequestStart(viewModel.containerController?.eventCenter, ctx)

        val eventCenter = viewModel
            .containerController
            ?.eventCenter

        // Without an event center, the state-change event is skipped, but the fetch still runs.
        if (eventCenter == null) {
            PerfLogger.logUnexpectedState(

            )
        } else if (ctx is RefreshRequest) {
            // This is sent only when ctx is a RefreshRequest, which is what loadMore passes. State
            // 0 is reported with the tab id and the request's reason.
            eventCenter.sendEvent(
                "ec_mix_mall_loadmore_state_change",
                hashMapOf<String, Serializable?>(
                    "tab_id" to (ctx.loadParams.tabId ?: "0"),
                    "state" to 0,
                    "reason" to ctx.loadParams.reason,
                ),
                null,
                false,
            )
        }

        val key = loadParams.tabId ?: "0"
        val currentIndex = pageIndexes[key]
        // Same index rule as in refresh: a stored index n gives n + 1, and a missing one gives 1
        // for tab "0" and 0 otherwise.
        loadParams.retryCount =
            currentIndex?.plus(1) ?: (if (key == "0") 1 else 0)

        val dataSource = requestManager.dataSource
        val container = requestManager.container
        val controller = container.controller

        // catch handles failures thrown upstream, and successful emissions go to ResultCollector2.
        dataSource.fetchFlow(
            context = controller,
            loadType = loadType,
            parser = pageParser,
            request = loadParams,
            selector = AwS118S0400000_29(this, context, loadParams, loadType, ctx, 4),
        ).catch { throwable ->
            TraceLogger.begin("ECMMKDataRequestOperator@ed96.start\$3")
            // A throwable without a message still gets a non-null text for the error events.
            val errorMessage = throwable.message ?: "flow catch unknown error"
            // This prunes the failed request in the same way handleResult does.
            loadParams.refreshing = true
            removeFinishedRequests()

            if (loadType == LoadType.REFRESH) {
                eventBus.launchLoadMoreState(
                    isLoadMore = false,
                    event = MessageEvent(ctx.loadParams, errorMessage, false),
                    silent = false,
                )
            } else {
                eventBus.reportLoadMoreResult(
                    isLoadMore = false,
                    event = LoadSkippedEvent(loadParams),
                )
            }

            if (ctx.loadParams.trigger == "first_fetch") {
                firstFetchDone = true
            }

            when (loadType) {
                LoadType.REFRESH -> {
                    // Unlike the PageError branch of handleResult, this path sets the error states
                    // directly on the view model.
                    viewModel.refreshState.value = ErrorState(CardErrorType.REFRESH_ERROR)
                }
                LoadType.LOAD_MORE -> {
                    viewModel.loadMoreState.value = LoadMoreErrorEvent(loadParams, errorMessage)
                }
            }

            MallErrorReporter.reportError(
                throwable = throwable,
                errorStage = CropStage.REQUEST_ERROR,
                eventName = "ECMMKDataRequestOperator:start",
                memo = null,
            )

            PerfLogger.logUnexpectedState(
        
            )
            // This closes the trace section opened at the start of the catch block.
            TraceLogger.end("ECMMKDataRequestOperator@ed96.start\$3")
        }.collect(ResultCollector2(this, context, loadParams, loadType, ctx))
    }
}
