/*
 * Works like BodyCoroutineAdapter's bridge but for RawCallAdapter. Here adapt takes a
 * RetrofitInvocation, skips the LJIL step and passes a RetrofitCallbackAdapter2 to call.LJLZ
 * instead of enqueue. Exceptions go to ExceptionHandler.handle.
 */
package app.ui

import X._07td
import X._0ia6
import X._0nBi
import X._0nDM
import kotlin.coroutines.Continuation

class RawCoroutineAdapter<ResponseT>(
    callFactory: CallFactory,
    requestFactory: RequestFactoryHolder,
    converter: ResponseConverter<ResponseBody3?, ResponseT>,
    val target: RawCallAdapterTarget<ResponseT, _0ia6<ResponseT>>,
) : RawCallAdapter<ResponseT, Any>(callFactory, requestFactory, converter) {

    override fun adapt(invocationContext: RetrofitInvocation, tailArgs: Array<Any?>): Any? {
        val call = target.adapt(invocationContext)
        val continuation = tailArgs[tailArgs.size - 1] as Continuation<ResponseT>
        return try {
            val cancellable = _0nDM<ResponseT>(1, _0nBi.LIZLLL(continuation))
            cancellable.LJJI { call.cancel() }
            call.LJLZ(RetrofitCallbackAdapter2<Any?>(cancellable))
            val result = cancellable.LJIJ()
            // This is an identity comparison: when LJIJ returns the exact object from
            // _07td.LJFF(), probeSuspended sees the continuation before that object is returned.
            if (result === _07td.LJFF()) {
                ContinuationUtils.probeSuspended(continuation)
            }
            result
        } catch (e: Exception) {
            ExceptionHandler.handle(e, continuation)
        }
    }
}
