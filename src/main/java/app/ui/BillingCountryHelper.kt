package app.ui

import com.bytedance.android.live.iap.service.IapService

/**
 * Fetches the user's billing country code.
 */
object BillingCountryHelper {

    /**
     * Returns the current billing country code if available, otherwise the
     * cached one, or an empty string.
     */
    fun getBillingCountryCode2(): String {
        val payBridge = ServiceLocator26[IapService::class.java] as PayBridge
        var code = ""

        // 1. Try to get billing country from IapService.
        val billingCountryCodeFromIap: String = payBridge.billingCountryCode
        // A non-empty code from IapService wins. The cache is written only when the stored value
        // differs from it.
        if (billingCountryCodeFromIap.isNotEmpty()) {
            code = billingCountryCodeFromIap
            val cached = SettingsHolder9.cachedBillingCountryCode.value
            if (cached != code) {
                // Update cache on change.
                SettingsHolder9.cachedBillingCountryCode.value = code
            }

        } else {
            // 2. Fallback: use previously stored billing country.
            code = SettingsHolder9.cachedBillingCountryCode.value ?: return ""
        }
        // Empty when IapService has no code and the cache is null.
        return code
    }
}
