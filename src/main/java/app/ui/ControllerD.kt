package app.ui

import Y.ARunnableS37S0101000_27
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.creative.model.OnThisDayData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControllerD(themedContext: ThemedContext) : RecommendMusicTab(), MusicDataSource {
    val context: Context = themedContext
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: StatusTextView
    var containerLayout: FrameLayout? = null
    var beginningPlaceholder: EmptyPlaceholderView? = null
    var selectedMediaPos = 0
    var musicAdapter: MusicComparator? = null
    var emptyStateVisible = false
    val musicRepoLazy = lazy(AwS561S0100000_34(this, 1426))
    val panelViewModelLazy = lazy(AwS561S0100000_34(this, 1421))
    val flagLazy = lazy(AFwS177S0000000_3.`get$arr$`(616))
    val serviceLazy = lazy(AFwS215S0000000_34.`get$arr$`(339))
    var firstLoad = true
    val viewLazy = lazy(AwS561S0100000_34(this, 1425))

    val flagEnabled: Boolean get() = flagLazy.value as Boolean
    val currentMusicList: List<MusicModel>? get() = musicAdapter?.data
    val viewModel: AiMusicViewModel get() = panelViewModelLazy.value as AiMusicViewModel

    override fun getView(): View = viewLazy.value as View

    override fun getMusicList(): List<MusicModel> = musicAdapter?.data?.toList() ?: emptyList()

    override fun getListAdapter(): LoadMoreRecyclerAdapter<*>? = musicAdapter

    override fun onPageHidden() {
        viewLazy.value
        musicAdapter?.highlightEnabled = getPanelState().highlightProvider.invoke()
        val wasUnlimited = tabHost?.wasUnlimitedOnly()

        if (viewModel.state.hasLoaded) {
            // Fall back to empty "on this day" data when the edit model has none
            val onThisDayData = editModel?.creativeModel?.onThisDayData
                ?: OnThisDayData(
                    false, 0, 0, "", 0L, ArrayList(), false, 0, "", 0, 0, 0, null,
                    0, 0L, true, false, false, "", 0, null, false, false
                )
            val mergedList = if (!getPanelState().isFromRecord &&
                (!onThisDayData.isInOnThisDayPreviewPage || selectedMediaPos == onThisDayData.curselectMediaPos)
            ) {
                val vm = viewModel
                vm.merger.merge(vm.buildMusicList(emptyList()), vm.state.cachedMusicList)
            } else {
                selectedMediaPos = onThisDayData.curselectMediaPos
                val vm = viewModel
                vm.merger.merge(vm.buildMusicList(listOf(MediaMusicSource::class.java)), vm.state.cachedMusicList)
            }
            if (flagEnabled) ListUpdater.submit(musicAdapter, mergedList) else musicAdapter?.setData(mergedList)

            musicAdapter?.getCurrentMusic()?.let { currentMusic ->
                if (mergedList.take(2).any { musicAdapter?.isSameMusic(it, currentMusic) == true }) {
                    recyclerView.scrollToPosition(0)
                }
            }
        }
        musicAdapter?.refreshSelection()

        if (!viewModel.state.hasLoaded) {
            reloadList(unlimitedMusic = getListConfig().disableCache || isUnlimitedOnly(), forceFetch = false)
        } else if (getListConfig().disableCache) {
            reloadList(unlimitedMusic = true, forceFetch = true)
        } else if (wasUnlimited != isUnlimitedOnly()) {
            reloadList(unlimitedMusic = isUnlimitedOnly(), forceFetch = true)
        } else if (viewModel.state.newDataLoaded != true) {
            reloadList(unlimitedMusic = true, forceFetch = true)
        }

        if (DebugFlags9.isPromoteReplaceEnabled()) {
            // Ids of the first five recommendations
            val musicIds = musicAdapter?.data
                ?.let { data -> data.subList(0, data.size.coerceAtMost(5)) }
                ?.map { it.musicId }
                ?.joinToString(transform = AFwS274S0000000_34.`get$arr$`(280))
                ?: ""
            pluggableSpi(IPromoteReplaceMusicService::class.java)?.updateRecommendMusicIds(musicIds)
        }
        autoSelectCurrentTrack()

        val statusView = loadingView
        if (statusView is StatusTextView && statusView.visibility == View.VISIBLE) {
            statusView.resumeAnimation()
        }
    }

    override fun onTabPaused() {
        getPanelState().tabTracker.pause()
        val statusView = loadingView
        if (statusView is StatusTextView) {
            statusView.pauseAnimation()
        }
    }

    // Auto-plays a recommendation once the AI tab is selected and the list is filled
    fun autoSelectCurrentTrack() {
        val adapter = musicAdapter
        if (adapter != null && adapter.itemCount > 2 && getPlayerViewModel().isAutoPlayEnabled() &&
            getPanelState().selectedTab == MusicTab.TAB_AI
        ) {
            var index = getPanelState().pinnedMusicList?.size ?: 0
            if (getPanelState().currentMusicInfo.music != null) {
                index = 0
            }

            if (ExperimentGate8.isEnabled) {
                val lastSelectedId = getPanelState().lastSelectedMusicId
                val firstId = musicAdapter?.data?.firstOrNull()?.musicId
                if (lastSelectedId == firstId) {
                    playMusicAt(0, true)
                } else {
                    playMusicAt(index, false)
                }
            } else {
                playMusicAt(index, false)
            }
            getPanelState().needAutoPlay = false
        }
    }

    fun playMusicAt(index: Int, shouldUseMDPDownloader: Boolean) {
        musicAdapter?.setSelectedPosition(index)
        val track = currentMusicList?.getOrNull(index)
        if (track != null) {
            getPlayerViewModel().setSelectedMusicId(track.musicId)
            track.shouldUseMDPDownloader = shouldUseMDPDownloader
            getPlayerViewModel().playMusic(index, track, MusicTab.TAB_AI.stringValue, true, false)
        }
    }

    fun reloadList(unlimitedMusic: Boolean, forceFetch: Boolean) {
        emptyStateVisible = viewModel.state.newDataLoaded != true
        if (forceFetch) musicAdapter?.setData(null)

        val local = viewModel.buildMusicList(emptyList())
        val localList = local as ArrayList<MusicModel>
        if (localList.isNotEmpty()) {
            showMusicList(local)
            val shouldAutoPlay = !getPanelState().currentMusicInfo.isSelected || getPanelState().needAutoPlay
            if (getPanelState().pageType == MusicPageType.REPLACEMUSICPAGE && shouldAutoPlay) {
                playMusicAt(0, false)
            }
            beginningPlaceholder?.let {
                it.setBeginningChildViewsInvisible(localList.size)
                ViewUtils2.setVisibility(it, View.VISIBLE)
            }
        } else {
            beginningPlaceholder?.let {
                it.setBeginningChildViewsInvisible(0)
                ViewUtils2.setVisibility(it, View.VISIBLE)
            }
        }

        getPanelState().lifecycleOwner.lifecycleScope.launch(
            Dispatchers.Default,
            block = AiMusicLoadTask(this, unlimitedMusic, forceFetch, null)
        )
    }

    fun showMusicList(list: List<MusicModel>?) {
        if (list.isNullOrEmpty()) {
            if (emptyStateVisible) {
                emptyStateVisible = false
                StatusBarHelper.showEmptyTip(loadingView.context, true)
            }
            beginningPlaceholder?.let { ViewUtils2.setVisibility(it, View.GONE) }
            ViewUtils2.updateVisibility(View.VISIBLE, loadingView)
            val stateView = loadingView
            if (stateView is LoadingStateView) {
                stateView.showEmptyState()
            }
            return
        }

        val adapter = musicAdapter
        if (adapter == null) {
            val actionListener = PanelActionListener(
                getPanelState(),
                MusicTab.TAB_AI,
                getPlayerViewModel(),
                musicRepoLazy.value as AiMusicRepository
            )
            val newAdapter = MusicComparator(
                getPanelHost(),
                MusicLoadListener(this, actionListener),
                (musicRepoLazy.value as AiMusicRepository).getItemConfig(),
                getPanelState().musicPlayState,
                flagPreloadOffset = flagEnabled
            )
            musicAdapter = newAdapter
            actionListener.adapter = newAdapter
            newAdapter.highlightEnabled = getPanelState().highlightProvider.invoke()
            recyclerView.layoutManager = WrapLinearLayoutManager(getPanelState().activityContext, RecyclerView.VERTICAL)
            ViewUtils2.applyVisibility(recyclerView, View.VISIBLE)
            recyclerView.adapter = musicAdapter

            if (!viewModel.state.hasMore) {
                musicAdapter?.setLoadEmptyText(null)
                musicAdapter?.showLoadMoreEmpty()
            }

            beginningPlaceholder?.let { ViewUtils2.setVisibility(it, View.GONE) }
            musicAdapter?.setLoadMoreListener(AiMusicLoadMoreListener(this))
            musicAdapter?.setData(list)
            autoSelectCurrentTrack()
            return
        }

        adapter.setDataAfterLoadMore(list)
        beginningPlaceholder?.let { ViewUtils2.setVisibility(it, View.GONE) }

        val bottomBorder = ListLayoutHelper.getBottomPadding(context, getPanelState().isFromRecord)
        HandlerHook.viewPost(recyclerView, ARunnableS37S0101000_27(this, bottomBorder, 9))
    }

    override fun updateCollectionState(musicId: String, collected: Boolean) {
        getPlayerViewModel().updateCollectState(musicId, collected)
        currentMusicList?.forEachIndexed { index, music ->
            if (music.musicId == musicId) {
                val collectType = if (collected) MusicModel.CollectionType.COLLECTED else MusicModel.CollectionType.NOT_COLLECTED
                if (music.collectionType != collectType) {
                    music.collectionType = collectType
                    musicAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCollectionChanged(track: MusicModel, finalCollectType: MusicModel.CollectionType) {
        val trackId = track.musicId
        currentMusicList?.forEach { music ->
            if (music.musicId == trackId) {
                music.mergedMusicList.forEach { mergedMusic ->
                    mergedMusic.collectionType = finalCollectType
                }
            }
        }
    }

    override fun onMusicSelected(musicId: String) {
        val list = currentMusicList ?: return
        val index = list.indexOfFirst { it.musicId == musicId }
        if (index >= 0) {
            musicAdapter?.data?.let { ListProtector.remove(it, index) }
            musicAdapter?.notifyItemRemoved(index)
        }
    }

    override fun onLoadStartChanged(isLoading: Boolean) {
        getPanelState().musicPlayState.tabVisited = true
        getPanelState().tabTracker.onTabShown(MusicTab.TAB_AI.stringValue, isLoading, isUnlimitedOnly())

        if (getPanelState().initialTab != MusicTab.TAB_AI && firstLoad) {
            firstLoad = false
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                for (i in firstVisible..lastVisible) {
                    val music = currentMusicList?.getOrNull(i) ?: continue
                    getPlayerViewModel().logMusicShow(music, MusicTab.TAB_AI, i, null, null, null, null)
                }
            }
        }

        // Refresh the list with newly loaded data while another tab is current
        if (!currentMusicList.isNullOrEmpty() && getPlayerViewModel().getCurrentTab() != MusicTab.TAB_AI) {
            if (viewModel.state.newDataLoaded == true) {
                val vm = viewModel
                val updatedList = vm.merger.merge(vm.buildMusicList(emptyList()), vm.state.cachedMusicList)

                if (flagEnabled) ListUpdater.submit(musicAdapter, updatedList) else musicAdapter?.setData(updatedList)
                musicAdapter?.refreshSelection()

                musicAdapter?.getCurrentMusic()?.let { currentMusic ->
                    if (updatedList.take(2).any { musicAdapter?.isSameMusic(it, currentMusic) == true }) {
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        }

        val onThisDayData = editModel?.creativeModel?.onThisDayData
        if (onThisDayData != null && onThisDayData.isInOnThisDayPreviewPage) {
            onThisDayData.setMusicSelectedFromV2("on_this_day_page_recommend")
        }
    }

    companion object {
        @JvmStatic
        fun resetTrimInfo(music: MusicModel) {
            music.musicStart = 0
            music.musicStartFromCut = 0
            music.musicBeginTime = 0
            music.musicEndTime = 0
            music.musicEndFromCut = 0
            music.setTrimPointRecommended(false)
        }
    }
}
