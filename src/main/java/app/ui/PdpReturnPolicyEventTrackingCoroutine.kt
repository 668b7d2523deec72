/*
 * Sends an ActionType4 event from the holder's item view, then passes
 * PdpReturnPolicyHolderOpenCoroutine's invoke to the view model's loadWithDelay.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.returnpolicy.PdpReturnPolicyHolder

class PdpReturnPolicyEventTrackingCoroutine(private val holder: PdpReturnPolicyHolder) {
    suspend fun invoke() {
        // The lambda yields null when the holder's data has no return-policy module.
        EventDispatcher3.dispatch(holder.itemView, ActionType4()) { holder.data.pdpReturnPolicyModule?.buttonTrackEventParams }
        holder.viewModel.value.loadWithDelay(PdpReturnPolicyHolderOpenCoroutine(holder)::invoke, false)
    }
}
