package app.ui

import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightMixStyleSetting
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS261S0000000_26
import alrelin.api.anchor.AnchorLiveFragmentListResponse

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
class LiveFragmentInfosFetcher(
    private val viewModel: LiveHighlightViewModel,
    private val roomId: String,
    private val tabType: Int,
    private val replayMode: ReplayMode,
    private val targetId: String,
    private val isReplay: Boolean,
    private val autoCut: Boolean?,
    private val elementFilter: Int?,
    private val selectedTabType: Int
) {
    suspend fun fetch() {
        try {
            val startTime = System.currentTimeMillis()
            val response = viewModel.dataSource.fragmentOperator.fetchLiveFragmentInfos(
                roomId = roomId,
                // Tab 0 only sends the target id in pure replay mode
                targetId = if (tabType == 0 && replayMode != ReplayMode.PURE) "" else targetId,
                isReplay = isReplay,
                tabType = tabType,
                autoCut = autoCut,
                elementFilter = elementFilter
            )
            handleResponse(response, startTime)
        } catch (e: Exception) {
            viewModel.setState(AFwS261S0000000_26.`get$arr$`(87))
        }
    }

    private fun handleResponse(
        response: ExtraBaseResponse?,
        startTime: Long
    ) {
        var anchorLiveFragmentListResponse: AnchorLiveFragmentListResponse.ResponseData? = response?.data as AnchorLiveFragmentListResponse.ResponseData?
        
        viewModel.hasAutoPostNotice = anchorLiveFragmentListResponse?.showAutoPostNotice ?: false
        val elapsedMs = System.currentTimeMillis() - startTime
        if (viewModel.firstRequest) {
            viewModel.firstRequest = false
            ReplayReporter.reportRequest(
                duration = elapsedMs,
                replayTabType = 3,
                url = "/anchor/live_fragment/list/",
                httpCode = response?.statusCode,
            )
        }
        if (anchorLiveFragmentListResponse != null) {
            processData(anchorLiveFragmentListResponse)
        } else {
            viewModel.setState(AFwS261S0000000_26.`get$arr$`(86))
        }
    }

    private fun processData(responseData: AnchorLiveFragmentListResponse.ResponseData) {
        val tabs = ArrayList<LiveHighlightPagerItem>()
        if (tabType == 4) {
            val fragmentItems = responseData.fragmentList.takeIf { it.isNotEmpty() }
            fragmentItems?.let {
                tabs.add(
                    LiveHighlightPagerItem(
                        DisplayUtils3.getStringFormatted(R.string.ue7, it.size.toString()),
                        ReplayTabType.HIGHLIGHT.value,
                        
                        videoList = it.map { item ->
                            viewModel.toFragmentItem(item, isReplay, false, autoCut == true, ReplayTabType.HIGHLIGHT)
                        }.toMutableList(),
                        DisplayUtils3.getStringResource(R.string.uiy)
                    )
                )
            }
        } else {
            val roomMap = responseData.roomMap
            val roomData = roomMap[roomId]
            roomData?.let { room ->
                room.fragmentList.takeIf { it.size > 0 }?.let { fragmentList ->
                    val title = if (tabType == 5) {
                        DisplayUtils3.getStringFormatted(R.string.x6u, fragmentList.size.toString())
                    } else {
                        DisplayUtils3.getStringFormatted(R.string.ue7, fragmentList.size.toString())
                    }
                    val highlightItems = fragmentList.map { item ->
                        viewModel.toFragmentItem(item, isReplay, room.roomRevertSwitch == 1, autoCut == true, ReplayTabType.HIGHLIGHT)
                    }.toMutableList()
                    val highlightTab = LiveHighlightPagerItem(name = title, type = ReplayTabType.HIGHLIGHT.value,
                        videoList = highlightItems,
                        DisplayUtils3.getStringResource(R.string.uiy))
                    // The highlight tab is only shown when auto cut is explicitly off
                    if (autoCut == false) {
                        tabs.add(highlightTab)
                    }
                }

                val autoCutItems = viewModel.toHighlightItems(room, ArrayList(room.highlightCollection?.elementList ?: listOf()), isReplay, autoCut, elementFilter)
                if (autoCutItems.isNotEmpty()) {
                    tabs.add(
                            LiveHighlightPagerItem(
                                name = DisplayUtils3.getStringFormatted(R.string.ue5, autoCutItems.size.toString()),
                                type = ReplayTabType.AUTOCUT.value,
                                videoList = autoCutItems,
                                DisplayUtils3.getStringResource(R.string.uiy)
                            )
                    )
                }
                
                if (autoCut == true || LiveReplayHighlightMixStyleSetting.isV2()) {
                    val highlightPostingElements = room.highlightCollection?.elementList?.filter { it.postStatus == PostStatus.POST_STATUS_PROCESSING.value } ?: listOf()
                    val fragmentPostingElements = room.fragmentList.filter { it.postStatus == PostStatus.POST_STATUS_PROCESSING.value }
                    if (highlightPostingElements.isEmpty() && fragmentPostingElements.isEmpty()) {
                        viewModel.setState { copy(postingStatus = PostingStatus.SUCCESS) }
                    } else {
                        for (element in highlightPostingElements) {
                            viewModel.setState { copy(postingStatus = PostingStatus.POSTING, liveHighlight = element) }
                        }
                        for (element in fragmentPostingElements) {
                            viewModel.setState { copy(postingStatus = PostingStatus.POSTING, fragmentInfo = element) }
                        }
                    }
                }
            }
        }
        
        viewModel.setState { copy(contentState = LiveHighlightContentState.RequestSuccess) }
        viewModel.setState { copy(videoTypes = tabs) }
        viewModel.setState { copy(fragmentInfos = responseData) }
        
        val videoList = ArrayList<HighlightVideoItem>()
        tabs.forEach { videoList.addAll(it.videoList) }
        viewModel.setState { 
            copy(playList = videoList.filter { it.type == ReplayTabType.HIGHLIGHT.value }.map { it.fragmentId })
        }
        
        val targetTab = tabs.firstOrNull { it.type == selectedTabType }
        if (targetId.isEmpty()) {
            viewModel.selectFragment(targetTab?.videoList?.pickOne(), false)
        } else if (targetTab != null) {
            val targetFragment = targetTab.videoList.firstOrNull { it.fragmentId == targetId.toLongOrNull() }
            if (targetFragment != null) {
                viewModel.selectFragment(targetFragment, false)
            } else {
                viewModel.selectFragment(targetTab.videoList.pickOne(), false)
            }
        } else {
            viewModel.selectFragment(targetTab?.videoList?.pickOne(), false)
        }
    }
}
