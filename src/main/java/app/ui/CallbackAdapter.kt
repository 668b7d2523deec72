/*
 * Forwards success and error results to one lambda on the main thread: message and effect on
 * success, error and null on failure.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class CallbackAdapter(
    @JvmField val callback: (String?, LiveEffect?) -> Unit,
) : EffectResultCallback<LiveEffect> {

    override fun onSuccess(t: LiveEffect?, message: String?) {
        runOnMainThread { callback(message, t) }
    }

    override fun onError(error: String?) {
        runOnMainThread { callback(error, null) }
    }
}
