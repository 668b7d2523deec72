/*
 * Holds profile search settings read from ProfileSearchTabManager. Any null field falls back to
 * the default tab lists, a request count of 3 or a time limit of 10000.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.search.experiment.ProfileSearchConfig
import com.ss.android.ugc.aweme.profile.search.experiment.ProfileSearchTabConfig

internal object ProfileSearchConfigHolder {

    val config: ProfileSearchConfig by lazy {
        ProfileSearchTabManager.getProfileSearchConfig()
    }

    val selfTabsLazy = lazy { defaultSelfTabs }

    val otherTabsLazy = lazy { defaultOtherTabs }

    /**
     * Built when the object initializes, so both tab lazies are read at that point.
     */
    val defaultConfig: ProfileSearchConfig =
        ProfileSearchConfig(
            100,
            20,
            9,
            selfSearchTabs = selfTabsLazy.value,
            otherSearchTabs = otherTabsLazy.value,
            3,
            3,
            10000,
            10000
        )

    /**
     * Reading config here forces the lazy config load during object initialization, so the first
     * access to any member calls getProfileSearchConfig.
     */
    val selfSearchTabs: List<ProfileSearchTabConfig> =
        config.selfSearchTabs ?: selfTabsLazy.value

    val otherSearchTabs: List<ProfileSearchTabConfig> =
        config.otherSearchTabs ?: otherTabsLazy.value

    val refreshMaxRequestCount: Int =
        config.refreshMaxRequestCount ?: 3

    val loadMoreMaxRequestCount: Int =
        config.loadMoreMaxRequestCount ?: 3

    val refreshMaxRequestTimeMills: Long =
        config.refreshMaxRequestTimeMills ?: 10000L

    val loadMoreMaxRequestTimeMills: Long =
        config.loadMoreMaxRequestTimeMills ?: 10000L
}
