package app.ui

import com.ss.android.ugc.nearby.settings.NearbyClientSettings
import kotlin.jvm.internal.AFwS199S0000000_21

object PreciseGpsBannerStrategy : BannerFrequencyStrategy() {

    private val countKeyLazy = lazy(AFwS199S0000000_21.`get$arr$`(674))

    override val key: String
        get() = "banner_promote_precise_location_permission_frequency"

    override val maxShowCount: Int
        get() = NearbyClientSettings.getSettings().bottomBannerTypeIntervalMap?.get("PreciseGPSBottomBanner")?.authorizeShowFrequency ?: 5

    override val defaultIntervalMillis: Long
        get() = (NearbyClientSettings.getSettings().bottomBannerTypeIntervalMap?.get("PreciseGPSBottomBanner")?.defaultIntervalSecond ?: 259200L) * 1000

    override val afterClickIntervalMillis: Long
        get() = (NearbyClientSettings.getSettings().bottomBannerTypeIntervalMap?.get("PreciseGPSBottomBanner")?.afterClickIntervalSeconds ?: 604800L) * 1000

    override fun clearCount() {
        super.clearCount()
        keva.storeInt(countKeyLazy.value as String, 0)
    }
}
