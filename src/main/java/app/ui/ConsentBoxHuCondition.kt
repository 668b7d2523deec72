/*
 * Feature flag active only when the store region is "HU" and the EU policy is active; a missing
 * account service leaves region null, so the flag is inactive.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ConsentBoxHuCondition : FeatureFlag() {
    override fun getName() = "consent_box_page_hu"

    override fun isActive(): Boolean {
        val accountService = pluggableSpi(IAccountService::class.java)
        val region = accountService?.getStoreRegionUpperCase()
        return region == "HU" && EuCountryPolicy.isEuPolicyActive()
    }
}
