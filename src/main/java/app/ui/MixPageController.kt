package app.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.arch.MixAssemPowerCell
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.arch.MixStickyLayoutManager
import kotlin.jvm.internal.AFwS183S0000000_9

class MixPageController {

    // ========== 内部组件 ==========
    val plugins = LazyFactory2.of(AFwS183S0000000_9.`get$arr$`(67))
    val decorators = LazyFactory2.of(AFwS183S0000000_9.`get$arr$`(68))
    var autoLoadEnabled = true

    // ========== 核心依赖 ==========
    var context: Context? = null

    var lifecycleOwner: LifecycleOwner? = null

    var recyclerView: ItemListView? = null

    var headerLayout: LinearLayout? = null

    val scrollHelper: MixListenerDispatcher = MixListenerDispatcher(this)

    var extraParams: Map<String, Any>? = null

    var cellClasses: List<Class<out MixAssemPowerCell<*,*>>>? = null

    var defaultCellClass: Class<out PowerCell<out ContentTypeSupplier>>? = null

    // ========== 配置参数 ==========
    var columnCount: Int = 2
    var prefetchDistance: Int = 8

    var scrollListeners: MutableSet<AssemType<Any>> = mutableSetOf()

    // ========== 状态 ==========
    var pageViewModel: MixPageViewModel? = null

    // ========== Manager ==========
    var stickyLayoutManager: MixStickyLayoutManager? = null

    var preloadController: MixScrollController? = null

    /** 刷新加载 */
    var loadRepo: PageBuilder? = null
    
    /** loadDispatcher 搜索加载更多 */
    var loadMoreRepo: PageBuilder? = null

    var pageListener: LynxKitViewCache? = null

    // ========== Coroutine 管理 ==========
    /** 当前正在执行的加载任务 */
    var loadJob: LaunchedJob? = null

    var preloadJob: LaunchedJob? = null

    // ========== CellFactory 管理 ==========
    val cellFactories: MutableMap<Int, SearchItemConverter<SearchResultBase, MixSearchItem>> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun reorderItems(items: List<MixSearchItem>): List<MixSearchItem> {
        // 根据 parent 字段重新调整索引
        val sorted = items.toMutableList()

        val config = pageViewModel!!.columnChange.value
        if (config != null && config.column == 1)  {
            val parentChildPairs = sorted.filter { it.parent != null }

            parentChildPairs.forEach { child ->
                val childIndex = sorted.indexOf(child)
                val parentIndex = sorted.indexOf(child.parent)

                if ( childIndex != -1 && parentIndex != -1 &&  childIndex != parentIndex + 1) {

                    val item = ListProtector.remove(sorted, childIndex) as MixSearchItem
                    // 重新获取 parent 的索引（因为可能已移动）
                    val newParentIndex = sorted.indexOf(child.parent)

                    if (newParentIndex + 1 < sorted.size) {
                        ListProtector.add(sorted, newParentIndex + 1, item)
                    } else {
                        sorted.add(item)
                    }
                }
            }
        }

        (plugins.value as List<MixItemProvider>).forEach {
            it.filter(sorted)
        }

        return sorted
    }

    fun initRecyclerView() {
        pageViewModel!!.pageId = recyclerView!!.hashCode().toString()
        cellClasses!!.forEach {
            recyclerView!!.registerCellTypes(it)
        }
        val availableColumn = columnCount
        val stickyManager = MixStickyLayoutManager(availableColumn, scrollHelper)
        this.stickyLayoutManager = stickyManager
        recyclerView!!.layoutManager = stickyManager

        recyclerView!!.addItemDecoration(MixItemDecoration())

        recyclerView!!.state?.LIZLLL = LoadState25.BUFFER

        if (StickyPinSwitch.enabled.value as Boolean) {
            preloadController = StickyPinHelper(context,recyclerView, headerLayout,stickyLayoutManager)
        } else {
            preloadController = StickyLayoutController(recyclerView, headerLayout, stickyLayoutManager)
        }

        recyclerView!!.addOnScrollListener(ScrollListenerDispatcher(this, 2))
    }

    fun updateRowPositions(rowNumbers: List<Int>) {
        val filtered = rowNumbers.filter { it >= 0 }
        if (filtered.isEmpty()) return
        preloadController?.updateRows(filtered)

    }

