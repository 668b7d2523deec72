package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18

class InvalidVirtualProductDialogJob(val publisher: UserVirtualInfoRegistry) {

    fun showDialog() {
        AppSettings.begin("USVirtualManager@122d.showInvalidVirtualProductInfoDialog$1")
        val service: IECommerceHostService? = if (ServicePluginSwitch.isEnabled()) {
            ServiceLocator.ensureInitialized()
            val l = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val enabled = service != null
            ServiceLoader.reportServiceLoad(
                l,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                enabled
            )
            service
        } else {
            ServiceLocator.ensureInitialized()
            val aws = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
            aws
        }
        val monitor = (service as? IApplicationDependencyService)?.rootPageMonitor
        val page = monitor?.topPage
        val context = page?.context
        if (context != null) {
            val was = TuxDialogHelper.findActivity(context)
            if (was != null) {
                val builder = TextSheetBuilder(was)
                builder.cancelable = false
                builder.setTitleRes(R.string.hy7)
                builder.setMessageRes(R.string.hy6)
                DialogHelper.bindButtons(builder, AFwS247S0000000_18.`get$arr$`(559))
                CoinTaskDialog(builder).also { publisher.dialog = it }.show()
                EventTracker25.reportPopup(
                    "client",
                    extraParams = mapOf("popup_order_placement" to "payment_timeout")
                )
            }
        }
        AppSettings.end("USVirtualManager@122d.showInvalidVirtualProductInfoDialog$1")
    }
}
