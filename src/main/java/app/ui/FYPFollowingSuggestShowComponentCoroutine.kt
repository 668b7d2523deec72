/*
 * Shows the following-suggest component for one aweme. It sends HoldEvent on the model's
 * buttonState, then sets a new one-shot event with showState true and the aweme's aid. It never
 * suspends, and FYPFollowingSuggestCheckConditionCoroutine reaches it only after eligibility
 * passes and the frequency check either passes or is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FYPFollowingSuggestShowComponentCoroutine(
    private val model: FYPFollowingSuggestViewModel,
    private val aweme: Aweme,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(o: Any): Any? {
        TraceLogger.begin("FYPFollowingSuggestViewModel@e671.showComponent\$2")

        ResultUtils.throwOnFailure(o)
        // HoldEvent is sent ahead of the state change and after the PressEvent the check step
        // sent.
        model.buttonState.send((HoldEvent))
        model.setState({
            copy(
                showState = OneShot(
                    FYPFollowingSuggestStateShowEvent(
                        showState = true,
                        awemeId = aweme.aid
                    )
                )
            )
        })

        return Unit.also {
            TraceLogger.end("FYPFollowingSuggestViewModel@e671.showComponent\$2")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Rebuilds the step with the same model and aweme for the given continuation; p1 is unused.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return FYPFollowingSuggestShowComponentCoroutine(
            model = model, aweme = aweme,
            continuation = p2 as Continuation<Unit>
        )
    }
}
