/*
 * Holds the per-gift settings a render request carries: the URI, first-frame and completion
 * timeouts, flags, callbacks, a listener and initial JSON data.
 */
package app.ui

import android.net.Uri
import org.json.JSONObject

data class LynxInfo2(
    val uri: Uri? = null,
    val firstFrameTimeout: Long = 0,
    val completeTimeout: Long = 0,
    val touchStop: Boolean = false,
    val forceDowngrade: Boolean = false,
    val minMemory: Long = 0,
    var firstFrameTimeoutCallback: ((Int, String) -> Boolean)? = null,
    var completeTimeoutCallback: (() -> Unit)? = null,
    var runtimeErrorCallback: ((Int, String) -> Boolean)? = null,
    var listener: CompositionListener? = null,
    val initialData: JSONObject = JSONObject()
) {
    /**
     * Lists every constructor property in declaration order under the name LynxInfo; equals and
     * hashCode also compare the callbacks and the listener, since they are constructor properties.
     */
    override fun toString(): String =
        "LynxInfo(uri=$uri, firstFrameTimeout=$firstFrameTimeout, completeTimeout=$completeTimeout, touchStop=$touchStop" +
            ", forceDowngrade=$forceDowngrade, minMemory=$minMemory, firstFrameTimeoutCallback=$firstFrameTimeoutCallback" +
            ", completeTimeoutCallback=$completeTimeoutCallback, runtimeErrorCallback=$runtimeErrorCallback, listener=$listener" +
            ", initialData=$initialData)"
}
