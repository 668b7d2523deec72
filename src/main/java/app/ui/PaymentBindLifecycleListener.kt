/*
 * Listens for app foreground and background events during one payment-binding attempt, carrying
 * its order, scene and binding details. Going to the background only sends a report. Coming back
 * to the foreground sends a report, starts binding polling for order scenes, then unregisters this
 * listener from the activity-stack service and clears PaymentBindHelper's shared binding fields,
 * so the return is handled once.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindingPollingManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

class PaymentBindLifecycleListener(val commuteType: CommuteType,
    val orderId: String,
    val scene: String,
    val bundleName: String,
    val bindingType: String,
    val userId: String) : AppBackgroundListener {
    /**
     * The report is made inside the lambda given to describeCommuteTypes, using this listener's
     * commute type and order id.
     */
    override fun onAppForeground() {
        Logger.logLifecycle("onAppForeground")
        PayHelper.helper().describeCommuteTypes { reportAppForeground(commuteType, orderId) }
        // Only the three order scenes start polling; any other scene still unregisters and resets
        // below.
        if ((scene == "ordersubmit" || scene == "orderdetail" || scene == "orderlist")) {
            EntranceKeyBuilder.matchOrderScene(scene)
            // Polling uses the fixed action "order_submit", and its callback carries this
            // listener's scene, commute type, binding type and user id.
            PaymentBindingPollingManager(
                orderId,
                bundleName,
                false,
                "order_submit",
                PaymentBindingCallback(
                    scene,
                    commuteType,
                    bindingType,
                    userId,
                )).startPolling()
        }

        // The activity-stack service is resolved like the host services in
        // EntranceKeyBuilder.initSdk: through the plugin factory with load reporting, or through
        // the registry.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceManager.ensureInitialized()
            service = HostServiceManager.registry.getService(IActivityStackDependencyService::class.java)
        }
        (service as IActivityStackDependencyService).removeAppBackGroundListener(this)
        //Reset all fields
        PaymentBindHelper.orderId = null
        PaymentBindHelper.bundleName = null
        PaymentBindHelper.bindingType = null
    }

    /**
     * Only a report; the listener stays registered until the next foreground event.
     */
    override fun onAppBackground() {
        Logger.logLifecycle("onAppBackground")
        PayHelper.helper().describeCommuteTypes { reportAppBackground(commuteType, orderId) }
    }
}
