package app.ui

import app.callbacks.ScrollPositionRunnable
import Y.ConsumerDispatcher4
import Y.DispatchingConsumer8
import Y.SuggestMusicMapper
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.performance.OpenEditMusicPanelPerformanceMonitor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS72S1000000_27

class ControllerC(gc: ThemedContext) : RecommendMusicTab(), MusicDataSource {
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: StatusTextView
    var frameLayout: FrameLayout? = null
    var contentContainer: ContentContainer? = null
    var adapter: MusicListAdapter? = null
    var selectedMusic: MusicModel? = null
    var needsStatusBarReset: Boolean = false
    val context: Context = gc
    val visibilityManager: MusicVisibilityManager = MusicVisibilityManager()
    val state: CollectState2 = CollectState2()
    val panelHolder: DeferredValue2<MusicPanelController> =
        LazyFactory2.createLazy(AwS561S0100000_34(this, 1424))
    val lazyArrayValue: DeferredValue2<*> =
        LazyFactory2.createLazy(AFwS215S0000000_34.`get$arr$`(340))
    var shouldReport: Boolean = true
    val viewHolder: DeferredValue2<View> =
        LazyFactory2.createLazy(AwS561S0100000_34(this, 1423))

    val panelController: MusicPanelController
        get() = this.panelHolder.value

    override val view: View
        get() = this.viewHolder.value

    override val listAdapter: RecyclerAdapter<*>?
        get() = this.adapter

