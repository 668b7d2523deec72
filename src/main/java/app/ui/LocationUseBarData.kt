/*
 * Groups a location use bar, the permission status and the recommended candidate input. Every
 * field is nullable and defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar

data class LocationUseBarData(
    val locationUseBar: LocationUseBar? = null,
    val locationPermissionStatus: Boolean? = null,
    val recommendCandInputData: CandInputData? = null
)
