/*
 * Chains two transforms as a fallback. The first runs on the input; if its result is a
 * PipelineSuccess, that result is returned. Otherwise the second transform runs on the same input,
 * and its result is returned unchanged. The input comes in through create as state and is kept
 * across the first suspension so the second call can still get it. Label 0 starts the first call,
 * 1 resumes after it, and 2 resumes after the second.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PipelineOrLambda(
    val first: TransformFunction<Any?, Any?>,
    val second: TransformFunction<Any?, Any?>,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label = 0
    var state: Any? = null
    override fun invokeSuspend(resumeValue: Any?): Any? { TraceSection.begin("PipelineKt@cc3.or\$1")
        val coroutine_suspended: Any? =
            CoroutineSingletons.getCOROUTINE_SUSPENDED()
        val result: Any?
        val input: Any?
        when (this.label) {
            0 -> {

                ResultUtils.throwOnFailure(resumeValue)
                // On the first run, state is the input passed to create.
                input = this.state
                val transform = first
                // The input is put back into state, so branch 1 can recover it after the first
                // transform suspends.
                this.state = input
                this.label = 1
                result = transform.apply(input, this as Continuation<Any?>)
                if (result === coroutine_suspended) {
                    TraceSection.end("PipelineKt@cc3.or\$1")
                    return coroutine_suspended
                }
            }

            // Resuming after the first transform: its result is the resume value, and the input is
            // read back from state.
            1 -> {

                input = this.state
                ResultUtils.throwOnFailure(resumeValue)
                result = resumeValue
            }

            // Resuming after the second transform: its result is returned as is, with no further
            // checks.
            2 -> {
                ResultUtils.throwOnFailure(resumeValue)

                TraceSection.end("PipelineKt@cc3.or\$1")
                return resumeValue
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val firstResult = result
        // Anything other than a PipelineSuccess triggers the fallback, including null or a
        // non-PipelineResult. For example, if the first returns a FailureResult5, the second's
        // result is returned and the first failure is dropped.
        if (firstResult !is PipelineSuccess<*>) {
            val transform2 = this.second
            // state is cleared, because the input is already held in the local variable and branch
            // 2 does not need it.
            this.state = null
            // label is set before apply, so a resume goes to branch 2 and does not repeat the
            // success check.
            this.label = 2
            val result = transform2.apply(input, this as Continuation<Any?>)
            if (result === coroutine_suspended) {
                TraceSection.end("PipelineKt@cc3.or\$1")
                return coroutine_suspended
            }

            TraceSection.end("PipelineKt@cc3.or\$1")
            return result

        }

        TraceSection.end("PipelineKt@cc3.or\$1")
        return firstResult
    }

    /**
     * obj becomes the input that both transforms receive.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val copy = PipelineOrLambda(first, second, continuation as Continuation<Any?>)
        copy.state = obj
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PipelineOrLambda).invokeSuspend(Unit)
    }
}
