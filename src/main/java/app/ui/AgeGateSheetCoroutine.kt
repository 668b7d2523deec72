/*
 * When resumed, this coroutine body rethrows any failure it was given, passes a runnable built
 * from the popup to SafeGuardRunner.post, and returns Unit, between MethodTracer begin and end
 * calls.
 */
package app.ui

import com.bytedance.touchpoint.api.model.AgeGatePopup
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS557S0100000_30

class AgeGateSheetCoroutine(
    val popup: AgeGatePopup,
    completion: Continuation<*>?
) : app.ui.KCoroutineImplA(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        MethodTracer.begin("AgeGateUtils@a07c.createAgeGateSheet\$1\$1")
        // A failed result is rethrown here, before anything is posted.
        ResultUtils.throwOnFailure(result)
        SafeGuardRunner.post(AwS557S0100000_30(popup, 1658))
        val unit = Unit
        MethodTracer.end("AgeGateUtils@a07c.createAgeGateSheet\$1\$1")
        return unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AgeGateSheetCoroutine(popup, completion)
    }

    override fun invoke(param1: Any?, param2: Any?): Any? {
        // The second argument must be a Continuation or the cast throws; each call runs a fresh
        // copy with Unit as its result.
        return (create(param1, param2 as Continuation<*>) as AgeGateSheetCoroutine).invokeSuspend(Unit)
    }
}
