/*
 * Runs two transforms in sequence. The first runs on the input; if its result is not a
 * FailureResult5, the second runs on the same original input and its result is returned unchanged.
 * If the first fails, a new FailureResult5 is built from its error or, failing that, its message.
 * The input comes in through create as state and is kept across the first suspension. Label 0
 * starts the first call, 1 resumes after it, and 2 resumes after the second.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PipelineThenLambda(
    val first: TransformFunction<Any?, Any?>,
    val second: TransformFunction<Any?, Any?>,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label = 0
    var state: Any? = null

    override fun invokeSuspend(resumeValue: Any?): Any? { TraceSection.begin("PipelineKt@cc3.then\$1")
        val coroutine_suspended: Any? =
            CoroutineSingletons.getCOROUTINE_SUSPENDED()
        val result: Any?
        val input: Any?
        when (this.label) {
            0 -> {

                ResultUtils.throwOnFailure(resumeValue)
                input = this.state
                val transform = first
                // The input is put back into state, so branch 1 can recover it after the first
                // transform suspends.
                this.state = input
                this.label = 1
                result = transform.apply(input, this as Continuation<Any?>)
                if (result === coroutine_suspended) {
                    TraceSection.end("PipelineKt@cc3.then\$1")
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

            // Resuming after the second transform: its result is returned unchanged.
            2 -> {
                ResultUtils.throwOnFailure(resumeValue)

                TraceSection.end("PipelineKt@cc3.then\$1")
                return resumeValue
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The first result must be a PipelineResult. There is no catch here, so a
        // ClassCastException from this cast passes to the caller.
        val firstResult = result as PipelineResult
        if (firstResult !is FailureResult5<*>) {
            val transform2 = this.second
            // state is cleared, because the second call uses the local input and branch 2 does not
            // need it.
            this.state = null
            this.label = 2
            // The second transform receives the original input, not the first transform's value.
            // For example, with input x, if the first gives Success(y), the second still runs on
            // x.
            val result = transform2.apply(input, this as Continuation<Any?>)
            if (result === coroutine_suspended) {
                TraceSection.end("PipelineKt@cc3.then\$1")
                return coroutine_suspended
            }

            TraceSection.end("PipelineKt@cc3.then\$1")
            return result

        }

        // The first failure is re-wrapped: its error is used when there is one; otherwise a
        // failure is built from its message.
        TraceSection.end("PipelineKt@cc3.then\$1")
        return firstResult.error()?.let { FailureResult5<Any?>(it) }
            ?: FailureResult5<Any?>(firstResult.message())
    }

    /**
     * obj becomes the input that both transforms receive.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val copy = PipelineThenLambda(first, second, continuation as Continuation<Any?>)
        copy.state = obj
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PipelineThenLambda).invokeSuspend(Unit)
    }
}
