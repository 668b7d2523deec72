/*
 * Exposes a default ExpandRegionBean and a lazyRead-wrapped value whose block returns that same
 * default instance.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ExpandRegionBean

object ExpandRegionConfig {
    @JvmField
    val DEFAULT_EXPAND_REGION: ExpandRegionBean = ExpandRegionBean(false, 0, 0, 0, 0)
    @JvmField
    val expandRegionArr: DeferredValue = lazyRead {
        DEFAULT_EXPAND_REGION
    }

}
