/*
 * Decides, for one aweme, whether the following-suggest component shows, then runs the matching
 * hide or show step on the IO dispatcher. It first sends PressEvent on the model's buttonState and
 * checks eligibility. It then applies frequency control, unless the aid is already among the keys
 * held by buttonStateLazy. Finally it hands off to FYPFollowingSuggestHideComponentCoroutine or
 * FYPFollowingSuggestShowComponentCoroutine, which both write the model's state. The label field
 * records which withContext call is pending, so a resumed call only rethrows any failure and
 * finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FYPFollowingSuggestCheckConditionCoroutine(
    private val model: FYPFollowingSuggestViewModel,
    private val aweme: Aweme,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run; 1, 2 or 3 once the ineligible-hide, frequency-hide or show step has
     * been started, read again on resume.
     */
    private var label = 0

    override fun invokeSuspend(o: Any): Any? {
        TraceLogger.begin("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
        // withContext returns this marker when it suspends, so comparing against it decides
        // whether to return and wait for a resume.
        val c = getCoroutineSuspended()

        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(o)
                // PressEvent goes out before any check, so it is sent whichever branch follows.
                model.buttonState.send(PressEvent)
                val result =
                    FollowingSuggestEligibility.checkEligibility(aweme, false)
                if (!result.result) {
                    val message = result.message
                    val hideComponent =
                        FYPFollowingSuggestHideComponentCoroutine(model, message, aweme, null)
                    // Set before withContext so that a later resume enters case 1 rather than
                    // rerunning the checks.
                    label = 1
                    if (withContext(
                            IoDispatcher.dispatcher,
                            hideComponent,
                            this
                        ) === c
                    ) return c.also {
                        TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                    }
                    return Unit.also {
                        TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                    }
                }
                // Frequency control applies only to an aid not yet in the key set; for example, an
                // aid already present reaches the show step even when the cache would block it.
                if (!(model.buttonStateLazy.getValue() as OrderedKeySet).keys.contains(aweme.aid) && !FollowingSuggestCache.shouldShowFollowingSuggest()) {
                    val hideComponent = FYPFollowingSuggestHideComponentCoroutine(
                        model,
                        "block by frequent control",
                        aweme,
                        null
                    )
                    label = 2
                    if (withContext(
                            IoDispatcher.dispatcher,
                            hideComponent,
                            this
                        ) === c
                    ) return c.also {
                        TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                    }
                    return Unit.also {
                        TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                    }
                }
                val showComponent =
                    FYPFollowingSuggestShowComponentCoroutine(model, aweme, null)
                label = 3
                if (withContext(
                        IoDispatcher.dispatcher,
                        showComponent,
                        this
                    ) === c
                ) return c.also {
                    TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                }
            }

            // Resume after either hide step: a failure from it is rethrown, otherwise the call
            // just ends.
            1, 2 -> {
                ResultUtils.throwOnFailure(o)
                return Unit.also {
                    TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
                }
            }

            // Resume after the show step; with no failure it falls through to the common return.
            3 -> {
                ResultUtils.throwOnFailure(o)
            }

            else -> throw (IllegalStateException("call to \'resume\' before \'invoke\' with coroutine") as Throwable)
        }
        return Unit.also {
            TraceLogger.end("FYPFollowingSuggestViewModel@e671.checkComponentShowCondition\$1")
        }
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs it from label 0; p1 is
     * ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Copies model and aweme into the new instance; p1 is not used.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return FYPFollowingSuggestCheckConditionCoroutine(
            model = model,
            aweme = aweme,
            continuation = p2 as Continuation<Unit>
        )
    }
}
