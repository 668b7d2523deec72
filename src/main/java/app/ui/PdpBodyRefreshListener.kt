/*
 * Handles swipe gestures on the PDP swipe-dismiss layout for an assem, using assem.isActive as a
 * flag. onSwipeStart sets it, onRefresh does nothing until it is set, and onDismiss reattaches the
 * fragment only while it is still unset. A refresh shows the view model's toast and, when a
 * tracker with an impression data source exists, dispatches an event carrying the entrance info.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.jvm.internal.AwS36S2100000_18

class PdpBodyRefreshListener(
    private val viewModel: PdpViewModel,
    private val assem: PdpBodyAssem,
    private val fragment: PdpFragment?,
) : SwipeListener {
    override fun onRefresh() {
        if (!assem.isActive) return
        val toastBuilder = ToastBuilder(fragment)
        toastBuilder.setText(viewModel.getToastMessage())
        toastBuilder.show()
        val eventTracker = viewModel.eventTracker
        if (eventTracker != null) {
            val entranceInfo = viewModel.getEntranceInfo()
            eventTracker.getImpressionDataSource()?.let { impressionDataSource ->
                EventDispatcher.dispatch(
                    impressionDataSource, DialogConfig(),
                    AwS36S2100000_18(eventTracker, entranceInfo, 9)
                )
            }
        }
    }

    override fun onDismiss() {
        // With no swipe started, dismissing reattaches the fragment to the view model with the
        // assem's host context.
        if (!assem.isActive) {
            viewModel.attachFragment(AssemUtils.getHostContext(assem), fragment)
        }
    }

    override fun onSwipeStart() {
        assem.isActive = true
    }

    override fun canIntercept(): Boolean {
        // Interception is allowed only while the product is unavailable.
        return viewModel.isProductUnavailable()
    }
}
