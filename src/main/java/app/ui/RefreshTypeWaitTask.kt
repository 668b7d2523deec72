/*
 * Suspends the caller until the continuation stored in refreshWaiter is resumed, then returns the
 * RefreshState it was resumed with.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallTabRefreshAssem
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MixMallTabRefreshAssem.waitForRefreshType(): RefreshState {
    TraceLogger.begin("MixMallTabRefreshAssem@7e11.waitToRefreshFinish\$refreshType\$1")
    val refreshType = suspendCancellableCoroutine<RefreshState> { dm ->
        refreshWaiter = dm
        // Cancellation clears the waiter if it is still this one.
        dm.invokeOnCancellation { 
            // The identity check stops a cancelled wait from clearing a newer waiter stored by a
            // later call.
            if (refreshWaiter === dm) {
                refreshWaiter = null
            }
        }
    }
    TraceLogger.end("MixMallTabRefreshAssem@7e11.waitToRefreshFinish\$refreshType\$1")
    return refreshType
}
