/*
 * Decides which registered video item in a scrolling list gets to play, keeping at most one as
 * activeItem. Items join through registerItem and leave through unregisterItem. attach, setSchema,
 * setTabIndex and updateTabState set the resumed, tabIndex and refreshPending flags that gate
 * scheduling. Each scheduling pass goes through triggerPlay, which measures each item's on-screen
 * share against cached list bounds and tells each item whether it may play. It then offers
 * candidates to tryPlay, either in registration order or by distance to a configured line. attach
 * must run before setSchema can set resumed, and triggerPlay returns at once while resumed is
 * false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * MixMall 播放控制器
 *
 *   - 管理所有注册的播放 Item，同一时刻只让一个 Item 播放
 *   - playOnScroll：Item 注册/移除时是否立即触发一次播放调度
 *   - topBound/bottomBound：列表的有效可见区域（排除 header），用于计算 Item 可见比例
 *   - triggerPlay：遍历所有 item，计算可见面积比，决定播放哪一个
 *   - fastSlideDetected/slideLocked：快速滑动保护，配置开启且两者都为 true 时不起播
 */
class MixMallPlayer : MixMallContainerView, MixComponent {

    // 当前注册的所有播放 Item（registerItem 注册，unregisterItem 移除）
    @JvmField
    var items: CopyOnWriteArrayList<VideoPlayerItem?>? = null

    // 当前播放的 Item（仅一个）
    @JvmField
    @Volatile
    var activeItem: VideoPlayerItem? = null

    // 页面是否处于可播放状态（setSchema 置 true，updateTabState 置 false）
    // 不可播放时 triggerPlay 直接返回
    @JvmField
    @Volatile
    var resumed = false

    // 是否已经 attach 到容器
    @JvmField
    @Volatile
    var pageReady = false

    // 当前 Tab 索引（仅 Tab 0 播放，其余 Tab 走 updateTabState 停播）
    @JvmField
    @Volatile
    var tabIndex = 0

    // 是否处于刷新中（"refreshStart" 时置 true）
    @JvmField
    @Volatile
    var refreshPending = false

    // 可见区域上下边界（首次计算后缓存）
    // topBound = 列表顶部 + header（R.id.g5v）的高度
    // bottomBound = 列表底部
    @JvmField
    var topBound: Int? = null
    /**
     * Stays null until an item's ancestor MixMallNestedRecyclerView is found; once both bounds are
     * set, neither is recalculated here.
     */
    @JvmField
    var bottomBound: Int? = null

    // 是否已注册惯性滚动监听
    @JvmField
    var inertiaRegistered = false

    // ==================================================
    // 快速滑动保护
    // ==================================================
    // fastSlideDetected：是否检测到高速滑动
    @JvmField
    var fastSlideDetected = false

    // slideLocked：滑动锁定标记，与 fastSlideDetected 同时为 true 时禁止起播
    @JvmField
    var slideLocked = false

    // playOnScroll：item 注册/移除时是否立即触发播放调度
    @JvmField
    var playOnScroll = true

    // ==================================================
    // 列表变更回调
    // ==================================================
    override fun onRefresh() {
        // 重置所有 item 的播放结束标记（playEnd=false）
        items?.forEach {
            // Only the flag is reset; the list and activeItem are left untouched.
            it?.playEnd = false
        }
    }

    // ==================================================
    // 生命周期与页面状态控制
    // ==================================================

    /**
     * 由 Controller 调用，首次挂载时标记 pageReady=true。
     * 挂载完成后立即走一次 setSchema("start") 做首次播放调度。
     */
    override fun attach(controller: ECMMKContainerController) {
        // Repeated attach calls return here, so the list listener below is added only once per
        // instance.
        if (pageReady) {
            return
        }
        PerfLogger.logStatus()
        pageReady = true
        // 监听列表变化，重新调度播放
        controller.config.body.bodyList.addListener {
            triggerPlay(true, false)
        }
        // Runs after pageReady is true, so setSchema sets resumed and, on tab 0, schedules at
        // once.
        setSchema("start")
    }

