/*
 * Drives the favourites music tab through a CollectMusicPresenter that is created on first use and
 * owns the tab's root view, list listener and load state. loadTab either refreshes a list that is
 * already loaded or, after a login check, registers a refresh listener on the shared
 * CollectMusicManager and fetches the first page. onPageShown detaches observers once whenever the
 * presenter flags it, and onCollectionChanged forwards changes to the list.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class CollectTabController(gc: ThemedContext) : CollectTab2() {
    val context: Context = gc
    /**
     * Built on the first read of value, so the panel params are taken from MusicLinkState at that
     * moment and may be null.
     */
    val collectListLazy = lazy {
        AudioSourceManager.getSource(
            MusicLinkState.linkGetMusicListParams?.musicPanelParams,
            MusicTab.TAB_COLLECT,
            MusicModel.CollectionType.COLLECTION,
            1, context.requireDiProvider()
        )
    }
    val tabStateLazy = lazy {
        CollectMusicPresenter(MusicTab.TAB_COLLECT.stringValue, borrowParams())
    }

    fun getTabState() = tabStateLazy.value

    override fun getListAdapter(): RecyclerAdapter<*>? {
        return getTabState().screenListener?.getAdapter()
    }

    override fun getView(): View {
        return getTabState().rootView as View
    }

    override fun onPageShown() {
        val tabState = getTabState()
        // One-shot cleanup: the flag is cleared first, so later shows skip this block until the
        // presenter sets it again.
        if (tabState.needsRefresh) {
            tabState.needsRefresh = false
            tabState.musicViewModel?.let {
                it.beforeCancelEvent.removeObserver(tabState.lazyCollectCallback)
                it.cancelEvent.removeObserver(tabState.lazyVideoCallback)
            }
            tabState.getPanelSource()?.hideSignal?.LIZIZ(tabState.lazyCollectListener)
        }
    }

    override fun loadTab(z: Boolean) {
        params.pageConfig.autoLoad = false
        val stringValue = MusicTab.TAB_COLLECT.stringValue
        val unlimitedOnly = isUnlimitedOnly()
        params.musicRepo.loadTabData(stringValue, z, unlimitedOnly)
        val collectState = getTabState()

        val panelLoading = requireMusicPanel().isLoading()
        val screenListener = collectState.screenListener
        // A missing screen listener counts as no content.
        val hasContent = screenListener != null && screenListener.hasContent()
        // Reuse path: data was loaded before, a listener is installed and nothing is on screen.
        // The page is refetched (argument true) only while the panel is loading, but the view is
        // refreshed either way.
        if (collectState.collectState.loaded && CollectMusicManager.defaultInstance.listener != null && !hasContent) {
            if (panelLoading) {
                collectState.getPanelSource()?.clearSelection()
                collectState.fetchCollectPage(true)
            }
            collectState.screenListener?.refreshView()
        } else {
            collectState.getPanelSource()?.clearSelection()
            val hostService = ServiceLocator30.instance().getAccountService()
            // Signed-out users get a login dialog and no fetch.
            if (!hostService.isLogin()) {
                LoginDialogHelper.showLoginDialog(
                    ActivityStack2.current()?.hostActivity,
                    "video_edit_page",
                    "edit_xpage_recommend_favourite",
                    null,
                    LifecycleCallback4(collectState, 4)
                )
            } else {
                // Setting the shared listener and clearing pendingRequest before fetching lets a
                // later loadTab take the reuse branch above.
                CollectMusicManager.defaultInstance.listener = CollectListRefreshListener(collectState)
                collectState.collectState.pendingRequest = null
                collectState.fetchCollectPage(false)
            }
        }
        editModel?.creativeModel?.onThisDayData?.takeIf { it.isInOnThisDayPreviewPage() }
            ?.setMusicSelectedFromV2("on_this_day_page_recommend_favourite")
        // Playback is paused on every load, whichever branch ran.
        requireMusicPanel().pausePlayback()
        requireMusicPanel().refresh6()
    }

    override fun onCollectionChanged(model: MusicModel, collectionType: MusicModel.CollectionType) {
        val tabState = getTabState()
        val isSelectedCategory = requireMusicPanel().getCurrentTab() == MusicTab.TAB_COLLECT
        tabState.screenListener?.updateCollection(model, collectionType, isSelectedCategory)
    }
}
