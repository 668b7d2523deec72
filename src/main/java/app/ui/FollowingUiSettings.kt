/*
 * Keeps lazily fetched following UI settings from LazyApi; only the Boolean one is exposed,
 * through isFlagTwoEnabled.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.Config

object FollowingUiSettings {
    /**
     * Shared fallback passed to every Config lookup here.
     */
    private val defaultConfig = Config(false, 1, false, 5)
    private val cachedFlagOne by lazy { LazyApi.getInstance().config(Config::class.java, defaultConfig) }

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive class; false is the
     * fallback.
     */
    private val cachedFlagTwo: Boolean by lazy { LazyApi.getInstance().config(Boolean::class.javaObjectType, false) }
    private val cachedFlagFive by lazy { LazyApi.getInstance().config(Config::class.java, defaultConfig) }
    private val cachedFlagThree by lazy { LazyApi.getInstance().config(Config::class.java, defaultConfig) }
    private val cachedFlagFour by lazy { LazyApi.getInstance().config(Config::class.java, defaultConfig) }

    /**
     * The first call triggers the lookup, and later calls return the cached value.
     */
    fun isFlagTwoEnabled(): Boolean = cachedFlagTwo
}
