/*
 * Builds one RewardPreloadStrategy on the first getStrategy call and returns that instance
 * thereafter.
 */
package app.ui

import com.ss.android.ugc.aweme.rich.reward.experiment.RewardPreloadStrategy

/**
 * 奖励广告预加载策略的懒加载持有者
 */
object RewardPreloadStrategyHolder {
    private val strategyLazy: Lazy<RewardPreloadStrategy> = lazy { RewardPreloadStrategy() }

    fun getStrategy(): RewardPreloadStrategy = strategyLazy.value
}
