/*
 * Routes both outcomes of a _0ia6 call into a single resumeWith on the _0nDM given to the
 * constructor, which is stored as a SandboxContinuation.
 */
package app.ui

import X._0ia6
import X._0iXd
import X._0iXW
import X._0nDM

/*
 * Resumes the continuation with the body of a successful response, or with
 * a failure for errors, unsuccessful responses and null bodies.
 */
class RetrofitCallbackAdapter(dm: _0nDM<Any?>) : _0iXd<Any?> {

    val continuation: SandboxContinuation<Any?> = dm

    override fun onFailure(call: _0ia6<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onResponse(call: _0ia6<Any?>, response: _0iXW<Any?>) {
        if (response.LIZ()) {
            val body = response.LIZIZ
            if (body != null) {
                continuation.resumeWith(Result.success(body))
            } else {
                // The message names the declaring class and method taken from the request's
                // InvocationTag. If the request has no such tag, !! throws and the continuation is
                // not resumed.
                val req = call.request().tag(InvocationTag::class.java)!!
                val method = req.method
                val e = NullBodyException(
                    "Response from ${method.declaringClass.name}.${method.name}" +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
            }
        } else {
            // The whole response goes into FailureException.
            continuation.resumeWith(Result.failure(FailureException(response)))
        }
    }
}
