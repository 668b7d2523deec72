/*
 * Supplier that returns the policy notice config from the pluggable service, or null when the
 * service is unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PolicyNoticeLoader : () -> Any? {
    override fun invoke(): Any? {
        val service = pluggableSpi(IPolicyNoticeService::class.java) ?: return null
        return service.getNoticeConfig()
    }
}
