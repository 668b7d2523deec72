/*
 * Continues a subscription purchase once the store's product details have loaded, turning them
 * into a server-side order request for the given flow type. On success it records timing, works
 * out the billing country and whether payment goes through the web, and reads the client pay
 * parameter for the chosen base plan and offer. It then sends one of three subscription calls
 * (create, change or reactivate) and passes the response to a matching callback object. On failure
 * it fills the PRODUCT_DETAIL_FAILED entry, logs it, reports it through the host twice and closes
 * the loading UI. The host task supplies the trace, launch parameters, API service and UI state
 * that both paths share.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionChangeRequest
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionCreateRequest
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionReactivateRequest

/**
 * Constructor values are copied into each request and callback. productId selects the entry in the
 * details map, and basePlanId with offerId pick the pay parameter inside that entry.
 */
class ProductListener(
    val host: MinisSubscriptionBaseTask,
    val productId: String,
    val activity: Activity,
    val flowType: FlowType2,
    val clientKey: String,
    val tradeOrderId: String,
    val basePlanId: String,
    val offerId: String,
) : ProductDetailsListener2 {

    override fun onProductDetailsResult(event: PgcProductsEvent) {
        if (event.success) {
            MLog.d("minis-MinisSubscriptionBaseTask", "startRechargePayment, getIapProductDetails, IAP prepare product success")
            // The success duration is measured from "get_iap_product_start", so that mark must be
            // set before the product query starts.
            host.trace.logEvent(
                eventName = "get_iap_product_success",
                errorCode = 0,
                duration = host.trace.elapsedSince("get_iap_product_start"),
            )
            // The country code in the extra text comes from the product entry and prints as "null"
            // when the details or the entry are missing. markStart is set here, unlike every other
            // event logged in this file.
            host.trace.logEvent(
                eventName = "create_order_start",
                errorCode = 0,
                extra = "country code :${event.productDetails?.get(productId)?.countryCode}",
                markStart = true,
            )
            // The billing country comes from the live IAP service and is "" when the service or
            // its value is absent. It becomes the second argument of whichever request is built
            // below.
            val countryCode =
                (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.getLiveService()?.getIapService()?.billingCountryCode ?: ""

            // Without a subscription page the task's own flag decides.
            val fragment = host.subscriptionFragment
            // Web is chosen only when the page's selected method is WEB. For example, a page set
            // to another method gives false even if the sheet is showing; with no page, the sheet
            // flag alone decides.
            val isExternalPay = if (fragment != null) {
                fragment.selectPaymentMethod == SubscriptionPaymentMethod.WEB
            } else {
                host.isSheetShowing
            }
            // Stored on the trace before any request is sent, so events logged later in the flow
            // can read it.
            host.trace.isExternalPay = isExternalPay
            // Null when the details are missing or have no entry for productId. Each nullable
            // request field is sent as "" by the service calls below.
            val clientPayParam = event.productDetails?.get(productId)?.getClientPayParam(basePlanId, offerId)
            when (flowType) {
                FlowType2.SUBSCRIPTION_CREATE -> {
                    // The last argument marks the pay type: "web" for an external payment and ""
                    // otherwise. The change and reactivate requests use the same rule.
                    val request = TiktokMinisSubscriptionCreateRequest(
                        tradeOrderId, countryCode, clientKey, host.launchParams.getFlowId(), host.trace.trackingId,
                        host.launchParams.enterFrom,
                        clientPayParam,
                        if (isExternalPay) {
                            "web"
                        } else {
                            ""
                        },
                    )
                    // The create and change callbacks receive isExternalPay; the reactivate
                    // callback does not.
                    val callback = CreateSubscriptionCallback(flowType, host, tradeOrderId, activity, isExternalPay, event)
                    var networkResponse: MinisPaymentNetworkResponse<*> = MinisPaymentNetworkResponse<Any>(null, -1)
                    // Only the create call sends the common app parameters, and each falls back to
                    // "" when commonParams or that field is null.
                    val commonParams = MinisRuntime.commonParams
                    // The call runs on the io scheduler and delivers on the main scheduler, so the
                    // callback runs on the main thread. onErrorResult turns any failure into a
                    // response with null data and -1, so the callback also runs when the call
                    // fails.
                    AsyncCall.from(
                        host.subscriptionApi.service.createSubscription(
                            request.clientKey ?: "",
                            request.tradeOrderId ?: "",
                            request.payRegion ?: "",
                            request.clientParam ?: "",
                            request.enterFrom ?: "",
                            request.flowId ?: "",
                            request.trackingId ?: "",
                            commonParams?.appId ?: "",
                            commonParams?.appName ?: "",
                            commonParams?.appVersion ?: "",
                            commonParams?.launchFrom ?: "",
                            request.payType ?: "",
                        ),
                    )
                        .doOnResult { response -> networkResponse = response }
                        .onErrorResult { MinisPaymentNetworkResponse<Any>(null, -1) }
                        .runOn(BackgroundSchedulers.io())
                        .deliverOn(MainThreadSchedulers.main())
                        .subscribe { callback(it) }
                }
                // Same flow as create, but without the common app parameters.
                FlowType2.SUBSCRIPTION_CHANGE -> {
                    val request = TiktokMinisSubscriptionChangeRequest(
                        tradeOrderId, countryCode, clientKey, host.launchParams.getFlowId(), host.trace.trackingId,
                        host.launchParams.enterFrom,
                        clientPayParam,
                        if (isExternalPay) {
                            "web"
                        } else {
                            ""
                        },
                    )
                    val callback = ChangeSubscriptionCallback(flowType, host, tradeOrderId, activity, isExternalPay, event)
                    var networkResponse: MinisPaymentNetworkResponse<*> = MinisPaymentNetworkResponse<Any>(null, -1)
                    AsyncCall.from(
                        host.subscriptionApi.service.changeSubscription(
                            request.clientKey ?: "",
                            request.tradeOrderId ?: "",
                            request.payRegion ?: "",
                            request.clientParam ?: "",
                            request.enterFrom ?: "",
                            request.flowId ?: "",
                            request.trackingId ?: "",
                            request.payType ?: "",
                        ),
                    )
                        .doOnResult { response -> networkResponse = response }
                        .onErrorResult { MinisPaymentNetworkResponse<Any>(null, -1) }
                        .runOn(BackgroundSchedulers.io())
                        .deliverOn(MainThreadSchedulers.main())
                        .subscribe { callback(it) }
                }
                // Same flow as change, using the reactivate endpoint and a callback without the
                // external-pay flag.
                FlowType2.SUBSCRIPTION_REACTIVE -> {
                    val request = TiktokMinisSubscriptionReactivateRequest(
                        tradeOrderId, countryCode, clientKey, host.launchParams.getFlowId(), host.trace.trackingId,
                        host.launchParams.enterFrom,
                        clientPayParam,
                        if (isExternalPay) {
                            "web"
                        } else {
                            ""
                        },
                    )
                    val callback = ReactivateSubscriptionCallback(flowType, host, tradeOrderId, activity, event)
                    var networkResponse: MinisPaymentNetworkResponse<*> = MinisPaymentNetworkResponse<Any>(null, -1)
                    AsyncCall.from(
                        host.subscriptionApi.service.reactiveSubscription(
                            request.clientKey ?: "",
                            request.tradeOrderId ?: "",
                            request.payRegion ?: "",
                            request.clientParam ?: "",
                            request.enterFrom ?: "",
                            request.flowId ?: "",
                            request.trackingId ?: "",
                            request.payType ?: "",
                        ),
                    )
                        .doOnResult { response -> networkResponse = response }
                        .onErrorResult { MinisPaymentNetworkResponse<Any>(null, -1) }
                        .runOn(BackgroundSchedulers.io())
                        .deliverOn(MainThreadSchedulers.main())
                        .subscribe { callback(it) }
                }
            }
        } else {
            // apply makes the shared PRODUCT_DETAIL_FAILED entry the receiver, and its iap fields
            // are overwritten with this event's error. The store message is appended to the
            // entry's current errorMessage; for example, "X" plus "timeout" gives "Xtimeout".
            PaymentErrorCodes.PRODUCT_DETAIL_FAILED.apply {
                iapCode = event.error?.code?.value
                iapMessage = event.error?.message ?: ""
                errorMessage = errorMessage + (event.error?.message ?: "")
                host.trace.logEvent(
                    eventName = "get_iap_product_fail",
                    errorCode = errorCode,
                    errorMessage = errorMessage ?: "",
                    duration = host.trace.elapsedSince("get_iap_product_start"),
                    channel = "IAP",
                    extra = event.error?.message ?: "",
                    iapCode = iapCode,
                    iapMessage = iapMessage,
                    paymentError = this,
                )
                // An equal ClickResult is built separately for the reporter and for the host's
                // sync, each carrying the flow id from getPaymentFlowId.
                host.reporter.reportResult(
                    ClickResult(
                        MinisPaymentState.IAP_GET_PRODUCT_FAIL,
                        ResultDetail(
                            errorCode,
                            event.error?.message.toString(),
                            host.getPaymentFlowId(),
                            Channel3.IAP,
                        ),
                        PaymentErrorCodes.PRODUCT_DETAIL_FAILED,
                    ),
                )
                host.syncClickResult(
                    ClickResult(
                        MinisPaymentState.IAP_GET_PRODUCT_FAIL,
                        ResultDetail(
                            errorCode,
                            event.error?.message.toString(),
                            host.getPaymentFlowId(),
                            Channel3.IAP,
                        ),
                        PaymentErrorCodes.PRODUCT_DETAIL_FAILED,
                    ),
                )
            }
            // UI cleanup happens only after the error has been logged and reported; on the success
            // path it is not done here.
            ViewUtils2.dismissLoading(host.loadingDialog)
            host.subscriptionFragment?.onPaymentEnd()
            MLog.d(
                "minis-MinisSubscriptionBaseTask",
                "startRechargePayment, getIapProductDetails, IAP prepare product onFailure, ${event.error}",
            )
        }
    }

    /**
     * Ignores purchase events; this listener acts only on product detail results.
     */
    override fun onPurchaseResult(event: PgcLoadEvent) {
    }
}
