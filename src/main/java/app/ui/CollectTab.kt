/*
 * Builds and drives a tab that lists the user's collected music inside the music panel. loadData
 * decides whether the cached list in collectState can be reused or must be fetched again through
 * the shared CollectMusicManager instance, and shows a login prompt instead of fetching when no
 * account is signed in. loadCollectedMusic installs a callback on the manager and starts the
 * request, and bindData merges each returned page into collectState.list and creates or updates
 * the adapter. updateEmptyView switches between the list, a loading view and an empty-status view,
 * all layered in one FrameLayout that rootView builds lazily, while onCollectionChanged keeps the
 * list in step with collect and uncollect actions.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.OnThisDayData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * My-collection panel tab.
 * 收藏面板，展示收藏到个人收藏文件夹中的音乐
 */
class CollectTab(panelContext: MusicPanelContext) : SoundPageTabBase() {
    val context: Context = panelContext
    var frameContainer: FrameLayout? = null
    var contentLayout: LinearLayout? = null
    /**
     * Assigned only while rootView is first built, so reading it before the view exists throws.
     */
    lateinit var statusView: StatusView
    var loadingView: StatusTextView? = null
    /**
     * Also lateinit and filled by rootView, so onPageHidden reads rootView before touching it.
     */
    lateinit var recyclerView: MusicRecyclerView
    var adapter: ConditionalMusicHolder? = null
    var hasLoaded: Boolean = false

    /**
     * Bound to the recycler in bindData, reset on each bind, and registered in TabStateRegistry
     * under TAB_COLLECT.
     */
    val loader: MusicVisibilityManager = MusicVisibilityManager()
    /**
     * Holds the shown list and the paging flags; the adapter is given this same list object, so
     * changes made here appear once the adapter is notified.
     */
    val collectState: CollectState = CollectState()

