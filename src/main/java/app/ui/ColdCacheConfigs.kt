/*
 * Holds cold-cache report settings as values made by LazyFactory2.createLazy, four from supplier
 * objects and two from flag functions. It also holds a ColdCacheReportConfig built from five false
 * literals. That config is fixed when the object initialises and does not depend on the lazy
 * values.
 */
package app.ui

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheReportConfig

object ColdCacheConfigs {

    val lazyConfigA = LazyFactory2.createLazy(ColdCacheReportConfigLoader())
    val lazyConfigB = LazyFactory2.createLazy(ColdCacheReportAfterFirstFrameOptSupplier())
    val lazyConfigC = LazyFactory2.createLazy(ColdCacheReportCurSizeSupplier())
    val lazyConfigD = LazyFactory2.createLazy(ColdCacheReportBrandSafetySupplier())

    val lazyFlagA = LazyFactory2.createLazy { coldCacheFlagA() }
    val lazyFlagB = LazyFactory2.createLazy { coldCacheFlagB() }

    val coldCacheReportConfig =
        ColdCacheReportConfig(
            false,
            false,
            false,
            false,
            false
        )

    /**
     * Reads lazyFlagB and casts it to Boolean, so any value of another type fails at run time.
     */
    fun isColdCacheReportEnabled(): Boolean =
        lazyFlagB.value as Boolean

}