    fun addSelectedMusic() {
        val audio = extractAVMusic(panelController.getMusicState().getSelectedAudio())
        var toModel: MusicModel? = null
        if (audio != null) {
            val stripMusicModel = audio.stripMusicModel
            toModel = if (stripMusicModel == null || !stripMusicModel.strippedMusic) {
                AVMusicConverter.toMusicModel(audio)
            } else {
                null
            }
        }
        if (this.isUnlimitedOnly() && !this.requestParam.isReplaceMusic) {
            return
        }
        if (toModel == null || !isModelAllowed(toModel)) {
            return
        }
        val wd = this.state
        if (wd.flag != true) {
            return
        }
        if (ListUtils17.containsMusicId(wd.list, toModel)) {
            val selectedMusic = requireMusicPanel().currentMusic()
            if (selectedMusic != null && selectedMusic.musicSelectedFromNonRecommendedTab && MusicPanelRankLogicFlag.isMusicRankLogicChanged()) {
                insertOnThisDayMusic()
            }
            return
        }
        var z = false
        if (StringUtils3.isNotEmpty(getParams().selectConfig.selectType)) {
            z = MusicPanelRankLogicFlag.isMusicRankLogicChanged() &&
                !SettingsProvider.getPrimaryProvider().getBoolean(31744, "fix_music_position_on_music_panel", true, false)
        }
        val preferredIndex = if (z) 1 else 0
        val insertIndex = if (preferredIndex > this.state.list.size) {
            this.state.list.size
        } else {
            preferredIndex
        }
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "fix_music_position_on_music_panel", true, false)) {
            // Drop the previously inserted selection before inserting the new one
            if (this.selectedMusic != null) {
                StickerChecks.clearAllStickers(this.state.list, AwS589S0100000_27(this, 426))
            }
            this.selectedMusic = toModel
        }
        ListProtector.add(this.state.list, insertIndex, toModel)
        this.recyclerView.scrollToPosition(0)
        val mergedStatus = this.adapter
        mergedStatus?.setData(this.state.list)
    }

    fun scrollToAiTabIfNeeded() {
        if (this.state.list.size <= 2 || !requireMusicPanel().isAiTabEnabled() || this.getParams().musicTabType != MusicTab.TAB_AI) {
            return
        }
        var isEmpty = this.getParams().aiMusicList?.size ?: 0
        if (this.getParams().recommended.value != null) isEmpty = 0
        if (ExperimentGate8.flag()) {
            if (this.getParams().keyword == ListUtils10.getMusicAt(this.state.list)?.musicId) {
                this.playMusicAt(0, true)
            } else {
                this.playMusicAt(isEmpty, false)
            }
        } else {
            this.playMusicAt(isEmpty, false)
        }
        this.getParams().contentContainerFlag = false
    }

    fun insertOnThisDayMusic() {
        var z = 0

        val onThisDayData = this.editModel?.creativeModel?.onThisDayData
        if (onThisDayData == null || !onThisDayData.isFromOnThisDay || !onThisDayData.moveMusicToTop) {
            if (MusicPanelRankLogicFlag.isMusicRankLogicChanged() && StringUtils3.isNotEmpty(this.getParams().selectConfig.selectType)) {
                val musicPanel = this.musicPanel
                if (musicPanel?.getTabType() == MusicTab.TAB_AI) {
                    z = 1
                }
            }
        }

        val audio = extractAVMusic(panelController.getMusicState().getSelectedAudio())
        val selectedMusic = audio?.let { AVMusicConverter.toMusicModel(it) }
        val list = this.state.list
        ThreadDispatchHelper.runOnMainWithExecutor(
            MusicExecutors.mainHandler,
            AwS415S0200000_21(list, this, 145)
        )

        if (selectedMusic == null) {
            val mergedStatus = this.state
            if (mergedStatus.flag == false) {
                val recyclerView = this.adapter
                if (recyclerView != null) {
                    recyclerView.getData()?.clear()
                }
                val bFit = this.adapter
                if (bFit != null) {
                    bFit.notifyDataSetChanged()
                }
                this.setLoadingState(false)
                this.getParams().listener.setHasMore(false)
            }
            return
        }

        val mergedStatus2 = this.state
        if (mergedStatus2.flag == true && this.getParams().selectConfig.hasRecommended) {
            val source = this.state.list
            if (ListUtils17.containsMusicId(source, selectedMusic)) {
                val lastAdapterPosition = ListUtils17.indexOfMusicId(this.state.list, selectedMusic)
                if (lastAdapterPosition > z) {
                    val removed = ListProtector.remove(this.state.list, lastAdapterPosition)
                    ListProtector.add(this.state.list, z, removed)
                    val mergedStatus3 = this.adapter
                    mergedStatus3?.setData(this.state.list)
                }
            } else {
                ListProtector.add(this.state.list, z, selectedMusic)
                val mergedStatus4 = this.adapter
                mergedStatus4?.setData(this.state.list)
            }
        }

        val element = this.state
        if (element.flag == false) {
            if (this.getParams().selectConfig.hasRecommended) {
                val existingList = this.state.list
                existingList.clear()
                existingList.add(selectedMusic)
                this.setLoadingState(true)
                this.setupAdapter()
            } else if (this.getParams().isSingleSelect) {
                val existingList = this.state.list
                existingList.clear()
                this.setLoadingState(true)
                this.setupAdapter()
            }
        }
    }

    fun setupAdapter() {
        val list = this.state.list
        if (list == null || list.isEmpty()) {
            this.state.flag = false
            this.setLoadingState(isEmpty = false)
            return
        }

        val currentAdapter = this.adapter
        if (currentAdapter == null) {
            // First load: create the adapter and attach it to the list
            this.adapter = MusicListAdapter(
                this.requireDiContainer(),
                CollectionListener(this),
                this.panelController.getMusicState(),
                this.getParams().panelState,
                false,
                false,
                48
            ).apply {
                this.smartExtendEnabled = this@ControllerC.getParams().isLoadingFlag.invoke()
            }

            this.recyclerView.layoutManager = WrapLinearLayoutManager(this.getParams().context, 1)

            LiveBackButtonExtension.setViewMode(this.recyclerView, 0)

            this.recyclerView.adapter = this.adapter

            val mergedStatus2 = this.visibilityManager
            val recyclerView = this.recyclerView
            mergedStatus2.enabled(recyclerView, this.adapter ?: throw IllegalArgumentException("Required value was null."), AwS561S0100000_34(this, 1422), false)

            val musicDingTabStateRegistry = this.requireDiContainer().getService(null, MusicTabStateRegistry::class.java)
            val worker = musicDingTabStateRegistry
            if (worker != null) {
                worker.states.put(MusicTab.TAB_AI, this.visibilityManager)
            }

            val musicAdapterBFit = this.adapter
            musicAdapterBFit?.setData(this.state.list)

            this.visibilityManager.refresh()

            if (!this.state.hasMore) {
                val musicAdapterBFit2 = this.adapter
                musicAdapterBFit2?.setLoadEmptyText(null)
                val musicAdapterBFit3 = this.adapter
                musicAdapterBFit3?.showLoadMoreEmpty()
            }

            this.contentContainer?.let { LiveBackButtonExtension.setVisibility(it, 8) }
            val noneStatusView2 = this.adapter
            noneStatusView2?.setLoadMoreHandler(MoreMusicLoadMoreHandler(this))
            this.scrollToAiTabIfNeeded()
            return
        }

        currentAdapter.setDataAfterLoadMore(this.state.list)
        this.visibilityManager.refresh()
        this.contentContainer?.let { LiveBackButtonExtension.setVisibility(it, 8) }

        val preEmbConfigManager = PreEmbTaskManager
        val appContext = this.context
        val taskId = this.getParams().isPreloadEnabled
        val iInt = preEmbConfigManager.getRequestMusicCount(appContext, taskId)
        SafeHandler(this.getParams().scene).post(ScrollPositionRunnable(this, iInt, 8))
    }

    override fun onPageHidden() {
        this.viewHolder.value
        if (!MusicPanelRankLogicFlag.isMusicRankLogicChanged()) {
            this.recyclerView.scrollToPosition(0)
        }

        val adapter = this.adapter
        if (adapter != null) {
            adapter.smartExtendEnabled = this.getParams().isLoadingFlag.invoke()
        }

        val panel = this.musicPanel
        val isSomething = panel?.isUnlimitedMode()

        val requestParam = this.requestParam
        if (requestParam.unlimitedOnly) {
            val tempList = ArrayList<MusicModel>()
            val mergedStatus = this.state
            for (music in mergedStatus.list) {
                val isUnlimitedMusic = music.isUnlimitedMusic
                if (isUnlimitedMusic) {
                    tempList.add(music)
                }
            }
            val list = this.state.list
            list.clear()
            this.state.list.addAll(tempList)
        }

        var z = true
        val creativeOnThisDayData = this.editModel?.creativeModel?.onThisDayData
        if (creativeOnThisDayData != null && creativeOnThisDayData.isFromOnThisDay && creativeOnThisDayData.moveMusicToTop) {
            insertOnThisDayMusic()
            this.recyclerView.scrollToPosition(0)
        } else {
            addSelectedMusic()
        }

        val value = this.adapter
        value?.refreshCurrent()
        val mergedStatus2 = this.state
        if (!mergedStatus2.initialized) {
            mergedStatus2.initialized = true
            if (!this.requestParam.disableCache && !this.isUnlimitedOnly()) {
                z = false
            }
            fetchMusic(this, z)
        } else if (this.requestParam.disableCache) {
            val listCount = this.state.list
            listCount.clear()
            val mergedStatus3 = this.adapter
            mergedStatus3?.setData(null)
            fetchMusic(this, true)
        } else if (isSomething != this.isUnlimitedOnly()) {
            val listCount = this.state.list
            listCount.clear()
            val mergedStatus3 = this.adapter
            mergedStatus3?.setData(null)
            fetchMusic(this, this.isUnlimitedOnly())
        } else {
            if (!this.state.cacheConsumed && !ServiceLocator13.getServiceLocator().featureGate.isAvailable()) {
                val musicTaskId = MusicTaskProvider.getActiveTaskId()

                val musicResultSubject = MusicRepository.musicResultSubject?.latestValue()
                val list = musicResultSubject?.list
                if (musicResultSubject != null && list != null && !list.isEmpty()) {
                    // Rebuild the list from the cached recommendation result
                    this.adapter = null
                    val list2 = this.state.list
                    list2.clear()

                    val orEmpty = this
                    val getMusicPanel = musicPanel
                    val currentMusic = getMusicPanel?.currentMusic()
                    if (currentMusic != null && orEmpty.isModelAllowed(currentMusic)) {
                        val list3 = this.state.list
                        list3.add(currentMusic)
                    }

                    val musicList = this.getParams().aiMusicList
                    if (musicList != null) {
                        for (element in musicList) {
                            val musicId = element.musicId
                            val getMusicPanel2 = musicPanel
                            val musicId2 = getMusicPanel2?.currentMusic()?.musicId
                            if (musicId != musicId2) {
                                val musicId3 = element.musicId
                                if (musicId3 != LoopHelperDefaults.musicId) {
                                    val list3 = this.state.list
                                    list3.add(element)
                                }
                            }
                        }
                    }

                    prependModel(musicResultSubject, this.state.topMusic)
                    this.fetchResult(musicResultSubject)
                } else if (StringUtils3.isNotEmpty(musicTaskId)) {
                    fetchMusic(this, true)
                }
            }

            val panelControllerDI = this.panelController
            val visibilityListenerDI = panelControllerDI.getVisibilityListener()
            visibilityListenerDI?.onShow()
            PerfTracer2.end(OpenEditMusicPanelPerformanceMonitor, "music_data_set")
        }

        if (PromoteReplaceConfig.isEnabled()) {
            val adapter2 = this.adapter
            var musicTrack1: String? = ""
            if (adapter2 != null) {
                val dataList = adapter2.getData()
                if (dataList != null) {
                    val size = dataList.size
                    val startIndex = 0
                    val endIndex = if (5 <= size) 5 else size
                    val subList = dataList.subList(startIndex, endIndex)
                    if (subList != null) {
                        val musicIdList = ArrayList<String?>(CollectionUtils.mapFirst(subList, 10))
                        for (music in subList) {
                            musicIdList.add(music.musicId)
                        }
                        musicTrack1 = ListUtils10.joinToString(musicIdList, null, null, null, AFwS274S0000000_34.`get$arr$`(279), 31) ?: ""
                    }
                }
            }
            val replaceWrapper = pluggableSpi(IPromoteReplaceMusicService::class.java)
            replaceWrapper?.setReplaceMusic(musicTrack1)
        }

        this.scrollToAiTabIfNeeded()
        val musicPanelImpl = this.loadingView
        if (musicPanelImpl is StatusTextView) {
            val loadState = musicPanelImpl
            if (loadState.visibility == 0) {
                loadState.refresh()
            }
        }
    }

    override fun onTabSelected() {
        val baseView = this.loadingView
        baseView.onShown()
    }

    override fun getMusicList(): List<MusicModel> {
        return ListUtils10.copyOf(this.state.list)
    }

    override fun onMusicSelected(v: String?) {
        val z = StickerChecks.clearAllStickers(this.state.list, AwS72S1000000_27(v, 15))
        if (z) {
            val musicAdapterBFit = this.adapter
            musicAdapterBFit?.notifyDataSetChanged()
        }
    }

    override fun onVisibilityChanged(z: Boolean) {
        if (z) {
            if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "fix_music_position_on_music_panel", true, false)) {
                if (this.state.flag == true) {
                    this.addSelectedMusic()
                    val musicAdapterBFit = this.adapter
                    musicAdapterBFit?.refreshCurrent()
                }
            }
            this.reportVisibility(true)
        } else {
            val loadState = requireMusicPanel().loadState()
            if (loadState != MusicTab.TAB_AI) {
                if (this.state.flag == true) {
                    this.addSelectedMusic()
                    val musicAdapterBFit = this.adapter
                    musicAdapterBFit?.refreshCurrent()
                }
            }
            this.reportVisibility(false)
        }
    }

    fun isModelAllowed(audio: MusicModel): Boolean {
        if (audio.isMultiMusicFromTemplate) {
            return audio.isMultiMusicFromTemplate && this.getParams().isPreloadEnabled
        }
        return true
    }

    fun fetchResult(result: MusicFetchResult) {
        if (result.type == 2) {
            val mergedStatus = this.state
            mergedStatus.cacheConsumed = true
        }

        val musicList = result.list

        if (musicList != null && !musicList.isEmpty()) {
            val firstElement = this.state
            firstElement.flag = true
            this.populateState(firstElement, result)
        } else {
            this.state.flag = false
            this.insertOnThisDayMusic()
        }

        PerfTracer2.end(OpenEditMusicPanelPerformanceMonitor, "music_data_set")

        val loadState = this.panelController.getVisibilityListener()
        loadState?.onShow()

        val mergedStatus = this.state
        val flag = mergedStatus.flag ?: false

        val tabStringValue = MusicTab.TAB_AI.stringValue
        ToastHelper4.logEditMusic("edit_music", tabStringValue, "", flag)
    }

    fun reportVisibility(z: Boolean) {
        this.getParams().panelState.refreshing = true
        this.getParams().listener.onLoadStart(MusicTab.TAB_AI.stringValue, z, this.isUnlimitedOnly())

        // Report the items visible the first time the list is shown outside the AI tab
        if (this.getParams().currentTab != MusicTab.TAB_AI && this.shouldReport) {
            this.shouldReport = false
            val recyclerView = this.recyclerView
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val startPos = layoutManager.findFirstVisibleItemPosition()
                val endPos = layoutManager.findLastVisibleItemPosition()
                if (startPos <= endPos) {
                    var i = startPos
                    while (true) {
                        var music = adapter?.getData()?.let { ListUtils10.getOrNull(i, it) }
                        if (music != null) {
                            requireMusicPanel().onMusicItemShown(music, MusicTab.TAB_AI, i, null, null, null, null)
                        }
                        if (i == endPos) break
                        i++
                    }
                }
            }
        }

        val hasData = state.list?.isEmpty()?.not() == true
        if (hasData) {
            adapter?.notifyDataSetChanged()
        }

        val onThisDayData = editModel?.creativeModel?.onThisDayData
        if (onThisDayData != null && onThisDayData.isInOnThisDayPreviewPage) {
            onThisDayData.musicSelectedFromV2 = "on_this_day_page_recommend"
        }
    }

    fun setLoadingState(isEmpty: Boolean) {
        if (isEmpty) {
            LiveBackButtonExtension.updateVisibility(8, this.loadingView)
        } else {
            val loadingView = this.needsStatusBarReset
            if (loadingView) {
                this.needsStatusBarReset = false
                val loadingView2 = this.loadingView
                StatusBarHelper.setStatusBar(loadingView2.context, true)
            }
            val contentContainer = this.contentContainer
            if (contentContainer != null) {
                LiveBackButtonExtension.setVisibility(contentContainer, 8)
            }
            LiveBackButtonExtension.updateVisibility(0, this.loadingView)
            val loadingView2 = this.loadingView
            if (loadingView2 is LoadingStateView) {
                val stateView = loadingView2
                stateView.show()
            }
        }
    }

    override fun onMusicCollectChanged(v: String?, z: Boolean) {
        requireMusicPanel().onMusicCollectChanged(v, z)
        val list = this.state.list
        var wasUpdated = false
        for (music in list) {
            if (music.musicId == v) {
                if (z) {
                    music.collectionType = MusicModel.CollectionType.COLLECTED
                } else {
                    music.collectionType = MusicModel.CollectionType.NOT_COLLECTED
                }
                wasUpdated = true
            }
        }
        if (wasUpdated) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCollectionChanged(audio: MusicModel, type: MusicModel.CollectionType?) {
        val musicId = audio.musicId
        for (item in this.state.list) {
            if (item.musicId == musicId) {
                for (listItem in item.mergedMusicList) {
                    listItem.collectionType = type
                }
            }
        }
    }

    fun playMusicAt(index: Int, shouldUseMDPDownloader: Boolean) {
        val noneStatusView = adapter
        noneStatusView?.setSelectedIndex(index)

        val panel = requireMusicPanel()
        val musicId = ListProtector.get(state.list, index).musicId
        panel.selectMusicById(musicId ?: "")

        val getMusic = ListProtector.get(state.list, index)
        val musicId2 = getMusic

        if (musicId2 != null) {
            musicId2.shouldUseMDPDownloader = shouldUseMDPDownloader
            val loadingView = requireMusicPanel()
            loadingView.playMusic(index, musicId2, MusicTab.TAB_AI.stringValue, true, false)
        }
    }

    fun populateState(wd: CollectState2, result: MusicFetchResult) {
        val currentSelectedAudio = extractAVMusic(panelController.getMusicState().getSelectedAudio())
        val selectedMusicModel = currentSelectedAudio?.let { AVMusicConverter.toMusicModel(it) }

        for (item in wd.list) {
            panelController.bindMusic(item)
            item.setLogPbOrNot(result.logPb)
        }

        if (selectedMusicModel != null && !ListUtils17.containsMusicId(wd.list, selectedMusicModel) && getParams().selectConfig.hasRecommended && !selectedMusicModel.isMultiMusicFromTemplate) {
            ListProtector.add(wd.list, 0, selectedMusicModel)
        }

        val isLoadingFlag = getParams().isLoadingFlag.invoke()
        adapter?.smartExtendEnabled = isLoadingFlag
        val musicIndexInReplaceMusicPage = getParams().replaceInfo.invoke().replaceMusicIndex

        val resultList = result.list
        if (resultList != null) {
            // Keep only results that are not already in the list or merged into the selected music
            val filteredList = ArrayList<MusicModel>()
            for (newMusic in resultList) {
                val firstMusic = wd.list
                if (!(firstMusic.isEmpty()) && ListProtector.get(firstMusic, 0).musicId == newMusic.musicId) {
                    continue
                }
                var shouldSkip = false
                for (oldMusic in wd.list) {
                    if (oldMusic.musicId == newMusic.musicId) {
                        shouldSkip = true
                        break
                    }
                }
                if (shouldSkip) {
                    continue
                }
                if (musicIndexInReplaceMusicPage == null || selectedMusicModel == null) {
                    filteredList.add(newMusic)
                } else {
                    val mergedMusics = selectedMusicModel.mergedMusicList
                    val mergedIds = ArrayList<String?>(CollectionUtils.mapFirst(mergedMusics, 10))
                    for (merged in mergedMusics) {
                        mergedIds.add(merged.musicId)
                    }
                    if (!mergedIds.contains(newMusic.musicId)) {
                        filteredList.add(newMusic)
                    }
                }
            }
            for (validMusic in filteredList) {
                val copied = validMusic.clone()
                if (copied != null) {
                    copied.setLogPbOrNot(result.logPb)
                    copied.fromRecommend = result.fromRecommend
                    if (!isLoadingFlag) {
                        copied.isSmartExtended = false
                        copied.smartExtendMusicList = null
                    }
                    wd.list.add(copied)
                }
            }
        }

        wd.cursor = result.cursor
        wd.requestId = result.requestId
        wd.hasMore = result.hasMore
        wd.count = result.list?.size ?: 0

        setupAdapter()
    }

    companion object {
        @JvmStatic
        fun resetTrim(audio: MusicModel) {
            audio.musicStart = 0
            audio.musicStartFromCut = 0
            audio.musicBeginTime = 0
            audio.musicEndTime = 0
            audio.musicEndFromCut = 0
            audio.isTrimPointRecommended = false
        }

        @JvmStatic
        fun prependModel(strM: MusicFetchResult, element: MusicModel) {
            val newList = ArrayList<MusicModel>()
            if (!TextUtils.isEmpty(element.musicId)) newList.add(element)
            strM.list?.forEach { if (it.musicId != element.musicId) newList.add(it) }
            strM.list = newList
        }

        // Fills the list with local music, then combines the recommended list with the local music source
        @JvmStatic
        fun fetchMusic(v: ControllerC, force: Boolean) {
            v.needsStatusBarReset = v.state.flag == false
            val wd = v.state
            wd.flag = null
            val fetchSource: Observable4<*>
            if (wd.isLoaded) {
                val factory = MusicParamsFactory.instance
                val sourceList = v.getParams().musicList
                val sourceModel = v.getParams().musicModel.latest()
                val musicState = v.panelController.getMusicState()
                fetchSource = Observable4.fromCallable(MusicSourceCallable(sourceModel, sourceList, factory, musicState))
                    .subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
            } else {
                fetchSource = Observable4.just(wd.topMusic)
            }
            val singleSelect = v.getParams().isSingleSelect
            if ((!singleSelect && !v.isUnlimitedOnly()) || (v.requestParam.isReplaceMusic && v.isUnlimitedOnly())) {
                val diContainer = v.diContainer
                if (diContainer != null) {
                    diContainer.getService(null, VideoPublishEditModel::class.java)
                }
                val initialEvent = AwS554S0100000_27(v, 1168)
                if (v.musicPanel?.currentMusic() == null && SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_adapter_no_fill_capsule_in_panel_opt", true, true)) {
                    initialEvent.invoke()
                }
                val recyclerView = v.musicPanel?.currentMusic()
                if (recyclerView != null && !recyclerView.isStripMusic && v.isModelAllowed(recyclerView) && !ListUtils17.containsMusicId(v.state.list, recyclerView)) {
                    v.state.list.add(recyclerView)
                    initialEvent.invoke()
                }
            }
            if (v.getParams().recommended.enabled && v.getParams().recommended.value != null) {
                val valueNotNull = v.getParams().recommended.value ?: throw IllegalArgumentException("Required value was null.")
                v.state.list.add(valueNotNull)
            }
            val aiMusicList = v.getParams().aiMusicList
            if (aiMusicList != null) {
                for (element in aiMusicList) {
                    if (element.musicId != v.musicPanel?.currentMusic()?.musicId) {
                        val value = element.musicId
                        if (value != LoopHelperDefaults.musicId && !ListUtils17.containsMusicId(v.state.list, element)) {
                            v.state.list.add(element)
                        }
                    }
                }
            }
            if (v.state.list.size > 0) {
                v.setupAdapter()
                val recommended = v.getParams().recommended
                val value = if ((!recommended.enabled || !v.getParams().contentContainerFlag) && recommended.enabled) 0 else 1
                if (v.getParams().pageType == MusicPageType.REPLACEMUSICPAGE && value != 0) {
                    v.playMusicAt(0, false)
                }
                v.contentContainer.let { target ->
                    if (target != null) {
                        target.setBeginningChildViewsInvisible(v.state.list.size)
                        LiveBackButtonExtension.setVisibility(target, 0)
                    }
                }
            } else {
                v.contentContainer.let { target ->
                    if (target != null) {
                        target.setBeginningChildViewsInvisible(0)
                        LiveBackButtonExtension.setVisibility(target, 0)
                    }
                }
            }
            val cached = if (!force) MusicRepository.musicResultSubject?.latestValue() else null
            val resultSource: Observable4<*>
            if (cached != null && cached.list != null) {
                resultSource = Observable4.just(MusicRepository.musicResultSubject?.latestValue())
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val requestParam: IMusicRequestParam = v.requestParam
                requestParam.pinnedMusicId = null
                val count = PreEmbTaskManager.getRequestMusicCount(v.context, v.getParams().isPreloadEnabled)
                val request = MusicRepository.requestAiPanelMusicList(0, count, currentTimeMillis, requestParam, v.getParams().isPreloadEnabled)
                    .map(SuggestMusicMapper(currentTimeMillis, 1))
                    .subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
                val subject = MusicRepository.musicResultSubject
                resultSource = if (!force && subject != null) subject else request
            }
            val disposable = ObservableHooks.wrap(
                Observable4.combineLatest(resultSource, fetchSource, MusicFetchCombiner(v)),
                AFwS228S0000000_7.`get$arr$`(383)
            ).subscribe(
                DispatchingConsumer8(v, 17),
                ConsumerDispatcher4(v, 190)
            )
            v.requireMusicPanel().bindingScope().add(disposable)
        }
    }
}
