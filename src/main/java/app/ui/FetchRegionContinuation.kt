/*
 * Resolves the current region code through a location dependency service and stores it in
 * PaymentCache.region, after a payment-region lookup, all inside a trace span. When the switch
 * gate is on, the service comes from a plugin factory, and the creation time, class names and
 * success are reported. Otherwise it comes from the service locator. ServiceLocator.init() runs on
 * both paths before the service is obtained.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import java.util.Locale

suspend fun fetchRegion() {
    TraceLogger.begin("MiniOspPaymentCacheHelper@527c.fetchRegion$1")
    var iLocationDependencyService : ILocationDependencyService?
    if (EcomSaasSwitchGate.isEnabled()) {
        ServiceLocator.init()
        // The elapsed-realtime start lets the reporter measure how long plugin creation took.
        val start = SystemClock.elapsedRealtime()
        iLocationDependencyService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        EcomSaasReporter.reportRegionFetch(start, 1, ILocationDependencyService::class.java.name, iLocationDependencyService?.javaClass?.name, iLocationDependencyService != null)
    } else {
        ServiceLocator.init()
        iLocationDependencyService = ServiceLocator.locator.getService(ILocationDependencyService::class.java)
    }
    // Locale.ROOT makes upper-casing independent of the device language, so "us" becomes "US";
    // every other Region field stays null until fetchPaymentRegion returns its result.
    PaymentCache.region = Region(null, null, iLocationDependencyService!!.currentRegionCode.uppercase(Locale.ROOT), null, null, null, null)
    PaymentCache.region = PaymentCache.fetchPaymentRegion(PaymentCache.region)
    TraceLogger.end("MiniOspPaymentCacheHelper@527c.fetchRegion$1")
}
