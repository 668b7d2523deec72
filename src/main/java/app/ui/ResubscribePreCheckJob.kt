/*
 * Suspends until ResubscribeStrategy resumes it; the request carries the current user, toUserId
 * and the single productId, and the activity is held only through a weak reference.
 */
package app.ui

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.livesdk.userservice.UserService
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine

/**
 * 重新订阅预检查逻辑
 */
suspend fun resubscribePreCheckJob(
    reporter: SubscribePurchaseReporter,
    activity: HostActivity,
    productId: String,
    toUserId: Long
) = suspendCoroutine { cont ->
    val hostActivityRef = WeakReference(activity)
    val startTime = System.currentTimeMillis()
    val currentUserId = UserService.getInstance().user().currentUserId
    val requestParams = IapSubPreCheckParam(
        currentUserId,
        toUserId,
        "80UJVV6Y1101",
        "",
        listOf(productId)
    )

    // The caller resumes only when this strategy resumes cont; otherwise it stays suspended.
    val callback = ResubscribeStrategy(productId, cont, startTime,reporter, hostActivityRef, toUserId)
    val service = ServiceLocator26.getService(IapService::class.java) as PayBridge
    service.handleOrder(callback, requestParams)
}