    /**
     * 恢复播放。
     * @param reason 触发原因，如：
     *   - "start"：首次挂载
     *   - "onTabSelected"：切回 Tab 0
     *   - "refreshEnd"：刷新结束
     *   - "scrollAfterRefresh"：刷新后滚动
     */
    override fun setSchema(reason: String) {
        PerfLogger.logStatus()
        // Other reasons, such as onTabSelected, leave refreshPending as it is, so a refresh that
        // is still open keeps blocking setTabIndex(0) under the stop-on-switch config.
        when (reason) {
            // 首次挂载、刷新结束、刷新后滚动时清除 refreshPending 标记
            "refreshEnd", "start", "scrollAfterRefresh" -> {
                refreshPending = false
            }
        }
        // Before attach only the refresh flag changes and nothing plays; off tab 0, resumed
        // becomes true but scheduling waits for a later trigger.
        if (pageReady) {
            resumed = true
            if (tabIndex == 0) {
                // Re-enables the scheduling done by registerItem and unregisterItem.
                playOnScroll = true
                triggerPlay(true, false)
            }
        }
    }

    /**
     * 移除一个播放 Item
     */
    @Synchronized
    override fun unregisterItem(item: VideoPlayerItem?) {
        PerfLogger.logPerf("MixMallPlayer ${hashCode()}", "unregisterItem")
        if (item == null) {
            return
        }

        items?.remove(item)

        // 配置开关启用时，若当前播放 item 的 token 已不在列表中，则暂停并清除 activeItem
        if (MixMallLoadConfigs.isStopOnTabSwitch()) {
            // The active item is matched by playToken rather than identity, so any other
            // registered item with the same token keeps it active.
            if (activeItem != null) {
                var stillRegistered = false
                items?.let { list ->
                    if (list.size > 0) {
                        list.forEach {
                            // 按 playToken 比较
                            if (it?.getPlayToken() == activeItem?.getPlayToken()) {
                                stillRegistered = true
                                return@forEach
                            }
                        }
                    }
                }
                // When no remaining item shares the token, the active item gets setMuted(true) and
                // is dropped, so triggerPlay can pick a new one.
                if (!stillRegistered) {
                    activeItem?.setMuted(true)
                    PerfLogger.logPerf("MixMallPlayer ${hashCode()}", "pauseMedia")
                    activeItem = null
                }
            }
        }

        if (playOnScroll) {
            PerfLogger.logPerf("MixMallPlayer ${hashCode()}", "triggerPlay  before scroll")
            triggerPlay(true, false)
        }
    }

    /**
     * 切换 Tab 时调用
     * @param tabIndex 当前 Tab 索引（0 为 MixMall 主 Tab）
     */
    override fun setTabIndex(tabIndex: Int) {
        // The index is stored before branching so that setSchema and triggerPlay see the new
        // value.
        PerfLogger.logStatus()
        this.tabIndex = tabIndex
        if (tabIndex == 0) {
            // 配置开关启用且正在刷新时不播
            if (MixMallLoadConfigs.isStopOnTabSwitch() && refreshPending) {
                PerfLogger.logStatus()
                // Returns without resuming; a later setSchema with refreshEnd or
                // scrollAfterRefresh clears refreshPending and schedules.
                return
            }
            // 重置所有 item 的 playEnd 标记后恢复播放
            onRefresh()
            // onTabSelected does not clear refreshPending, but this line is only reached when the
            // flag is false or the config is off.
            setSchema("onTabSelected")
        } else {
            // 其余 Tab 强制停播
            updateTabState("onTabSelected", true)
        }
    }

