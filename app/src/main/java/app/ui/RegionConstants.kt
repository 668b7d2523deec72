/*
 * Lazily checks, once per process, whether the default locale's country code is in one of these
 * region sets.
 */
package app.ui

import java.util.Locale

/**
 * 区域配置常量
 */
object RegionConstants {
    /** 国家/区域集合 */
    val SUPPORTED_REGIONS = setOf("BR", "ID", "IN", "TH", "US", "VN")

    /** 用于 US 的区域集合 */
    val US_REGION = setOf("US")

    val isSupportedRegion: Lazy<Boolean> = lazy { Locale.getDefault().country in SUPPORTED_REGIONS }

    /**
     * Unlike the lazy above, this one is not synchronized across threads.
     */
    val isUsRegion: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) { Locale.getDefault().country in US_REGION }
}
