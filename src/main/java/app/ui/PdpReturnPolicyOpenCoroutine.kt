/*
 * Calls PdpStarterHelper.open with the holder's fragment, its data's userRight and the view
 * model's enterParam.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.returnpolicy.PdpReturnPolicyHolder

class PdpReturnPolicyOpenCoroutine(private val holder: PdpReturnPolicyHolder) {
    suspend fun invoke() {
        PdpStarterHelper.open(holder.fragment, holder.data.userRight, holder.viewModel.value.enterParam)
    }
}
