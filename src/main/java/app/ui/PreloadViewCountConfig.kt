/*
 * Builds one DetailPreloadViewCountInfo from 10 and 15 and wraps it lazily. Object initialization
 * then reads the max and min counts from it.
 */
package app.ui

import com.ss.android.ugc.aweme.challenge.ui.DetailPreloadViewCountInfo

object PreloadViewCountConfig {
    val viewCountInfo = DetailPreloadViewCountInfo(10, 15)
    val lazyViewCountInfo: LazyFactory2<DetailPreloadViewCountInfo> = LazyFactory.createLazy { viewCountInfo }
    val maxCount: Int = lazyViewCountInfo.getValue().getMaxCount()
    val minCount: Int = lazyViewCountInfo.getValue().getMinCount()
}
