/*
 * Reads FollowingHvrDataConfig from ABManager with a built-in default. Four of its values are then
 * exposed through separate holders, and each of them reads the shared config holder first.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrDataConfig

/**
 * Configuration for the following HVR data.
 */
object FollowingHvrConfigs {

    val followingHvrConfig = FollowingHvrDataConfig(3, 86400, 20, false)

    val hvrConfigLazy = LazyFactory2.of {
        ABManager.getInstance().getSettings("FollowingHvrDataConfig", FollowingHvrDataConfig::class.java, followingHvrConfig)
    }

    val videoLimitLazy = LazyFactory2.of { hvrConfigLazy.value.getVideoLimit() }

    val userChangeLazy = LazyFactory2.of { hvrConfigLazy.value.isRequestedUserChange() }

    val hvrPrefetchLazy = LazyFactory2.of { hvrConfigLazy.value.isPrefetch() }

    val hvrCacheLazy = LazyFactory2.of { hvrConfigLazy.value.isCurl() }
}
