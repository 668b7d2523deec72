/*
 * Hides the following-suggest component for one aweme. It replaces the model's state with a new
 * one-shot event whose showState is false and whose awemeId is the aweme's aid. Nothing in it
 * suspends, so one invokeSuspend call runs to the end, returns Unit and ends the trace it began.
 * The caller passes the reason as message, either an eligibility message or "block by frequent
 * control".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FYPFollowingSuggestHideComponentCoroutine(
    private val model: FYPFollowingSuggestViewModel, private val message: String,
    private val aweme: Aweme,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(o: Any): Any? {
        TraceLogger.begin("FYPFollowingSuggestViewModel@e671.hideComponent\$2")

        // A failure delivered with the start value is rethrown before the state is touched.
        ResultUtils.throwOnFailure(o)
        // The event carries the aid so whoever consumes it can tell which aweme the hide applies
        // to.
        model.setState({
            copy(
                showState = OneShot(
                    FYPFollowingSuggestStateShowEvent(
                        showState = false,
                        awemeId = aweme.aid,
                    )
                )
            )
        })
        // The message is built but not used any further.
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder().append("not show button, ").append(message)
        )
        return Unit.also {
            TraceLogger.end("FYPFollowingSuggestViewModel@e671.hideComponent\$2")
        }
    }

    /**
     * Creates a fresh copy for the given continuation and runs it straight away; p1 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendLambda).invokeSuspend(Unit)
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return FYPFollowingSuggestHideComponentCoroutine(
            model = model, message = message, aweme = aweme,
            continuation = p2 as Continuation<Unit>
        )
    }
}
