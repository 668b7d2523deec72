/*
 * Schedules delayed flushes of live app logs through a handler on a dedicated thread. When the
 * experiment config is enabled with a positive forehand delay, first access registers
 * ForehandFlushCallback with the app state monitor. Each flush posts FlushRunnable once for every
 * pair of window offset and delay interval, using the fast or slow interval list. flushForScene
 * runs only for configured scenes and either flushes fast directly or lets the CDN strategy result
 * pick the mode.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LiveParallelStreamCDNStrategyKey
import com.ss.android.ugc.aweme.flush.LiveAppLogFlushExp

/**
 * live applog flush 管理器
 */
object LiveFlushScheduler {
    /**
     * Runs once, when the object is first accessed.
     */
    init {
        if (LiveAppLogFlushExp.getConfig().enable &&
            LiveAppLogFlushExp.getConfig().flushDelayTimeForehand * 1000L > 0L
        ) {
            ActivityStack2.getHostService().getAppStateMonitor().register(ForehandFlushCallback)
        }
    }

    private val flushThreadFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FlushThreadFactory()
    }
    /**
     * Built on first use from the flush thread factory, so the thread is only created when a flush
     * is posted.
     */
    private val handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BpeaHandlerFactory2().act(flushThreadFactory)
    }

    /**
     * 获取flush时间窗口偏移列表（秒）
     */
    private val delayOffsets: LongArray by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WindowIntervalGetter().run()
    }

    /**
     * goFast 时使用的延迟时间列表（秒）
     */
    private val fastDelays: LongArray by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HighTrafficIntervalsGetter().run()
    }

    /**
     * 非 goFast 时使用的延迟时间列表（秒）
     */
    private val slowDelays: LongArray by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LowTrafficIntervalsGetter().run()
    }

    /**
     * Each delay is offset minus interval, in seconds; for example, an offset of 10 with intervals
     * 3 and 12 posts one flush after 7000 ms and skips -2000 ms, since only positive delays are
     * posted.
     */
    fun flush(isFastMode: Boolean) {
        val intervals = if (isFastMode) fastDelays else slowDelays

        delayOffsets.forEach { offset ->
            intervals.forEach { interval ->
                val delayMs = (offset - interval) * 1000L
                if (delayMs > 0) {
                    ViewUtils5.postDelayed(delayMs, handler, FlushRunnable)
                }
            }
        }
    }

    fun flushForScene(scene: Int) {
        // Both the experiment switch and scene membership are checked before any flush is
        // scheduled.
        if (LiveAppLogFlushExp.getConfig().enable && scene in LiveAppLogFlushExp.getConfig().flushScenes) {
            // 试验参数未开启网络环境干预，则直接执行flush
            if (!LiveAppLogFlushExp.getConfig().shouldJudgeTrafficStatus) {
                flush(true)
                return
            }

            // 试验参数开启网络环境干预，则参考拉流CDN策略结果决定是否goFast
            StarShipStrategy.baseStrategy.runStrategy(
                StarShipEvent(LiveParallelStreamCDNStrategyKey.value).apply {
                    // Extra key 1 names the pricing method that the strategy evaluates; its result
                    // chooses fast or slow delays.
                    putExtra(1, "pricing_method_p95")
                },
                { fast -> flush(fast) }
            )
        }
    }

    /**
     * Exposed as a plain field to Java callers; nothing in this object writes it.
     */
    @JvmField
    var lastFlushTimestamp: Long = 0L
}