    /**
     * 注册一个播放 Item
     *
     * 主要逻辑：
     * 1. 初始化 items 列表（懒加载）
     * 2. 加入列表（addIfAbsent 防止重复注册）
     * 3. 若开启 playOnScroll，则立即触发一次播放调度
     * 4. 若配置开启且该 item 的 inertiaPlay == 1，注册惯性滚动监听（成功后不再重复注册）
     */
    override fun registerItem(item: VideoPlayerItem?) {
        PerfLogger.logPerf("MixMallPlayer", "registerItem: $item, src:${item?.mediaSrc}")
        if (item == null) {
            return
        }
        if (items == null) {
            items = CopyOnWriteArrayList()
        }
        // addIfAbsent compares by equals, so a duplicate is not added, yet re-registering still
        // triggers scheduling below.
        items?.addIfAbsent(item)
        if (playOnScroll) {
            PerfLogger.logPerf("MixMallPlayer", "registerItem: triggerPlay before scroll")
            triggerPlay(true, force = false)
        }
        // inertiaRegistered is shared across items: the first item whose callback accepts the
        // listener installs it, and a null callback or a false result lets a later item try.
        if (!inertiaRegistered && MixMallLoadConfigs.isScrollPlayEnabled() &&
            item.config?.inertiaPlay == 1
        ) {
            PerfLogger.logPerf("MixMallPlayer", "register inertia scroll...")
            val add = item.containerCallback?.addStatusListener {
                // force=true lets triggerPlay keep the current state when no item asks to play.
                triggerPlay(true, true)
            }
            if (add == true) {
                inertiaRegistered = true
            }
            PerfLogger.logPerf("MixMallPlayer", "register inertia scroll res: ${add}")
        }
    }

    /**
     * 尝试播放指定 item，成功成为当前播放 item 时返回 true
     */
    fun tryPlay(target: VideoPlayerItem?): Boolean {
        if (target == null) {
            return false
        }
        // A target goes further only if isPlaying is true and isLoaded is false; otherwise false
        // sends the caller on to the next candidate.
        if (!target.isPlaying()) {
            PerfLogger.logSkip()
            return false
        }
        if (target.isLoaded()) {
            PerfLogger.logSkip()
            return false
        }
        PerfLogger.logPerf("MixMallPlayer_PlayStrategy", "tryPlay play: $target")
        // token 不同时，强制暂停当前 item
        if (target.getPlayToken() != activeItem?.getPlayToken()) {
            PerfLogger.logPerf("MixMallPlayer_PlayStrategy", "play: pauseMedia force!")
            // A different token mutes the previous active item before switching.
            activeItem?.setMuted(true)
        } else if (target != activeItem && !target.isSameSource(activeItem?.getVideoId())) {
            // token 相同但换了 item 且视频源不同
            activeItem?.setMuted(false)
        }
        // Same token with a different item and source gives the old item setMuted(false); same
        // token and same source leaves it alone. The target becomes active either way.
        activeItem = target
        // startPlayback is called only when isReady reports false.
        if (!target.isReady()) {
            target.startPlayback()
        } else {
            PerfLogger.logPerf("MixMallPlayer", "play: skip: isPlaying")
        }
        return true
    }

