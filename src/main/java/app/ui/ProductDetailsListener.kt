/*
 * Handles the result of an IAP product details lookup. On failure it fills the
 * PRODUCT_DETAIL_FAILED error with the SDK's code and message, then tracks, reports and syncs that
 * failure. It also tells the fragment, dismisses the loading dialog, logs, and stops there. On
 * success it tracks the step and opens create_order_start, collects region, params and debug
 * flags, and asks the payment API to create the order. The order stream is subscribed with
 * CreateOrderCallback for success and CreateOrderErrorConsumer for errors, and the subscription is
 * added to the controller's disposables. onPurchaseResult does nothing.
 */
package app.ui

import app.lambdas.CreateOrderErrorConsumer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.util.concurrent.ExecutionException

/**
 * orderId is only the key for looking up the country code in productDetails, while productId and
 * paymentId are passed to createOrder.
 */
class ProductDetailsListener(
    val thiz: MinisRechargeController,
    val orderId: String?,
    val productId: String?,
    val paymentId: String?,
    val isWeb: Boolean
) : IapProductCallback {

    override fun onPurchaseResult(result: ProductFetchResult) {
    }

    override fun onProductDetailsResult(result: IapProductFetchResult) {
        // The channel stays empty unless isWeb, in which case it becomes "web".
        var iapPayPaymentChannel = ""
        if (!result.success) {
            val productError = ErrorCodes.PRODUCT_DETAIL_FAILED
            // A null error leaves subCode null and subMessage empty, and the SDK error text is
            // appended to the existing message rather than replacing it.
            productError.subCode = result.error?.code?.value
            productError.subMessage = result.error?.message ?: ""
            val builder = DevSdkUtils.newBuilder().append(productError.message)
            productError.message = DevSdkUtils.build(builder.append(result.error?.message ?: ""))
            val creator = thiz.tracker
            val stepElapsedMs = creator.getStepElapsedMs("get_iap_product_start")
            val errorDetail = result.error?.message ?: ""
            // Elapsed time is measured from the get_iap_product_start step opened before the
            // lookup.
            creator.trackStep(
                "get_iap_product_fail",
                errorCode = productError.code,
                errorMessage = productError.message ?: "",
                elapsedMs = stepElapsedMs,
                errorSource = "IAP",
                extra = errorDetail,
                subCode = productError.subCode,
                subMessage = productError.subMessage,
                error = productError
            )
            val listener = thiz.eventListener
            val eventType = PaymentEventType.IAP_GET_PRODUCT_FAIL
            // The extra message falls back to defaultErrorMessage when the error has none.
            val extraMessage = productError.extraMessage ?: thiz.defaultErrorMessage()
            // Because toString is called on a nullable String, a missing error message becomes the
            // text "null", not an empty string.
            val detail = result.error?.message.toString()
            listener.reportEvent(
                MinisPaymentFlowResult(eventType, MinisPaymentErrorInfo(productError.code, detail, extraMessage, PaymentSource.IAP), productError, 4)
            )
            val syncExtraMessage = productError.extraMessage ?: thiz.defaultErrorMessage()
            val syncDetail = result.error?.message.toString()
            // syncClickResult gets a separate result built from the same values as the reported
            // one.
            thiz.syncClickResult(
                MinisPaymentFlowResult(eventType, MinisPaymentErrorInfo(productError.code, syncDetail, syncExtraMessage, PaymentSource.IAP), productError, 4)
            )
            val fragment = thiz.fragment
            // A null fragment skips the failure notification, but the dialog is still dismissed.
            fragment?.onRechargeFailed()
            DialogUtils.dismiss(thiz.loadingDialog)
            val logLevel = LogConfig.level
            PaymentLog.error(
                "minis-MinisRechargeBeanTask",
                DevSdkUtils.build(
                    DevSdkUtils.newBuilder()
                        .append("startRechargePayment, getIapProductDetails, IAP prepare product onFailure, ")
                        .append(result.error)
                )
            )
            // Returning here means no order is created after a failed lookup.
            return
        }
        val creator = thiz.tracker
        creator.trackStep("get_iap_product_success", elapsedMs = creator.getStepElapsedMs("get_iap_product_start"))
        val creator2 = thiz.tracker
        val countryBuilder = DevSdkUtils.newBuilder().append("country code :")
        // A missing productDetails map or a missing orderId key gives a null country code, and a
        // null built line is tracked as empty extra text.
        val countryCode = result.productDetails?.get(orderId)?.countryCode
        val countryLine = DevSdkUtils.build(countryBuilder.append(countryCode))
        creator2.trackStep("create_order_start", extra = countryLine ?: "", isStart = true)
        System.currentTimeMillis()
        // Without the live SDK payment service the billing region is sent as an empty string.
        val payRegion = pluggableSpi(ILiveOuterService::class.java)?.getLiveSdkService()?.paymentService()
            ?.getBillingCountryCode() ?: ""
        val logLevel = LogConfig.level
        DevSdkUtils.build(DevSdkUtils.newBuilder().append("startRechargeBeans, payRegion:").append(payRegion))
        // A missing minis_id extra is sent as an empty string.
        val minisId = thiz.params.extras["minis_id"] ?: ""
        val clientKey = thiz.params.clientKey()
        val traceId = thiz.tracker.traceId
        val sku = thiz.params.sku
        val environmentType = MinisDebugFlags.environmentType()
        if (isWeb) {
            iapPayPaymentChannel = "web"
        }
        val isSandbox = MinisDebugFlags.isDebugEnabled()
        // Without a payment api the order falls back to an empty result
        val observable2 = run {
            // An ExecutionException thrown while getting the API or creating the order is passed
            // to getCompatibleException, and the flow then falls through to the empty result.
            try {
                val api = PaymentApiProvider.getPaymentApi()
                if (api != null) {
                    return@run api.createOrder(
                        productId, paymentId, payRegion, minisId, clientKey, traceId, sku,
                        environmentType, iapPayPaymentChannel, isSandbox
                    )
                }
            } catch (e: ExecutionException) {
                ExceptionUtils.getCompatibleException(e)
            }
            EmptyResult.INSTANCE
        }
        // Errors are mapped by ThrowableMapper, the work runs on the IO scheduler, and both
        // consumers run on the main thread; productId is passed as the callback's orderId
        // argument.
        val ordered = observable2
            .mapError(ThrowableMapper.INSTANCE)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                CreateOrderCallback(thiz, productId, isWeb),
                CreateOrderErrorConsumer(thiz, 4)
            )
        // Adding the subscription to the controller's disposables ties its lifetime to that
        // container.
        thiz.disposables.add(ordered)
    }
}
