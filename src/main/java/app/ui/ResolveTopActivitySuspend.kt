/*
 * Shows a login toast on the top activity's window at most once per view model, then shows an
 * error state when the bill carries an exception UX. It returns early only when data is present
 * and shouldShowPopup is false. The dependency service comes from one of two lookups chosen by a
 * switch gate, and the plugin path reports its creation timing.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

suspend fun MiniOspViewModel.resolveTopActivitySuspend(
    data: BillInfoData?,
    viewModel: MiniOspViewModel,
) {
    // Null data does not return here, so it still reaches the login branch.
    if (data != null && !data.shouldShowPopup()) {
        return
    }
    if (LoginServcieUtil.isLoggedIn()) {
        if (!viewModel.hasResolvedTop) {
            // Set before the lookup, so a failed lookup or missing top page is not retried.
            viewModel.hasResolvedTop = true
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ECommerceDependencyServiceLoader.ensureInit()
                // Taken before creation so the report covers the creation time.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateReporter.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null,
                )
            } else {
                ECommerceDependencyServiceLoader.ensureInit()
                service = ECommerceDependencyServiceLoader.serviceProvider
                    .getService(IApplicationDependencyService::class.java)
            }
            val rootPageMonitor = (service as IApplicationDependencyService).getRootPageMonitor()
            rootPageMonitor?.getTop()?.context?.let { context ->
                val activity = UIUtils.getActivity(context)
                activity?.let {
                    LoginServcieUtil.showLoginToast(activity)
                }
            }
        }
    }
    // Checked even when the user is not logged in or resolution already ran.
    if (data != null && data.exceptionUX != null) {
        viewModel.errorSource = "query_bill_info"
        viewModel.showErrorState(1)
    }
}
