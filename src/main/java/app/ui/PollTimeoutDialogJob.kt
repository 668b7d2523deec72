/*
 * Shows a non-cancelable sheet on the activity of the current top page, with the popup order
 * placement reported as payment_timeout. To find that page, it resolves the application dependency
 * service from the plugin factory or the registry. The built dialog is stored on the controller
 * before it is shown. AppSettings begin and end bracket the whole body, and end still runs when no
 * context or activity is found and nothing is shown.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS580S0100000_18

class PollTimeoutDialogJob(val controller: CashierLauncher) {

    fun show() {
        AppSettings.begin("EcPayController@df48.showPollTimeoutDialog$1")

        val service9: IECommerceHostService? = if (ServicePluginSwitch.isEnabled()) {
            ServiceLocator.ensureInitialized()
            val time20 = SystemClock.elapsedRealtime()
            val servic = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val flag = servic != null
            ServiceLoader.reportServiceLoad(
                time20,
                1,
                IApplicationDependencyService::class.java.name,
                servic?.javaClass?.name,
                flag
            )
            servic
        } else {
            ServiceLocator.ensureInitialized()
            ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        // A null rootPageMonitor, top page or context ends the method without a dialog.
        val monitor = (service9 as IApplicationDependencyService).rootPageMonitor
        val page = monitor?.topPage
        val context = page?.context
        if (context != null) {
            val was = TuxDialogHelper.findActivity(context)
            if (was != null) {
                val builder = TextSheetBuilder(was)
                builder.cancelable = false
                builder.setTitleRes(R.string.esh)
                builder.setMessageRes(R.string.esf)
                DialogHelper.bindButtons(builder, AwS580S0100000_18(controller, 502))
                // controller.dialog is assigned before show(), so the controller already holds the
                // dialog when it appears.
                CoinTaskDialog(builder).also { controller.dialog = it }.show()
                EventTracker25.reportPopup(
                    "client",
                    extraParams = mapOf("popup_order_placement" to "payment_timeout")
                )
            }
        }
        AppSettings.end("EcPayController@df48.showPollTimeoutDialog$1")
    }
}
