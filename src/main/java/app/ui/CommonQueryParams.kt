/*
 * Builds a query string with the app id, device id and user id, plus the region and store region
 * from the account service.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 常用查询参数构建工具
 */
object CommonQueryParams {
    fun buildQuery(): String {
        var region = ""
        var storeRegion = ""
        val appId = AppContextHolder20.appId.toString()
        var did = PerformanceSwitch2.getDeviceId().toString()
        // An empty device id is sent as 0.
        if (did.isEmpty()) {
            did = "0"
        }
        val userId = (ServiceLocator14.getService() as AccountService).getCurUserId()
        val accountService = pluggableSpi<IAccountService>(IAccountService::class.java)
        // Without the IAccountService plugin, Region and StoreRegion stay empty, but their keys
        // are still emitted.
        if (accountService != null) {
            region = accountService.getRegion()
            storeRegion = accountService.getStoreRegionUpperCase()
        }
        return "appid=" + appId + "&did=" + did + "&uid=" + userId + "&Region=" + region + "&StoreRegion=" + storeRegion
    }
}
