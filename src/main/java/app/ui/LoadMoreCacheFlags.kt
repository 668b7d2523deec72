package app.ui

import com.ss.android.ugc.aweme.localcache.exp.LoadMoreIntoCacheRefactorConfig

import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS214S0000000_33
import kotlin.jvm.internal.AFwS216S0000000_35

object LoadMoreCacheFlags {

    val defaultConfig = LoadMoreIntoCacheRefactorConfig(
        true,
        false,
        false,
        false,
        false,
        false,
        0,
        0,
        1,
        0,
        false,
        false,
        false,
        false,
        false,
        false,
        -1,
        false,
        0,
        false
    )

    val refactorConfigFlag = LazyFactory2.create(AFwS214S0000000_33.`get$arr$`(454))
    val refactorEnabledFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(378))
    val preloadEnabledFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(381))
    val prefetchEnabledFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(382))
    val cacheEnabledFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(387))
    val backgroundEnabledFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(389))

    val maxCacheSizeFlag = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(392))

    val flag376 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(376))
    val flag377 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(377))
    val flag379 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(379))
    val flag380 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(380))
    val flag383 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(383))
    val flag384 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(384))
    val flag385 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(385))
    val flag386 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(386))
    val flag388 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(388))
    val flag390 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(390))
    val flag391 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(391))
    val flag393 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(393))
    val flag394 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(394))
    val flag395 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(395))
    val flag576 = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(576))

    val isRefactorEnabled: Boolean get() = refactorEnabledFlag.value as Boolean

    val isPreloadEnabled: Boolean get() = preloadEnabledFlag.value as Boolean

    val isPrefetchEnabled: Boolean get() = prefetchEnabledFlag.value as Boolean

    val isCacheEnabled: Boolean get() = cacheEnabledFlag.value as Boolean

    val isBackgroundEnabled: Boolean get() = backgroundEnabledFlag.value as Boolean

    val getMaxCacheSize: Int get() = (maxCacheSizeFlag.value as Number).toInt()

    /** Get the full configuration object */
    val getRefactorConfig: LoadMoreIntoCacheRefactorConfig
        get() = refactorConfigFlag.value as LoadMoreIntoCacheRefactorConfig
}
