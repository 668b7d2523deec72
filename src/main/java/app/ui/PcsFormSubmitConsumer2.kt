/*
 * Handles the response to a form submit for PcsFormVm: a zero code marks a new submit and then
 * either starts an interactive verification request or finishes the submission, while any other
 * code calls onSubmitFailed.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisInteractiveDataRequest
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm

class PcsFormSubmitConsumer<T>(@JvmField val vm: PcsFormVm) : Consumer2<BaseResponse<TetrisFormResponse>> {

    override fun accept(baseResponse: BaseResponse<TetrisFormResponse>) {
        val tetrisFormResponse = baseResponse.data
        if (tetrisFormResponse.code == 0L) {
            vm.submitStatus = PcsFormSubmitType.NEW_SUBMIT
            val data = tetrisFormResponse.data
            // Only a verifyType of exactly "interactive" takes the verification path; null data
            // falls through to the else branch.
            if ((if (data != null) data.verifyType else null) == "interactive") {
                val tetrisInteractiveDataRequest = TetrisInteractiveDataRequest(data.clueId, data.verifySubtype, "")
                // The verification request runs through IoMainSchedulerTransformer, its
                // subscription is handed to disposeOnClear, and its results go to the verification
                // consumers.
                vm.disposeOnClear(
                    ((vm.operatorHolder.value as TetrisFormOperator).operator as PcsFormApi)
                        .getInteractiveData(tetrisInteractiveDataRequest)
                        .compose(IoMainSchedulerTransformer())
                        .subscribe(PcsFormVerificationConsumer(vm), PcsFormVerificationErrorConsumer(vm))
                )
            } else {
                PcsFormUtils.markSubmitted(vm, true)
                vm.setState(SubmittedStateUpdater())
                PcsFormTracker.reportEvent(vm.trackContext, "show", null)
            }
        } else {
            // The error is built from the response message but not passed on.
            Throwable(baseResponse.data.message)
            vm.onSubmitFailed()
        }
    }
}
