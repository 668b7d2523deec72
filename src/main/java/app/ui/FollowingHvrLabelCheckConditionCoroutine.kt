/*
 * Decides whether the FollowingHvr label shows for one aweme and runs the hide or show step on the
 * IO dispatcher. After sending PressEvent, an aid already in vm.shownAwemeIds goes straight to
 * FollowingHvrShowComponentCoroutine. Any other aid must pass eligibility and then frequency
 * control, built from the cached shown count, the shown time and the settings' limits. Failing
 * either check routes to FollowingHvrHideComponentCoroutine with a reason. The label field records
 * the pending withContext call so a resume only rethrows and finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FollowingHvrLabelCheckConditionCoroutine(
    private val vm: FollowingHvrLabelInFypVM
    , private val aweme: Aweme, private val reason: String,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run; 1 after starting the ineligible hide, 2 after the frequency hide, 3
     * after the show step.
     */
    private var label = 0

    override fun invokeSuspend(o: Any): Any {
        TraceLogger.begin("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
        val c = getCoroutineSuspended()

        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(o)
                vm.buttonState.send(PressEvent)

                // An aid already shown skips both eligibility and frequency control.
                if (!vm.shownAwemeIds.contains(aweme.aid)) {
                    val result = FollowingSuggestEligibility.checkEligibility(aweme, false)

                    if (!result.result) {

                        // Set before withContext so a resume lands in case 1 instead of repeating
                        // the checks.
                        label = 1
                        if (withContext(
                                IoDispatcher.dispatcher,
                                FollowingHvrHideComponentCoroutine(vm, aweme, result.message, null)
                                , this
                            ) === c
                        ) return c.also {
                            TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                        }

                        return Unit.also {
                            TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                        }
                    }

                    // Frequency control: limit how many times and how often the label is shown.
                    val shownCount = FollowingSuggestCache.getLabelShownCount()
                    val currentTimeMillis = System.currentTimeMillis()
                    var shownTime = FollowingSuggestCache.cachedLabelShownTime
                    // -1 marks the time as not yet loaded; after a successful read the value is
                    // cached, so storage is read once.
                    if (shownTime == -1L) {
                        try {
                            shownTime = FollowingSuggestCache.getStorage()
                                .getLong("following_suggest_label_shown_time", 0L)
                            FollowingSuggestCache.cachedLabelShownTime = shownTime
                        } catch (e: Throwable) {
                            LogUtils.e("FollowingSuggestComponent", "getFollowingSuggestLabelShownTime error", e)
                            // On a failed read the cache stays at -1, so the next call tries
                            // storage again; with 0 here, elapsed equals the current epoch millis.
                            shownTime = 0L
                        }
                    }
                    val elapsed = currentTimeMillis - shownTime
                    var canShow = true
                    // Example with maxShowCount 3 and count 3: elapsed above resetInterval clears
                    // count and time and allows showing; otherwise the label is blocked. With
                    // count 2 and showInterval 60000, elapsed 60000 blocks and 60001 allows.
                    if (shownCount >= FollowingSuggestCache.getSettings().maxShowCount) {
                        if (elapsed > FollowingSuggestCache.getSettings().resetInterval) {
                            // The reset leaves canShow true, so this call goes on to the show
                            // step.
                            FollowingSuggestCache.saveLabelShownTime(0L)
                            FollowingSuggestCache.saveLabelShownCount(0)
                        } else {
                            canShow = false
                        }
                    } else if (elapsed <= FollowingSuggestCache.getSettings().showInterval) {
                        canShow = false
                    }

                    if (!canShow) {
                        label = 2
                        if (withContext(
                                IoDispatcher.dispatcher,
                                FollowingHvrHideComponentCoroutine(
                                    vm,
                                    aweme,
                                    "block by frequent control",
                                    null
                                )
                                , this
                            ) === c
                        ) return c.also {
                            TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                        }

                        return Unit.also {
                            TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                        }
                    }
                }

                // Reached both for an aid already shown and for one that passed every check.
                label = 3
                if (withContext(
                        IoDispatcher.dispatcher,

                        FollowingHvrShowComponentCoroutine(vm, aweme, null)
                        , this
                    ) === c
                ) return c.also {
                    TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                }
            }

            1, 2 -> {
                ResultUtils.throwOnFailure(o)
                return Unit.also {
                    TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
                }
            }

            // Resume after the show step; with no failure it falls through to the trace end.
            3 -> ResultUtils.throwOnFailure(o)
            else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine") as Throwable)
        }

        // The message is built but not used any further.
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder().append("trigger show label, ").append(reason)
        )
        return Unit.also {
            TraceLogger.end("FollowingHvrLabelInFypVM@ee2c.checkComponentShowCondition\$1")
        }
    }

    /**
     * Builds a fresh instance for the given continuation and runs it from label 0; p1 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, p2 as Continuation<*>) as SuspendLambda).invokeSuspend(Unit)
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return FollowingHvrLabelCheckConditionCoroutine(
            vm, aweme, reason,
            p2 as Continuation<Unit>
        )
    }
}
