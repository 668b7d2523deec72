/*
 * Two checks follow one pattern: read a lazy boolean flag, then require the strategy API to report
 * the FeedRecommendFragment class name and to allow it by strategy.
 */
package app.ui

/** FeedRecommendFragment 场景开关判断。 */
object FeedRecommendChecks {

    /** 开关开启、当前为 FeedRecommendFragment 且策略允许时返回 true。 */
    @JvmStatic
    fun isFeedRecommendEnabled(): Boolean {
        // Because && short-circuits, strategyApi() is never called while the flag is off, and the
        // cast throws if the value is not a Boolean.
        return FeedVideoCallbackFlags.feedRecommendFlag.value as Boolean
                && "com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment" == StrategyApiHolder.strategyApi().fragmentClassName()
                && StrategyApiHolder.strategyApi().isEnabledByStrategy()
    }

    /** 备选开关开启、当前为 FeedRecommendFragment 且策略允许时返回 true。 */
    @JvmStatic
    fun isFeedRecommendAltEnabled(): Boolean {
        // This check differs only in reading feedRecommendAltFlag.
        return FeedVideoCallbackFlags.feedRecommendAltFlag.value as Boolean
                && "com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment" == StrategyApiHolder.strategyApi().fragmentClassName()
                && StrategyApiHolder.strategyApi().isEnabledByStrategy()
    }
}
