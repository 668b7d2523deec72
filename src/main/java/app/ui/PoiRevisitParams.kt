/*
 * Serializable bundle of optional collection fields, each null by default, tagged with a fixed
 * default sourceId.
 */
package app.ui

import java.io.Serializable

data class PoiRevisitParams(
    val collectionId: String? = null,
    val collectionName: String? = null,
    val collectionType: String? = null,
    val collectPoiIdList: List<String>? = null,
    override val sourceId: String = "PoiRevisitDataParams",
) : Serializable, ExtraParamMarker
