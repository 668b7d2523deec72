/*
 * Adapts one network callback to four kinds of receiver, chosen by the integer kind passed at
 * construction: 0 a Callback2, 1 a ResultCallback, 2 a ResultSink, 3 a CancellableContinuation.
 * onFailure and onResponse each switch on kind and hand off to a private companion function, which
 * casts owner to the matching type and forwards the outcome. The owner must have the type its kind
 * expects, or the cast throws ClassCastException. A kind outside 0..3 makes both methods do
 * nothing.
 */
package app.ui

import tasks.Callback2

open class MultiResponseCallback : NetworkCallback<Any> {
    constructor(owner: Any, kind: Int) {
        this.owner = owner
        this.kind = kind
    }
    override fun onFailure(call: ApiCall<Any>, t: Throwable) {
        when(kind) {
            0 -> onFailureCallback(this, call, t)
            1 -> onFailureResult(this, call, t)
            2 -> onFailureSink(this, call, t)
            3 -> onFailureContinuation(this, call, t)
        }
    }

    override fun onResponse(call: ApiCall<Any>, response: ApiResponse<Any>) {
        when(kind) {
            0 -> onResponseCallback(this, call, response)
            1 -> onResponseResult(this, call, response)
            2 -> onResponseSink(this, call, response)
            3 -> onResponseContinuation(this, call, response)
        }
    }

    // Selects which kind of owner receives the call results
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any

    companion object {
        private fun onFailureCallback(x: MultiResponseCallback, call: ApiCall<Any>, t: Throwable) {
            // Only an Exception passes through unchanged; any other Throwable, such as an Error,
            // is wrapped in a RuntimeException with it as the cause.
            if (t is Exception) {
                (x.owner as Callback2<Any>).onError(t)
            } else {
                (x.owner as Callback2<Any>).onError(RuntimeException(t))
            }

        }

        private fun onFailureResult(x: MultiResponseCallback, call: ApiCall<Any>, t: Throwable) {
            (x.owner as ResultCallback)?.onError(t)
        }

        private fun onFailureSink(x: MultiResponseCallback, call: ApiCall<Any>, t: Throwable) {
            (x.owner as ResultSink).onError(t.message)
        }

        private fun onFailureContinuation(x: MultiResponseCallback, call: ApiCall<Any>, t: Throwable) {
            // A failure resumes the continuation with the same Throwable, so the suspended caller
            // sees it thrown.
            val c = (x.owner as CancellableContinuation<Any>)
            c.resumeWith(Result.failure(t))
        }

        private fun onResponseCallback(x: MultiResponseCallback, call: ApiCall<Any>, response: ApiResponse<Any>) {
            // An unsuccessful response reaches onError with the fixed message HttpException; its
            // status and body are not passed on.
            if (response.isSuccessful()) {
                (x.owner as Callback2<Any>).onSuccess(response)
            } else {
                (x.owner as Callback2<Any>).onError(RuntimeException("HttpException"))
            }

        }

        private fun onResponseResult(x: MultiResponseCallback, call: ApiCall<Any>, response: ApiResponse<Any>) {
            (x.owner as ResultCallback).onResponse(response)
        }

        private fun onResponseSink(x: MultiResponseCallback, call: ApiCall<Any>, response: ApiResponse<Any>) {
            (x.owner as ResultSink).onSuccess(response.body as String?)
        }

        private fun onResponseContinuation(x: MultiResponseCallback, call: ApiCall<Any>, response: ApiResponse<Any>) {
            val body = response.body
            when {
                // A successful response with a null body also counts as a failure, so the
                // continuation resumes normally only with a non-null body. For example, status 404
                // with reason Not Found fails with the message "HTTP 404 Not Found".
                !response.isSuccessful() || body == null ->
                    (x.owner as CancellableContinuation<Any>).let { c ->
                        c.resumeWith(Result.failure(
                                RuntimeException("HTTP ${response.raw.statusCode} ${response.raw.reason}")
                        ))
                    }
                else ->
                    (x.owner as CancellableContinuation<Any>).resume({ _: Throwable -> }, body)
            }
        }
    }
}
