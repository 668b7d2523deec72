/*
 * A Runnable that runs between trace begin and end markers. It records the given operation state
 * as pending on the message item, then asks the helper to run the closing animation (type 1) on
 * the span.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import kotlin.jvm.internal.AwS19S0600000_32

class AnimateRunnable(val parser: PublicAreaMessageItem<out BaseMessage>, val operationState: OperationState, val helper: OperationTextHelper, val span: ImageClickSpan, val shouldFade: Boolean, val param: OperationStateParam, val callback: Function2<String, OperationState, Unit>, val state: PublicAreaMessageCommon.OperationState) : Runnable {
    override fun run() {
        TraceLogger.begin("TextOperationStateParser@e9ad.parseTextOperationParam$2$2$1$1")
        try {
            animateIn()
        } catch (th: Throwable) {
            // Ignorable throwables are swallowed so TraceLogger.end still runs; any other
            // throwable is rethrown and the end marker is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TextOperationStateParser@e9ad.parseTextOperationParam$2$2$1$1")
    }

    fun animateIn() {
        // Only the state is recorded; the second half of the pair is null.
        parser.pendingState = kotlin.Pair(operationState, null)
        // Type 1 selects the fade-out branch of animateSpan; the object built from these values is
        // passed to animateSpan as its callback.
        helper.animateSpan(span, 1, shouldFade, AwS19S0600000_32(helper, span, param, callback, state, operationState, 1))
    }
}
