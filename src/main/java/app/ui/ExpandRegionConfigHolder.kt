/*
 * Singleton whose lazy property returns the shared defaultRegion instance.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ExpandRegionBean

object ExpandRegionConfigHolder {
    val defaultRegion = ExpandRegionBean(false, 0, 0, 0, 0)
    val expandRegionLazy by lazy {
            defaultRegion
        }


}
