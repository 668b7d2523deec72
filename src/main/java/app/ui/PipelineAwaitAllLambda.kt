/*
 * Launches one PipelineAndAllLambda per transform in the given scope, awaits them all, and merges
 * the outcomes into one PipelineResult. The awaited list and any caught error are kept in two
 * ObjectRefs, which are stored in fields so they survive the suspension. When the list is missing
 * or empty, the result is a failure carrying the caught error, or a generic one. Otherwise the
 * first FailureResult5 in the list decides the outcome. When there is no failure, the result is a
 * success carrying the value of the last item.
 */
package app.ui

import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PipelineAwaitAllLambda(
    val transforms: Array<TransformFunction<Any?, Any?>>,
    val input: Any?,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * failRef and resultsRef are set just before awaitAll suspends, and are read back in the
     * resume branch.
     */
    var failRef: ObjectRef<Any?>? = null
    var resultsRef: ObjectRef<Any?>? = null
    var label: Int = 0

    // Holds the coroutine scope on start, then the results ref across the suspension.
    var scope: Any? = null

    override fun invokeSuspend(resumeValue: Any?): Any? { TraceSection.begin("PipelineKt@cc3.andAll\$1\$1")
        val coroutine_suspended: Any? = CoroutineSingletons.getCOROUTINE_SUSPENDED()
        var awaited: Any? = resumeValue
        val results: ObjectRef<Any?>?
        val failure: ObjectRef<Any?>?
        var target: ObjectRef<Any?>? = null
        var failed: Throwable? = null
        if (this.label == 0) {
            ResultUtils.throwOnFailure(resumeValue)
            // On the first run, scope is the object handed to create, used as the scope that every
            // transform is launched in.
            val coroutineScope = this.scope as CoroutineScope2?
            results = ObjectRef<Any?>()
            failure = ObjectRef<Any?>()
            val transforms = this.transforms
            val input = this.input
            try {
                val deferredList = ArrayList<Any?>(transforms.size)
                // Every transform gets the same input, and deferredList follows the array order.
                for (transform in transforms) {
                    deferredList.add(
                        CoroutineLauncher4.launch(
                            coroutineScope,
                            null,
                            null,
                            PipelineAndAllLambda(transform, input, null),
                            3
                        )
                    )
                }
                // The fields are saved before label becomes 1, so the resume branch can restore
                // both refs. scope is reused to hold the results ref, because the scope is no
                // longer needed once everything is launched.
                this.scope = results
                this.failRef = failure
                this.resultsRef = results
                this.label = 1
                awaited = AwaitAll.awaitAll(deferredList, this as Continuation<Any?>)
                if (awaited === coroutine_suspended) {
                    TraceSection.end("PipelineKt@cc3.andAll\$1\$1")
                    return coroutine_suspended
                }
                target = results
            } catch (e: Throwable) {
                failed = e
            }
        } else {
            // On resume, the refs come back from the fields. A failed resume value is caught
            // rather than thrown, so it ends up as the failure below.
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = this.resultsRef
            failure = this.failRef
            results = this.scope as ObjectRef<Any?>?
            try {
                ResultUtils.throwOnFailure(resumeValue)
            } catch (e: Throwable) {
                failed = e
            }
        }
        if (failed == null) {
            try {
                // Stores the awaited list in the results ref; this runs only when nothing has
                // failed so far.
                target!!.element = awaited
            } catch (e: Throwable) {
                failed = e
            }
        }
        // The outcome is Unit or a ResultFailure. Its exception, if any, is copied into the
        // failure ref so that the check below can report it.
        val outcome: Any = if (failed == null) Unit else ResultFailure(failed)
        Result2.constructor_impl(outcome)

        val e = Result2.exceptionOrNull_impl(outcome)
        if (e != null) {
            failure!!.element = e
        }
        // A missing or empty result list means there is nothing to merge. The returned failure
        // carries the caught error if there was one, else the generic "andAll awaitAll all fail"
        // throwable.
        val element = results!!.element as Collection<*>?
        if (element == null || element.isEmpty()) {
            val failureElement = failure!!.element as Throwable?
            val error: Throwable =
                if (failureElement != null) failureElement else Throwable("andAll awaitAll all fail")
            val failureResult = FailureResult5<Any?>(error)
            TraceSection.end("PipelineKt@cc3.andAll\$1\$1")
            return failureResult
        }
        val list = results.element as List<*>?
        var firstFailure: PipelineResult? = null
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only the first FailureResult5 is used, and any later failures are not examined.
                if (item is FailureResult5<*>) {
                    firstFailure = item as PipelineResult
                    break
                }
            }
        }
        val merged: PipelineResult
        if (firstFailure != null) {
            val error: Throwable? = firstFailure.error()
            // The error is preferred; when the failure has no error, its message is used instead.
            merged = if (error != null) {
                FailureResult5<Any?>(error)
            } else {
                FailureResult5<Any?>(firstFailure.message())
            }
        } else {
            var value: Any? = null
            val resultList = results.element as List<Any?>?
            if (resultList != null) {
                // Only the last item's value survives. For example, items [Success(a), Success(b)]
                // give PipelineSuccess(b). A null last item gives PipelineSuccess(null).
                val last = ByteShorts.lastOrNull<Any?>(resultList) as PipelineResult?
                if (last != null) {
                    value = last.value()
                }
            }
            merged = PipelineSuccess(value)
        }

        TraceSection.end("PipelineKt@cc3.andAll\$1\$1")
        return merged
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {

            // obj becomes scope, the CoroutineScope2 that invokeSuspend launches into on its first
            // run.
            val copy = PipelineAwaitAllLambda(this.transforms, this.input, continuation as Continuation<Any?>?)
            copy.scope = obj
            return copy as Continuation<Unit>

    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PipelineAwaitAllLambda).invokeSuspend(Unit)
    }
}
