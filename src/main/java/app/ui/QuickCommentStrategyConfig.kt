/*
 * Supplies the social quick comment strategy config, fetched once on first access through
 * getValue, plus a fixed default instance. isSocialCommentEnabled is true only when the
 * eligibility check and the experiment gate both pass and the loaded config exists with
 * socialCommentEnable set.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.SocialQuickCommentStrategyAdjustConfig

object QuickCommentStrategyConfig {
    val configLazy: Lazy<SocialQuickCommentStrategyAdjustConfig?> = lazy {
        getValue(ActivityLifeStatusObserver.INSTANCE, SocialQuickCommentStrategyAdjustConfig::class.java)
    }
    val defaultConfig: SocialQuickCommentStrategyAdjustConfig = SocialQuickCommentStrategyAdjustConfig(
        false,
        5,
        10,
        5,
        10,
        5,
        4,
        50
    )

    public fun getConfig(): SocialQuickCommentStrategyAdjustConfig? {
        return configLazy.value
    }

    public fun isSocialCommentEnabled(): Boolean {
        if (CommentEligibility.isEligible() && ExperimentGate25.isEnabled()) {
            return getConfig() != null && getConfig()!!.socialCommentEnable
        }
        return false
    }
}
