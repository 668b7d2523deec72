/*
 * Decides for each video whether the bottom button may appear, per button type listed in the
 * EcButtonConfigProvider setting. Per-type non-click counts, show counts, last show times and
 * play-id lists live in two lazily created trackers, and several of them are mirrored into a Keva
 * repo. onButtonShown and onButtonClicked update the counters, recordVideoPlay appends play ids
 * and drops cached decisions, and shouldShowButton reads all of this to return a cached or newly
 * computed answer. While computing, it fills shownKeys with the types that passed both checks.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva

/**
 * BottomButtonStrategy --挂件出现策略
 */
object BottomButtonStrategy : AffiliateService {
    private val nonClickLazy = lazy { EcButtonNonClickTracker() }
    private val showStateLazy = lazy { EcButtonDisplayTracker() }
    private val kevaLazy = lazy { Keva.getRepo("friend_share_service_repo") }
    /**
     * Decisions keyed by awemeId; every recordVideoPlay clears it, so a decision lasts only until
     * the next play is recorded.
     */
    private val resultCache: MutableMap<Long, Boolean> = mutableMapOf()

    /**
     * The type comes first, e.g. buildKey("a", "key_show_count") gives "key_show_count.a".
     */
    fun buildKey(key: String, type: String): String {
        // 将key和type用“.”连接起来
        return "${type}.${key}"
    }

    override fun onAttach(context: Context?) {
    }

    override fun onButtonShown(awemeId: Long?, buttonType: String) {
        // 更新未点击次数和展示时间
        val tracker = nonClickLazy.value
        val config = EcButtonConfigProvider.getConfigFor(buttonType)
        val countIfNotClick = config?.frequency?.departureDisplayCountWithoutClick ?: EcProductAddConfigProvider.getConfig().departureDisplayCountWithoutClick

        val currentCount = tracker.nonClickCounts[buttonType] ?: 0
        // The count wraps once it exceeds the threshold, e.g. threshold 3: current 4 becomes 4 % 3
        // + 1 = 2, while current 3 is not above 3 and becomes 4.
        val newCount = (if (currentCount > countIfNotClick) (currentCount % countIfNotClick) else currentCount) + 1

        tracker.nonClickCounts[buttonType] = newCount
        getKeva().storeInt(buildKey(buttonType, "key_non_click_count"), newCount)

        val now = System.currentTimeMillis()
        tracker.lastShowTimes[buttonType] = now
        getKeva().storeLong(buildKey(buttonType, "key_last_show_time"), now)

        // 更新状态，记录按钮展示次数
        val stats = showStateLazy.value
        // Reads back the time just stored, with 0 if the key is absent.
        stats.lastShowTimes[buttonType] = getKeva().getLong(buildKey(buttonType, "key_last_show_time"), 0)
        stats.showCounts[buttonType] = (stats.showCounts[buttonType] ?: 0) + 1
        getKeva().storeInt(buildKey(buttonType, "key_show_count"), stats.showCounts[buttonType] ?: 0)
        // 重置vv播放记录
        val vvList = stats.vvRecords[buttonType]
        // Emptying this type's play list restarts the play-interval count from this show.
        vvList?.clear()
    }

    override fun onButtonClicked(awemeId: Long?, buttonType: String) {
        // 记录指定按钮的点击事件，重置非点击计数
        nonClickLazy.value.nonClickCounts[buttonType] = 0
        getKeva().storeInt(buildKey(buttonType, "key_non_click_count"), 0)
    }

    override fun recordVideoPlay(videoId: Long?) {
        // 记录视频播放
        resultCache.clear()
        val stats = showStateLazy.value
        // 保存视频播放顺序
        videoId?.let { vid ->
            EcButtonConfigProvider.getConfigSetting().configs?.keys?.forEach {
                if (!stats.vvRecords.containsKey(it)) stats.vvRecords[it] = mutableListOf()
                if (stats.vvRecords[it]?.lastOrNull() != vid) stats.vvRecords[it]?.add(vid)
            }
        }

    }

    private val shownKeys: MutableList<String> = mutableListOf()
    /**
     * Returns the live list, which each uncached shouldShowButton call clears and refills.
     */
    override fun getShownKeys(): List<String> {
        return shownKeys
    }

