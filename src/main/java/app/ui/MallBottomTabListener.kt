/*
 * Notifies the VSA service of a tab click for route entries into the bottom mall tab. accepts
 * filters on entry type and onSessionReady checks position, so a route to the top tab does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 底栏商城 tab 场景监听器：路由进入底栏商城时通知 VSA 服务。
 */
class MallBottomTabListener : MallSessionListener {
    override fun accepts(launchParams: MallLaunchParams): Boolean =
        launchParams.entryType == EntryType.ROUTE

    override fun onSessionReady(launchParams: MallLaunchParams) {
        if (!launchParams.position.isMallBottomTab()) return
        pluggableSpi(IEcUgVSAService::class.java)?.onUserClickTab()
    }
}
