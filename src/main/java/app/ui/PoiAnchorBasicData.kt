/*
 * Holds a serializable snapshot of a POI anchor: identity, city and region, collection info, claim
 * state and location. updateFromPoiDetail refreshes this snapshot from a detail response. It
 * merges the collectInfo JSON from both sides, copies the response's city, region and type fields
 * into a new instance, saves that instance through PoiUtils2.savePoiInfo and returns it, leaving
 * the receiver unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import java.io.Serializable
import org.json.JSONObject

data class PoiAnchorBasicData(
    val fromGroupId: String?,
    val poiId: String?,
    val poiName: String?,
    val videoCount: Long?,
    val poiCityCode: String?,
    val poiCity: String?,
    val poiRegionCode: String?,
    val collectInfo: String?,
    val typeLevel: String?,
    val fallbackAddress: String?,
    val poiInfoSource: String?,
    val poiDetailType: String?,
    val isCollected: Boolean,
    val isClaimed: Boolean?,
    val poiLocation: PoiLocation?,
    val anchorPassThroughInfo: String?,
) : PoiMarkerInterface, DataSource2, Serializable {
    @IgnoreField
    override val sourceId: String = "PoiAnchorBasicData"

    /**
     * The no-argument form sets every nullable field to null and isCollected to false.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null)

    fun updateFromPoiDetail(groupId: String?, poiDetailResponse: PoiListApi.PoiDetailResponse?): PoiAnchorBasicData {
        val string = poiDetailResponse?.collectInfo
        // When only one side has collectInfo, that side is used unchanged, and when both are null
        // the result is null (through the second branch).
        val str: String? = if (string == null && collectInfo != null) {
            collectInfo
        } else if (collectInfo == null) {
            string
        } else if (string == null) {
            collectInfo
        } else {
            // With both present, existing keys are kept and response keys overwrite them; for
            // example {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}. Any parse or
            // conversion failure falls back to the existing collectInfo.
            runCatching {
                val jSONObject = JSONObject(collectInfo)
                val newMap = JsonMergeUtils.toMap(jSONObject)
                val jSONObject2 = JSONObject(string)
                for (s in jSONObject2.keys()) {
                    if (StringParser.isNotEmpty(s)) {
                        val value = jSONObject2.opt(s)
                        if (value != null) {
                            newMap[s] = value
                        }
                    }
                }
                ViewUtils5.toJsonString(JSONObject(newMap))
            }.getOrNull() ?: collectInfo
        }
        // These fields are replaced outright, so a null response clears isClaimed, poiDetailType,
        // poiCityCode, poiRegionCode and typeLevel, while the other fields carry over.
        val updatedPoi = copy(
            fromGroupId = groupId,
            collectInfo = str,
            isClaimed = poiDetailResponse?.isClaimedForMobBoolType(),
            poiDetailType = poiDetailResponse?.poiTypeName(),
            poiCityCode = poiDetailResponse?.cityCode,
            poiRegionCode = poiDetailResponse?.regionCode,
            typeLevel = poiDetailResponse?.typeLevel
        )
        PoiUtils2.savePoiInfo(updatedPoi)
        return updatedPoi
    }
}
