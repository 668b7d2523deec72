/*
 * Lazily loads the preload config on first access and falls back to a fixed default model when
 * loading returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.cache.FollowingPreloadConfigModel

object FollowingPreloadConfigHolder {
    val DEFAULT_CONFIG = FollowingPreloadConfigModel(false, 0, -1)
    val configLazy: Lazy<FollowingPreloadConfigModel> = lazy {
        loadOrNull(FollowingPreloadConfigModel::class.java) ?: DEFAULT_CONFIG
    }
}
