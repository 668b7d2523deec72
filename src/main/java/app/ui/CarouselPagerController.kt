/*
 * Drives an image carousel on a RecyclerView: it records how often each image is shown, builds
 * analytics parameters for the selected image, and schedules auto-sliding on the main thread. The
 * scroll listener cancels any pending auto-slide tick as soon as the user drags. The tick
 * smooth-scrolls one page past selectedIndex. onPageSelected bumps that page's show count, updates
 * selectedIndex and notifies the listener. The per-image lists are resized to match imageUrls on
 * demand, so imageUrls should be set before pages are selected, and layoutManager and recyclerView
 * must be set before any scroll does anything.
 */
package app.ui

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel
import com.ss.android.ugc.aweme.rich.reward.ui.carousel.RewardPagerLayoutManager

/**
 * 图片轮播控制器
 *
 * 管理 RecyclerView、LayoutManager 和轮播相关逻辑
 */
class CarouselPagerController(
    val adModel: GmtRewardAdModel,
    val rewardAdHost: RewardAdHost
) {

    /**
     * Notified from onPageSelected, only after the show count and selectedIndex are updated.
     */
    var listener: CarouselPageListener? = null

    var context: Context? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: RewardPagerLayoutManager? = null
    var adapter: CarouselImageAdapter? = null
    var snapHelper: CarouselSnapHelper? = null
    var carouselHelper: CarouselHelper? = null

    /**
     * Changed only by onPageSelected; the auto-slide tick and getSelectedImageEParams both read
     * it.
     */
    var selectedIndex: Int = 0
    var pendingScrollPosition: Int = -1
    var pendingSkipOnAutoSlide: Int? = null
    var scrollState: Int = 0
    var lastSelectedIndex: Int = 0

    /**
     * Drives the size of both per-image lists; when empty, both parameter builders return an empty
     * map.
     */
    var imageUrls: List<String> = emptyList()
    /**
     * Indexed in parallel with imageUrls, so entry i counts how often image i was selected.
     */
    var imageShowCounts: MutableList<Int> = mutableListOf()
    var imageViewed: MutableList<Boolean> = mutableListOf()

    var autoSlideEnabled: Boolean = false

    var enabled: Boolean = true

    var isDragging: Boolean = false
    var isAttached: Boolean = false

    /**
     * Sent as enter_method by getSelectedImageEParams.
     */
    var slideMode: String = "auto"

    /**
     * Bound to the main looper, so the auto-slide tick runs on the UI thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * 拖动时暂停自动轮播
     */
    val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                when (newState) {
                    // Dragging drops the pending tick; reaching idle does not reschedule it, so
                    // auto-sliding resumes only through another scheduleAutoSlide call.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isDragging = true
                        handler.removeCallbacks(autoSlideTicker)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isDragging = false
                    }
                }
            }
        }
    }

    /**
     * -1 means unset; only a positive value adds first_slide_duration.
     */
    var firstSlideTime: Long = -1L

    /**
     * 自动轮播到下一张
     */
    val autoSlideTicker = Runnable {
        // Reads selectedIndex when the tick fires, so it advances from whichever page
        // onPageSelected last recorded.
        smoothScrollTo(this, selectedIndex + 1)
    }

    /**
     * 构建图片埋点参数
     */
    fun buildEParams(index: Int, enterMethod: String, actionType: String? = null): Map<String, Any> {
        if (imageUrls.isEmpty()) {
            return emptyMap()
        }

        // Clamps into the list, e.g. index 5 with 3 images becomes 2, reported as image_location
        // 3.
        val safeIndex = index.coerceIn(0, imageUrls.size - 1)

        // If the sizes differ, this replaces the counts with all zeros before reading.
        ensureShowCounts()
        val showCount = if (safeIndex in imageShowCounts.indices) {
            (ListProtector.get(imageShowCounts, safeIndex) as Number).toInt()
        } else {
            0
        }

        // An image with no display URI is reported with an empty image_id.
        val imageIdentifier = adModel.imagePostInfo?.images
            ?.getOrNull(safeIndex)?.displayImage?.uri
            ?: ""

        // image_location is 1-based, while the list indices are 0-based.
        val baseParams = mutableMapOf<String, Any>(
            "image_location" to (safeIndex + 1),
            "image_cnt" to imageUrls.size,
            "image_id" to imageIdentifier,
            "image_show_count" to showCount,
            "enter_method" to enterMethod
        )

        if (!actionType.isNullOrEmpty()) {
            baseParams["action_type"] = actionType
        }

        // Milliseconds elapsed since firstSlideTime, measured when the parameters are built.
        if (firstSlideTime > 0) {
            val duration = System.currentTimeMillis() - firstSlideTime
            baseParams["first_slide_duration"] = duration
        }

        val carouselInfo = adModel.awemeRawAd?.photoCarouselInfo
        val productList = carouselInfo?.productList
        if (productList != null) {
            // getOrNull returns null for an index outside productList, and then no product_id is
            // added.
            val product = productList.getOrNull(index)
            if (product != null) {
                val link = product.productId
                if (!link.isNullOrEmpty()) {
                    baseParams["product_id"] = link
                }
            }
        }

        return baseParams
    }

    /**
     * 获取选中图片的埋点参数
     */
    fun getSelectedImageEParams(): Map<String, Any> {
        if (imageUrls.isEmpty()) {
            return emptyMap()
        }

        // Uses the current slideMode as enter_method and adds no action_type.
        return buildEParams(selectedIndex, slideMode, null)
    }

    /**
     * 确保图片查看状态列表已初始化
     */
    fun ensureViewed() {
        // The list is rebuilt with all entries false on any size mismatch, so earlier viewed flags
        // are lost.
        if (imageViewed.size != imageUrls.size) {
            val newList = mutableListOf<Boolean>()
            for (i in imageUrls.indices) {
                newList.add(false)
            }
            imageViewed = newList
        }
    }

    /**
     * 确保图片展示次数列表已初始化
     */
    fun ensureShowCounts() {
        // The list is rebuilt with all zeros on any size mismatch, so earlier counts are
        // discarded.
        if (imageShowCounts.size != imageUrls.size) {
            val newList = mutableListOf<Int>()
            for (i in imageUrls.indices) {
                newList.add(0)
            }
            imageShowCounts = newList
        }
    }

    /**
     * 最后一张图片当前是否在可见区域内
     */
    fun isLastItemVisible(): Boolean {
        // Returns false while the layout manager, RecyclerView or adapter is unset.
        val manager = layoutManager ?: return false
        val view = recyclerView ?: return false
        val currentAdapter = adapter ?: return false
        val lastPosition = currentAdapter.itemCount - 1
        // An empty adapter or an unmeasured RecyclerView counts as not visible.
        if (lastPosition < 0 || view.width == 0) {
            return false
        }
        val lastView = manager.findViewByPosition(lastPosition) ?: return false
        // Visible if any part overlaps the horizontal span, e.g. width 1080 with left 1000 and
        // right 2080 gives true.
        return lastView.left < view.width && lastView.right > 0
    }

    /**
     * 选中某张图片：累加展示次数并通知监听者
     */
    fun onPageSelected(position: Int, previousPosition: Int, slideMode: String) {
        // An out-of-range position is ignored completely: no count, no selection change and no
        // notification.
        if (position >= 0 && position < imageUrls.size) {
            ensureShowCounts()
            // After ensureShowCounts the sizes match imageUrls, so this holds for every position
            // that passed the range check.
            if (imageShowCounts.size > position) {
                ListProtector.set(
                    imageShowCounts,
                    position,
                    (ListProtector.get(imageShowCounts, position) as Number).toInt() + 1
                )
            }
            selectedIndex = position
            listener?.onPageSelected(position, previousPosition, slideMode)
        }
    }

    /**
     * 安排自动轮播
     */
    fun scheduleAutoSlide() {
        // Removing the tick first keeps at most one tick pending.
        handler.removeCallbacks(autoSlideTicker)

        val autoSlideInterval = adModel.awemeRawAd?.adRewardData?.photoCarouselInfo?.autoSlideInterval

        // The interval is scaled by 1000 to milliseconds, e.g. 3 gives 3000; if it is missing,
        // 2000 ms is used.
        val delayMs = if (autoSlideInterval != null) {
            (autoSlideInterval * 1000).toLong()
        } else {
            DEFAULT_AUTO_SLIDE_INTERVAL_MS
        }

        // This is a one-shot post; the tick does not repost itself, so each further slide needs
        // another scheduleAutoSlide call.
        handler.postDelayed(autoSlideTicker, delayMs)
    }

    companion object {
        private const val DEFAULT_AUTO_SLIDE_INTERVAL_MS = 2000L

        /**
         * 平滑滚动
         */
        @JvmStatic
        fun smoothScrollTo(controller: CarouselPagerController, position: Int) {
            // Does nothing until both the layout manager and the RecyclerView are set.
            val layoutManager = controller.layoutManager
            val rv = controller.recyclerView
            if (layoutManager != null && rv != null) {
                // DpToPxConverter acts as the smooth scroller, built with the RecyclerView's
                // context.
                val smoothScroller = DpToPxConverter(
                    100f,
                    rv.context
                )
                smoothScroller.targetPosition = position
                layoutManager.startSmoothScroll(smoothScroller)
            }
        }
    }

}
