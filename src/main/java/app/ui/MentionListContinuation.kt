@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS240S0000000_14

class MentionListContinuation(
    val items: List<DiffItem2>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as MentionListContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("MentionListAssem@54ee.onViewCreated\$4\$1")
        result.getOrThrow()
        val r = ModelStringMapper.mapList(items, AFwS240S0000000_14.`get$arr$`(38))
        TraceLogger.end("MentionListAssem@54ee.onViewCreated\$4\$1")
        return r
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MentionListContinuation(items, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
