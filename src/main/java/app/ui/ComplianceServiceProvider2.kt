/*
 * Returns the IComplianceFeatureService found through pluggableSpi on each invoke, which may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.privacy.IComplianceFeatureService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.functions.Function0

class ComplianceServiceProvider2 : Function0<Any?> {
    override fun invoke(): Any? = pluggableSpi(IComplianceFeatureService::class.java)
}
