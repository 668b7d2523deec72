/*
 * Runs a whole array of transforms against one input and returns their merged result. create
 * stores the input in state. invokeSuspend passes the transforms and that input to a
 * PipelineAwaitAllLambda run inside coroutineScope, and returns whatever that block produces.
 * Label 0 starts the scope, and label 1 takes the resumed value after a suspension.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PipelineAndAllArrayLambda(
    val transforms: Array<TransformFunction<Any?, Any?>>,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 once the scope has been started; any other value is
     * rejected.
     */
    var label: Int = 0
    /**
     * state holds the pipeline input given to create.
     */
    var state: Any? = null
    override fun invokeSuspend(result: Any?): Any? { TraceSection.begin("PipelineKt@cc3.andAll\$1")
        val coroutine_suspended: Any? =
            CoroutineSingletons.getCOROUTINE_SUSPENDED()
        var returned: Any? = result
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val input: Any? = this.state
                val awaitAllBlock = PipelineAwaitAllLambda(transforms, input, null)
                // label is set before the call, so a resume after suspension lands in branch 1
                // rather than starting the scope again.
                this.label = 1
                returned = ConcurrencyScopeFactory.coroutineScope(
                    awaitAllBlock,
                    (this as Continuation<Any?>)
                )
                // On suspension the marker is passed upward, and the merged PipelineResult arrives
                // later as the resume value.
                if (returned === coroutine_suspended) {
                    TraceSection.end("PipelineKt@cc3.andAll\$1")
                    return coroutine_suspended
                }
            }
            // The resumed value is the scope's result and is returned unchanged once a failure has
            // been ruled out.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceSection.end("PipelineKt@cc3.andAll\$1")
        return returned
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val copy = PipelineAndAllArrayLambda(this.transforms, continuation as Continuation<Any?>?)
        copy.state = obj
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PipelineAndAllArrayLambda).invokeSuspend(Unit)
    }
}
