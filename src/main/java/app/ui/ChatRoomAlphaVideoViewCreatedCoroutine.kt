/*
 * Collects a ChatRoomAlphaVideoAssem's state flow into a FlowEmitter bound to the assem, as a
 * suspendable two-argument lambda. invokeSuspend opens a trace section on each entry. In state 0
 * it starts collecting. In state 1 it only checks the resumed result. Because collection does not
 * finish normally, the code after the branches only throws.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem

class ChatRoomAlphaVideoViewCreatedCoroutine(
    val assem: ChatRoomAlphaVideoAssem,
    completion: CoroutineContinuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Tracks progress: 0 until collection starts, then 1. Any other value is rejected.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("ChatRoomAlphaVideoAssem@24cf.onViewCreated\$5")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            // Resumed after the collector suspended
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows any failure delivered with the resume, so an exception raised while
            // collecting ends the coroutine.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val stateFlow = assem.stateVM().stateFlow
            val collector = FlowEmitter(assem, 7)
            // Set before collect, because a suspension inside collect resumes through
            // invokeSuspend using this value.
            label = 1
            if (stateFlow.collect(collector, this) === suspended) {
                TraceLogger.end("ChatRoomAlphaVideoAssem@24cf.onViewCreated\$5")
                return suspended
            }
        }
        // Collecting this flow never completes normally
        throw NothingValueException()
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Delegates to a new instance from create, started with Unit, so this object's label is
        // never advanced by invoke.
        return (create(scope, completion as CoroutineContinuation<*>) as ChatRoomAlphaVideoViewCreatedCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        // Carries only the captured assem and the new completion into the copy.
        return ChatRoomAlphaVideoViewCreatedCoroutine(assem, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }
}
