/*
 * Loads, once when the object is first used, the settings list of order-event source page configs
 * and whether the buy-x-get-coupon page return is enabled. Both answer methods then read those
 * frozen values: whether a page name counts as a source, and which promotion type it carries.
 * Pages match by substring: a config matches when its name contains the given page string.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOrderEventSourceSettings
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService

object OspOrderEventSourceHelper {

    val sourcePageTypes: List<ECOspOrderEventSourceSettings.OSPSourcePageTypeConfig>?

    val bxgyPageReturnEnabled: Boolean

    init {
        // A null settings value falls back to DEFAULT, so only typeList itself can be null.
        sourcePageTypes = (SettingsManager.getInstance().getValue(
            "ecom_publish_order_created_event_source",
            ECOspOrderEventSourceSettings.ECOspOrderEventSourceConfig::class.java,
            ECOspOrderEventSourceSettings.DEFAULT
        ) ?: ECOspOrderEventSourceSettings.DEFAULT).typeList
        // Both branches initialize ServiceLocator first; the gated one builds the service through
        // the plugin factory and reports the lookup's timing and result.
        bxgyPageReturnEnabled =
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.initialize()
                val startTime = SystemClock.elapsedRealtime()
                val service: IBusinessDependencyService? =
                    BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportLookup(
                    startTime = startTime,
                    source = 1,
                    contractName = IBusinessDependencyService::class.java.name,
                    implName = service?.javaClass?.name,
                    success = service != null
                )
                // A null service here or from the registry makes the non-null assertion throw,
                // failing the object's initialization.
                service
            } else {
                ServiceLocator.initialize()
                ServiceLocator.serviceRegistry.getService(IBusinessDependencyService::class.java)
            }!!.enableBxgyPageReturn()
    }

    fun isSourcePageEnabled(page: String?): Boolean {
        if (page.isNullOrEmpty()) return false
        // The buy-x-get-coupon page only counts when returning to that page is enabled
        return sourcePageTypes.orEmpty().any {
            // Example: a config named "cart_page" matches page "cart".
            it.name?.contains(page) == true &&
                (page != "buy_x_get_coupon" || bxgyPageReturnEnabled)
        }
    }

    fun getPromotionActivityType(page: String?): Int {
        if (page.isNullOrEmpty()) return 0
        // Takes the first matching config without the buy-x-get-coupon check; no page, no match or
        // a null type all give 0.
        return sourcePageTypes.orEmpty().find { it.name?.contains(page) == true }?.promotion_activity_type ?: 0
    }

}
