package app.ui

import com.ss.android.ugc.aweme.setting.HighStoreUserLocalVideoCacheConfig

import kotlin.jvm.internal.AFwS191S0000000_15

object HighStoreLocalVideoCacheHolder {
    val cacheConfig: HighStoreUserLocalVideoCacheConfig =
        HighStoreUserLocalVideoCacheConfig(false, 400, 7, 300)

    val lazyValue = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(429))
}
