/*
 * Carries executor progress and results for an apply request back to the main thread. The holder's
 * resultListener is notified only while the holder's tracker still equals the listener's
 * expectedKey.
 */
package app.ui

import kotlin.jvm.internal.AwS134S0201000_7

class MagicResultCallback(
    val repo: MattingCallbackHolder,
    val listener: MagicApplyListener
) : ProgressListener5 {

    override fun onProgress(progress: Int) {
        MainThreadExecutor3.post(
            AwS134S0201000_7(repo, listener, progress, 16)
        )
    }

    override fun onResult(response: MagicResponse) {
        val ok = response.isSuccess
        // A failure without error details is reported with code -1 and message
        // magic_handler_error.
        val code = response.error?.code ?: -1
        val msg = response.error?.msg ?: "magic_handler_error"
        MainThreadExecutor3.post {
            // Only deliver the result while this request is still the current one.
            if (repo.slMatrixTracker == listener.expectedKey) {
                if (ok) {
                    // A success reports progress 100 first unless extras mark it as async. The
                    // listener is cleared after either outcome, so later results reach no one.
                    val isAsync = "true" == response.extras["KEY_IS_ASYNC"]
                    if (!isAsync) {
                        repo.resultListener?.onProgress(100)
                    }
                    repo.resultListener?.onSuccess(response)
                    repo.resultListener = null
                } else {
                    repo.resultListener?.onFailure(MagicError(code, msg, response.extras))
                    repo.resultListener = null
                }
            }
        }
    }
}
