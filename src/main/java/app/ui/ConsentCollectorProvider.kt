/*
 * Supplies the consent collector service when invoked, returning null if no implementation is
 * plugged in. Otherwise it prepares the policy notice service, schedules a delayed action on the
 * collector, and returns the collector.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService
import kotlin.jvm.internal.AwS554S0100000_27

class ConsentCollectorProvider : () -> Any? {
    override fun invoke(): Any? {
        val collector = pluggableSpi(IPNSConsentCollectorService::class.java)
        if (collector == null) return null
        ComplianceServiceProvider.getPolicyNoticeService().prepare()
        OnEventRunnable.executeDelayed(AwS554S0100000_27(collector, 508), true)
        return collector
    }
}
