package app.ui

import com.ss.android.ugc.aweme.feed.ab.CacheManagerConfig
import kotlin.jvm.internal.AFwS211S0000000_30

object CacheManagerConfigHolder {
    @JvmField
    val DEFAULT_CONFIG = CacheManagerConfig(false, 3, 4, false, null)

    @JvmField
    val lazyConfig: LazyValue = LazyFactory2.createLazy(
        AFwS211S0000000_30.`get$arr$`(554)
    )
}
