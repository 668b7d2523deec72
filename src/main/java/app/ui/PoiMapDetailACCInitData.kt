/*
 * Serializable holder for an optional center location, id and name, all defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import java.io.Serializable

data class PoiMapDetailACCInitData(
    val centerPoiLocation: PoiLocation? = null,
    val centerPoiId: String? = null,
    val centerPoiName: String? = null
) : Serializable
