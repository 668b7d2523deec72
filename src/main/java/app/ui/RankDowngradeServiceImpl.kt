/*
 * Builds three downgrade strategies at construction and logs which of them are enabled. It then
 * hands the attached listener and the data channel to each enabled strategy. observeLifecycle
 * separately subscribes the high-traffic-stream strategy to performance-level updates from its
 * channel, scoped to the given lifecycle owner. release drops the listener, releases every
 * strategy and empties the list, so later calls find no strategies to act on.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class RankDowngradeServiceImpl(val channel: DataChannel) : DowngradeService {
    /**
     * Strategies in insertion order; emptied by release.
     */
    val strategies: MutableList<DowngradeStrategy> = mutableListOf()
    /**
     * Kept so attachListener can pass it to each enabled strategy; reset to null by release.
     */
    var listener: PerformanceLevel? = null

    init {
        // 添加降级策略
        strategies.add(AnimationDowngradeStrategy())
        strategies.add(ListDowngradeStrategy())
        // This strategy keeps the same channel, and observeLifecycle later reads it from the
        // strategy rather than from this class.
        strategies.add(HighTrafficStreamDowngradeStrategy(channel))

        // 输出降级状态日志
        val status = strategies.filter { it.isEnabled }.map { it.type }
        Logger20.info(
            tag = "RankingDowngradeServiceImpl",
            msg = "Active downgrade strategies: $status"
        )
    }

    override fun attachListener(listener: DefaultPerformanceLevel) {
        this.listener = listener

        // 通知所有策略监听器已连接
        strategies.forEach { strategy ->
            if (strategy.isEnabled) {
                // Disabled strategies are never bound, so they receive neither the listener nor
                // the channel.
                this.listener?.let { strategy.bindLifecycle(it, channel) }
            }
        }
    }

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // 获取 HighTrafficStreamDowngradeStrategy 并设置生命周期感知
        val highTrafficStrategy = strategies.find { it.type == DowngradeType.HIGH_TRAFFIC_STREAM }
                as? HighTrafficStreamDowngradeStrategy
        if (highTrafficStrategy != null && highTrafficStrategy.isEnabled &&
            highTrafficStrategy.observePerformanceChanges && highTrafficStrategy.isEnabled
        ) {
            try {
                // Each level published on LowDevicePerfScalableChannel is forwarded to the
                // strategy, with the observer registered against lifecycleOwner.
                highTrafficStrategy.channel.observe(
                    lifecycleOwner,
                    LowDevicePerfScalableChannel::class.java
                ) { level -> highTrafficStrategy.onPerformanceLevelChanged(level) }
                Logger20.info(
                    tag = "HighTrafficStreamDowngradeStrategy",
                    msg = "Performance level change observer registered"
                )
            } catch (e: Exception) {
                Logger20.error(
                    "HighTrafficStreamDowngradeStrategy",
                    "Failed to register performance level observer",
                    e
                )
            }
        }
    }

    override fun release() {
        listener = null
        strategies.forEach { it.release() }
        // Clearing after releasing means a second release call has no strategies left to release.
        strategies.clear()
        Logger20.info(
            tag = "RankingDowngradeServiceImpl",
            msg = "DowngradeService released"
        )
    }
}
