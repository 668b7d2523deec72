/*
 * Renders banners in a horizontal ViewPager2 that looks endless: it starts near the middle of the
 * Int range and maps each pager position back to a banner with modulo banner count. render builds
 * the pager, adapter and page-change callbacks, and it must run before startPlayback, which
 * attaches a touch listener and starts the auto-play coroutine. That coroutine waits an interval
 * taken from settings and then moves one page forward, until release cancels it or setBanners
 * swaps the data and restarts it. Drag, panel, exposure and expand callbacks change the drag flag,
 * scroll mode, user input and container height.
 */
package app.ui

import listeners.BannerTouchListener
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.android.live.setting.LiveMainFrameUpdateFontOptSetting
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerConfigSetting
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerNewCarouselSetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.UUID
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Native 端 Banner 渲染实现。
 *
 * @param context Android Context
 * @param initialBanners 初始 Banner 列表
 * @param channel DataChannel，传递给 Adapter
 * @param owner 生命周期 Owner，用于启动协程
 * @param onBannerFilter 业务层 Banner 过滤回调
 */
class NativeBannerViewImpl(
    context: Context,
    initialBanners: List<BannerInRoom>,
    private val channel: DataChannel,
    private val owner: LifecycleOwner,
    private val nativeOnly: Boolean,
    private val onBannerFilter: (BannerInRoom) -> Boolean
) : BaseBannerView(context, initialBanners, isAnchor(channel), getRoom(channel)),
    GiftEventListener2 {

    /**
     * Pager and adapter stay null until render runs, so every use goes through safe calls.
     */
    private var pager: ViewPager2? = null
    private var adapter: BannerListAdapter? = null
    /**
     * startAutoPlay checks this job so it never runs two loops, and release and setBanners cancel
     * and clear it.
     */
    private var autoPlayJob: Job? = null

    /**
     * isIdle reads both flags, and Volatile makes each write visible to readers on other threads.
     */
    @Volatile
    private var isPaused = false
    @Volatile
    private var isDragging = false
    private var pagerListener: BannerPagerListener? = null
    /**
     * Anchors and viewers use different delays, read once when the view is built.
     */
    private val autoPlayInterval = if (isAnchor) {
        LiveBannerConfigSetting.getValue().anchorInterval
    } else {
        LiveBannerConfigSetting.getValue().normalInterval
    }
    /**
     * Delay for the first round, where a value of 0 makes startAutoPlay fall back to
     * autoPlayInterval.
     */
    private val firstInterval = if (isAnchor) {
        LiveBannerConfigSetting.getValue().firstAnchorInterval
    } else {
        LiveBannerConfigSetting.getValue().firstNormalInterVal
    }
    /**
     * This is computed once from the initial list, so banners passed to setBanners later do not
     * change whether render subscribes to panel events.
     */
    private val hasNavigationTag = initialBanners.any { it.openWithNavigationTag }
    /**
     * Chooses firstInterval in startAutoPlay, and is set to true whenever the pager is re-centred.
     */
    private var firstRound = true

    /**
     * The carousel settings below apply only to anchors when both the total interval and the total
     * count are nonzero, as checked in startAutoPlay.
     */
    private val carouselEnabled: Boolean = LiveBannerNewCarouselSetting.getValue()
    private val totalCarouselInterval: Long =
        LiveBannerConfigSetting.getValue().totalCarouselIntervalAnchor
    private val totalCarouselCount: Long =
        LiveBannerConfigSetting.getValue().totalNewCarouselCount
    private val minCarouselInterval: Long =
        LiveBannerConfigSetting.getValue().minCarouselIntervalAnchor
    /**
     * Per-index exposure counters start at 0, and while any is below totalCarouselCount the
     * auto-play delay uses the carousel formula.
     */
    private val exposureCounts = SparseIntArray(initialBanners.size).also { sparseArray ->
        initialBanners.forEachIndexed { index, _ -> sparseArray.put(index, 0) }
    }
    /**
     * Keyed by effect id, and onExposure drops the entry of the exposed effect.
     */
    private val logKeyMap = mutableMapOf<Int, String>()

    /** 存储每个 Banner 的状态信息 */
    private val bannerStateById = mutableMapOf<Long, BannerExposure>()

    companion object {
        // Builds an EffectNotifyInfo for a banner, using logKey as the task id or a fresh random
        // UUID when it is null; a banner with an activityId that is neither null nor empty gets
        // the second pair of numeric arguments.
        @JvmStatic
        fun buildItem(banner: BannerInRoom, logKey: String?): EffectNotifyInfo {
            val taskId = logKey ?: UUID.randomUUID().toString()
            val isActivityBanner = !banner.activityId.isNullOrEmpty()
            return EffectNotifyInfo(
                taskId,
                3,
                if (isActivityBanner) 30 else 25,
                if (isActivityBanner) 59 else 42,
                5000L,
                null,
                null
            )
        }
    }

    /**
     * Tears down in order: it recycles the holder now on screen, stops auto-play, then removes
     * both panel subscriptions that render may have made.
     */
    override fun release() {
        // 回收当前页的 BaseBannerViewHolder
        adapter?.let { adp ->
            pager?.let { p ->
                val pos = p.currentItem
                // The holder is looked up by the current adapter position, and if it is not laid
                // out, nothing is recycled.
                val holder = adp.recyclerView?.findViewHolderForAdapterPosition(pos)
                if (holder is BaseBannerViewHolder) {
                    holder.onRecycled()
                }
            }
        }

        autoPlayJob?.cancel()
        autoPlayJob = null

        // 取消注册 EventBus 订阅
        EventBus13.unregister("live_banner_panel_dismiss", this)
        EventBus13.unregister("live_banner_panel_tab_scrolled", this)
    }

    override fun getView(): View? {
        return pager
    }

    override fun render() {
        widget?.markContainerCreateStart()
        context?.let { currentContext ->
            ViewPager2(currentContext).apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                val wrapperTouchListener = BannerItemListener(this@NativeBannerViewImpl)
                // The adapter gets startAutoPlay as onStartInnerPage, so its items can restart the
                // carousel.
                this@NativeBannerViewImpl.adapter = BannerListAdapter(
                    banners,
                    wrapperTouchListener,
                    onStartInnerPage = ::startAutoPlay,
                    channel
                )

                adapter = this@NativeBannerViewImpl.adapter
                // The listener shares bannerStateById with this class, so the state it keeps is
                // what reportExit and recordShowTime read.
                pagerListener = BannerPagerListener(banners, widget, bannerStateById)
                registerOnPageChangeCallback(requireNotNull(pagerListener))
                registerOnPageChangeCallback(PageChangeHandler(this@NativeBannerViewImpl, 4))
                registerOnPageChangeCallback(PageChangeHandler(this@NativeBannerViewImpl, 5))
                pager = this
                // Starts at a multiple of banners.size near Int.MAX_VALUE / 2, so the real index
                // is 0; for example, with 4 banners, 1073741823 minus (1073741823 % 4 = 3) gives
                // 1073741820.
                val mIndex = Int.MAX_VALUE / 2
                val midPosition = mIndex - (mIndex % banners.size)
                setCurrentItem(midPosition, false)
                firstRound = true
            }
        }

        // Subscribes only when the initial list had a navigation tag, while release unregisters in
        // every case.
        widget?.reportBannerLoad(0, banners)
        // 面板组件注册 EventBus 订阅
        if (hasNavigationTag) {
            EventBus13.register("live_banner_panel_dismiss", this)
            EventBus13.register("live_banner_panel_tab_scrolled", this)
        }

        // 禁用字体缩放
        if (LiveMainFrameUpdateFontOptSetting.disableFontSizeScale()) {
            DesignManager.getInstance().applyMaxFontScale(pager)
        }
    }

    /**
     * Idle means the user is neither dragging nor paused.
     */
    override fun isIdle(): Boolean {
        return !isDragging
                && !isPaused
    }

    /**
     * Visibility is refreshed even for zero or one banner, but touch handling and auto-play are
     * skipped then.
     */
    override fun startPlayback() {
        widget?.refreshVisibility()

        // 单 Banner 时不启动轮播和触摸监听
        if (banners.size <= 1) return

        // Child 0 of a ViewPager2 is its inner RecyclerView, which receives the touches.
        pager?.getChildAt(0)?.setOnTouchListener(
            BannerTouchListener(
                this
            )
        )

        startAutoPlay()
    }

    /**
     * With no stored exposure, -1 is reported for both times and 0 for the count.
     */
    override fun reportExit() {
        // 上报当前 Banner 的退出事件
        val (currentIndex, currentBanner) = currentBannerPair() ?: return
        val exposure = bannerStateById[currentBanner.id]
        widget?.onBannerExit(
            index = currentIndex,
            anchorData = currentBanner,
            exitReason = "exit",
            startTime = exposure?.startTime ?: -1L,
            endTime = exposure?.endTime ?: -1L,
            exposureCount = exposure?.exposureCount ?: 0
        )
    }

    /**
     * 记录当前 Banner 的开始展示时间
     */
    override fun recordShowTime() {
        val (_, currentBanner) = currentBannerPair() ?: return
        // Only an existing entry is updated, and no state is created for an unknown id.
        bannerStateById[currentBanner.id]?.startTime = System.currentTimeMillis()
    }

    /**
     * Maps the virtual pager position to a banner index, with a null pager counting as position 0;
     * for example, position 1073741821 with 4 banners gives index 1, and an empty list gives null.
     */
    fun currentBannerPair(): Pair<Int, BannerInRoom>? {
        if (banners.isEmpty()) return null
        val index = (pager?.currentItem ?: 0) % banners.size
        val currentBanner = banners.getOrNull(index) ?: return null
        return index to currentBanner
    }

    /**
     * 启动或重启自动播放协程。
     */
    fun startAutoPlay() {
        // Skips one or zero banners, and a loop that is still active.
        if (banners.size <= 1) return
        if (autoPlayJob?.isActive == true) return
        // lifecycleScope cancels this loop when the owner is destroyed.
        autoPlayJob = owner.lifecycleScope.launch(start = CoroutineStart.DEFAULT) {
            repeat(Int.MAX_VALUE) {
                val interval = if (firstRound) {
                    firstInterval.takeIf { it != 0L } ?: autoPlayInterval
                } else {
                    autoPlayInterval
                }

                // Example: 12000 ms total over 4 banners gives 3000, and with a 5000 minimum the
                // delay becomes 5000.
                val afterInterval =
                    if (isAnchor
                        && carouselEnabled
                        && totalCarouselInterval != 0L
                        && totalCarouselCount != 0L
                    ) {
                        val hasUncompleted = exposureCounts.let { sparse ->
                            (0 until sparse.size()).any { i ->
                                sparse.valueAt(i) < totalCarouselCount
                            }
                        }
                        if (hasUncompleted) {
                            val computed = totalCarouselInterval / banners.size
                            maxOf(computed, minCarouselInterval)
                        } else interval
                    } else interval
                    // delay suspends and can be cancelled, so cancel() stops the loop here.
                    delay(afterInterval)

                // User input is turned off while the page change starts, and the scroll is marked
                // AUTO_SCROLL for pagerListener first.
                pager?.let { vp ->
                    vp.isUserInputEnabled = false
                    pagerListener?.scrollMode = BannerScrollMode.AUTO_SCROLL
                    vp.setCurrentItem(vp.currentItem + 1)
                    vp.isUserInputEnabled = true
                }
            }
        }
    }

    /**
     * 替换 Banner 数据源。
     */
    override fun setBanners(banners: List<BannerInRoom>) {
        // Input is turned off and the loop is stopped before the data is swapped, so the old loop
        // never moves over a changing adapter; then the pager is re-centred and auto-play
        // restarts.
        this.banners = banners
        pager?.isUserInputEnabled = false
        autoPlayJob?.cancel()
        autoPlayJob = null
        (adapter as? BannerDataAdapter)?.banners = banners
        adapter?.banners = banners
        adapter?.notifyDataSetChanged()

        val mIndex = Int.MAX_VALUE / 2
        val midPosition = mIndex - (mIndex % banners.size)
        pager?.setCurrentItem(midPosition, false)
        firstRound = true
        startAutoPlay()
        pager?.isUserInputEnabled = true

        // Resets the counters for each index of the new list.
        exposureCounts.let { sparse ->
            banners.forEachIndexed { index, _ -> sparse.put(index, 0) }
        }
    }

    /**
     * Sets the drag flag and sends a START payload to the current item.
     */
    override fun onDragStart(info: EffectNotifyInfo) {
        val viewPager2 = pager ?: return
        val currentItem = viewPager2.currentItem
        isDragging = true
        viewPager2.adapter?.notifyItemChanged(currentItem, LifecycleAction.START)
    }

    /**
     * Clears the drag flag and sends the same START payload to the current item.
     */
    override fun onDragEnd(info: EffectNotifyInfo) {
        val viewPager2 = pager ?: return
        val currentItem = viewPager2.currentItem
        isDragging = false
        viewPager2.adapter?.notifyItemChanged(currentItem, LifecycleAction.START)
    }

    override fun onEvent(event: Js2NativeEvent) {
        when (event.eventName) {
            "live_banner_panel_dismiss" -> {
                // 面板关闭后，恢复轮播
                startAutoPlay()
            }
            "live_banner_panel_tab_scrolled" -> {
                // Missing data gives null, which equals no id string, so nothing scrolls.
                val bannerId = event.data?.getString("bannerId", "")
                banners.forEachIndexed { index, bannerInRoom ->
                    if (bannerInRoom.id.toString() == bannerId) {
                        if (index >= 0) {
                            pagerListener?.scrollMode = BannerScrollMode.PANEL_ITEM_SCROLL
                            pager?.let {
                                // Moves by the gap between real indexes; for example, position
                                // 1073741821 with 4 banners is index 1, and a target of 3 gives a
                                // diff of 2 and a smooth scroll to 1073741823.
                                val diff = index - it.currentItem % banners.size
                                it.setCurrentItem(it.currentItem + diff, true)
                            }
                        }
                        // Stops at the first banner whose id matches.
                        return
                    }
                }
            }
        }
    }

    override fun onExposure(width: Int, height: Int, info: EffectNotifyInfo) {
        // Drops the log key of the exposed effect, then animates the height with a collapse
        // listener.
        logKeyMap.remove(info.effectId)
        val viewPager2 = pager ?: return
        BannerAnimationHelper.animateContainerHeight(
            viewPager2,
            height,
            CollapseAnimatorListener(this)
        )
    }

    override fun onExpand(width: Int, height: Int, info: EffectNotifyInfo) {
        pager?.let { viewPager2 ->
            BannerAnimationHelper.animateContainerHeight(
                viewPager2,
                height,
                ExpandAnimatorListener(this)
            )
        }
        // After the height animation starts, ExpandBannerTask runs in the owner's lifecycle.
        owner.launchInLifecycle(block = ExpandBannerTask(this, info))
    }

    fun onStateChanged(state: PanelState6, child: PanelState6) {
        // Only COLLAPSE lets the user swipe.
        when (child) {
            PanelState6.COLLAPSE -> pager?.isUserInputEnabled = true
            else -> pager?.isUserInputEnabled = false
        }

        stateWidget?.updateFixedSize(child)
        // Sends the child state paired with 1f as a payload to the current item.
        pager?.let { viewPager2 ->
            val currentItem = viewPager2.currentItem
            viewPager2.adapter?.notifyItemChanged(
                currentItem,
                child to 1f
            )
        }
    }
}
