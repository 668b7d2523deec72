package app.ui

import com.bytedance.android.livesdk.location.LocationSettingsAPI
import alrelin.api.anchor.AnchorLocationSettingsReadResponse

/**
 * Repository for the anchor's location settings.
 */
object LocationSettingsRepository {

    var cachedFlag: Boolean? = null
    var retryCount: Int = 0
    var lastLocation: String = ""

    /**
     * Returns null on any throwable, including one from creating the API, and also when the
     * response or its data is missing. lastLocation only changes when data arrives.
     */
    suspend fun fetchLocationSettings(): AnchorLocationSettingsReadResponse.ResponseData? {
        return try {
            NetworkApiFactory.getInstance()
            val service = NetworkApiFactory.createApi(LocationSettingsAPI::class.java)
            val resp = service.getLocationSettings()
            val data = resp?.data
            if (data != null) {
                lastLocation = data.location
            }
            data
        } catch (t: Throwable) {
            null
        }
    }
}
