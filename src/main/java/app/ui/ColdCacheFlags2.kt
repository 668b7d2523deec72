package app.ui

import com.ss.android.ugc.aweme.coldcache.exp.ColdCommonCacheProviderConfig

import kotlin.jvm.internal.AFwS216S0000000_35

object ColdCacheFlags2 {
    val defaultConfig = ColdCommonCacheProviderConfig(
        false,
        false,
        false,
        0,
        false,
        0,
        2,
        false,
        false,
        false,
        false,
        0
    )

    val coldCacheConfigSupplier = LazyFactory2.create(ColdCacheConfigSupplier())
    val coldCacheSupplier = LazyFactory2.create(ColdCacheSupplier())
    val coldCacheSupplierB = LazyFactory2.create(ColdCacheSupplierB())
    val coldCacheSupplierC = LazyFactory2.create(ColdCacheSupplierC())
    val flag341 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(341))
    val flag342 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(342))
    val coldCacheSupplierD = LazyFactory2.create(ColdCacheSupplierD())
    val coldCacheSupplierE = LazyFactory2.create(ColdCacheSupplierE())
    val coldCacheSupplierF = LazyFactory2.create(ColdCacheSupplierF())
    val coldCacheSupplierG = LazyFactory2.create(ColdCacheSupplierG())
    val flag338 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(338))
    val flag339 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(339))
    val flag340 = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(340))

    /** Cold-start cache configuration object */
    val getColdCacheConfig: ColdCommonCacheProviderConfig
        get() = coldCacheConfigSupplier.value as ColdCommonCacheProviderConfig
}
