/*
 * The same pair of empty expand-region values: one created lazily and one created eagerly.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ExpandRegionBean

object ExpandRegionSettings {
    val expandRegionLazy = LazyFactory2.create {
        ExpandRegionBean(false, 0, 0, 0, 0)
    }

    val defaultExpandRegion = ExpandRegionBean(false, 0, 0, 0, 0)
}
