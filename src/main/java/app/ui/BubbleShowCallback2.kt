/*
 * Reports the loading result for a BubbleAnchorController: on data ready it launches
 * commonBubbleSetup with the visibility, hide and result callbacks in a coroutine on the
 * IO-dispatcher scope. onSuccess reports success with no error or extras. onLoadError reports the
 * code with a fixed label, puts the message in a map when there is one, and then dismisses the
 * bubble through its manager with LYNX_ERROR.
 */
package app.ui

import kotlin.jvm.internal.AwS135S1200000_29
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS658S0100000_29
import kotlinx.coroutines.launch

class BubbleShowCallback2(
    callback: AwS658S0100000_29,
    val bubble: BubbleAnchorController,
    onVisible: AwS556S0100000_29,
    onTimingHide: AwS163S0101000_29
) : CardLoadCallback2(
) {
    val callback: TriFunction<Boolean, Pair<Int?, String>?, Map<String, Any>?, Unit> = callback
    val onVisible: () -> Unit = onVisible
    val onTimingHide: () -> Unit = onTimingHide

    override fun onDataReady(map: Map<String, Any>) {
        AwS556S0100000_29(bubble, 485)
        UIScopeFactory2.scopeOf(IoDispatcher.ioDispatcher).launch {
            commonBubbleSetup(bubble, onVisible, onTimingHide, callback)
        }
    }

    override fun onSuccess() {
        AwS556S0100000_29(bubble, 484)
        callback.invoke(true, null, null)
    }

    override fun onLoadError(errorCode: Int?, message: String?) {
        AwS135S1200000_29(bubble, errorCode, message, 11)
        callback.invoke(
            false,
            Pair(errorCode, "lynx error"),
            message?.let {
                mutableMapOf(Pair("lynx_error_info", message))
            }
        )
        BubbleManager.dismissBubble(bubble.manager, bubble, actionType = ActionType23.LYNX_ERROR)
    }
}
