/*
 * Forwards download lifecycle events for one Aweme to CallbackDispatcher. Begin and end share one
 * event type and are told apart by a trailing 0 or 1. Error, cancel and success each send a
 * distinct code.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS48S2100000_10
import kotlin.jvm.internal.AwS537S0100000_10

class AwemeCallback(val aweme: Aweme, val flag: BooleanHolder) : DownloadCallback7 {
    override fun getKey() = aweme.aid

    override fun onBegin(mediaId: String, path: String) {
        CallbackDispatcher.dispatch(AwS48S2100000_10(mediaId, path, aweme, 0))
    }

    override fun onEnd(path: String, url: String) {
        CallbackDispatcher.dispatch(AwS48S2100000_10(path, url, aweme, 1))
    }

    override fun getScene() = ""

    override fun onError(errorReason: String) {
        CallbackDispatcher.dispatch(AwS537S0100000_10(aweme, 1671))
    }

    override fun onCancel() {
        CallbackDispatcher.dispatch(AwS537S0100000_10(aweme, 1670))
    }

    override fun onSuccess(mdl: String) {
        // Set before dispatching, so the caller's holder already reads true when the success event
        // goes out.
        flag.element = true
        CallbackDispatcher.dispatch(AwS537S0100000_10(aweme, 1672))
    }
}
