/*
 * Suspends the caller until the IAP service, reached through the PayBridge cast, reports back to a
 * DownloadResultCallback, and returns whatever value that callback resumes with.
 */
package app.ui

import com.bytedance.android.live.iap.service.IapService
import kotlin.coroutines.suspendCoroutine

class PaymentHistoryQueryLambda {
    suspend fun run(): Any? {
        TraceLogger.begin("PaymentProcessHelper@d606.querySubscriptionHistory\$2")
        val ref = BooleanHolder()
        val result = suspendCoroutine<Any?> { cont ->
            (ServiceLocator26.getService(IapService::class.java) as PayBridge)
                .registerCallback(DownloadResultCallback(ref, cont))
        }
        TraceLogger.end("PaymentProcessHelper@d606.querySubscriptionHistory\$2")
        return result
    }
}
