/*
 * Runs the recent-music tab. It supplies a recycler view, builds the list adapter and load-more
 * helper on the first loadTab, and subscribes to the selection model's music list on each load.
 * Results are observed on the main thread through the two consumers passed in, and the
 * subscription is handed to the panel's player. setLoadingVisible and toggleEmptyState switch the
 * loading and empty views.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import Y.DispatchingConsumer8
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class RecentTabController(gc: ThemedContext) : RecentTab() {
    val context: Context = gc
    /**
     * Registered in TabStateRegistry under TAB_RECENT when the adapter is first built.
     */
    val scrollHelper = LoadMoreHelper()
    /**
     * Reuses a pre-inflated view only if it is a HashTagRecyclerView; otherwise it inflates the
     * layout with no parent.
     */
    val recentViewLazy = lazy {
        editPageView?.inflatedViews?.get(MusicTab.TAB_RECENT)?.takeIf { it is HashTagRecyclerView }
            ?: LayoutInflater.from(params.context).inflate(R.layout.vi_v, null as ViewGroup?)
    }
    val viewModelLazy = lazy { requireDiProvider().tryGet(null, MusicSelectionModel::class.java) }
    /**
     * Throws on first access if no MusicPanelController is provided, whereas the view model above
     * may be null.
     */
    val paramsLazy = lazy { requireDiProvider().tryGet(null, MusicPanelController::class.java)!! }

    private fun getMusicLogicPresenter() = paramsLazy.value
    private fun getViewModel() = viewModelLazy.value

    /**
     * Not assigned in these methods, so it must be set before onPageHidden or loadTab runs, or
     * access throws.
     */
    lateinit var recyclerView: HashTagRecyclerView
    var pageAdapter: MusicSelectionAdapter? = null
    var emptyView: StatusTextView? = null
    var loadingLayout: LinearLayout? = null
    var contentContainer: FrameLayout? = null
    var statusText: TuxTextView? = null

    override fun getListAdapter(): RecyclerAdapter<*>? {
        return pageAdapter
    }

    override fun onPageHidden() {
        // Make sure the view has been created.
        recentViewLazy.value
        recyclerView.scrollToPosition(0)
    }

    override fun getView(): View {
        return recentViewLazy.value
    }

    override fun loadTab(z: Boolean) {
        // Setup runs once, because a non-null pageAdapter marks the list as already wired.
        if (pageAdapter == null) {
            val diContainer = requireDiProvider()
            val fromNonRecommendedTab = RecentMusicActions(this)
            val musicState = getMusicLogicPresenter().musicState
            val pageConfig = params.pageConfig
            // The lambda reads enableSmartExtend on each call, so the adapter sees later changes.
            pageAdapter = MusicSelectionAdapter(diContainer, fromNonRecommendedTab, musicState, pageConfig, { getMusicLogicPresenter().enableSmartExtend })
            recyclerView.layoutManager = WrapLinearLayoutManager(params.context, 1)
            recyclerView.adapter = pageAdapter
            scrollHelper.attach(recyclerView, requireNotNull(pageAdapter), { params.pageConfig.loadMorePadding }, false)
            requireDiProvider().tryGet(null, TabStateRegistry::class.java)?.states?.put(MusicTab.TAB_RECENT, scrollHelper)
            MainHandlerUtils.runOnMainThread(OnDiCreatedListener(this, 926))
        }
        params.pageConfig.autoLoad = false
        val stringValue = MusicTab.TAB_RECENT.stringValue
        val unlimitedOnly = isUnlimitedOnly()
        params.musicRepo.loadTabData(stringValue, z, unlimitedOnly)
        // Each loadTab requests cursor 0.
        loadPage(0)
        editModel?.creativeModel?.onThisDayData?.takeIf { it.isInOnThisDayPreviewPage() }
            ?.setMusicSelectedFromV2("on_this_day_page_recent")
    }

    fun loadPage(cursor: Int) {
        val viewModel = getViewModel()
        // With no view model, nothing loads and the views stay as they are.
        viewModel?.let { e ->
            if (e.isLoading()) {
                // While loading, the empty view is hidden before the loading layout shows.
                toggleEmptyState(false)
                setLoadingVisible(true)
            }
            val disposable = e.musicListState
                .LJJJLIIL(MainScheduler.mainThread())
                .LJJLJ(DispatchingConsumer8(this, 16), RecentMusicConsumer(cursor, this))
            requireMusicPanel().player.LIZIZ(disposable)
        }
    }

    fun setLoadingVisible(show: Boolean) {
        if (show) {
            loadingLayout?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
        } else {
            loadingLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
        }
    }

    /**
     * true clears the adapter, hides loading and shows the empty view with auto-retry; false only
     * hides the empty view and leaves loading as it is.
     */
    fun toggleEmptyState(isLoading: Boolean) {
        if (!isLoading) {
            emptyView?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
            return
        }

        pageAdapter?.data?.clear()
        pageAdapter?.notifyDataSetChanged()
        setLoadingVisible(false)
        emptyView?.let {
            ViewUtils5.setViewVisibility(it, View.VISIBLE)
            it.startAutoRetry()
        }
    }
}
