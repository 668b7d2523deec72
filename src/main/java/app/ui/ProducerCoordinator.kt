/*
 * Tracks a fixed list of producer strategies and decides whether caching can make progress. The
 * quick checks read each strategy's current state and output values. awaitAllStrategies merges
 * every strategy's state and output flows and collects them together. ensureProgress tries
 * existing output first, then eligible idle strategies, then concurrent next-batch requests to
 * active strategies.
 */
package app.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.launch

/** 缓存生产器协调器，合并各 ProducerItem 状态与输出 Flow，协调拉取更多。 */
class ProducerCoordinator(
    @JvmField val strategies: List<ProducerItem>,
) {
    /**
     * 判断当前是否已产出内容。
     */
    fun hasOutput(): Boolean {
        for (strategy in strategies) {
            if (strategy.output().value.isNotEmpty()) return true
        }
        return false
    }

    /**
     * 判断是否存在可启动的策略。
     */
    fun hasPending(): Boolean {
        for (strategy in strategies) {
            if (strategy.state.value == CacheStateIdle) return true
        }
        return false
    }

    /**
     * 合并各策略的状态流与输出流，并发收集直至全部结束。
     */
    suspend fun awaitAllStrategies() {
        if (strategies.isEmpty()) return

        // The snapshots share the strategy indexes, so each flow's callback writes only its own
        // slot.
        val lastStates = strategies.mapTo(ArrayList(strategies.size)) { strategy -> strategy.state.value }
        val lastLists = strategies.mapTo(ArrayList(strategies.size)) { strategy -> strategy.output().value }

        // 每个策略各提供状态流与输出流
        val combinedFlows = buildList<Flow<Any?>> {
            strategies.forEachIndexed { index, strategy ->
                add(
                    strategy.state
                        .check { lastStates[index] = it }
                        .consume(1)
                )
                add(
                    strategy.output()
                        .check { lastLists[index] = it }
                        .consume(2)
                )
            }
        }

        // Concurrency equals the flow count, so all 2n flows are collected at once, and collection
        // ends only when every one completes.
        combinedFlows.asFlow().flattenMerge(combinedFlows.size.coerceAtLeast(1)).collect()
    }

    /**
     * 计算是否应触发下一批拉取，并返回是否存在进展。
     */
    suspend fun ensureProgress(
        databaseReady: Boolean,
        hasBootstrapSkipped: Boolean
    ): Boolean {
        if (hasOutput()) return true

        // An idle strategy qualifies if the database isn't ready, bootstrap was skipped, or its
        // type is a cluster type. With the database ready and nothing skipped, only DAILY or
        // WEEKLY qualify.
        val readyIdle = strategies.filter { strategy ->
            strategy.state.value == CacheStateIdle &&
                (!databaseReady || hasBootstrapSkipped || strategy.type in clusterTypes)
        }
        if (readyIdle.isNotEmpty()) return true

        val pending = strategies.filter { strategy ->
            strategy.isActive()
        }
        if (pending.isNotEmpty()) {
            ToolsLog.info(
                LogTag.DEFAULT,
                TAG,
                "[ensureProgress] Request next batch from strategies=${pending.joinToString { it.type.name }}"
            )
            // 并发请求各活跃策略的下一批数据
            coroutineScope {
                pending.forEach { strategy -> launch { strategy.requestNextBatch() } }
            }
            return true
        }

        // This is reached only when idle strategies all failed the filter above, so false means no
        // output, no idle and no active strategy.
        val idle = strategies.filter { strategy ->
            strategy.state.value == CacheStateIdle
        }
        return idle.isNotEmpty()
    }

    companion object {
        private const val TAG = "AutoPick-ProducerCoordinator"

        @JvmField
        val clusterTypes = setOf(
            StrategyType2.DAILY,
            StrategyType2.WEEKLY
        )
    }
}
