/*
 * Callback that takes the page state, reports a got_it click only while the form is loading, and
 * then clears the state through ClearStateUpdater whether or not it reported.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm

class PcsFormGotItemHandler(@JvmField val vm: PcsFormVm) : LambdaBase(1), Function1<Any?, Any?> {
    @JvmField
    val clickPosition: String = "got_it"

    override fun invoke(state: Any?): Any? {
        if ((state as PcsFormPageState).formStatus == LoadingState.INSTANCE) {
            PcsFormTracker.reportEvent(vm.trackContext, "click", mapOf("click_position" to clickPosition))
        }
        vm.setState(ClearStateUpdater())
        return Unit
    }
}