    fun loadMore() {

        if( pageViewModel!!.state.uiState == MixCardTypeOne) {
            return
        }
        // 如果已有加载任务在进行， 则忽略
        if (loadJob?.isActive == true) {
            return
        }

        val dispatcher = pageViewModel!!.eventDispatcher!!
        val chunksSize = dispatcher.chunkStore.cursor
        if (chunksSize > 0) {
            val chunkStore = dispatcher.chunkStore
            val cursorTime = chunkStore.cursorTime
            val cursorPosition = chunkStore.sectionCount
            val request: PageCursorRequest? = loadMoreRepo!!.createDefaultState()
            if (request != null) {
                request.startTime = cursorTime
                request.endIndex = cursorPosition
                request.type = LoadState43.LOAD_MORE.value
            }
            val jobListener: MixPageJobListener = MixPageJobListener(this)

            loadJob?.cancel()

            loadJob = if (request != null) {
                LifecycleUtils2.launchInAssemViewModel(pageViewModel!!, CoroutineDispatchers.loadDispatcher,
                    LoadMoreCoroutine2(loadMoreRepo, context, pageViewModel!!, request, jobListener, null)
                )
            } else {
                null
            }
        } else {
            pageViewModel!!.loadStatus.postValue(LoadState24.NO_MORE.value)
        }

    }

    fun refreshAsync(
        context: Context,
        request: SearchRequest2,
        listener: MixPageLifecycleListener
    ): LaunchedJob {
        return LifecycleUtils2.launchInAssemViewModel(pageViewModel!!, FastMainDispatchers.networkPool,
            RefreshDataCoroutine(loadRepo, context, pageViewModel!!, request, listener, null)
        )
    }

    fun refreshContent(
        context: Context,
        request: SearchRequest2,
        listener: MixPageLifecycleListener
    ) {
        val viewModel = pageViewModel!!
        try {
            listener.onStart()

            var isConnected = false
            try {
                isConnected = NetworkMonitor.instance.isConnected()
            } catch (t: Exception) {
            }

            if (!isConnected) {
                viewModel.updateState(CallbackState(null))
                loadRepo!!.fetchPage(context, viewModel.eventDispatcher!!.eventMap, viewModel, request)
            } else {
                if (request.refreshType == LoadState43.CONTENT_LIST_REFRESH.value) {
                    viewModel.updateState(MixCardTypeThree)
                    loadRepo!!.fetchPage(context, viewModel.eventDispatcher!!.eventMap, viewModel, request)
                } else {
                    viewModel.updateState(MixCardTypeTwo)
                    loadRepo!!.fetchPage(context, viewModel.eventDispatcher!!.eventMap, viewModel, request)
                }
            }

        } catch (th: Throwable) {
            if (request.refreshType == LoadState43.CONTENT_LIST_REFRESH.value) {
                viewModel.updateState(RefreshFailedSection)
            }

            val isNetworkError = th is NetworkUnavailableException || th.cause is NetworkUnavailableException
            if (isNetworkError) {
                viewModel.updateState(CallbackState(null))
            } else {
                viewModel.updateState(ErrorState9(8))
            }

            listener.onError(request, ErrorInfo5(th))
        }
    }

    fun resetState() {
        autoLoadEnabled = false
        loadJob?.cancel()
        loadJob = null
        preloadController?.reset()
        preloadController = null
        pageViewModel!!.pageId = ""
        pageViewModel!!.eventDispatcher!!.chunkStore.apply {
            itemMap.clear()
            idSet.clear()
            cursor = -1
            cursorTime = -1
            sectionCount = 0
            firstScreenPage = null
            lastPage = null
        }
    }

    fun clearState() {
        loadJob?.cancel()
        loadJob = null
        preloadController?.reset()
        pageViewModel!!.boardsAbility.value = 0
        pageViewModel!!.eventDispatcher!!.chunkStore.apply {
            itemMap.clear()
            idSet.clear()
            cursor = -1
            cursorTime = -1
            sectionCount = 0
            firstScreenPage = null
            lastPage = null
        }
    }

    fun bind(
        itemListView: ItemListView,
        params: Map<String, Any>,
        cache: LynxKitViewCache
    ) {
        this.extraParams = params

        if (params.isNotEmpty()) {
            pageViewModel!!.requestParams.clear()
            pageViewModel!!.requestParams.putAll(params)
        }

        pageListener =  cache
        pageViewModel!!.dataChannel = pageListener

        this.recyclerView = itemListView

        ViewUtils2.applyOffset(headerLayout,0f)

        preloadController?.reset()
        preloadController = null

        initRecyclerView()
    }

    fun setLoading(isLoading: Boolean) {
        pageViewModel!!.columnChange.value = ColumnChangeData(if (isLoading) 1 else 2)
    }
}
