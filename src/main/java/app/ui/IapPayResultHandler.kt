/*
 * Reacts to an in-app purchase result for a recharge session by mapping its status to reporting
 * and UI cleanup. Success records a timing step and runs onSuccess; cancel, pending and every
 * other status hide the loading UI, report the raw result to the live payment bridge, fill an
 * error code with the platform code and message, log an iap_pay_fail step, and emit a payment
 * event whose type matches the status. Only the generic failure puts paymentParams and
 * tradeOrderId into its error detail.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

class IapPayResultHandler(
    private val session: MinisRechargeController,
    private val onSuccess: () -> Unit,
    private val paymentParams: String,
    private val tradeOrderId: String
) : PurchaseListener {
    override fun onPurchaseResult(result: PurchaseResult) {
        // The tracker supplies the time elapsed since the iap_pay_start step for every report
        // below.
        val tracker = session.getTracker()

        when (result.status) {
            OrderStatus5.SUCCESS -> {
                // This branch leaves the loading dialog and result reporter alone; anything after
                // success is up to onSuccess.
                PaymentFlowTracker.reportStep(tracker, "iap_pay_success", elapsedMs = tracker.getStepElapsedMs("iap_pay_start"))
                onSuccess()
            }

            OrderStatus5.CANCELLED -> {
                ViewUtils5.dismissLoading(session.getLoadingDialog())
                session.getFragment()
                    ?.hideLoading()
                ServiceManager.get()
                    .getService(ILiveOuterService::class.java)
                    .getPaymentModule()
                    .getPayBridge()
                    .reportEvent(session.getContext(), result, session.getMerchantId(), null)
                // Platform code and message are copied onto the error code before reporting; both
                // are null when the result has no extra.
                val errCode = PaymentErrorCodes.USER_CANCEL
                errCode.setPlatformCode(result.getExtra()?.code?.getValue())
                errCode.setPlatformMessage(result.getExtra()?.message)
                // Unlike the pending and generic branches, cancel logs iap_pay_fail even when
                // purchaseInfo is null.
                PaymentFlowTracker
                    .reportStep(
                        tracker, "iap_pay_fail", errorCode = errCode.code, errorMsg = errCode.message
                            ?: "", elapsedMs = tracker.getStepElapsedMs("iap_pay_start"),
                        failureSource = "IAP",
                        nativeStatus = result.getStatus().name,
                        platformCode = errCode.platformCode, platformMessage = errCode.platformMessage, paymentErrorCode = errCode
                    )

                // The detail is the footer interpolated into a string, so a null purchaseInfo or
                // footer becomes the text null.
                val fatalErrorForCancel = MinisPaymentErrorInfo(
                    errCode.code,
                    "${result.purchaseInfo?.footer}",
                    source = FailureSource.IAP
                )
                session.getResultReporter()
                    .onPaymentEvent(
                        MinisPaymentFlowResult(
                            PaymentEventType.IAP_PAY_CANCEL,
                            fatalErrorForCancel,paymentErrorCode = errCode
                        )
                    )
            }

            // Pending reports to the bridge before hiding the loading UI, the reverse of the
            // cancel branch's order.
            OrderStatus5.PENDING -> {
                ServiceManager.get()
                    .getService(ILiveOuterService::class.java)
                    .getPaymentModule()
                    .getPayBridge()
                    .reportEvent(session.getContext(), result, session.getMerchantId(), null)
                ViewUtils5.dismissLoading(session.getLoadingDialog())
                session.getFragment()?.hideLoading()
                val errCode = PaymentErrorCodes.USER_OFFLINE_PAY_PENDING
                errCode.setPlatformCode(result.getExtra()?.code?.getValue())
                errCode.setPlatformMessage(result.getExtra()?.message)
                // The failure step is logged only when purchaseInfo is present; the payment event
                // below is sent either way.
                result.purchaseInfo?.let {
                    PaymentFlowTracker
                        .reportStep(
                            tracker, "iap_pay_fail", errorCode = errCode.code, errorMsg = errCode.message
                                ?: "", elapsedMs = tracker.getStepElapsedMs("iap_pay_start"),
                            failureSource = "IAP",
                            nativeStatus = result.getStatus().name,
                            platformCode = errCode.platformCode, platformMessage = errCode.platformMessage, paymentErrorCode = errCode
                        )

                }
                val fatalErrorForPending = MinisPaymentErrorInfo(
                    errCode.code,
                    "${result.purchaseInfo?.footer}",
                    source = FailureSource.IAP
                )
                session.getResultReporter()
                    .onPaymentEvent(
                        MinisPaymentFlowResult(
                            PaymentEventType.IAP_PAY_PENDING,
                            fatalErrorForPending,paymentErrorCode = errCode
                        )
                    )
                // Only the pending branch also calls setLoadingVisible(false) after reporting.
                session.setLoadingVisible(false)
            }

            else -> {
                ServiceManager.get()
                    .getService(ILiveOuterService::class.java)
                    .getPaymentModule()
                    .getPayBridge()
                    .reportEvent(session.getContext(), result, session.getMerchantId(), null)
                ViewUtils5.dismissLoading(session.getLoadingDialog())
                session.getFragment()?.hideLoading()
                val errCode = PaymentErrorCodes.MP_PURCHASE_FAILED
                errCode.setPlatformCode(result.getExtra()?.code?.getValue())
                errCode.setPlatformMessage(result.getExtra()?.message)
                // The message is replaced, so a result without extra yields "[MP] Purchase fail:
                // null".
                errCode.message = "[MP] Purchase fail: " + result.getExtra()?.message
                result.purchaseInfo?.let {
                    PaymentFlowTracker
                        .reportStep(
                            tracker, "iap_pay_fail", errorCode = errCode.code, errorMsg = errCode.message ?: "", elapsedMs = tracker.getStepElapsedMs("iap_pay_start"),
                            failureSource = "IAP",
                            nativeStatus = result.getStatus().name,
                            platformCode = errCode.platformCode, platformMessage = errCode.platformMessage, paymentErrorCode = errCode
                        )

                }
                // Detail reads "IAP Payment params - <paymentParams> tradeOrderId -
                // <tradeOrderId>" followed by two spaces and the footer, or null when it is
                // absent.
                val fatalErrorForPurchase = MinisPaymentErrorInfo(
                    errCode.code,
                    "IAP Payment params - $paymentParams tradeOrderId - $tradeOrderId  " + "${result.purchaseInfo?.footer}",
                    source = FailureSource.IAP
                )
                // Emitted as IAP_PAY_FAIL for every status that is not success, cancel or pending.
                session.getResultReporter()
                    .onPaymentEvent(
                        MinisPaymentFlowResult(
                            PaymentEventType.IAP_PAY_FAIL,
                            fatalErrorForPurchase,paymentErrorCode = errCode
                        )
                    )
            }
        }
    }

}
