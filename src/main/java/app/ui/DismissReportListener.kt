/*
 * Reports how a sheet was closed. On dismiss it checks whether the dialog's dismiss state is the
 * empty state, then gets the activity-stack service by one of two paths chosen by a switch. It
 * passes the empty flag, the start time and a dismiss type to an optional callback: "close" when
 * the service reports the app in the background, "return" otherwise, including when no service is
 * found.
 */
package app.ui

import android.content.DialogInterface
import android.os.SystemClock
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

class DismissReportListener(val startTime: Long, val callback: ThreeArgCallback<Boolean, Long, String, Unit>?): DialogInterface.OnDismissListener {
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
            // Both paths run the initializer before getting the service, so registry lookups
            // happen only after setup.
            ServiceLocator.initializer.ensureInitialized()
            service = ServiceLocator.registry.getService(IActivityStackDependencyService::class.java)
        }
        // With a null service, the safe call yields null, which is not true, so the type is
        // "return".
        val dismissType = if ((service as IActivityStackDependencyService?)?.isAppBackGround == true) "close" else "return"
        callback?.invoke(isEmptySheet, startTime, dismissType)
    }

}
