/*
 * Looks up the compliance service provider on first access and caches the result, which may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.constants.audiencecontrol.IComplianceServiceProvider

object ComplianceServiceHolder {
    val providerDelegate: Lazy<IComplianceServiceProvider?> =
        lazy { ServiceManager.get().getService(IComplianceServiceProvider::class.java) }
}