    override fun shouldShowButton(awemeId: Long?): Boolean {
        // 根据策略决定是否显示按钮
        if (awemeId != null) {
            // A cache hit returns before shownKeys is cleared, so shownKeys keeps the result of
            // the last full evaluation; a null awemeId is always recomputed and never cached.
            resultCache[awemeId]?.let {
                return it
            }
        }
        shownKeys.clear()

        val iterator = mutableListOf<String>().apply {
            // 配置为空,显示按钮
            EcButtonConfigProvider.getConfigSetting().configs?.let {
                addAll(it.keys)
            }
        }
        // With no configured types the button shows and shownKeys stays empty.
        if (iterator.isEmpty()) return true
        var ifHide = false // 默认展示
        iterator.forEach { type ->
            // 未点击下，判断是否达到次数
            nonClickLazy.value.let { tracker ->
                Logger16.log("BottomButtonStrategy  nonClickCount = ${tracker.nonClickCounts[type]}")
                val nonClickCount = tracker.nonClickCounts[type] ?: 0
                val config = EcButtonConfigProvider.getConfigFor(type)
                val playCountThreshold = config?.frequency?.departureDisplayCountWithoutClick
                    ?: EcProductAddConfigProvider.getConfig().departureDisplayCountWithoutClick

                // Below the non-click threshold the departure check passes outright; at or above
                // it, it passes only outside the window of interval days since the last show.
                val playHit = if (nonClickCount >= playCountThreshold) {
                    val interval = config?.frequency?.departureIntervalDay ?: EcProductAddConfigProvider.getConfig().departureIntervalDay
                    !DepartureIntervalPolicy.isWithinWindow(
                        prevTimestamp = tracker.lastShowTimes[type] ?: Long.MAX_VALUE,
                        currentTimestamp = System.currentTimeMillis(),
                        intervalMillis = 86400000L * interval
                    )
                } else {
                    true // Default if playCount threshold is not met
                }
                Logger16.log("BottomButtonStrategy hit departure = $playHit")
                if (playHit) {
                    // 满足未点击逻辑
                    val stats = showStateLazy.value
                    Logger16.log("BottomButtonStrategy  showCount = ${stats.showCounts[type]}")
                    // 按播放次数
                    val intervalByVv =
                        config?.frequency?.displayMinVVIntervalCount
                            ?: EcAddProductIntervalProvider.getConfig().displayMinVVIntervalCount
                    // A non-negative play interval means the check passes once this type's play
                    // list is at least that long, e.g. 3 with [5, 7, 9]. A negative one switches
                    // to the daily cap and the minute gap instead, e.g. 30 minutes is 1800000 ms.
                    val isHitFrequencyControl = if (intervalByVv >= 0) {
                        stats.vvRecords[type]?.size ?: 0 >= (config?.frequency?.displayMinVVIntervalCount
                            ?: EcAddProductIntervalProvider.getConfig().displayMinVVIntervalCount)
                    } else {
                        // 检查每日重置
                        stats.resetDailyCount(type)
                        // 检查累计展现逻辑
                        stats.showCounts[type] ?: 0 < (config?.frequency?.displayDailyMaxCount
                            ?: EcProductAddConfigProvider.getConfig().displayDailyMaxCount) &&
                                !DepartureIntervalPolicy.isWithinWindow(
                                    prevTimestamp = stats.lastShowTimes[type] ?: Long.MAX_VALUE,
                                    currentTimestamp = System.currentTimeMillis(),
                                    intervalMillis = (config?.frequency?.displayMinTimerIntervalMinutes
                                        ?: EcProductAddConfigProvider.getConfig().displayMinTimerIntervalMinutes) * 60000L
                                )
                    }
                    Logger16.log("BottomButtonStrategy hit frequency = $isHitFrequencyControl")

                    // return@let leaves only this type's block, so later types are still checked
                    // and can also be added.
                    if (isHitFrequencyControl) {
                        shownKeys.add(type)
                        ifHide = true
                        return@let
                    }
                }
                ifHide = ifHide || false
            }
            Logger16.log("BottomButtonStrategy  show button = ${!ifHide}")
        }
        if (awemeId != null) {
            // The negated flag is cached, so true in the cache means the button shows.
            resultCache[awemeId] = !ifHide
        }
        return !ifHide
    }

    override fun onVideoStart() {
    }

    /**
     * Every Keva read and write goes through this lazy value, opening the repo on first use.
     */
    fun getKeva(): Keva = kevaLazy.value
}
