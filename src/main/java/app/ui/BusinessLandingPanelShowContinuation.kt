/*
 * Runs one suspend step as a resumable state machine. invoke builds a fresh instance through
 * create and starts it at label 0. That step reads assem's panel state view model flow and
 * collects it with an EmitCollector holding a flag set to true and assem. The label field records
 * where to resume, so a later resume skips this setup.
 */
package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAssem
import kotlin.Unit

// BusinessLandingMsgAssem$subscribePanelShow$1
class BusinessLandingPanelShowContinuation(
    val assem: BusinessLandingMsgAssem,
    completion: SuspendContinuation<Any?>?,
) : SuspendBlock(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<kotlin.Unit> =
        BusinessLandingPanelShowContinuation(assem, completion as SuspendContinuation<Any?>) as SuspendContinuation<kotlin.Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as SuspendContinuation<*>) as BusinessLandingPanelShowContinuation).invokeSuspend(Unit)

    /**
     * Returns the suspend marker when collect suspends. Any other return from collect, or a resume
     * at label 1, ends in NothingValueError.
     */
    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BusinessLandingMsgAssem@525d.subscribePanelShow\$1")
        val o1 = SuspendMarker.get()
        if (label != 0) {
            if (label == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val ref = BooleanHolder().apply { element = true }
            val flow = (assem.panelStateVM.value as com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel).stateFlow
            val collector = EmitCollector(ref, assem, 23)
            // Set before collecting so that a resumption enters the label 1 branch instead of
            // subscribing again.
            label = 1
            if (flow.collect(collector, this) == o1) {
                TraceLogger.end("BusinessLandingMsgAssem@525d.subscribePanelShow\$1")
                return o1
            }
        }
        throw NothingValueError()
    }
}
