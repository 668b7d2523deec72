/*
 * Shows one music theme's tracks in a two-column grid under a small spacer row. Data comes from
 * listState, or is fetched by a coroutine when listState is not yet loaded. onPageShow picks the
 * empty, content or error state from listState and sets isDataShown, so later shows only refresh
 * the adapter. Collect and uncollect events are ignored here.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoSectionModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import kotlin.jvm.internal.AwS561S0100000_34

class MusicThemeCollectPage(
    archHost: DiContainer,
    ctx: Context,
    private val themeTag: MusicThemeTag,
    private val listState: MusicSelectionState2,
) : MusicCollectionBase(ctx, archHost) {

    private val videoPlayerDelegate: VideoPlayerComponent? by DiProvider.lazyComponent(
        archHost,
        VideoPlayerComponent::class.java,
        null
    )
    private val allMusicList = mutableListOf<MusicModel>()

    override fun setupRecycler() {
        val musicLogic = getMusicLogic() ?: return
        val pageParams = getPageParams() ?: return
        val presenter = getMusicPresenter() ?: return
        val videoPlayer = videoPlayerDelegate ?: return

        val layoutManager = WrapGridLayoutManager(2, context)
        val musicItemPresenter = MusicPanelActionListener(
            pageParams,
            MusicTab.TAB_COLLECT,
            presenter,
            musicLogic,
            videoPlayer,
            null,
            themeTag
        )
        val holder = ConditionalMusicHolder(
            diContainer,
            musicItemPresenter,
            musicLogic.getMusicState(),
            pageParams.pageConfig,
            AwS561S0100000_34(pageParams, 1524)
        )
        // Load-more requests on this grid go to SoundPageRetryListener, bound to this page.
        holder.bindLoadMoreListener(SoundPageRetryListener(this))
        holder.spanSizeLookup2 = FullWidthSpanLookupAlt(layoutManager)
        this.adapter = holder

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = holder
        recyclerView?.addItemDecoration(AlternatingItemDecoration())

        musicItemPresenter.musicAdapter = holder
    }

    /**
     * Collection changes are ignored on this page, so it never reports a changed collection
     * either.
     */
    override fun updateCollectionInList(model: MusicModel, value: MusicModel.CollectionType, isLast: Boolean) {
    }

    override fun hasCollectionChanged(): Boolean {
        return false
    }

    override fun onPageShow() {
        // The theme's key is passed to the repository's onError on every show, before any state
        // check.
        getPageParams()?.musicRepo?.onError(themeTag.key ?: "")
        if (isDataShown) {
            adapter?.notifyDataSetChanged()
            return
        }
        // When loaded, an empty flag with no rows shows the empty state, and an empty flag with
        // rows builds the list and shows content. A false or null flag shows the error state.
        if (listState.isLoaded) {
            if (listState.isEmpty == true) {
                if (listState.musicList.isEmpty()) {
                    showEmptyState()
                } else {
                    buildDisplayList()
                    showContentState()
                }
            } else {
                showErrorState()
            }
            isDataShown = true
        } else {
            // When not loaded, isDataShown stays false, so the next show checks listState again.
            // Nothing is launched if the presenter or its scope is null.
            getMusicPresenter()?.let { presenter ->
                presenter.scope?.let { scope ->
                    CoroutineLauncher6.launch(
                        scope,
                        block = MusicCollectThemeLoadDataCoroutine(this)
                    )
                }
            }
        }
    }

    override fun onPageReset() {
        // The shared SoundPageConfig cache is put back to its reset values before the panel and
        // the selected row are cleared.
        SoundPageConfig.cachedKey = "-1"
        SoundPageConfig.cachedIndex = 0
        getMusicPresenter()?.resetPanel()
        (adapter as? MusicListAdapter)?.setSelectedPosition(-1)
    }

    override fun onRetry() {
        // A retry starts the same load coroutine as a first show of unloaded data.
        getMusicPresenter()?.let { presenter ->
            presenter.scope?.let { scope ->
                CoroutineLauncher6.launch(
                    scope,
                    block = MusicCollectThemeLoadDataCoroutine(this)
                )
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            videoPlayerDelegate?.stopPlaylist()
        } else {
            videoPlayerDelegate?.bindMusicModel(null)
        }
        (adapter as? MusicListAdapter)?.setSelectedPosition(-1)
    }

    /**
     * The list is rebuilt from scratch on each call. Five theme songs give six adapter rows: the
     * spacer, then the five songs.
     */
    fun buildDisplayList() {
        allMusicList.clear()
        // Spacer row above the theme music
        val sectionModel = VideoSectionModel(DimenUtils3.roundToInt(DpConverter2.dpToPx(4))).apply {
            id = -298021087
        }
        allMusicList.add(sectionModel)
        allMusicList.addAll(listState.musicList)
        (adapter as? BaseListAdapter3)?.setData(allMusicList)
        if (!listState.hasMore) {
            (adapter as? BaseLoadMoreAdapter)?.setShowFooter(false)
        }
    }

    override fun attachRootView(rootView: View) {
        // Each call creates a new container and stores it as rootContainer. It is inserted at
        // index 0 with -1, match_parent, for both sides, but only when the root is a FrameLayout.
        val container = ListContainerView(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        rootContainer = container
        if (container.parent == null && rootView is FrameLayout) {
            rootView.addView(
                container,
                0,
                FrameLayout.LayoutParams(-1, -1)
            )
        }
    }

    /**
     * Collect-state updates are ignored on this page.
     */
    override fun updateCollectState(model: MusicModel, force: Boolean) {
    }
}
