/*
 * Reports how long the pay-to-mall route took once a mall session is ready. The stored pay params
 * are read and then cleared on the service, so each set is reported at most once. Their start_time
 * is replaced by the elapsed milliseconds before the event is sent.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pay.IEcUgPayToMallService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 支付跳转页处理器 - 追踪 pay_to_mall 链路支付耗时
 *
 * onSessionReady 时检查是否有支付参数，清空支付参数后
 * 上报 rd_tiktokec_mall_pay_route 事件（以 duration 替换 start_time）。
 */
class PayRouteHandler : MallSessionListener {

    override fun onSessionReady(launchParams: MallLaunchParams) {
        val payToMallService = pluggableSpi(IEcUgPayToMallService::class.java)
        if (payToMallService == null) return
        val payParams = payToMallService.getPayToMallParams() ?: return

        val payToMallService2 = pluggableSpi(IEcUgPayToMallService::class.java)
        if (payToMallService2 != null) {
            payToMallService2.setPayToMallParams(null)
        }

        // Without a Long start_time nothing is reported, yet the params on the service stay
        // cleared.
        val startTime = payParams.get("start_time") as? Long ?: return
        payParams.remove("start_time")
        payParams["duration"] = System.currentTimeMillis() - startTime

        MallEventTracker.reportEvent(
            "rd_tiktokec_mall_pay_route",
            payParams
        )
    }

    override fun isRouteSource(launchParams: MallLaunchParams): Boolean {
        return launchParams.entryType == RouteSourceType.ROUTE
    }
}
