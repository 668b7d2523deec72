/*
 * Wraps three callback-based Google billing calls as suspend functions: connecting, querying an
 * external transaction token, and launching the external payment flow. Each one first gets a ready
 * client through ensureBillingClientReady, so it may throw before doing anything else. Each
 * accepts only region "US", and non-zero result codes become GoogleBillingException.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.iap.channel.google.IAPGoogleChannel
import kotlin.coroutines.suspendCoroutine

suspend fun startConnection(channel: IAPGoogleChannel, region: String) {
    val billingClient = ensureBillingClientReady(channel)
    val result = suspendCoroutine<BillingResult> { cont ->
        if (region != "US") {
            throw UnsupportedOperationException("region not supported")
        }
        billingClient.startConnection(BillingCallbackAdapter(cont))
    }
    // A code of 0 means success, matching the checks in ensureBillingClientReady; any other code
    // is rethrown with its message.
    if (result.code != 0) {
        throw GoogleBillingException(
            errorCode = result.code,
            errorMsg = result.message,
            channelName = "GP"
        )
    }
}

suspend fun getExternalTransactionToken(channel: IAPGoogleChannel, region: String): String {
    val billingClient = ensureBillingClientReady(channel)
    val result = suspendCoroutine<Pair<BillingResult, String?>> { cont ->
        if (region != "US") {
            throw UnsupportedOperationException("region not supported")
        }
        billingClient.queryExternalToken(
            ExternalTokenCallback(cont),
            ProductDetailsParams(
                ProductParamsBuilder().apply { type = 1 }
            )
        )
    }
    if (result.first.code != 0) {
        throw GoogleBillingException(
            errorCode = result.first.code,
            errorMsg = result.first.message,
            channelName = "GP"
        )
    }
    // A success code with no token still fails, and the exception then carries code 0 taken from
    // the result.
    val externalTransactionToken =
        result.second ?: throw GoogleBillingException(
            errorCode = result.first.code,
            errorMsg = "externalTransactionToken is null",
            channelName = "GP"
        )

    return externalTransactionToken
}

suspend fun launchExternalPayment(
    channel: IAPGoogleChannel,
    region: String,
    activity: Activity,
    uri: Uri,
): ExtraMarker {
    val billingClient = ensureBillingClientReady(channel)
    // Unlike the two functions above, this one checks the region before suspending. The flow's
    // outcome is returned as is, without a code check.
    if (region != "US") {
        throw UnsupportedOperationException("region not supported")
    }
    val actionResult = suspendCoroutine<ExtraMarker> { cont ->
        billingClient.launchFlow(
            activity,
            BillingFlowParamsBuilder().apply {
                mode = 1
                this.uri = uri
                type = 1
                level = 2
            }.build(),
            PurchaseFlowCallback(cont)
        )
    }
    return actionResult
}
