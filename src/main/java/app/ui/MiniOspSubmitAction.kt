/*
 * Handles the result of a create-order request on the mini order-submit page, either by deferring
 * it to a coroutine or by starting payment. invoke receives the current OrderSubmitState. A
 * positive delayTime launches OspCreateOrderResultMiniCoroutine on the background dispatcher and
 * returns at once. Otherwise, when there is a context, it applies any exception UX, copies
 * response fields into the view model's payRequestParams and saves a post-order diversion schema.
 * It then builds the jump URL and tracking map and calls PayConfig.prepare and PayConfig.startPay
 * with a MiniOspPayCallback. Unless the delayed path or a lock conflict returned early, it finally
 * emits an order-list change event and notifies the mall service.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Holds what invoke needs: startTime reaches only the pay callback, while timeStamp goes into the
 * request params, startPay and the callback.
 */
class MiniOspSubmitAction(
    val context: Context?,
    val createOrderData: CreateOrderData?,
    val viewModel: MiniOspViewModel,
    val pageSource: String?,
    val timeStamp: Long,
    val startTime: Long,
) : Function1<OrderSubmitState, Unit> {
    override fun invoke(state: OrderSubmitState) {
        // A null context is only reported and execution continues. The delayed path still hands
        // the null context to the coroutine. The non-delayed path skips everything inside let but
        // still reaches the event and mall notification at the end.
        if (context == null) {
            ErrorReporter.reportError("create order context null")
        }
        val delayedTime = createOrderData?.delayTime
        // delayTime is capped at 4 and scaled by 1000, so 2 gives a 2000 timer and 7 gives 4000;
        // null, zero or negative values fall through to immediate handling.
        if (delayedTime != null && delayedTime > 0L) {
            // 延迟最多 4 秒
            val timerTime = (if (delayedTime <= 4L) delayedTime else 4L) * 1000

            // The coroutine receives the capped timer, view model, context and response and runs
            // on the view model's background dispatcher.
            CoroutineLauncher.launchInAssemViewModel(
                viewModel,
                AssemDispatchers.background,
                OspCreateOrderResultMiniCoroutine(
                    timerTime,
                    viewModel,
                    context,
                    createOrderData,
                    null,
                ),
            )
            // Returning here also skips the event emission and mall notification at the end of
            // invoke.
            return
        }
        context?.let { ctx ->
            val exceptionUX = createOrderData?.exceptionUX
            // An exception UX clears the previous error message and moves the view model to status
            // 1; payment still goes ahead unless a lock conflict follows.
            if (exceptionUX != null) {
                viewModel.errorMessage = ""
                viewModel.exceptionUX = exceptionUX
                viewModel.updateStatus(1)
            }
            // 下单锁冲突时直接结束，不弹出任何 toast
            if (createOrderData?.createOrderLockConflict == true) {
                // Because let is inline, this return leaves invoke itself, so the order-list event
                // and onEcOrderSubmit below are skipped as well.
                return
            }
            // Marks the order as being created and turns loading off before the payment flow
            // begins.
            viewModel.creatingOrder = true
            viewModel.loading = false
            // Only the first pollResultTime entry is used; an empty or absent list leaves both
            // pollTimeMs and pollPmId null.
            val retryTimer = createOrderData?.newPayInfo?.pollResultTime?.firstOrNull()
            viewModel.pollTimeMs = retryTimer?.timeMs
            viewModel.pollPmId = retryTimer?.pmId
            // These fields are written into the same payRequestParams object that
            // PayConfig.prepare later receives, so they must be set before that call.
            val requestParams = viewModel.payRequestParams
            requestParams.comboId = createOrderData?.comboId
            requestParams.skuIds = createOrderData?.orderIds
            requestParams.logId = createOrderData?.logId
            requestParams.flag = createOrderData?.missCashback
            requestParams.errorMessage = pageSource
            requestParams.timestamp = timeStamp
            requestParams.paymentInfo = state.paymentInfo
            requestParams.retryCount = viewModel.retryCount
            requestParams.token = viewModel.billInfo?.createOrderInfoFromBill
            // hasBill is true when source_page_type is exactly fifty_percent_off_campaign or
            // CampaignPageHelper accepts it; a missing or non-string value reaches the helper as
            // null.
            val sourcePageType = viewModel.extraParams?.get("source_page_type") as? String
            requestParams.hasBill =
                sourcePageType == "fifty_percent_off_campaign" ||
                    CampaignPageHelper.isCampaignPage(sourcePageType)

            val mainOrderInfo = viewModel.billInfo?.newShopOrders?.getOrNull(0)
                ?.mainOrderInfos?.getOrNull(0)
            // 读取首个 sku，结果未使用
            mainOrderInfo?.packedSkus?.getOrNull(0)
            mainOrderInfo?.packedSkus?.getOrNull(0)
            // The schema is saved only when both the config and its schema exist, keyed by the
            // first order id or by an empty id when there are none.
            createOrderData?.postOrderDiversionConfig?.let { config ->
                config.postOrderDiversionSchema?.let { schema ->
                    // 保存下单后的分流 schema
                    val payToMallService: IECommerceHostService?
                    if (MonsterPlugin.isEnabled()) {
                        // When MonsterPlugin is enabled, the service comes from the plugin
                        // factory, and the time since elapsedRealtime, interface name,
                        // implementation class and success are reported; otherwise ServiceLocator
                        // supplies it, and both paths call ensureInit first.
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
                    (payToMallService as IECUgPayToMallDependencyService).saveDiversionSchema(
                        ctx,
                        createOrderData?.orderIds?.firstOrNull() ?: "",
                        schema,
                    )
                }
            }
            // The jump URL is the response's jumpSchema_url with source=ordersubmit and the view
            // model's trackParams, serialized as JSON, appended as query parameters.
            val url =
                UriProtector.parse(createOrderData?.jumpSchema_url).buildUpon()
            url.appendQueryParameter("source", "ordersubmit")
            url.appendQueryParameter("trackParams", JsonUtils.toJson(viewModel.trackParams))
            val finalSchemaUrl = url.toString()
            // This one AB string is passed to both prepare and startPay, so the two calls see the
            // same value.
            val gpmPopupParam = viewModel.abConfig
                .getString("c7497.d4784", null)
            PayConfig.prepare(
                viewModel.payConfig,
                viewModel.payRequestParams,
                false,
                gpmPopupParam,
                true,
                null,
                16,
            )
            val cashierResponse = createOrderData?.cashier
            val paymentPageData = createOrderData?.newPayInfo
            val orderIds = createOrderData?.orderIds
            val comboId = createOrderData?.comboId
            // A copy of trackParams, so adding source_info here leaves the view model's own map
            // unchanged.
            val trackParamsMap = HashMap<String, Any?>()
            trackParamsMap.putAll(viewModel.trackParams)
            val newShopOrders = viewModel.billInfo?.newShopOrders
            if (newShopOrders != null) {
                // 按店铺订单收集 sku 的 source_info
                for (newShopOrder in newShopOrders) {
                    val sourceInfo = ArrayList<String>()
                    val mainOrderInfos = newShopOrder.mainOrderInfos
                    if (mainOrderInfos != null) {
                        for (mainOrderInfo2 in mainOrderInfos) {
                            val packedSkus = mainOrderInfo2.packedSkus
                            if (packedSkus != null) {
                                for (packedSku in packedSkus) {
                                    val skuSourceInfo = packedSku.sourceInfo
                                    if (skuSourceInfo != null) {
                                        sourceInfo.add(skuSourceInfo)
                                    }
                                }
                            }
                        }
                    }
                    // The key is reassigned for each shop order, so after the loop it holds only
                    // the last shop order's list; shop orders with sources [a, b] and then [c]
                    // leave [c]. SKUs without sourceInfo are skipped, and a shop order without any
                    // still writes an empty list.
                    trackParamsMap["source_info"] = sourceInfo
                }
            }

            val viewModelPageSource = viewModel.pageSource
            if (paymentPageData != null) {
                // The response's error action is attached to the pay error toast before startPay,
                // so the payment page data carries it; nothing happens when newPayInfo or its
                // toast is null.
                val payErrorToast = paymentPageData.payErrorToast
                if (payErrorToast != null) {
                    payErrorToast.pipoErrorAction = createOrderData?.pipoErrorAction
                }
            }
            val logId = createOrderData?.logId
            // Starts payment with the prepared config. MiniOspPayCallback gets the payment info,
            // response, start time, context and timestamps to handle the outcome, while
            // MiniOspPopupListener and CreateOrderState are bound to the same view model.
            PayConfig.startPay(
                viewModel.payConfig,
                ctx,
                cashierResponse,
                viewModelPageSource,
                paymentPageData,
                orderIds,
                comboId,
                state.paymentInfo,
                false,
                trackParamsMap,
                finalSchemaUrl,
                gpmPopupParam,
                pageSource,
                null,
                null,
                null,
                MiniOspPayCallback(
                    state.paymentInfo,
                    viewModel,
                    createOrderData,
                    startTime,
                    ctx,
                    pageSource,
                    timeStamp,
                ),
                MiniOspPopupListener(viewModel),
                CreateOrderState(viewModel, 254),
                logId,
                null,
                false,
                true,
                timeStamp,
                "mini_osp",
                6406144,
            )
        }
        // Reached with or without a context, as long as neither early return ran; the event
        // carries an empty JSON object and is skipped when no IEventCenter is available.
        pluggableSpi(IEventCenter::class.java)
            ?.emit("ec_order_list_state_changed", "{}")
        // Uses the same plugin-or-locator lookup as the diversion service, this time for the mall
        // dependency service, which is then told an order was submitted.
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
