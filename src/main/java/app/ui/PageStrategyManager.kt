/*
 * Creates and caches one PageStrategy per requested class, keyed by class name. On a cache miss it
 * decides once, via useLocalConfig, whether the new instance reads local or server config, then
 * maps the class to its constructor. Unsupported classes throw on the local_test channel and
 * otherwise yield null without caching, so each later call for them tries again.
 */
package app.ui

import com.ss.android.ugc.aweme.app.services.IHybridABInfoService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PageStrategyManager {
    /**
     * Entries are only added here, so a cached instance keeps the useLocalConfig choice made when
     * it was created.
     */
    var strategyCache = mutableMapOf<String, PageStrategy>()

    fun getStrategy(clazz: Class<*>): PageStrategy? {

        var strategy: Any? = strategyCache[clazz.name]

        if (strategy == null) {
            val useLocalConfig = useLocalConfig()
            strategy = when (clazz) {
                AbTestSettings2::class.java -> AbTestSettings2(useLocalConfig = useLocalConfig)
                SloganPageStrategy::class.java -> SloganPageStrategy(useLocalConfig = useLocalConfig)
                SloganConsentBoxStrategy::class.java -> SloganConsentBoxStrategy(useLocalConfig = useLocalConfig)
                PageStyleConfig::class.java -> PageStyleConfig(useLocalConfig = useLocalConfig)
                PushBackgroundStrategy::class.java -> PushBackgroundStrategy(useLocalConfig = useLocalConfig)
                InterestSelectStrategy::class.java -> InterestSelectStrategy(useLocalConfig = useLocalConfig)
                NujSwipeUpStrategy::class.java -> NujSwipeUpStrategy(useLocalConfig = useLocalConfig)
                FeedSwipeUpStrategy::class.java -> FeedSwipeUpStrategy(useLocalConfig = useLocalConfig)
                DeeplinkPageStrategy::class.java -> DeeplinkPageStrategy(useLocalConfig = useLocalConfig)
                FeedPageStrategy::class.java -> FeedPageStrategy(useLocalConfig = useLocalConfig)
                ProfilePageStrategy::class.java -> ProfilePageStrategy(useLocalConfig = useLocalConfig)
                LoginPageStrategy::class.java -> LoginPageStrategy(useLocalConfig = useLocalConfig)
                GuestPageStrategy::class.java -> GuestPageStrategy(useLocalConfig = useLocalConfig)
                ContentLanguagePageStrategy::class.java -> ContentLanguagePageStrategy(useLocalConfig = useLocalConfig)
                PrivacyPageStrategy::class.java -> PrivacyPageStrategy(useLocalConfig = useLocalConfig)
                AdChoicePageStrategy::class.java -> AdChoicePageStrategy(useLocalConfig = useLocalConfig)
                SubscriptionPageStrategy::class.java -> SubscriptionPageStrategy(useLocalConfig = useLocalConfig)
                FreeTrialPageStrategy::class.java -> FreeTrialPageStrategy(useLocalConfig = useLocalConfig)
                ForecastPageStrategy::class.java -> ForecastPageStrategy(useLocalConfig = useLocalConfig)
                InterestPageStrategy::class.java -> InterestPageStrategy(useLocalConfig = useLocalConfig)
                PushDialogStrategy::class.java -> PushDialogStrategy(useLocalConfig = useLocalConfig)
                SecondPushPageStrategy::class.java -> SecondPushPageStrategy(useLocalConfig = useLocalConfig)
                FallbackPageStrategy::class.java -> FallbackPageStrategy(useLocalConfig = useLocalConfig)

                else -> {
                    val errorStr = StringBuilder().append("NUJPageStrategyConsistencyManager not support class ").append(clazz).toString()
                    if (TestConfig.channel == "local_test") {
                        throw RuntimeException(errorStr)
                    } else {
                        null
                    }
                }
            }
        }
        // Only PageStrategy results are cached and returned; a null from the else branch returns
        // null.
        return if (strategy is PageStrategy) {
            if (strategy != null) {
                strategyCache[clazz.name] = strategy
            }
            strategy
        } else {
            null
        }
    }

    /**
     * Decides whether new strategies use local config: forced local first, then forced server,
     * then the hybrid AB value.
     */
    private fun useLocalConfig(): Boolean {
        val globalConfig = LocalStrategy()
        // The first read defaults to LocalConfigForceLevel.getLevel() > 0, so with no stored value
        // a level above zero forces local config; the second read of the same key defaults to
        // false.
        if (globalConfig.getBoolean("need_force_use_local_config", LocalConfigForceLevel.getLevel() > 0) || globalConfig.getBoolean("need_force_use_local_config", false)) {
            NujLogger.log("ConsistencyManager", "force use local config")
            return true
        } else if (globalConfig.getBoolean("need_force_cover_nuj_config", false)) {
            NujLogger.log("ConsistencyManager", "force use server config")
            return false
        }
        val hybridABInfoService = pluggableSpi(IHybridABInfoService::class.java)
        val abValue = hybridABInfoService?.getAbValue()

        // Example: abValue 1 gives false (server config); 0, any other value, or null from a
        // missing service gives true.
        return abValue != 1
    }
}
