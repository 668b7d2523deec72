/*
 * Runs as a coroutine body: it picks a Context, either the one given or the top activity's, and
 * passes it to BotInfoProvider.fetchBotInfo. Trace begin and end calls bracket the whole run.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS96S0110000_10
import kotlinx.coroutines.CoroutineScope

class DislikeFeedbackNotifier(
    val context: Context?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {

    /**
     * Each coroutine start gets a fresh instance that carries the same context; invoke builds one
     * this way and then runs its body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> =
        DislikeFeedbackNotifier(context, completion) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>?): Any? =
        (create(scope, completion) as DislikeFeedbackNotifier).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$7")

        ResultHelper.throwOnFailure(result)

        var ctx = context

        if (ctx == null) {
            val holder = ActivityStack2.getTopHolder()
            val activityCtx = holder?.getActivityContext()

            // If there is no activity context either, the trace is ended before the early return
            // so that begin and end calls stay paired.
            if (holder == null || activityCtx == null) {
                TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$7")
                return Unit
            }
            ctx = activityCtx
        }

        BotInfoProvider.fetchBotInfo(
            AwS96S0110000_10(ctx, true, 8)
        )

        TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$7")

        return Unit
    }
}
