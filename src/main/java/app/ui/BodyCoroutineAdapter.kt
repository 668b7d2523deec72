/*
 * Lets a suspending caller await a callback-based request. LIZJ adapts the SsHttpCall through
 * target and wraps the Continuation in a _0nDM whose LJJI hook cancels the call. It then enqueues
 * a ContinuationCallback and returns LJIJ's result, sending exceptions to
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

class BodyCoroutineAdapter<ResponseT>(
    requestFactory: RequestFactory,
    val target: CallAdapterTarget<ResponseT, AdaptedCall<ResponseT>>,
) : _0iYO<ResponseT, Any>(requestFactory) {

    override fun LIZJ(ssHttpCall: SsHttpCall<ResponseT>, tailArgs: Array<Any?>): Any? {
        val call = target.adapt(ssHttpCall)
        // This is read before the try, so an empty tailArgs or a wrong last element throws
        // straight out of LIZJ.
        val continuation = tailArgs[tailArgs.size - 1] as Continuation<ResponseT>
        return try {
            val cancellable = _0nDM<ResponseT>(1, _0nBi.LIZLLL(continuation))
            cancellable.LJIL()
            cancellable.LJJI { call.cancel() }
            call.enqueue(ContinuationCallback(cancellable, 0))
            val result = cancellable.LJIJ()
            if (result === _07td.LJFF()) {
                ContinuationUtils.probeSuspended(continuation)
            }
            result
        } catch (e: Exception) {
            SuspendCallHelper.handleException(e, continuation)
        }
    }
}
