/*
 * Shows the FollowingHvr label for one aweme. It records the aid in vm.awemeId, sends HoldEvent on
 * vm.buttonState, and sets state with showState true and the same aid. It never suspends, so one
 * invokeSuspend call runs it fully. FollowingHvrLabelCheckConditionCoroutine runs it on the IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FollowingHvrShowComponentCoroutine(
    private val vm: FollowingHvrLabelInFypVM,
    private val aweme: Aweme,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(o: Any): Any {
        TraceLogger.begin("FollowingHvrLabelInFypVM@ee2c.showComponent\$2")

        ResultUtils.throwOnFailure(o)
        // vm.awemeId already holds this aid when HoldEvent and the new state go out.
        vm.awemeId = aweme.aid
        vm.buttonState.send((HoldEvent))

        vm.setState({ copy(showState = true, awemeId = aweme.aid) })

        return Unit.also { TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.showComponent\$2") }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, p2 as Continuation<*>) as SuspendLambda).invokeSuspend(Unit)
    }

    /**
     * p1 is unused; only the continuation differs from this instance.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return FollowingHvrShowComponentCoroutine(vm, aweme, p2 as Continuation<Unit>)
    }
}
