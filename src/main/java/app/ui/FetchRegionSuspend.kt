/*
 * Gets the location dependency service after the registry initializer has run. With the monster
 * plugin switch on, the service is created through the plugin and the lookup time is reported.
 * With the switch off, it comes from the registry provider. The current region code is upper-cased
 * with the root locale, so results do not depend on device language. PaymentCacheHelper.region is
 * set to a Region holding only that code, then replaced by what cacheRegion returns for it.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// Builds the region from the location service's current region code, then refreshes the cached region.
val fetchRegionFromLocation: suspend CoroutineScope.() -> Unit = {
    val service: IECommerceHostService?
    if (MonsterPluginSwitch.isEnabled()) {
        // Load through the monster plugin and record how long the lookup took.
        ServiceRegistry.initializer.ensureInit()
        // Taken just before creation, so the report covers only the plugin lookup, together with
        // the class found and whether any service came back.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.report(
            elapsedRealtime,
            1,
            ILocationDependencyService::class.java.name,
            service?.javaClass?.name,
            service != null
        )
    } else {
        // Same initializer call as the plugin branch, so both paths run it before the service is
        // obtained.
        ServiceRegistry.initializer.ensureInit()
        service = ServiceRegistry.provider.getService(ILocationDependencyService::class.java)
    }
    val upperCase = (service as ILocationDependencyService).getCurrentRegionCode().uppercase(Locale.ROOT)
    PaymentCacheHelper.region = Region(null, null, upperCase, null, null, null, null)
    PaymentCacheHelper.region = PaymentCacheHelper.cacheRegion(PaymentCacheHelper.region)
}
