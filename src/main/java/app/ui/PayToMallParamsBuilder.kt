/*
 * Turns an order-submit response map into pay-to-mall diversion parameters. It first obtains the
 * pay-to-mall dependency service, either through the monster plugin with a timing report or from
 * the registry, and asks it for mallParamsV3. Only when that pair's first value is 8 and its
 * second value is a non-null extras map does it obtain the mall service in the same way. It then
 * assembles the parameters from the response map, the extras, the order state and the mall
 * experiment checks. Every other path returns null.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderDiversionParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderDivert2MallParams
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService

object PayToMallParamsBuilder {

    /**
     * Exposed to Java as a static method; it returns null when responseParams is null or when the
     * pay-to-mall check does not give 8 with extras.
     */
    @JvmStatic
    fun buildDiversionParams(
        orderResponse: OrderSubmitState,
        orderNumber: String,
        responseParams: HashMap<String, Any>?,
        isPayment: Boolean
    ): PostOrderDiversionParams? {
        // A null map returns before any service is loaded or reported.
        val result = responseParams ?: return null
        val payToMallService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            // Load through the monster plugin and record how long the lookup took.
            ServiceRegistry.initializer.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            payToMallService = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IECUgPayToMallDependencyService::class.java.name,
                payToMallService?.javaClass?.name,
                payToMallService != null
            )
        } else {
            ServiceRegistry.initializer.ensureInit()
            payToMallService = ServiceRegistry.provider.getService(IECUgPayToMallDependencyService::class.java)
        }
        // The cast assumes the obtained service implements the pay-to-mall interface; the pair's
        // first value gates diversion, and the second holds the extras read below.
        val mallParams = (payToMallService as IECUgPayToMallDependencyService).mallParamsV3(result)
        val extraParams = mallParams.second
        // For example, (8, non-null extras) builds params, while (8, null) or any other first
        // value falls through to return null.
        if (mallParams.first == 8 && extraParams != null) {
            // The mall service is obtained only on this path, so it is never loaded when no params
            // are built.
            val mallService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.initializer.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                mallService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IECommerceMallDependencyService::class.java.name,
                    mallService?.javaClass?.name,
                    mallService != null
                )
            } else {
                ServiceRegistry.initializer.ensureInit()
                mallService = ServiceRegistry.provider.getService(IECommerceMallDependencyService::class.java)
            }
            val mallDependencyService = mallService as IECommerceMallDependencyService
            val scheme = result["enter_from"] as? String
            // enter_from is used unless it is absent, not a String, or the literal text "null";
            // then enter_from_info is used, so enter_from "null" with enter_from_info "feed" gives
            // "feed".
            val enterFrom = if (scheme == null || scheme == "null") result["enter_from_info"] as? String else scheme

            // The as? Int cast gives null when the key is missing or the value is stored as
            // another type, such as a Long.
            val shopTabAb = extraParams["shop_tab_ab"] as? Int
            // topTabAb is 2 when the tab should show and the top-tab experiment is hit, 1 when it
            // should show without a hit, and null when shouldShowMall2TabOrTopTab returns false or
            // null.
            val topTabAb = if (mallDependencyService.shouldShowMall2TabOrTopTab() == true) {
                if (mallDependencyService.hitTopTabExpExperiment()) 2 else 1
            } else {
                null
            }

            val paymentMethod = orderResponse.paymentInfo?.paymentMethod
            // Missing payment info or payment method gives an empty label.
            val paymentLabel = if (paymentMethod != null) paymentMethod.typeName else ""
            val isMallCartProduct = if (isPayment) 1 else 0
            val payToMallSource = extraParams["pay_to_mall_source"] as? String
            // Going through toString and toIntOrNull accepts both 1 and "1", while 1.0 or text
            // gives null.
            val canBack = extraParams["back_btn_disable"]?.toString()?.toIntOrNull()
            // The value is inverted: back_btn_disable equal to 1 gives 0, and anything else,
            // including absent or non-numeric values, gives 1.
            val backBtnDisable = if (canBack == 1) 0 else 1
            // Absent or non-numeric values default to 0; the bubble flag on the next line follows
            // the same rule.
            val scrollToFeed = extraParams["pay_to_mall_scroll_to_feed_enable"]?.toString()?.toIntOrNull() ?: 0
            val setShowOrderBubbleValue = extraParams["ec_pay_to_mall_order_bubble_enable"]?.toString()?.toIntOrNull() ?: 0
            // The leading 1 and the "ordersubmit" literal are fixed for every result built here.
            return PostOrderDiversionParams(
                1,
                PostOrderDivert2MallParams(
                    shopTabAb,
                    topTabAb,
                    paymentLabel,
                    orderNumber,
                    isMallCartProduct,
                    payToMallSource,
                    "ordersubmit",
                    backBtnDisable,
                    scrollToFeed,
                    setShowOrderBubbleValue,
                    enterFrom
                )
            )
        }
        // Reached when the first value is not 8 or the extras map is null.
        return null
    }
}
