/*
 * Returns a ready billing client from the Google channel or throws GoogleBillingException. An
 * uninitialised channel fails at once and a ready client is returned as is. Otherwise the
 * connection state chooses between a suspended connect, a failure, or returning the client
 * unchanged.
 */
package app.ui

import com.bytedance.iap.channel.google.IAPGoogleChannel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ensureBillingClientReady(channel: IAPGoogleChannel): BillingClient {
    if (!channel.isBillingInitialized) {
        throw GoogleBillingException(
            errorCode = -1,
            errorMsg = "BillingClient not initialized",
            channelName = "GP"
        )
    }
    if (channel.billingClient.isReady()) {
        return channel.billingClient
    }
    // 0: not connected yet, 3: connection closed
    when (channel.billingClient.connectionState()) {
        0 -> {
            // Suspends until BillingConnectionListener resumes cont. The result is stored on
            // gpConfigInfo before its code is checked, so a failed attempt is recorded too.
            val response = suspendCancellableCoroutine<BillingResult> { cont ->
                channel.billingClient.connect(BillingConnectionListener(cont))
            }
            channel.gpConfigInfo.lastResult = response
            if (response.code != 0) {
                throw GoogleBillingException(
                    errorCode = response.code,
                    errorMsg = response.message,
                    channelName = "GP"
                )
            } else {
                return channel.billingClient
            }
        }

        3 -> throw GoogleBillingException(
            errorCode = -1,
            errorMsg = "Billing Connection Closed",
            channelName = "GP"
        )

        else -> return channel.billingClient
    }
}
