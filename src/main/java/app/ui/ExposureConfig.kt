/*
 * Holds the limits for encouraging posts at a point of interest, and the per-device
 * exposure-control record kept in a Keva repo. The six limits are copied from
 * EncouragingPostingViaUserVisitStatusSettings when the object initialises and are not re-read.
 * The control record is stored as JSON under a key ending in the device id: userGlobalControl
 * reads it and updateUserGlobalControl writes it back.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.poi.anchor.sensor.UserGlobalControl
import com.ss.android.ugc.aweme.poi.experiment.EncouragingPostingViaUserVisitStatusSettings

object ExposureConfig {
    val postedPoiCacheMaximum = EncouragingPostingViaUserVisitStatusSettings.getConfig().encouragePostedPoiCacheMaximum
    val encourageShowPoiCacheMaximum = EncouragingPostingViaUserVisitStatusSettings.getConfig().encourageShowPoiCacheMaximum
    val noClickImpressionThreshold = EncouragingPostingViaUserVisitStatusSettings.getConfig().noClickImpressionThreshold
    val noShowDurationDays = EncouragingPostingViaUserVisitStatusSettings.getConfig().noShowDurationDays
    val showIntervalWithSamePoiAndDid = EncouragingPostingViaUserVisitStatusSettings.getConfig().showIntervalWithSamePoiAndDid
    val showMaximumInOneDay = EncouragingPostingViaUserVisitStatusSettings.getConfig().showMaximumInOneDay

    val kevaLazy = lazy { Keva.getRepo("encouraging_post_on_poi_exposure_record") }
    val keva: Keva
        get() = kevaLazy.value
    /**
     * Read once at initialisation. If it is null, the string templates below put "null" into the
     * key.
     */
    val deviceId: String? = DeviceRegisterManager.getDeviceId()
    val userGlobalControl: UserGlobalControl
        get() {
            val json = keva.getString("encouraging_posting_user_guide_control_$deviceId", "")
            return try {
                // A missing key yields the "" default. Any parse exception or null result falls
                // through to a record with every field zero.
                json?.let { GsonProvider.get().fromJson(it, UserGlobalControl::class.java) }
            } catch (e: Exception) {
                "something was wrong when getUserGlobalControl, e=${e.message}"
                null
            } ?: UserGlobalControl(0, 0L, 0L, 0, 0L)
        }

    /**
     * Reads the current record, replaces only the two 24-hour fields and stores the result, so the
     * no-click fields are kept.
     */
    fun updateUserGlobalControl(exposureTimesIn24Hour: Int, firstExposureTimeIn24Hour: Long) {
        val userGlobalControlToSave =
            userGlobalControl.copy(
                exposureTimesIn24Hour = exposureTimesIn24Hour,
                firstExposureTimeIn24Hour = firstExposureTimeIn24Hour
            )
        keva.storeString(
            "encouraging_posting_user_guide_control_$deviceId",
            userGlobalControlToSave.toJson()
        )
    }
}
