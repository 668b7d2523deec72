/*
 * Suspending extension that logs the attempt and calls refreshTab with the home-tab state, wrapped
 * in matching trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallTabRefreshAssem

internal suspend fun MixMallTabRefreshAssem.playHomeTabRefreshFinishAnim() {
    TraceLogger.begin("MixMallTabRefreshAssem@7e11.tryPlayHomeTabRefreshFinishAnim\$1")
    ShopTabLogger.log("mixhome ShopTab TabRefresh home tab try refresh finish anim")
    refreshTab(RefreshState.HOME_TAB)
    TraceLogger.end("MixMallTabRefreshAssem@7e11.tryPlayHomeTabRefreshFinishAnim\$1")
}
