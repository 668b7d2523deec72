/*
 * Handles the result of an order-creation request. A positive delay hands the work to a background
 * coroutine. Otherwise, if a context exists, it records the order on the view model, stores any
 * post-order diversion schema, processes post-order schemas, shows a notice and navigates on. It
 * then broadcasts an order-list change and tells the mall dependency service an order was
 * submitted. When the SaaS switch is on, both dependency services come from a plugin factory and
 * their load timing is reported; otherwise they come from the service registry.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class CreateOrderLambda(
    val context: Context?,
    val data: CreateOrderData?,
    val model: OrderSubmitAssemViewModel,
    val orderKey: String?,
    val submitTime: Long,
    val sceneTag: String?,
    val elapsedTime: Long,
) : (OrderSubmitState) -> Unit {
    override fun invoke(state: OrderSubmitState) {
        // A missing context is reported but does not stop the call. The delayed path, the
        // order-list event and the mall notification still run; only the context-dependent steps
        // are skipped.
        if (context == null) {
            ErrorReporter22.reportError("create order context null")
        }
        val delaySeconds = data?.delayTime
        // Zero, negative or absent delays take the immediate path. For example, a delay of 10
        // becomes 4000 ms and a delay of 2 becomes 2000 ms.
        if (delaySeconds != null && delaySeconds > 0) {
            // The delay is given in seconds and capped at four
            CoroutineLauncher2.launch(model, CoroutineDispatchers.background, (DelayedOrderBlock(minOf(delaySeconds, 4L) * 1000, model, context, data, null)))
        } else {
            if (context != null) {
                val exceptionUx = data?.exceptionUX
                // An exception UX from the response replaces the current one, with the exception
                // text cleared first.
                if (exceptionUx != null) {
                    model.exceptionText = ""
                    model.exceptionUX = exceptionUx
                    model.updateExceptionState(1)
                }
                // A lock conflict returns before the order is marked created, and also skips the
                // order-list event and mall notification at the end.
                if (data?.createOrderLockConflict == java.lang.Boolean.TRUE) {
                    return
                }
                model.hasCreatedOrder = true
                OrderSubmitHelper.onOrderCreated(data, orderKey, submitTime, state.paymentInfo)
                val schema = data?.postOrderDiversionConfig?.postOrderDiversionSchema
                // The schema is saved against the first order id, or an empty id when the response
                // lists none.
                if (schema != null) {
                    val service: IECommerceHostService?
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceLocator9.instance.ensureInitialized()
                        val loadStart = SystemClock.elapsedRealtime()
                        service = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
                        EcomSaasReporter.reportServiceLoad(
                            loadStart, 1, IECUgPayToMallDependencyService::class.java.name,
                            service?.javaClass?.name, service != null
                        )
                    } else {
                        ServiceLocator9.instance.ensureInitialized()
                        service = ServiceLocator9.registry.getService(IECUgPayToMallDependencyService::class.java)
                    }
                    (service as IECUgPayToMallDependencyService).saveDiversionSchema(context, data?.orderIds?.firstOrNull() ?: "", schema)
                }
                val postOrderSchemas = data?.postOrderSchemas
                // Post-order schemas are handled only when an order key exists, together with the
                // chosen payment method id and two page parameters.
                if (postOrderSchemas != null && orderKey != null) {
                    PaymentTimer.handlePostOrderSchemas(
                        orderKey,
                        postOrderSchemas,
                        state.paymentInfo?.paymentMethod?.id,
                        model.extraParams["shop_tab_ab"],
                        false,
                        model.pageParams.getString("c7497.d4784", null)
                    )
                }
                if (model.isOrderNoticeEnabled()) {
                    OrderNoticeHelper.showNotice(orderKey, model.noticeInfo.type, model.noticeInfo.extra, model.noticeInfo.items)
                }
                OrderSubmitHelper.navigateAfterCreate(context, data, state.paymentInfo, model.buildJumpSchema(data?.jumpSchema_url), orderKey, sceneTag, elapsedTime, submitTime)
            }
            // Runs whenever no delay applies, even without a context.
            ServiceManager.get().getService(IEventCenter::class.java).sendEvent("ec_order_list_state_changed", "{}")
            val mallService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.ensureInitialized()
                val loadStart = SystemClock.elapsedRealtime()
                mallService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportServiceLoad(
                    loadStart, 1, IECommerceMallDependencyService::class.java.name,
                    mallService?.javaClass?.name, mallService != null
                )
            } else {
                ServiceLocator9.instance.ensureInitialized()
                mallService = ServiceLocator9.registry.getService(IECommerceMallDependencyService::class.java)
            }
            (mallService as IECommerceMallDependencyService).onEcOrderSubmit()
        }
    }
}
