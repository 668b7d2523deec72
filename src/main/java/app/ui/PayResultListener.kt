/*
 * Reacts to the outcome of an in-app purchase started by a MinisSubscriptionBaseTask. It branches
 * on the result status into success, user cancel, pending and any other status. On success it logs
 * timing and hands the order back to the host through onIapPaySuccess. Every other branch first
 * lets the live IAP service handle the result, closes the loading dialog and tells the
 * subscription page the payment ended. It then fills a PaymentErrorCodes entry with the store's
 * code and message and both traces and reports it, reading and writing state held by the host such
 * as its trace, reporter, loading dialog and sheet.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * Holds the order data needed after the store returns. tradeOrderId and clientKey go to the host
 * on success, while paymentParams appears only in the failure report detail.
 */
class PayResultListener(
    val host: MinisSubscriptionBaseTask,
    val tradeOrderId: String,
    val clientKey: String,
    val activity: Activity,
    val paymentParams: String,
) : PurchaseListener {
    override fun onPurchaseFinish(result: PurchaseResult) {
        // Runs for every status before branching, so the sheet's dim amount is set to 0.5 whether
        // or not the payment succeeded. Nothing happens when there is no sheet, dialog or window.
        host.tuxSheet?.also {
            it.dialog?.window?.setDimAmount(0.5f)
        }
        when (result.status) {
            PurchaseStatus.SUCCESS -> {
                // Duration is measured from the "iap_pay_start" mark, so that mark must be set
                // before the purchase is launched.
                host.trace.logEvent(
                    eventName = "iap_pay_success",
                    errorCode = 0,
                    duration = host.trace.elapsedSince("iap_pay_start"),
                )
                host.onIapPaySuccess(
                    tradeOrderId,
                    clientKey,
                )
            }
            PurchaseStatus.CANCELLED -> {
                ViewUtils2.dismissLoading(host.loadingDialog)
                host.subscriptionFragment?.onPaymentEnd()
                (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.getLiveService()?.getIapService()
                    ?.handlePurchaseResult(activity, result, host.purchaseParams, null)
                // apply makes the shared USER_CANCEL entry the receiver, so errorCode and
                // errorMessage below are its own fields. iapCode and iapMessage are overwritten
                // with this result's values, and both become null when the result has no extra.
                PaymentErrorCodes.USER_CANCEL.apply {
                    iapCode = result.extra?.code?.value
                    iapMessage = result.extra?.message
                    // Unlike the pending and failure branches, a cancel is always logged, even
                    // when result.loadEvent is null.
                    host.trace.logEvent(
                        eventName = "iap_pay_fail",
                        errorCode = errorCode,
                        errorMessage = errorMessage ?: "",
                        duration = host.trace.elapsedSince("iap_pay_start"),
                        channel = "IAP",
                        extra = result.status.name,
                        iapCode = iapCode,
                        iapMessage = iapMessage,
                        paymentError = this,
                    )
                    host.reporter.report(
                        ClickResult(
                            MinisPaymentState.IAP_PAY_CANCEL,
                            ResultDetail(
                                errorCode,
                                result.loadEvent?.footer.toString(),
                                channel = Channel3.IAP,
                            ),
                            PaymentErrorCodes.USER_CANCEL,
                        ),
                    )
                }
            }
            // Same steps as cancel, except that the IAP service handles the result before the
            // loading dialog closes.
            PurchaseStatus.PENDING -> {
                (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.getLiveService()?.getIapService()
                    ?.handlePurchaseResult(activity, result, host.purchaseParams, null)
                ViewUtils2.dismissLoading(host.loadingDialog)
                host.subscriptionFragment?.onPaymentEnd()
                PaymentErrorCodes.PURCHASE_PENDING.apply {
                    iapCode = result.extra?.code?.value
                    iapMessage = result.extra?.message
                    // The fail event is skipped when loadEvent is null, but the report below is
                    // still sent.
                    if (result.loadEvent != null) {
                        host.trace.logEvent(
                            eventName = "iap_pay_fail",
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: "",
                            duration = host.trace.elapsedSince("iap_pay_start"),
                            channel = "IAP",
                            extra = result.status.name,
                            iapCode = iapCode,
                            iapMessage = iapMessage,
                            paymentError = this,
                        )
                    }
                    host.reporter.report(
                        ClickResult(
                            MinisPaymentState.IAP_PAY_PENDING,
                            ResultDetail(
                                errorCode,
                                result.loadEvent?.footer.toString(),
                                channel = Channel3.IAP,
                            ),
                            PaymentErrorCodes.PURCHASE_PENDING,
                        ),
                    )
                    // Only this branch closes the sheet, passing false; success, cancel and
                    // failure leave it open.
                    host.dismissTuxSheet(false)
                }
            }
            else -> {
                (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.getLiveService()?.getIapService()
                    ?.handlePurchaseResult(activity, result, host.purchaseParams, null)
                ViewUtils2.dismissLoading(host.loadingDialog)
                host.subscriptionFragment?.onPaymentEnd()
                PaymentErrorCodes.MP_PURCHASE_FAILED.apply {
                    iapCode = result.extra?.code?.value
                    iapMessage = result.extra?.message
                    // Replaces the entry's message. For example, a store message "timeout" gives
                    // "[MP] Purchase fail: timeout", and a missing extra gives "[MP] Purchase
                    // fail: null".
                    errorMessage = "[MP] Purchase fail: ${result.extra?.message}"
                    if (result.loadEvent != null) {
                        host.trace.logEvent(
                            eventName = "iap_pay_fail",
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: "",
                            duration = host.trace.elapsedSince("iap_pay_start"),
                            channel = "IAP",
                            extra = result.status.name,
                            iapCode = iapCode,
                            iapMessage = iapMessage,
                            paymentError = this,
                        )
                    }
                    host.reporter.report(
                        ClickResult(
                            MinisPaymentState.IAP_PAY_FAIL,
                            ResultDetail(
                                errorCode,
                                "IAP Payment params - $paymentParams tradeOrderId - $tradeOrderId  " +
                                    result.loadEvent?.footer,
                                channel = Channel3.IAP,
                            ),
                            PaymentErrorCodes.MP_PURCHASE_FAILED,
                        ),
                    )
                }
            }
        }
    }
}
