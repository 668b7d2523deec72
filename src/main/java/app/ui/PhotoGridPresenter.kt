/*
 * Shows the photo-mode images of one Aweme in a looping pager and turns page selections into slide
 * logs and delayed tasks. bindAweme pushes the Aweme into the adapter and into a SlideLoadStats
 * that both share, replaces the image list only when it changed, and then fires a synthetic
 * selection for the first real page. attachPageListener registers this presenter for page
 * selections, and onCleared undoes it and resets the stats and pager counters. The flags set by
 * updateAweme and startAutoScroll decide whether a given selection is logged or skipped.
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

class PhotoGridPresenter(
    parent: ViewGroup,
    private val searchScene: String,
    backgroundColor: BackgroundColor,
    private val sceneCallback: (String) -> Unit,
    config: SearchConfig,
) : PhotoPagerApi, PageSelectionListener {

    private val gridPager: LoopPhotoViewPager
    private val pageState = SlideLoadStats()
    /**
     * The adapter receives the same pageState instance, so the adapter and this presenter read and
     * write one set of slide stats.
     */
    private val adapter = LoopPhotoPagerAdapter(parent.context, searchScene, backgroundColor, pageState, sceneCallback, config)
    /**
     * These views are filled only when the pre-inflate gate is on (two views), and bindAweme hands
     * them to the adapter as its recycled views.
     */
    private val extraViews = ArrayList<View>()
    private var currentAweme: Aweme? = null
    /**
     * When true, onPageSelected returns before logging anything; updateAweme sets it on every
     * call.
     */
    private var silentSwitch = false
    /**
     * pendingSelect and pendingIndex form a one-shot skip: the first selection after
     * startAutoScroll(index) is ignored if it lands on that index. hasPendingSelect is set by
     * every startAutoScroll call and gates logging under the general_search experiment.
     */
    private var pendingSelect = false
    private var hasPendingSelect = false
    private var pendingIndex = 0

    init {
        val inflater = InflaterUtils.getInflater(parent.context)
        gridPager = InflaterUtils.inflate(inflater, R.layout.eej, parent, false)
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
    }

    override fun getView(): View = gridPager

    override fun updateAweme(aweme: Aweme?, silentSwitch: Boolean, videoDuration: Long?, minPlayTime: Int?) {
        this.silentSwitch = silentSwitch
        bindAweme(aweme, videoDuration, minPlayTime)
    }

    override fun bindAweme(aweme: Aweme?, videoDuration: Long?, minPlayTime: Int?) {
        // The pending flags are cleared only when a different Aweme arrives by equality, so
        // rebinding the same Aweme keeps a pending selection alive.
        if (aweme != currentAweme) {
            pendingSelect = false
            hasPendingSelect = false
        }
        currentAweme = aweme
        adapter.aweme = aweme
        pageState.aweme = aweme
        // A null Aweme still clears the adapter's and the stats' references but leaves the pager
        // as it was.
        if (aweme == null) return
        val images = aweme.photoModeImageInfo?.imageList
        gridPager.setSupportSlide(false)
        gridPager.adapter = adapter
        adapter.recycledViews = extraViews
        if (images != null) {
            // The list is swapped and the adapter notified only when it differs, which avoids a
            // full refresh on rebinding.
            if (adapter.images != images) {
                adapter.pendingScroll = true
                adapter.images = images
                adapter.notifyDataSetChanged()
            }
            // The pager returns to the first photo on every bind with a non-empty list, even when
            // the list did not change.
            if (adapter.getRealCount() > 0) {
                gridPager.setCurrentPhotoItem(0)
            }
        }
        if (videoDuration != null && minPlayTime != null) {
            // The interval is the sum of both values, e.g. 3000 and 500 give 3500, in whatever
            // unit the caller uses.
            gridPager.autoScrollInterval = videoDuration + minPlayTime
            gridPager.progressController.minPlayTime = minPlayTime
        }
        // In a loopable adapter, position 0 is an edge page that onPageSelected ignores, so the
        // first real page sits at 1.
        onPageSelected(if (adapter.isLoopable()) 1 else 0)
    }

    override fun attachPageListener() {
        pageState.currentIndex = gridPager.currentItem
        gridPager.addPageSelectionListener(this)
    }

    override fun startAutoScroll(pendingIndex: Int?) {
        hasPendingSelect = true
        if (pendingIndex != null) {
            pendingSelect = true
            this.pendingIndex = pendingIndex
        }
        gridPager.startAutoScroll(pendingIndex)
    }

    override fun pauseAutoScroll(): Int {
        val pager = gridPager
        pager.isAutoScrollPaused = true
        val controller = pager.progressController
        controller.isPlaying = false
        controller.progressBar.isPlaying = false
        // The controller is updated after both playing flags are cleared, so it redraws in the
        // paused state.
        controller.update()
        // Removing the queued runnable stops the next automatic page turn. cycleCount then starts
        // again from zero.
        HandlerHook.viewRemoveCallbacks(pager, pager.autoScrollRunnable)
        pager.cycleCount = 0
        return gridPager.getCurrentPosition()
    }

    override fun getCurrentPosition(): Int {
        val position = gridPager.getCurrentPosition()
        // With downgrade type 2, a task is submitted with the first bitrate image URL of the
        // current photo, or else its watermark-free display image; the URL is null when the
        // position is outside the list.
        if (PhotoModeConfig.downgradeType == 2) {
            val images = currentAweme?.photoModeImageInfo?.imageList?.let { ListUtils.getOrNull(position, it) }
            val url = images?.bitrateImages?.let { ListUtils.getOrNull(0, it) }?.image
                ?: images?.displayImageNoWatermark
            ExecutorHolder.getExecutor().execute(PhotoTaskRunnable(url, 2))
        }
        val settings = SearchSettingFlags.getValue()
        // This fires only when both bits of the 0x21 mask are set, the first photo is shown, and
        // the scene is general_search.
        if ((settings and 0x21) == 33 && position == 0 && searchScene == "general_search") {
            ExecutorHolder.getExecutor().execute(PhotoTaskRunnable(this, 3))
        }
        return position
    }

    override fun setCurrentPhotoItem(position: Int) {
        gridPager.setCurrentPhotoItem(position)
    }

    override fun setLastPhotoIndex(index: Int) {
    }

    override fun setInitialPhotoIndex(position: Int) {
        gridPager.setInitialPhotoIndex(position)
    }

    override fun addOnPageListener(listener: PhotoPageListener) {
        // addIfAbsent prevents duplicate registration, but the adapter holds a single listener, so
        // the last one added wins.
        gridPager.pageChangeListeners.addIfAbsent(listener)
        adapter.pageListener = listener
    }

    override fun removeOnPageListener(listener: PhotoPageListener) {
        gridPager.pageChangeListeners.remove(listener)
        adapter.pageListener = null
    }

    override fun setPageTransformer(transformer: PhotoPageTransformer) {
    }

    override fun setInfiniteScroll(enabled: Boolean) {
    }

    override fun getItemCount(): Int = adapter.getRealCount()

    // --- PageSelectionListener ---

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The first and last pages of a looping adapter are skipped
        if (adapter.isLoopable()) {
            // Example: with count 5, positions 0 and 4 return here and positions 1 to 3 go on to
            // be mapped.
            val total = adapter.count
            if (total > 0 && (position == 0 || position == total - 1)) return
        }
        val realIndex = adapter.toVirtualPosition(position)

        if (silentSwitch) return

        if (searchScene == "general_search" && SearchExperimentFlag.setting.value as Boolean) {
            if (!hasPendingSelect) return
        }

        // The pending skip is used up by the first selection that reaches this point, whether or
        // not it matches.
        if (SearchPhotoModeBugFixGate.isEnabled() && pendingSelect) {
            pendingSelect = false
            if (realIndex == pendingIndex) return
        }

        currentAweme?.let { aweme ->
            SearchEventLogger.logPhotoSlide(searchScene, "auto", aweme, realIndex, "right", null, false,
                getItemCount(), extraParams, null, false, null, -1L, 1, null, null, null, "", null)
        }
        pageState.let { state ->
            state.maxIndex = kotlin.math.max(state.maxIndex, realIndex)
        }
        HandlerHook.viewPostDelay(gridPager, PhotoTaskRunnable(this, 4), 200L)
    }

    // --- End PageSelectionListener ---

    override fun onCleared() {
        // The play-end report runs before the stats fields below are reset.
        pageState.reportPlayEnd()
        pageState.currentIndex = null
        pageState.reported = false
        pageState.maxIndex = 0
        pageState.imageLoadStates.clear()
        pageState.imageLoadTimes.clear()
        gridPager.targetItem = 0
        gridPager.pageChangeListeners.clear()
        gridPager.cycleCount = 0
        gridPager.cycleCompleted = false
        // When the search service cannot be resolved, the safe calls skip the recorder reset.
        val recorder = (pluggableSpi(ISearchService::class.java) as? ISearchService)?.getSlideRecorder(searchScene)
        recorder?.reset()
        gridPager.removePageSelectionListener(this)
    }
}
