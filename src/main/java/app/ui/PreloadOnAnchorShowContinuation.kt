/*
 * Suspends on the visibility check of extra.collectInfo and starts the anchor-show preload only
 * when it returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra

/**
 * 锚点展示时：商品可见才触发预加载。
 */
suspend fun preloadOnAnchorShowContinuation(
    extra: PoiAnchorExtra,
    sourceKey: String,
    aweme: Aweme?
) {
    if (isProductVisibleContinuation(extra.collectInfo ?: ""))
        PoiPreloadManager.preloadOnAnchorShow(aweme, sourceKey)
}
