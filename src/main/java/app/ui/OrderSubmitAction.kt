/*
 * Handles the create-order result on the full order-submit page, delegating request setup and
 * payment to OrderSubmitHelper. A positive delayTime hands the result to
 * OspCreateOrderResultCoroutine after a capped timer and returns. Otherwise, when there is a
 * context, it applies any exception UX and stops on a lock conflict. It then fills the order data,
 * saves the diversion and post-order schemas, may show an order notice and starts payment through
 * the helper. Unless it returned early, it then emits the order-list change event and notifies the
 * mall service.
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

/**
 * entryTag goes only to OrderSubmitHelper.startPayment, which also receives startTime and
 * timeStamp; timeStamp is passed to applyOrderData as well.
 */
class OrderSubmitAction(
    val context: Context?,
    val createOrderData: CreateOrderData?,
    val viewModel: OrderSubmitAssemViewModel,
    val pageSource: String?,
    val timeStamp: Long,
    val entryTag: String?,
    val startTime: Long,
) : Function1<OrderSubmitState, Unit> {
    override fun invoke(state: OrderSubmitState) {
        // A null context is only reported here. The delayed coroutine still receives it, and the
        // non-delayed path skips the let block but still reaches the event and mall notification.
        if (context == null) {
            ErrorReporter.reportError("create order context null")
        }
        val delayedTime = createOrderData?.delayTime
        // For example, a delayTime of 3 gives 3000 and 10 is capped to 4000, while null, zero or
        // negative values go straight on.
        if (delayedTime != null && delayedTime > 0L) {
            // 延迟最多 4 秒
            val timerTime = (if (delayedTime <= 4L) delayedTime else 4L) * 1000
            CoroutineLauncher.launchInAssemViewModel(
                viewModel,
                AssemDispatchers.background,
                OspCreateOrderResultCoroutine(
                    timerTime,
                    viewModel,
                    context,
                    createOrderData,
                    null,
                ),
            )
            // Returns before the event emission and the mall notification.
            return
        }
        context?.let { ctx ->
            val exceptionUX = createOrderData?.exceptionUX
            if (exceptionUX != null) {
                viewModel.errorMessage = ""
                viewModel.exceptionUX = exceptionUX
                viewModel.updateStatus(1)
            }
            if (createOrderData?.createOrderLockConflict == true) {
                // The inline let makes this return exit invoke, so on a lock conflict the final
                // event and mall call are skipped too.
                return
            }
            viewModel.creatingOrder = true
            // Receives the response, page source, timestamp and selected payment info before the
            // schemas are stored and payment starts.
            OrderSubmitHelper.applyOrderData(
                createOrderData,
                pageSource,
                timeStamp,
                state.paymentInfo,
            )
            // Saved only when the schema exists, keyed by the first order id or by an empty id
            // when there are none. The service comes from the plugin factory with load reporting
            // when MonsterPlugin is enabled, and from ServiceLocator otherwise.
            val diversionSchema = createOrderData?.postOrderDiversionConfig?.postOrderDiversionSchema
            if (diversionSchema != null) {
                val payToMallService: IECommerceHostService?
                if (MonsterPlugin.isEnabled()) {
                    ServiceLocator.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    payToMallService =
                        ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(
                            false,
                        )
                    ServiceLoadMonitor.report(
                        elapsedRealtime,
                        1,
                        IECUgPayToMallDependencyService::class.java.name,
                        payToMallService?.javaClass?.name,
                        payToMallService != null,
                    )
                } else {
                    ServiceLocator.ensureInit()
                    payToMallService = ServiceLocator.delegate
                        .getService(IECUgPayToMallDependencyService::class.java)
                }
                (payToMallService as IECUgPayToMallDependencyService)
                    .saveDiversionSchema(
                        ctx,
                        createOrderData?.orderIds?.firstOrNull() ?: "",
                        diversionSchema,
                    )
            }
            val postOrderSchemas = createOrderData?.postOrderSchemas
            // Post-order schemas are stored only when both they and pageSource are non-null. They
            // are stored with the selected payment method id (null without payment info), the
            // shop_tab_ab extra and the AB string.
            if (postOrderSchemas != null) {
                val source = pageSource
                if (source != null) {
                    val paymentMethodId =
                        state.paymentInfo
                            ?.paymentMethod
                            ?.id
                    val shopAbConfig = viewModel.extraParams.get("shop_tab_ab")
                    val paymentMethodAb =
                        viewModel.abConfig.getString(
                            "c7497.d4784",
                            null,
                        )
                    InstanceHolder
                        .storePaySchema(
                            source,
                            postOrderSchemas,
                            paymentMethodId,
                            shopAbConfig,
                            false,
                            paymentMethodAb,
                        )
                }
            }
            // When the notice is due, it is shown with comboId, logId and skuIds as they currently
            // stand in payRequestParams.
            if (OrderSubmitAssemViewModel.shouldShowOrderNotice()) {
                val noticeEnabled = OrderNoticeHelper.enabled
                val requestParams = viewModel.payRequestParams
                val comboId = requestParams.comboId
                val skuIds = requestParams.skuIds
                OrderNoticeHelper.showNotice(pageSource, comboId, requestParams.logId, skuIds)
            }
            // The view model turns the response's jump URL into the schema that is passed on to
            // payment.
            val jumpSchema = viewModel.resolveJumpSchema(createOrderData?.jumpSchema_url)
            OrderSubmitHelper.startPayment(
                ctx,
                createOrderData,
                state.paymentInfo,
                jumpSchema,
                pageSource,
                entryTag,
                startTime,
                timeStamp,
            )
        }
        // Emits the order-list change event with an empty JSON object; this also runs when the
        // context is missing, but not after either early return.
        ServiceManager.get()
            .getService(IEventCenter::class.java)
            .emit("ec_order_list_state_changed", "{}")
        // Gets the mall dependency service through the plugin factory with load reporting, or
        // through ServiceLocator, then reports the submitted order to it.
        val mallService: IECommerceHostService?
        if (MonsterPlugin.isEnabled()) {
            ServiceLocator.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            mallService =
                ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(
                    false,
                )
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IECommerceMallDependencyService::class.java.name,
                mallService?.javaClass?.name,
                mallService != null,
            )
        } else {
            ServiceLocator.ensureInit()
            mallService = ServiceLocator.delegate
                .getService(IECommerceMallDependencyService::class.java)
        }
        (mallService as IECommerceMallDependencyService).onEcOrderSubmit()
    }
}