    // 播放调度
    //
    // 1. foreground 为 true 时遍历所有 item，按可见比例设置音量并请求播放/停止
    // 2. 未触发快速滑动保护时，选出一个 item 播放
    // 3. 没有 item 可播时，暂停当前 item
    //
    // @param foreground 为 true 时遍历 item 计算可见比例
    // @param force 为 true、没有 item 请求播放且惯性滚动开启时，不改变当前播放状态
    override fun triggerPlay(foreground: Boolean, force: Boolean) {
        // All scheduling stops here until setSchema sets resumed, and again after updateTabState
        // clears it.
        if (!resumed) {
            PerfLogger.logStatus()
            return
        }

        // Only the force shortcut below reads this flag.
        var anyPlaying = false
        val allItems = items
        // With foreground false, no visibility pass runs and selection uses the items as they are.
        if (foreground && allItems != null) {
            for (item in allItems) {
                var playable: Boolean
                val container = item?.itemView

                // Items without a view or with zero height are never playable, which also keeps
                // the ratio division below from dividing by zero.
                if (item != null && container != null && container.height > 0) {
                    // 可见区域边界只计算一次并缓存
                    if (topBound == null || bottomBound == null) {
                        // 向上查找外层 MixMallNestedRecyclerView
                        val parentListView = item.itemView?.let {
                            // Bounds come from the first item whose ancestor list is found; if
                            // none is found they stay null and items fall back to playable.
                            ViewFinder.findAncestorOfType(it, MixMallNestedRecyclerView::class.java)
                        }
                        parentListView?.let {
                            val screenPos = IntArray(2)
                            parentListView.getLocationOnScreen(screenPos)
                            val util = parentListView.findViewById<View>(R.id.g5v)
                            // The header counts only when visible and non-zero in size; otherwise
                            // topBound is the list's own screen top.
                            val headerBottom = screenPos[1] +
                                    if (util != null && util.visibility == View.VISIBLE &&
                                        util.height > 0 && util.width > 0
                                    ) util.height else 0
                            topBound = headerBottom
                            bottomBound = screenPos[1] + parentListView.height

                            // 配置开启时，挂载滑动速度监听，用于快速滑动检测
                            val threshold = PlayStrategyHolder.modelLazy.value.fastSlideProhibitPlay
                            // A negative fastSlideProhibitPlay skips the velocity listener, and
                            // fastSlideDetected then keeps its value.
                            if (threshold >= 0) {
                                val threshPx = threshold.dpToPx()
                                if (parentListView is MixMallNestedRecyclerView) {
                                    // Each callback overwrites the flag, so it reflects only the
                                    // latest velocity compared with the dp threshold converted to
                                    // pixels.
                                    parentListView.scrollListeners.add { velocity: Int ->
                                        fastSlideDetected = abs(velocity) > threshPx
                                    }
                                }
                            }
                        }
                    }

                    val top = topBound
                    val bottom = bottomBound
                    if (top != null && bottom != null) {
                        val screenPos = IntArray(2)
                        container.getLocationOnScreen(screenPos)
                        val itemScreenTop = screenPos[1]
                        // item 超出可见区域顶部的高度
                        val itemTop = top - itemScreenTop
                        // item 超出可见区域底部的高度
                        val itemBottom = itemScreenTop + container.height - bottom
                        // A negative overhang means the item is inside that edge, so it counts as
                        // zero.
                        val clampedTop = if (itemTop < 0) 0 else itemTop
                        val clampedBottom = if (itemBottom < 0) 0 else itemBottom
                        // 可见高度，clamp 到 [0, height]
                        val visibleHeight = container.height - clampedTop - clampedBottom
                        val visibleArea = if (visibleHeight > container.height) {
                            container.height
                        } else if (visibleHeight < 0) {
                            0
                        } else {
                            visibleHeight
                        }
                        // Example: topBound 200, bottomBound 1800, and an item at screen y 100
                        // with height 400 give 100 hidden above, 0 below, 300 visible and a ratio
                        // of 0.75, which is also set as its volume.
                        val overlapRatio = visibleArea / container.height.toFloat()
                        item.setVolume(overlapRatio)
                        // 可见阈值转换与判定
                        val percentCheck = item.config?.visibleThresholdPercent ?: DEFAULT_PLAY_THRESHOLD
                        // The percent is clamped to 0..1: 130 becomes 1.0, -5 becomes 0, and no
                        // config gives 25, which is 0.25, so the 0.75 item above is playable.
                        val thresh = when {
                            percentCheck * 1.0f / 100 > 1.0f -> 1.0f
                            percentCheck * 1.0f / 100 < 0.0f -> 0.0f
                            else -> percentCheck * 1.0f / 100
                        }
                        playable = overlapRatio >= thresh
                    } else {
                        // 未找到可见区域边界时默认可播放
                        playable = true
                    }
                } else {
                    playable = false
                }
                // Every item is told its playable state on each pass; only a true return counts as
                // playing.
                if (item?.requestPlay(playable) == true) {
                    anyPlaying = true
                }
                if (!playable) {
                    // An item that is not playable has playEnd cleared on every pass.
                    item?.playEnd = false
                }
            }
        }

        // 惯性滚动触发且没有 item 请求播放时，保持当前状态
        if (force && !anyPlaying && MixMallLoadConfigs.isScrollPlayEnabled()) {
            // Only the inertia listener passes force=true; with scroll play on and no item
            // requesting play, no new item is picked and the active one is not muted.
            return
        }

        // 快速滑动保护：不起播，直接暂停当前 item
        if (!PlayStrategyHolder.modelLazy.value.let { it.fastSlideProhibitPlay == -1 || !slideLocked || !fastSlideDetected }) {
            PerfLogger.logStatus()
            activeItem?.setMuted(true)
            if (MixMallLoadConfigs.isStopOnTabSwitch()) {
                activeItem = null
            }
            return
        }

        val model = PlayStrategyHolder.modelLazy.value
        // -1.0 means no play position is set, and the first item in registration order for which
        // tryPlay succeeds wins.
        if (model.playPositionInFeed == -1.0f) {
            // 未配置播放位置：按注册顺序尝试播放
            for (item in items.orEmpty()) {
                if (tryPlay(item)) {
                    return
                }
            }
        } else {
            // 按 playPositionInFeed 计算可见区域内的基准线，离基准线越近的 item 越先尝试
            val top = topBound ?: 0
            // Example: bounds 200 and 1800 with playPositionInFeed 0.5 place the line at 200 +
            // 1600 * 0.5 = 1000. An item centred at 950 (distance 50) is tried before one at 1200
            // (distance 200). Null bounds count as 0.
            val centerThreshold = ((bottomBound ?: 0) - top) * model.playPositionInFeed + top
            items?.let { list ->
                val sorted = list.asSequence()
                    .filterNotNull()
                    .map { item ->
                        val pos = IntArray(2)
                        // An item without a view leaves pos at zero, so its centre is 0.
                        item.itemView?.getLocationOnScreen(pos)
                        val itemCenter = pos[1] + (item.itemView?.height ?: 0) / 2f
                        item to abs(itemCenter - centerThreshold)
                    }
                    .sortedBy { it.second }
                for ((first, _) in sorted) {
                    if (tryPlay(first)) {
                        PerfLogger.logPerf("MixMallPlayer_PlayStrategy", "playCenterMedia!")
                        return
                    }
                }
            }
        }

        // 没有可播 item，暂停当前 item
        PerfLogger.logStatus()
        // Reached when no candidate succeeds; without the stop-on-switch config, the muted item
        // stays referenced as activeItem.
        activeItem?.setMuted(true)
        if (MixMallLoadConfigs.isStopOnTabSwitch()) {
            activeItem = null
        }
    }

    // ==================================================
    // 停止播放
    // ==================================================

    /**
     * 停止播放
     * @param reason 调用原因（"refreshStart" 时标记为刷新中）
     * @param mute   是否同时暂停当前播放 item
     */
    override fun updateTabState(reason: String, mute: Boolean) {
        PerfLogger.logStatus()
        // Every later triggerPlay returns at once until setSchema runs again.
        resumed = false
        if (reason == "refreshStart") {
            // While set, setTabIndex(0) under the stop-on-switch config does not resume.
            refreshPending = true
        }
        // With mute false, only scheduling stops and the active item is left as it is.
        if (mute) {
            activeItem?.setMuted(true)
            if (MixMallLoadConfigs.isStopOnTabSwitch()) {
                activeItem = null
            }
        }
    }

    companion object {
        // 无配置时默认的可视面积播放阈值（25%）
        private const val DEFAULT_PLAY_THRESHOLD = 25
    }
}