    /**
     * Built on first access; besides returning the frame it fills contentLayout, recyclerView,
     * loadingView and statusView, which stay null or uninitialized until then. The two status
     * views are added after the content layout, so when visible they are drawn over the list.
     */
    val rootView: View by lazy {
        val frameLayout = FrameLayout(context)
        val contentLayout = LinearLayout(context)
        contentLayout.orientation = LinearLayout.VERTICAL
        frameLayout.addView(contentLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        this.contentLayout = contentLayout
        val musicRecyclerView = MusicRecyclerView(context)
        contentLayout.addView(musicRecyclerView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        recyclerView = musicRecyclerView
        frameContainer = frameLayout
        val statusTextView = StatusTextView(context)
        statusTextView.visibility = View.GONE
        frameContainer?.addView(statusTextView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        this.loadingView = statusTextView
        val statusView2 = StatusView(context)
        statusView2.visibility = View.GONE
        frameContainer?.addView(statusView2, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        statusView = statusView2
        frameLayout
    }

    /**
     * Created on first use; bindData posts loader.restore through it.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val panelDelegate: CollectPanelDelegate by lazy { CollectPanelDelegate(context) }

    override fun getListAdapter(): RecyclerAdapter<*>? = adapter

    override val view: View
        get() = rootView

    override fun loadData(reset: Boolean) {
        // The list request itself never asks for unlimited-only items; the tab's isUnlimitedOnly()
        // mode goes to the logger and the manager instead.
        requestParam!!.listRequest.isUnlimitedOnly = false
        requestParam!!.performanceLogger.initTab(MusicTab.TAB_COLLECT.stringValue, reset, isUnlimitedOnly())
        val manager = CollectMusicManager.instance
        val listEmpty = CollectMusicManager.isListEmpty(collectState.list, isUnlimitedOnly())
        // The cached list is reused only if all of these hold: a first load has already run, the
        // manager still has a listener, its list for the current mode is not empty, and the panel
        // scene equals the current mode. For example, a mode switch makes the scene differ and
        // forces a refetch even when a list is cached.
        if (!collectState.isFirstLoad || manager.listener == null || listEmpty || requireMusicPanel().scene != isUnlimitedOnly()) {
            // A cached list with no manager listener can no longer receive callbacks, so it is
            // dropped and redrawn empty before the refetch.
            if (!collectState.list.isEmpty() && collectState.isFirstLoad && manager.listener == null) {
                collectState.list.clear()
                adapter?.notifyDataSetChanged()
            }
            if (!collectState.list.isEmpty() && collectState.isFirstLoad && listEmpty) {
                collectState.list.clear()
                adapter?.notifyDataSetChanged()
            }
            // The new mode is recorded on the panel after clearing, so the next loadData can reuse
            // the cache if nothing else changed.
            if (requireMusicPanel().scene != isUnlimitedOnly()) {
                collectState.list.clear()
                adapter?.notifyDataSetChanged()
                requireMusicPanel().scene = isUnlimitedOnly()
            }
            requireMusicPanel().resetMusicCard()
            hasLoaded = true
            // Without a login no fetch starts here; the login prompt is shown with
            // CollectLoginCallback, and loadCollectedMusic runs only in the logged-in case.
            if (!ServiceProvider.get().accountService.isLogin()) {
                val activityStack = ActivityStack.getInstance()
                LoginHelper.showLogin(
                    activityStack?.getTopActivity(),
                    "video_edit_page",
                    "edit_xpage_recommend_favourite",
                    null,
                    CollectLoginCallback(this, 3)
                )
            } else {
                loadCollectedMusic()
            }
        } else {
            // Cache path: the existing list is redrawn, and it is refetched only if the panel asks
            // for a refresh, with the result going to the manager's current listener.
            if (!collectState.list.isEmpty() && collectState.isFirstLoad) {
                adapter?.notifyDataSetChanged()
            }
            if (requireMusicPanel().shouldRefresh()) {
                requireMusicPanel().resetMusicCard()
                hasLoaded = true
                manager.loadCollectedMusicList(getPanelConfig().soundPageScene, isUnlimitedOnly())
            }
        }
        val videoPublishEditModel: VideoPublishEditModel? = videoPublishEditModel
        val onThisDayData: OnThisDayData? = videoPublishEditModel?.creativeModel?.onThisDayData
        // When opened from the on-this-day preview page, the music source is tagged for that page.
        if (onThisDayData != null && onThisDayData.isInOnThisDayPreviewPage) {
            onThisDayData.setMusicSelectedFromV2("on_this_day_page_recommend_favourite")
        }
        // Runs on both paths, so every load registers the player view and unregisters the lyric
        // view.
        requireMusicPanel().registerPlayerView()
        requireMusicPanel().unRegisterLyricView()
    }

    override fun onTabSelected() {
        loadingView?.onResume()
    }

    override fun onPageHidden() {
        // Reading rootView forces the lazy build, so loadingView and the lateinit recyclerView are
        // set before they are used below.
        rootView
        val statusTextView: StatusTextView? = loadingView
        if (statusTextView != null && statusTextView.visibility == View.VISIBLE) {
            loadingView?.onPause()
        }
        // Scrolls back to the top, so the list starts at its first item when the page next shows.
        recyclerView.scrollToPosition(0)
    }

    /**
     * Shows the list area and hides any empty status, marks a first load and clears extra, then
     * sets a new CollectLoadCallback as the manager's listener before requesting, so the result is
     * delivered to this tab.
     */
    fun loadCollectedMusic() {
        contentLayout?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
        if (statusView.visibility == View.VISIBLE) {
            ViewUtils.setViewVisibility(statusView, View.GONE)
        }
        collectState.isFirstLoad = true
        collectState.extra = null
        val manager = CollectMusicManager.instance
        manager.listener = CollectLoadCallback(this)
        manager.loadCollectedMusicList(getPanelConfig().soundPageScene, isUnlimitedOnly())
    }

    /**
     * With loading set, both the status view and the loading view are hidden and the list is left
     * as it is. Otherwise the list is cleared and hidden: collected=true shows the empty status
     * (with an icon in unlimited-only mode, text only otherwise), and collected=false shows the
     * loading view and calls startLoading.
     */
    fun updateEmptyView(collected: Boolean, loading: Boolean) {
        if (loading) {
            ViewUtils.setViewVisibility(statusView, View.GONE)
            loadingView?.let { ViewUtils.applyVisibility(it, View.GONE) }
            return
        }
        if (collected) {
            collectState.list.clear()
            adapter?.notifyDataSetChanged()
            contentLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
            ViewUtils.setViewVisibility(statusView, View.VISIBLE)
            if (isUnlimitedOnly()) {
                val statusView = statusView
                val statusModel = StatusModel()
                val icon = StatusIcon()
                icon.iconRes = R.raw.icon_large_empty_box
                icon.tintAttr = R.attr.a0u
                icon.secondaryTintAttr = R.attr.a0u
                // The icon is sized from 72 dp and the status is pushed down by 64 dp, each
                // converted to pixels first.
                icon.width = DimensionUtils.getDimensionPixelSize(DpConverter.dp2Px(72))
                icon.height = DimensionUtils.getDimensionPixelSize(DpConverter.dp2Px(72))
                statusModel.statusType = 0
                statusModel.icon = icon
                statusModel.title = requestParam!!.context.getString(R.string.l7t)
                statusModel.desc = requestParam!!.context.getString(R.string.l7s)
                statusView.setStatus(statusModel)
                statusView.setTopMargin(DimensionUtils.getDimensionPixelSize(DpConverter.dp2Px(64)))
            } else {
                val statusView = statusView
                val statusModel = StatusModel()
                statusModel.title = requestParam!!.context.getString(R.string.lmc)
                statusModel.desc = requestParam!!.context.getString(R.string.lmb)
                statusView.setStatus(statusModel)
            }
        } else {
            collectState.list.clear()
            adapter?.notifyDataSetChanged()
            contentLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
            loadingView?.let {
                ViewUtils.applyVisibility(it, View.VISIBLE)
                it.startLoading()
            }
        }
    }

    /**
     * Appends one fetched page to state.list; with reset the list is cleared first, and in
     * unlimited-only mode an empty list first gets a placeholder header at index 0. Example:
     * unlimited-only, reset, 20 items returned: the list becomes the header plus 20 items, and
     * curCount is 20.
     */
    fun bindData(state: CollectState, data: MusicFetchResult, reset: Boolean) {
        if (reset) {
            state.list.clear()
        }
        if (state.list.isEmpty() && getPanelConfig().unlimitedOnly) {
            val title = requestParam!!.context.getString(R.string.l7r)
            ListProtector.add(state.list, 0, MusicPlaceholderModel(title, false))
        }
        // With merging enabled, the new items pass through mergeMusicList against the current list
        // before being appended, and a null page list counts as empty; otherwise a null page list
        // adds nothing.
        val data2 = if (CollectMergeSetting.isEnabled) {
            CollectMusicManager.instance.mergeMusicList(state.list, data.list ?: emptyList(), true)
        } else {
            data.list
        }
        if (data2 != null) {
            state.list.addAll(data2)
        }
        state.collectedSize = data.totalCount
        state.hasMore = data.hasMore
        state.curCount = data2?.size ?: 0

        val currentAdapter = adapter
        // A new adapter, layout manager and loader binding are built on the first bind or on
        // reset; later pages only hand the grown list to the existing adapter.
        if (currentAdapter == null || reset) {
            adapter = ConditionalMusicHolder(
                requireDiContainer(),
                CollectMusicPresenter(this),
                panelDelegate.getListOptions(),
                requestParam!!.listRequest,
                { isUnlimitedOnly() })
            adapter?.setData(collectState.list)
            loader.reset()
            val layoutManager = WrapLinearLayoutManager(requestParam!!.context, RecyclerView.VERTICAL)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            loader.attach(recyclerView, requireNotNull(adapter), { collectState.list }, false)
            val tabStateRegistry = requireDiContainer().findDependency(null, TabStateRegistry::class.java) as TabStateRegistry?
            tabStateRegistry?.let { it.loaders.put(MusicTab.TAB_COLLECT, loader) }
            // When there are no further pages, the loader is started at once on the main thread.
            if (!collectState.hasMore) {
                RunnableUtils.runOnMainThread { loader.start() }
            }
            contentLayout?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            // Further pages are requested through SoundPageLoader, set as the adapter's load-more
            // listener.
            adapter?.loadMoreListener = SoundPageLoader(this)
        } else if (!reset) {
            currentAdapter.setDataAfterLoadMore(collectState.list)
            loader.reset()
            // Posted, so restore runs on a later main-looper turn, after setDataAfterLoadMore has
            // returned.
            mainHandler.post { loader.restore() }
        }
    }

    /**
     * A newly collected song that is not yet listed is inserted at index 0, or at index 1 below
     * the header in unlimited-only mode when the list is not empty; for example, [header, a, b]
     * becomes [header, new, a, b]. An uncollected song stays but is flagged when the panel is
     * showing this tab, and is removed otherwise.
     */
    override fun onCollectionChanged(item: MusicModel, state: MusicModel.CollectionType) {
        val panelTab = requireMusicPanel().panelTab
        val tabKey2 = MusicTab.TAB_COLLECT
        val index = MusicHelper.indexOfMusic(collectState.list, item)
        if (index == -1) {
            if (state == MusicModel.CollectionType.COLLECTED) {
                val position = if (!collectState.list.isEmpty() && isUnlimitedOnly()) 1 else 0
                item.setCollectionType(state)
                ListProtector.add(collectState.list, position, item)
            }
        } else if (index != -1 && state == MusicModel.CollectionType.NOT_COLLECTED) {
            if (panelTab == tabKey2) {
                ListProtector.get(collectState.list, index).setCollectionType(state)
            } else {
                ListProtector.remove(collectState.list, index)
            }
        }
    }
}
