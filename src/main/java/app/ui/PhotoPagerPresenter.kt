/*
 * Shows the photo-mode images of one Aweme in a pager that can run in infinite-scroll mode, and
 * reports page changes as slide logs, delayed tasks and animation callbacks on the current image
 * holder. bindAweme feeds the Aweme into the adapter and a shared SlideLoadStats and then fires a
 * selection for page 0. startAutoScroll and pauseAutoScroll drive the pager's runnable and
 * progress controller directly. In infinite mode, raw pager items are reduced modulo the image
 * count wherever a real index is needed. onCleared resets stats and pager counters, stops
 * listening, and fires a final start callback.
 */
package app.ui

import lambdas.PhotoTaskRunnable
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.tiktok.lite.R

class PhotoPagerPresenter(
    parent: ViewGroup,
    private val searchScene: String,
    backgroundColor: BackgroundColor,
    sceneCallback: (String) -> Unit,
    config: SearchConfig,
    private val animationListener: PhotoAnimationListener?,
) : PhotoPagerApi, PageSelectionListener {

    private val sceneCallback = sceneCallback

    private val viewPager: PhotoModeViewPager
    private val pageState = SlideLoadStats()
    private val pagerAdapter = PhotoPagerAdapter(parent.context, searchScene, backgroundColor, pageState, sceneCallback, config)
    private val extraViews = ArrayList<View>()
    private var currentAweme: Aweme? = null
    private var silentSwitch = false
    /**
     * The flag names are the reverse of those in the grid presenter: pendingSlide is set by every
     * startAutoScroll and gates logging under the experiment, while hasPendingSelect with
     * pendingIndex is the one-shot skip of a selection on the requested index.
     */
    private var hasPendingSelect = false
    private var pendingIndex = 0
    private var pendingSlide = false
    private var isInfiniteScroll = false

    init {
        val inflater = InflaterUtils.getInflater(parent.context)
        viewPager = InflaterUtils.inflate(inflater, R.layout.eei, parent, false)
            .findViewById(R.id.pt9)
        if (PreInflateGate.isEnabled()) {
            for (i in 0 until 2) {
                extraViews.add(ViewInflater.inflate(parent.context, R.layout.eeh, parent, false))
            }
        }
    }

    private var extraParams: Map<String, String>? = null

    override fun setExtraParams(params: Map<String, String>?) {
        extraParams = params
        // The adapter's search id is null when params is null or has no "search_id" key.
        pagerAdapter.searchId = params?.get("search_id")
    }

    override fun updateAweme(aweme: Aweme?, silentSwitch: Boolean, videoDuration: Long?, minPlayTime: Int?) {
        this.silentSwitch = silentSwitch
        bindAweme(aweme, videoDuration, minPlayTime)
    }

    override fun bindAweme(aweme: Aweme?, videoDuration: Long?, minPlayTime: Int?) {
        // Pending flags survive a rebind of an equal Aweme and are cleared only when a different
        // one arrives.
        if (aweme != currentAweme) {
            hasPendingSelect = false
            pendingSlide = false
        }
        currentAweme = aweme
        pagerAdapter.aweme = aweme
        pageState.aweme = aweme
        if (aweme == null) return
        val images = aweme.photoModeImageInfo?.imageList
        viewPager.setSupportSlide(false)
        viewPager.adapter = pagerAdapter
        pagerAdapter.recycledViews = extraViews
        // The list is replaced only when it differs. Unlike the grid presenter, the current item
        // is not reset here.
        if (images != null && pagerAdapter.images != images) {
            pagerAdapter.pendingScroll = true
            pagerAdapter.images = images
            pagerAdapter.notifyDataSetChanged()
        }
        if (videoDuration != null && minPlayTime != null) {
            viewPager.autoScrollDelay = videoDuration + minPlayTime.toLong()
            viewPager.progressController.minPlayTime = minPlayTime
        }
        // This pager has no loop edge pages, so position 0 is the first photo.
        onPageSelected(0)
    }

    override fun setInitialPhotoIndex(position: Int) {
        viewPager.setCurrentPhotoItem(position)
    }

    override fun setCurrentPhotoItem(position: Int) {
        viewPager.setCurrentPhotoItem(position)
    }

    override fun attachPageListener() {
        pageState.let { state ->
            val index = viewPager.currentItem
            // In infinite mode the raw item is reduced to a real index, e.g. item 7 with 3 images
            // gives 1; this needs a non-empty image list.
            state.currentIndex = if (isInfiniteScroll) index % pagerAdapter.images.size else index
        }
        viewPager.addPageSelectionListener(this)
    }

    override fun startAutoScroll(pendingIndex: Int?) {
        pendingSlide = true
        if (pendingIndex != null) {
            hasPendingSelect = true
            this.pendingIndex = pendingIndex
        }
        val pager = viewPager
        // The queued runnable is removed before the repost below, so only one auto-scroll step is
        // pending at a time.
        pager.isAutoScrollPaused = false
        HandlerHook.viewRemoveCallbacks(pager, pager.autoScrollRunnable)
        if (pendingIndex != null) {
            var target = pendingIndex
            if (pager.isInfiniteScroll) {
                // Map the index into the loop the pager is currently in
                val currentItem = pager.currentItem
                val currentAdapter = pager.adapter
                // The size is the real image count for this adapter type; other adapters fall back
                // to their count and must not be null.
                val size = if (currentAdapter is PhotoPagerAdapter) currentAdapter.images.size else currentAdapter!!.count
                // Example: size 4, currentItem 10 and pendingIndex 1 give 1 + 8 = 9, which is
                // behind 10 and becomes 13; 13 % 4 is still 1, so the pager moves forward to the
                // next copy of that image.
                target += currentItem - currentItem % size
                if (target < currentItem) {
                    target += size
                }
            }
            pager.targetItem = target
            pager.scrollToItem(target, false)
        }
        val controller = pager.progressController
        controller.isPlaying = true
        controller.progressBar.isPlaying = true
        controller.update()
        // The next automatic page turn is scheduled 1500 ms from now.
        HandlerHook.viewPostDelay(pager, pager.autoScrollRunnable, 1500L)
        // Starting auto-scroll fires onAnimationEnd on the current holder, while pauseAutoScroll
        // and onCleared fire onAnimationStart.
        notifyCallbackForCurrent(isStart = false)
    }

    override fun pauseAutoScroll(): Int {
        // The callback fires before the pause, while the current holder is still found from the
        // pager's current item.
        notifyCallbackForCurrent(isStart = true)
        val pager = viewPager
        pager.isAutoScrollPaused = true
        val controller = pager.progressController
        controller.isPlaying = false
        controller.progressBar.isPlaying = false
        controller.update()
        HandlerHook.viewRemoveCallbacks(pager, pager.autoScrollRunnable)
        pager.cycleCount = 0
        return viewPager.getCurrentPosition()
    }

    override fun getCurrentPosition(): Int {
        val position = viewPager.getCurrentPosition()
        if (PhotoModeConfig.downgradeType == 2) {
            val images = currentAweme?.photoModeImageInfo?.imageList?.let { ListUtils.getOrNull(position, it) }
            val url = images?.bitrateImages?.let { ListUtils.getOrNull(0, it) }?.image
                ?: images?.displayImageNoWatermark
            ExecutorHolder.getExecutor().execute(PhotoTaskRunnable(url, 5))
        }
        val settings = SearchSettingFlags.getValue()
        // This needs both bits of the 0x21 mask, the first photo and the general_search scene.
        if ((settings and 0x21) == 33 && position == 0 && searchScene == "general_search") {
            ExecutorHolder.getExecutor().execute(PhotoTaskRunnable(this, 6))
        }
        return position
    }

    override fun setLastPhotoIndex(index: Int) {
        viewPager.setLastPhotoIndex(index)
    }

    override fun addOnPageListener(listener: PhotoPageListener) {
        viewPager.pageChangeListeners.addIfAbsent(listener)
        pagerAdapter.pageListener = listener
    }

    override fun removeOnPageListener(listener: PhotoPageListener) {
        viewPager.pageChangeListeners.remove(listener)
        pagerAdapter.pageListener = null
    }

    override fun setPageTransformer(transformer: PhotoPageTransformer) {
        viewPager.setTransformer(transformer)
    }

    override fun setInfiniteScroll(enabled: Boolean) {
        isInfiniteScroll = enabled
        pagerAdapter.isInfiniteScroll = enabled
        viewPager.setIsInfiniteScroll(enabled)
    }

    override fun getItemCount(): Int {
        // In infinite mode the adapter count is not the number of photos, so the image list size
        // is reported instead.
        return if (isInfiniteScroll) pagerAdapter.images.size else pagerAdapter.getCount()
    }

    // --- PageSelectionListener ---

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (silentSwitch) return
        if (searchScene == "general_search" && SearchExperimentFlag.setting.value as Boolean) {
            if (!pendingSlide) return
        }
        // The one-shot skip is used up by the first selection that gets this far, whether or not
        // the position matches.
        if (SearchPhotoModeBugFixGate.isEnabled() && hasPendingSelect) {
            hasPendingSelect = false
            if (position == pendingIndex) return
        }
        currentAweme?.let { aweme ->
            SearchEventLogger.logPhotoSlide(searchScene, "auto", aweme, position, "right", null, false,
                getItemCount(), extraParams, null, false, null, -1L, 1, null, null, null, "", null)
        }
        pageState.let { state ->
            state.maxIndex = kotlin.math.max(state.maxIndex, position)
        }
        HandlerHook.viewPostDelay(viewPager, PhotoTaskRunnable(this, 7), 200L)
        // Selections fire onAnimationEnd only after startAutoScroll has run for the current Aweme.
        if (pendingSlide) {
            notifyCallbackForCurrent(isStart = false)
        }
    }

    // Finds the holder of the current page among the pager's children
    fun findCurrentHolder(): PhotoModeImageViewHolder? {
        // Any exception while scanning children is swallowed and yields null, as does finding no
        // child whose holder matches.
        try {
            var currentIdx = viewPager.currentItem
            if (isInfiniteScroll) currentIdx = currentIdx % pagerAdapter.images.size
            for (i in 0 until viewPager.childCount) {
                // Children without a PhotoModeImageViewHolder tag are skipped.
                val holder = viewPager.getChildAt(i)?.tag as? PhotoModeImageViewHolder ?: continue
                if (holder.position == currentIdx) return holder
            }
        } catch (e: Exception) {}
        return null
    }

    fun notifyCallbackForCurrent(isStart: Boolean) {
        animationListener?.let { listener ->
            val triggerView = findCurrentHolder()?.animationTarget ?: return
            if (isStart) listener.onAnimationStart(triggerView) else listener.onAnimationEnd(triggerView)
        }
    }

    // --- End PageSelectionListener ---

    override fun getView(): View {
        return viewPager
    }

    override fun onCleared() {
        // The play-end report runs before the stats fields are cleared.
        pageState.reportPlayEnd()
        pageState.currentIndex = null
        pageState.reported = false
        pageState.maxIndex = 0
        pageState.imageLoadStates.clear()
        pageState.imageLoadTimes.clear()
        viewPager.targetItem = 0
        viewPager.pageChangeListeners.clear()
        viewPager.cycleCount = 0
        viewPager.cycleCompleted = false
        val recorder = (pluggableSpi(ISearchService::class.java) as? ISearchService)?.getSlideRecorder(searchScene)
        recorder?.reset()
        viewPager.removePageSelectionListener(this)
        // This runs after the selection listener is removed, so the current holder gets a final
        // onAnimationStart.
        notifyCallbackForCurrent(isStart = true)
    }
}
