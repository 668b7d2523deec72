/*
 * Starts and caches a passport login request and shows the toast its response may carry.
 * showToastThrottled replaces the shared loginDeferred, and every fetch method awaits whichever
 * request is current, returning null or false when none was started. Both show methods suspend
 * while a toast is visible and keep their continuation in toastContinuation, so cancelToast can
 * end the wait early.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.PassportLoginData
import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.PassportLoginResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object PassportLoginManager {
    @JvmField
    var lastToastTime = -1L

    @JvmField
    var loginDeferred: Deferred<PassportLoginResponse?>? = null

    @JvmField
    var toastContinuation: CancellableContinuation<Unit>? = null

    // Restarts the passport login request, at most once per second.
    @JvmStatic
    fun showToastThrottled(scope: CoroutineScope?) {
        val now = SystemClock.elapsedRealtime()
        // Drops calls 1000 ms or less apart: with lastToastTime 5000, a call at 6000 returns here
        // and one at 6001 proceeds.
        if (now - lastToastTime <= 1000) return
        
        lastToastTime = now
        // A still-running earlier request is cancelled so only the newest one feeds the fetch
        // methods.
        loginDeferred?.let { existing ->
            if (existing.isActive) existing.cancel()
        }
        loginDeferred = null
        // Without a caller scope the request runs in a fresh IO scope that nothing else cancels.
        loginDeferred = (scope ?: CoroutineScope(Dispatchers.IO)).async {
            PassportLoginApi.fetchLoginInfo()
        }
    }

    @JvmStatic
    fun cancelToast() {
        // Resuming the stored continuation lets a suspended show call return before its timeout.
        toastContinuation?.let { cont ->
            if (cont.isActive) cont.resume(Unit)
            toastContinuation = null
        }
    }

    suspend fun fetchLoginData(): PassportLoginData? {
        val deferred = loginDeferred ?: return null
        return deferred.await()?.data
    }

    suspend fun fetchGecToken(): String? {
        return fetchLoginData()?.gecToken
    }

    suspend fun fetchIsNewUser(): Boolean {
        return fetchLoginData()?.isNewUser == true
    }

    suspend fun showLoginToast(context: Context) {
        val data = fetchLoginData() ?: return
        val exceptionUX = data.exceptionUX ?: return
        val toast = exceptionUX.toastContent ?: return
        // Falls back to 3000 ms when the toast gives no duration; the same value bounds the wait
        // and is passed to the toast.
        val duration = (toast.duration ?: 3000).toLong()
        try {
            withTimeout(duration) {
                suspendCancellableCoroutine<Unit> { cont ->
                    toastContinuation = cont
                    cont.invokeOnCancellation {
                        toastContinuation = null
                    }
                    // Skips showing the toast if the coroutine was cancelled before the suspension
                    // was set up.
                    if (!cont.isActive) return@suspendCancellableCoroutine
                    ExceptionToast.show(context, toast, duration)
                }
            }
        } catch (e: Exception) {
            // Timeout expiry lands here, and cancelToast clears any leftover continuation.
            cancelToast()
        }
    }

    /**
     * Same flow as showLoginToast, but the toast is shown inside the given layout.
     */
    suspend fun showLoginToastInLayout(layout: ConstraintLayout) {
        val data = fetchLoginData() ?: return
        val exceptionUX = data.exceptionUX ?: return
        val toast = exceptionUX.toastContent ?: return
        val duration = (toast.duration ?: 3000).toLong()
        
        try {
            withTimeout(duration) {
                suspendCancellableCoroutine<Unit> { cont ->
                    toastContinuation = cont
                    cont.invokeOnCancellation {
                        toastContinuation = null
                    }
                    if (!cont.isActive) return@suspendCancellableCoroutine
                    ExceptionToast.show(layout, toast, duration)
                }
            }
        } catch (e: Exception) {
            cancelToast()
        }
    }
}
