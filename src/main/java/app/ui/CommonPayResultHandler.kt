/*
 * Handles the ec_common_pay_result event by parsing its JSON into a CommonPayResultEvent and
 * driving the shared PaymentTimer state from it. The parsed status picks a path: pending or paying
 * results restart order-detail payment, and failures and successes report the result, notify
 * paymentResultCallback and may update polling. Any other status only reaches the final
 * parameter-check report. Afterwards, when payStartTimeFlag is set, the flag is cleared and
 * PaymentTimer's payEventListener is removed from the event center, unless an early return skipped
 * that step.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class CommonPayResultHandler : IEcomEventListener {
    override fun onEvent(eventName: String, dataStr: String) {
        // Any other event name returns before parsing or touching PaymentTimer state.
        if (eventName != "ec_common_pay_result") return
        val data = try {
            val parsed: Any? = GsonProtectorUtils.fromJson(
                GsonUtil.getGson(),
                dataStr,
                if (EcomServiceHub.getSettings()?.useReflectType == true) {
                    TypeConversions.toJavaType(
                        ReflectionTypes.typeOf(EcomPaymentInterceptor.CommonPayResultEvent::class.java)
                    )
                } else {
                    object : NTypeToken<EcomPaymentInterceptor.CommonPayResultEvent>() {}.type
                }
            )
            // A parsed object of another class becomes null through the safe cast, just like a
            // parse failure caught below.
            parsed as? EcomPaymentInterceptor.CommonPayResultEvent
        } catch (e: s) {
            null
        }
        val paymentTimer = PaymentTimer
        // The lookup runs even when parsing failed, with a null payRequestId and a false storage
        // flag, so param may be null.
        val param = paymentTimer.findPaySchemaStoreParam(
            payRequestId = data?.payRequestId,
            payParamsFromStorage = data?.getPayParamsFromStorage == true,
        )
        val isPendingOrPaying = data?.paymentStatus == PayResultValue.PENDING.value ||
            data?.paymentStatus == PayResultValue.PAYING.value

        if (data != null) {
            if (isPendingOrPaying) {
                // Comparing with == false means a null param skips the restart; only a found param
                // whose fromSecondPay is false proceeds.
                if (param?.fromSecondPay == false) {
                    // Results that arrived through a deeplink pass an empty payment status instead
                    // of the real one.
                    paymentTimer.startOrderDetailPay(
                        paymentStatus = if (data.fromDeeplink == true) "" else data.paymentStatus,
                        payRoute = data.payRoute,
                        errorCode = data.errorCode,
                        payRequestId = data.payRequestId,
                        payType = data.payType,
                        param = param
                    )
                }
            } else if (data.paymentStatus == PayResultValue.FAIL.value) {
                // A failure is reported only when the flow is polling, has paySuccessTime set or
                // is a user cancel, and is neither marked notPoll nor using the direct-pay middle
                // path for its paySource; otherwise it falls to the startOrderDetailPay branch
                // below.
                val isPolling = paymentTimer.payStartTime
                if ((isPolling || paymentTimer.paySuccessTime || data.isUserCancel == true) &&
                    data.notPoll != true && !paymentTimer.isDirectPayMiddleEnabled(data.paySource)
                ) {
                    PayReporter.reportPayResult(
                        payTime = paymentTimer.payEndTime,
                        result = false,
                        paymentMethodId = param?.paymentMethodId,
                        errorCode = data.errorCode,
                        paymentStage = PaymentStage.QUERY_RESULT,
                        paymentScene = PayScene.FE_QUERY
                    )
                    // The callback receives an empty payRequestId and the whole parsed event.
                    paymentTimer.paymentResultCallback?.onPayStatus(
                        paySuccess = false,
                        isPollingState = isPolling,
                        payRequestId = "",
                        payResultCode = data.errorCode,
                        result = data,
                    )
                    // An interrupter value of "1" only acts while polling; if the
                    // ecom_enable_poll_interrupted_payment switch reads false, the return also
                    // skips the parameter-check report and the listener removal at the end.
                    if (data.interrupter == "1") {
                        if (isPolling) {
                            if (!getPrimaryProvider().getBoolean(
                                    31744,
                                    "ecom_enable_poll_interrupted_payment",
                                    true,
                                    false
                                )
                            ) {
                                return
                            }
                            // The failure event goes to payConfig with isFinishInterrupter true;
                            // nothing happens when payConfig is null.
                            paymentTimer.payConfig?.updatePollingResult(
                                result = null,
                                data = data,
                                requestId = "",
                                isFinishInterrupter = true
                            )
                        }
                    } else {
                        PaymentLogger.log("EC_PAY_NEW_RESULT fail: $data")
                        // When paySuccessFlag is already true the failure is not shown: the mall
                        // jump is finished with false, and the return skips the final report and
                        // cleanup.
                        if (paymentTimer.paySuccessFlag == true) {
                            paymentTimer.mallJumpTime?.finishPay(false)
                            return
                        }

                        // Either an error-dialog event carrying pipoErrorAction is posted through
                        // the event center, or a toast is shown; shouldHideError only suppresses
                        // the dialog path.
                        if (PayReporter.isErrorDialogEnabled()) {
                            if (data.shouldHideError != true) {
                                ServiceManager.get()
                                    .getService(IEventCenter::class.java)
                                    .postEvent(
                                        "ec_payment_error_dialog",
                                        GsonUtil.toJson(ErrorPayload("", null, data.pipoErrorAction))
                                    )
                            }
                        } else {
                            ToastTextResolver.showErrorToast(
                                null,
                                null
                            )
                        }
                    }
                } else if (param?.fromSecondPay == false) {
                    // Failures that miss the reporting conditions restart order-detail payment
                    // with the raw status, again only for a found param not marked fromSecondPay.
                    paymentTimer.startOrderDetailPay(
                        paymentStatus = data.paymentStatus,
                        payRoute = data.payRoute,
                        errorCode = data.errorCode,
                        payRequestId = data.payRequestId,
                        payType = data.payType,
                        param = param
                    )
                }
            } else if (data.paymentStatus == PayResultValue.SUCCESS.value) {
                // The success timestamp is stored on PaymentTimer before branching, so it is set
                // whichever path follows.
                paymentTimer.paySuccessTimestamp = System.currentTimeMillis()
                // Because && binds tighter than ||, the mall-jump path also runs whenever
                // direct-pay middle is enabled for this paySource. For example, isPolling true
                // with direct-pay middle on still calls tryJumpToMall.
                val isPolling = paymentTimer.payStartTime
                // Not polling: try the mall jump first, report success only if it fails
                if (!isPolling && !paymentTimer.paySuccessTime && data.isUserCancel != true || paymentTimer.isDirectPayMiddleEnabled(
                        data.paySource
                    )
                ) {
                    val success = paymentTimer.tryJumpToMall(
                        data.payRoute,
                        payRequestId = data.payRequestId,
                        payType = data.payType,
                        param = param
                    )
                    if (!success) {
                        paymentTimer.reportPaySuccess(
                            paymentStatus = data.paymentStatus,
                            payRoute = data.payRoute,
                            payRequestId = data.payRequestId,
                            payType = data.payType,
                            param = param
                        )
                    }
                } else {
                    // Otherwise the success is reported as a front-end query result, the callback
                    // is told it succeeded, and polling is updated.
                    PayReporter.reportPayResult(
                        payTime = paymentTimer.payEndTime,
                        result = true,
                        paymentMethodId = param?.paymentMethodId,
                        errorCode = data.errorCode,
                        paymentStage = PaymentStage.QUERY_RESULT,
                        paymentScene = PayScene.FE_QUERY
                    )
                    paymentTimer.paymentResultCallback?.onPayStatus(
                        paySuccess = true,
                        isPollingState = isPolling,
                        payRequestId = "",
                        payResultCode = data.errorCode,
                        result = data,
                    )
                    val isFinishInterrupter = data.interrupter == "1"
                    if (isPolling) {
                        // Unlike the failure path, this return needs both the switch off and
                        // interrupter "1". A plain success while polling always reaches
                        // updatePollingResult, with isFinishInterrupter false.
                        if (!getPrimaryProvider().getBoolean(
                                31744,
                                "ecom_enable_poll_interrupted_payment",
                                true,
                                false
                            ) && isFinishInterrupter
                        ) {
                            return
                        }
                        paymentTimer.payConfig?.updatePollingResult(
                            result = null,
                            data = data,
                            requestId = "",
                            isFinishInterrupter = isFinishInterrupter
                        )
                    }
                }
            }

            // Parameter check report for every parsed result
            val source = if (param?.fromSecondPay == true) {
                "orderlist"
            } else {
                "ordersubmit"
            }
            val payMethodTag = paymentTimer.payMethodTag
            val shopTabAB = param?.mallAb?.toString()
            val paymentMethodId = param?.paymentMethodId
            val isFromDeeplink = data.fromDeeplink
            val paylinkGetPayParamsFromStorage = paymentTimer.paylinkGetPayParamsFromStorage
            // The LinkedHashMap keeps the base track params first, in insertion order; later puts
            // overwrite a base key of the same name. Each optional field is added only when it is
            // non-null.
            val map = LinkedHashMap<String, Any>()
            map.putAll(PaymentTracker.baseTrackParams)
            map["source"] = source
            payMethodTag?.let { map["checkout_type"] = it }
            shopTabAB?.let { map["shop_tab_ab"] = it }
            data.paymentStatus?.let { map["payment_status"] = it }
            data.errorCode?.let { map["error_code"] = it }
            data.payType?.let { map["pay_type"] = it }
            data.payRequestId?.let { map["pay_request_id"] = it }
            paymentMethodId?.let { map["payment_method_id"] = it }
            isFromDeeplink?.let { map["from_deeplink"] = it }
            paylinkGetPayParamsFromStorage?.let { map["paylink_get_pay_params_from_storage"] = it }
            EventReporter.report("rd_tiktokec_pay_result_param_check", map)
        }
        // Clearing the flag before the removal means a later call does not remove the listener
        // again; this step runs even when parsing failed.
        if (paymentTimer.payStartTimeFlag) {
            paymentTimer.payStartTimeFlag = false
            ServiceManager.get()
                .getService(IEventCenter::class.java)
                .removeEventListener("ec_common_pay_result", paymentTimer.payEventListener)
        }
    }
}
