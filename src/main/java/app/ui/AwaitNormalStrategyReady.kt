package app.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge

/** 等待普通模式策略状态流任一步进，返回该状态。 */
private suspend fun awaitNormalStrategyReady(strategies: List<ProducerItem>) =
    merge(strategies.map { strategy -> strategy.state })
        .first { state -> CacheStateMatcher.isStep(state) }
