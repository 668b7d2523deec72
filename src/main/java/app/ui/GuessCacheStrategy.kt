/*
 * Maps the guess_cache_strategy setting string to a CacheStrategy2 value, with USE_COMMON_CACHE as
 * the fallback.
 */
package app.ui

import java.io.Serializable

// 猜出缓存策略
object GuessCacheStrategy : CacheStrategyBase<Serializable>() {

    const val KEY = "guess_cache_strategy"
    val defaultStrategy = CacheStrategy2.USE_COMMON_CACHE

    override fun strategyKey(): String = KEY

    override fun getDefaultValue(): Serializable = defaultStrategy

    /**
     * The first variant whose cacheStrategy equals raw wins; one extra literal maps to
     * BEFORE_SEARCH_NO_CACHE; any other string gets the default.
     */
    override fun resolveValue(raw: String?): Serializable {
        for (variant in CacheStrategy2.values()) {
            if (raw == variant.cacheStrategy) {
                return variant
            }
        }
        if (raw == "ec_search_pdp_guess_use_cache") {
            return CacheStrategy2.BEFORE_SEARCH_NO_CACHE
        }
        return getDefaultValue()
    }
}
