/*
 * Handles ViewPager callbacks for two screens chosen by kind: kind 0 only forwards the selected
 * page to a results view model, and kind 1 drives a course video pager. For kind 1, scrolling
 * tells every VideoSwipeListener that loading started and, once the offset settles near zero,
 * which item is shown. Each scroll-state change tells them that loading ended. Page selection
 * records the previous and current index, updates the player view model, starts fetches for nearby
 * videos that are not yet available, and moves attachment from the previous page state to the
 * current one. Other kinds fall through to the base class.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem
import kotlin.jvm.internal.AwS213S0300000_2
import kotlin.jvm.internal.AwS564S0100000_2
import webcast.api.smb.ListSMBCourseVideosRequest

// ViewPager 的页面切换监听器：kind == 0 用于混剪结果页，kind == 1 用于课程视频播放页
class CoursePageChangeListener(@JvmField var target: Any?, @JvmField val kind: Int) : PageChangeListenerBase() {

    /**
     * This is called repeatedly during a drag, so kind 1 sends onLoadingStart many times per
     * swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> return  // 空实现
            1 -> {
                // kind == 1：滑动过程中通知各监听器，当偏移量为 0 时把当前页通知给监听器
                val videoPlayerPagerAssem = target as VideoPlayerPagerAssem
                videoPlayerPagerAssem.listeners.forEach { listener: VideoSwipeListener ->
                    listener.onLoadingStart()
                }
                // An offset below 1e-10 counts as zero, meaning the pager rests exactly on
                // position. findCurrentItem may return null, and then no selection is sent.
                if (positionOffset < 1.0E-10f) {
                    videoPlayerPagerAssem.findCurrentItem()?.let { selectedItem ->
                        videoPlayerPagerAssem.listeners.forEach { listener: VideoSwipeListener ->
                            listener.onVideoSelected(selectedItem, position)
                        }
                    }
                }
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                // 将选中页传递给结果页 ViewModel
                val mixStudioResultsPageV2Assem = target as MixStudioResultsPageV2Assem
                val resultsVM2 = mixStudioResultsPageV2Assem.getResultsVM2()
                resultsVM2.selectPage(position)
            }
            1 -> {
                // kind == 1：核心切页逻辑，记录 lastIndex，并为当前位置前后 3 个范围内尚未获取的视频发起获取请求
                val videoPlayerPagerAssem = target as VideoPlayerPagerAssem
                // lastIndex must be saved before currentIndex is overwritten, because the detach
                // step below uses it to find the page being left.
                videoPlayerPagerAssem.lastIndex = videoPlayerPagerAssem.currentIndex
                videoPlayerPagerAssem.currentIndex = position
                val playerVM: PcsCourseVideoPlayerVM = videoPlayerPagerAssem.getPlayerVM()

                // The view model's currentIndex is updated before the fetch window is computed.
                playerVM.setState { copy(currentIndex = position) }

                val videoIds = playerVM.getState<VideoPositionState>().videoIds
                // A mutable copy is edited so that the FETCHING markers can be written back in one
                // setState call.
                val mutableList = videoIds.toMutableList()
                val idsToFetch = mutableSetOf<String>()

                // 前后各 3 个视频中尚未获取的项标记为获取中
                val startIndex = maxOf(0, position - 3)
                // Example: position 1 in a list of 10 gives indices 0 to 4, and position 8 gives 5
                // to 9. An empty list gives endIndex -1, so the loop does not run.
                val endIndex = minOf(mutableList.size - 1, position + 3)
                for (i in startIndex..endIndex) {
                    // Only NOT_AVAILABLE items are marked FETCHING. Items that are already
                    // fetching or loaded are not requested again when the user swipes back.
                    if ((ListProtector.get(mutableList, i) as CourseVideoItem).fetchStatus == VideoFetchStatus.NOT_AVAILABLE) {
                        val copy = CourseVideoItem.copyWithStatus(ListProtector.get(mutableList, i) as CourseVideoItem, VideoFetchStatus.FETCHING, 3)
                        ListProtector.set(mutableList, i, copy)
                        idsToFetch.add(copy.id)
                    }
                }

                // When there is nothing to fetch, the video list in state is left as it was.
                if (idsToFetch.isNotEmpty()) {
                    playerVM.setState { copy(videoIds = mutableList) }
                    val targetVM = playerVM.lazyValue.value as CourseVideoFetcher
                    val request = ListSMBCourseVideosRequest()
                    // If there is no cached source, -1 is sent for both the anchor id and the
                    // course id.
                    request.anchorId = playerVM.getCachedSource()?.anchorId ?: -1L
                    request.courseId = playerVM.getCachedSource()?.courseId ?: -1L
                    request.videoIdList = ArrayList(idsToFetch)
                    request.scene = 3
                    val stateUpdate = AwS564S0100000_2(playerVM, 860)
                    val itemsUpdate = AwS213S0300000_2(mutableList, playerVM, idsToFetch, 21)
                    // 在获取器的协程作用域中发起请求
                    CoroutineLaunchers.launch(targetVM.scope, null, null, CourseVideosFetchJob(targetVM, request, stateUpdate, itemsUpdate, null), 3)
                }

                // 取出当前页和上一页的 VideoPageState
                val videoPageState = videoPlayerPagerAssem.pageStates[videoPlayerPagerAssem.currentIndex]
                // Either lookup may be null. When lastIndex equals currentIndex, the same state is
                // detached and, if it is playable, attached again.
                val videoPageState2 = videoPlayerPagerAssem.pageStates[videoPlayerPagerAssem.lastIndex]
                videoPageState2?.onViewDetached()  // 上一页解绑

                // If the current page has no playable video, a callback keyed to currentIndex is
                // stored in pagerCallback and listeners are not told about an insertion.
                if (videoPageState == null || !videoPageState.hasPlayableVideo()) {
                    // 当前页无可播放视频：设置 ViewHolderAvailableCallback
                    videoPlayerPagerAssem.pagerCallback = ViewHolderAvailableCallback(videoPlayerPagerAssem.currentIndex, AwS564S0100000_2(videoPlayerPagerAssem, 564))
                    return
                }
                videoPageState.onViewAttached()  // 当前页绑定
                videoPageState.let { state ->
                    videoPlayerPagerAssem.listeners.forEach { listener: VideoSwipeListener ->
                        listener.onVideoInserted(videoPlayerPagerAssem.lastIndex, videoPlayerPagerAssem.currentIndex, state)
                    }
                }
                // Clearing pagerCallback after a successful attach drops any callback left behind
                // by an earlier unplayable page.
                videoPlayerPagerAssem.pagerCallback = null
            }
            else -> super.onPageSelected(position)
        }
    }

    /**
     * Kind 1 reports onLoadingEnd on every state change, including the start of a drag.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> return  // 空实现
            1 -> {
                val videoPlayerPagerAssem = target as VideoPlayerPagerAssem
                videoPlayerPagerAssem.setNearbyFadingMode(state == 1)  // 手指拖动时启用渐隐模式
                videoPlayerPagerAssem.listeners.forEach { listener: VideoSwipeListener ->
                    listener.onLoadingEnd()
                }
            }
            else -> super.onPageScrollStateChanged(state)
        }
    }
}
