/*
 * Reports a sheet dismissal to up to two optional callbacks. It works out the empty-state flag and
 * the dismiss type in the same way as the single-callback listener, with a switch choosing whether
 * the activity-stack service comes from the plugin factory, with a load report, or from the
 * registry. The boolean callback gets the empty flag, and the second callback gets the raw dismiss
 * state; both receive the same start time and type.
 */
package app.ui

import android.content.DialogInterface
import android.os.SystemClock
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

class DualDismissReportListener(val callback: ThreeArgCallback<Boolean, Long, String, Unit>?, val startTime: Long, val stateCallback: ThreeArgCallback<SheetState8, Long, String, Unit>?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val pageType = TuxSheet._pnsPageId
        val isEmptySheet = SheetHelper.getDismissCallback(dialog) == EmptySheetState
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportServiceLoad(
                elapsedRealtime,
                1,
                IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator.initializer.ensureInitialized()
            service = ServiceLocator.registry.getService(IActivityStackDependencyService::class.java)
        }
        // "close" only when a service exists and says the app is in the background; otherwise
        // "return".
        val dismissType = if ((service as IActivityStackDependencyService?)?.isAppBackGround == true) "close" else "return"
        callback?.invoke(isEmptySheet, startTime, dismissType)
        // The dismiss state is read from the dialog again here. The boolean callback always runs
        // before this one, and either can be null without affecting the other.
        stateCallback?.invoke(SheetHelper.getDismissCallback(dialog), startTime, dismissType)
    }

}
