/*
 * Ignores progress and posts each result, with its success flag, to the main thread for the
 * holder, without any request-key check.
 */
package app.ui

import kotlin.jvm.internal.AwS85S0210000_7

class MagicResultForwarder(val repo: MattingCallbackHolder) : ProgressListener5 {

    override fun onProgress(progress: Int) {
    }

    override fun onResult(response: MagicResponse) {
        val success = response.isSuccess
        MainThreadExecutor3.post(
            AwS85S0210000_7(success, repo, response, 7)
        )
    }
}
