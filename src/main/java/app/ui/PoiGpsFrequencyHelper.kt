/*
 * Reads the float-notice frequency setting once through a lazy value, with a default of false,
 * zeros and nulls. On each getFrequency() call it copies three of that setting's fields into a
 * fresh PoiGpsFrequencyConfig.
 */
package app.ui

import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiDetailGPSFrequency

class PoiGpsFrequencyHelper {
    companion object {
        @JvmField
        val defaultFrequency = PoiDetailGPSFrequency(false, 0, 0, null, null, null)

        @JvmField
        val frequencyValue: Lazy<PoiDetailGPSFrequency> = lazy {
            SettingsProvider.getValue(PoiDetailGPSFrequency::class.java, defaultFrequency)
        }

        @JvmStatic
        fun getFrequency(): PoiGpsFrequencyConfig {
            return PoiGpsFrequencyConfig().apply {
                // Any of these three may be null; the promote float notice in PoiPermissionManager
                // is shown only when all three are set.
                noCloseFrequencyDays = frequencyValue.value.floatNoticeNoCloseFrequencyDays
                frequencyDays = frequencyValue.value.floatNoticeFrequencyDays
                maxCloseCount = frequencyValue.value.floatNoticeMaxCloseCount
            }
        }
    }
}
