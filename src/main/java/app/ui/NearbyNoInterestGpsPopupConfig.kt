/*
 * Serves the no-interest GPS popup settings, read from NearbySettings once on first use, plus a
 * default whose fields are null.
 */
package app.ui

import com.ss.android.ugc.nearby.settings.NearbyNoInterestGpsPopupData

/**
 * Lazy config for NearbyNoInterestGpsPopupData.
 */
object NearbyNoInterestGpsPopupConfig {

    val defaultPopupData = NearbyNoInterestGpsPopupData(null, null)

    private val popupData by lazy {
        NearbySettings.getNoInterestGpsPopupData()
    }

    fun getPopupData(): NearbyNoInterestGpsPopupData {
        return popupData
    }
}
