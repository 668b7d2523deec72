/*
 * Returns the GAID only while device consent is granted and the snapshot enables it; otherwise it
 * returns an empty string. The value is fetched through the splash ad service and cached.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdOutService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Helper to lazily fetch and cache GAID.
 */
object GaidHelper {
    @Volatile
    private var cachedGaid: String = ""

    fun getGaid(): String {
        if (ComplianceServiceProvider.getPNSDeviceConsentService().hasDeviceConsent(null) && AdaptionSettings.snapshot.enableGaid) {
            if (cachedGaid.isEmpty()) {
                // With the volatile field, this double-checked lock lets only one thread fetch at
                // a time. An empty result stays empty, so a later call tries again.
                synchronized(GaidHelper::class) {
                    if (cachedGaid.isEmpty()) {
                        val spi = pluggableSpi(ISplashAdOutService::class.java)
                        cachedGaid = spi?.getSplashAdOutHelper()?.gaid ?: ""
                    }
                }
            }
            return cachedGaid
        }
        return ""
    }
}
