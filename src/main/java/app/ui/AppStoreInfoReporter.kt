/*
 * Collects the store region, priority region, billing country code, app language and system
 * language, and sends them lowercased as one user_appstore_info event. Each value that cannot be
 * read falls back to a fixed text, so every key in the map is always filled. The billing fallback
 * text names the step that failed: no live service, no pay bridge, or an empty code. Both
 * languages come from the I18nServiceApi manager and stay unknown when the service, its manager or
 * the returned value is missing or empty.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.Locale

object AppStoreInfoReporter {
    fun reportAppStoreInfo() {
        val map = HashMap<String, String>()
        var storeRegion: String? = DeviceInfo6.getStoreRegion()
        // Elvis binds tighter than <=, so a null region counts as length 0; null and empty both
        // become null here and then unknown below.
        if (storeRegion?.length ?: 0 <= 0) {
            storeRegion = null
        }
        if (storeRegion == null) {
            storeRegion = "unknown"
        }
        var region: String = RegionProvider7.getRegion()
        if (region.length <= 0) {
            region = "unknown"
        }
        val service = pluggableSpi(ILiveOuterService::class.java)
        val liveService: IHostLiveService? = service?.liveService
        // Fetched once so the billing country code is read from a single bridge instance
        val payBridge = liveService?.payBridge
        // Example: a live service without a pay bridge yields iapOuterService_null, which is still
        // sent as app_store_front so the event shows why no code was read.
        var billingCountryCode: String = when {
            liveService == null -> "live_service_null"
            payBridge == null -> "iapOuterService_null"
            else -> {
                val code = payBridge.billingCountryCode
                if (code.length == 0) "value_is_empty"
                else code
            }
        }
        val api: I18nServiceApi? = pluggableSpi(I18nServiceApi::class.java)
        var appLanguage = "unknown"
        api?.managerApi?.let {
            val appLanguage2 = it.getAppLanguage(AppContextHolder20.getContext())
            if (appLanguage2 != null && appLanguage2.isNotEmpty()) {
                appLanguage = appLanguage2
            }
        }
        val api2: I18nServiceApi? = pluggableSpi(I18nServiceApi::class.java)
        var systemLanguage = "unknown"
        api2?.managerApi?.let {
            val systemLanguage2 = it.getSystemLanguage(AppContextHolder20.getContext())
            if (systemLanguage2 != null && systemLanguage2.isNotEmpty()) {
                systemLanguage = systemLanguage2
            }
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so a code such as IN
        // never becomes a dotless i under a Turkish default.
        billingCountryCode = billingCountryCode.lowercase(Locale.ROOT)
        map["app_store_front"] = billingCountryCode
        val locale = Locale.ROOT
        map["store_region"] = storeRegion.lowercase(locale)
        map["priority_region"] = region.lowercase(locale)
        map["app_language"] = appLanguage.lowercase(locale)
        map["system_language"] = systemLanguage.lowercase(locale)
        EventTracker43.trackEventAll("user_appstore_info", map)
    }
}
