/*
 * Opens the return policy screen as a suspend lambda. It pulls the fragment, user right and enter
 * parameter from the holder and passes them to ReturnPolicyNavigator, all inside one trace
 * section.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.returnpolicy.PdpReturnPolicyHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

class PdpReturnPolicyOpenLambda(
    private val holder: PdpReturnPolicyHolder,
) : suspend () -> Unit {
    override suspend fun invoke() {
        TraceLogger.begin("PdpReturnPolicyHolder@364a.eventTrackingAndOpen\$1\$2")
        val fragment: Fragment = holder.fragment
        // The cast requires holder.state to be a ProductReturnPolicyVO; any other state type
        // throws ClassCastException before navigation.
        val right: UserRight = (holder.state as ProductReturnPolicyVO).userRight
        val param: IPdpStarter.PdpEnterParam = holder.viewModel.value.enterParam
        ReturnPolicyNavigator.open(fragment, right, param)
        TraceLogger.end("PdpReturnPolicyHolder@364a.eventTrackingAndOpen\$1\$2")
    }
}
