/*
 * Bridges an adapted call into a suspending result. LIZJ adapts the SsHttpCall and takes the
 * Continuation from the last tail argument. With useCallback false, it hands both to
 * SuspendCallHelper.awaitCall. The other branch wraps the continuation in a _0nDM, cancels the
 * call through LJJI and enqueues a CallbackDispatcher. Exceptions in either branch go to
 * SuspendCallHelper.handleException.
 */
package app.ui

import X._07td
import X._0iYO
import X._0nBi
import X._0nDM
import com.bytedance.retrofit2.RequestFactory
import com.bytedance.retrofit2.SsHttpCall
import kotlin.coroutines.Continuation

class ResponseCoroutineAdapter<ResponseT>(
    requestFactory: RequestFactory,
    val target: CallAdapterTarget<ResponseT, AdaptedCall<ResponseT>>,
) : _0iYO<ResponseT, Any>(requestFactory) {

    /**
     * This is a val set to false, so every instance takes the awaitCall branch in LIZJ.
     */
    val useCallback: Boolean = false

    override fun LIZJ(ssHttpCall: SsHttpCall<ResponseT>, tailArgs: Array<Any?>): Any? {
        val call = target.adapt(ssHttpCall)
        val continuation = tailArgs[tailArgs.size - 1] as Continuation<Any?>
        return try {
            if (useCallback) {
                val cancellable = _0nDM<Any?>(1, _0nBi.LIZLLL(continuation))
                cancellable.LJIL()
                cancellable.LJJI { call.cancel() }
                call.enqueue(CallbackDispatcher<Any?>(cancellable, 5))
                val result = cancellable.LJIJ()
                if (result === _07td.LJFF()) {
                    ContinuationUtils.probeSuspended(continuation)
                    return result
                }
                result
            } else {
                SuspendCallHelper.awaitCall(call, continuation)
            }
        } catch (e: Exception) {
            SuspendCallHelper.handleException(e, continuation)
        }
    }
}
