/*
 * Applies one transform to one captured input and returns the transform's result unchanged. It is
 * the per-transform job that PipelineAwaitAllLambda launches. If the transform suspends, label 1
 * returns the value it resumes with.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PipelineAndAllLambda(
    val state: TransformFunction<Any?, Any?>,
    val input: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    override fun invokeSuspend(resumeValue: Any?): Any? { TraceSection.begin("PipelineKt@cc3.andAll\$1\$1\$1\$1\$1")
        val coroutine_suspended: Any? =
            CoroutineSingletons.getCOROUTINE_SUSPENDED()
        val result = when (label) {
            0 -> {

                ResultUtils.throwOnFailure(resumeValue)
                val transform = state
                val value = input
                // label must be 1 before apply, so a resumed call returns the resume value instead
                // of applying the transform a second time.
                label = 1
                val result = transform.apply(value, this as Continuation<Any?>)
                if (result === coroutine_suspended) {
                    TraceSection.end("PipelineKt@cc3.andAll\$1\$1\$1\$1\$1")
                    return coroutine_suspended
                }
                result

            }

            1 -> {

                // A failed resume rethrows here, which fails this launched job as a whole.
                ResultUtils.throwOnFailure(resumeValue)
                resumeValue
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceSection.end("PipelineKt@cc3.andAll\$1\$1\$1\$1\$1")
        return result
    }

    /**
     * obj is ignored: the input is fixed at construction, unlike the or/then lambdas, which take
     * their input from obj.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return PipelineAndAllLambda(state, input, continuation as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PipelineAndAllLambda).invokeSuspend(Unit)
    }
}
