/*
 * Wraps a plain callback as an InvokeCallback that runs it only on onFinished and ignores progress
 * and result calls.
 */
package app.ui

class InvokeOnFinishListener(val callback: () -> Unit) : InvokeCallback {

    override fun onProgress(progress: Int) {
    }

    override fun onFinished(filePath: String, effectId: String) {
        callback.invoke()
    }

    override fun onResult(result: String, effect: ResourceError?) {
    }
}
