/*
 * Waits, up to a time limit, for the one-click login service to leave the NOT_READY state, then
 * reports either the cached login methods or a timeout.
 */
package app.ui

import Y.AObserverS166S0200000_1
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.OneClickLoginService
import kotlin.jvm.internal.AwS360S0200000_1
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class OclDataWaitTask(
    private val service: OneClickLoginService,
    private val timeoutMs: Long,
    private val onReady: (List<BaseLoginMethod>) -> Unit,
    private val onTimeout: () -> Unit
) {

    suspend fun run() {
        // The wait is skipped whenever the status is anything other than NOT_READY, including
        // null.
        if (service.getLoginStatusLiveData().getValue() == LoadState28.NOT_READY) {
            // After timeoutMs, withTimeoutOrNull cancels the inner suspension and returns null
            // instead of throwing, so control always reaches the readiness check below.
            withTimeoutOrNull(timeoutMs) {
                suspendCancellableCoroutine<Any?> { cont ->
                    val liveData = service.getLoginStatusLiveData()
                    val observer = AObserverS166S0200000_1(liveData, cont, 1)
                    liveData.observeForever(observer)
                    // The cancellation handler receives both the live data and the observer,
                    // because observeForever keeps the observer registered without any lifecycle
                    // owner.
                    cont.invokeOnCancellation(AwS360S0200000_1(liveData, observer, 9))
                }
            }
        }
        // The outcome depends on the cache's readiness, not on how the wait ended, so a timed-out
        // wait still calls onReady if the cache became READY.
        if (OneClickLoginCache.readinessLiveData.getValue() == LoadState28.READY) {
            onReady(OneClickLoginCache.loginMethods)
        } else {
            onTimeout()
        }
    }

}
