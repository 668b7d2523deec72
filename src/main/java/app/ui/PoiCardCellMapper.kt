/*
 * Turns each POI detail from the collect API into one collection-list cell. Each cell gets a card
 * type, a pair of show and click tracking configs, a fixed click config and a card bind data
 * object. Its position is startIndex plus the item's index in the list.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.collect.PoiCollectApi
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData
import com.ss.android.ugc.aweme.slash.cell.arc.Padding
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig

/**
 * Maps PoiDetail API responses into SlashCellModel lists for the collection list.
 */
object PoiCardCellMapper {

    /**
     * Returns one wrapper per input item, in input order, so an empty list gives an empty result.
     * With startIndex 20, the third item gets position 22. A null fromPoiId is tracked as an empty
     * string.
     */
    @JvmStatic
    fun toCellModels(
        startIndex: Int,
        fromPoiId: String?,
        poiDetails: List<PoiCollectApi.PoiDetail>,
    ): List<SlashCellWrapper> {
        // The index is zero-based. It drives only the cell position, not the tracking or click
        // data.
        return poiDetails.mapIndexed { index, poi ->
            SlashCellWrapper(
                SlashCellModel(
                    "cell",
                    when {
                        // The regional check runs first, so a regional POI whose category is hotel
                        // still gets the regional card.
                        poi.typeLevel == RegionType.REGIONAL.typeCode -> "poi_regional_card"
                        // The three card names are the ones that CellModelBuilder.registerCells
                        // adds, so a new name here needs registering there too.
                        poi.keyCategory == PoiCategory.HOTEL.category -> "poi_hotel_card"
                        else -> "poi_common_card"
                    },
                    null,
                    null,
                    null,
                    listOf(
                        SlashTrackConfig(
                            "poi_collection_show",
                            mutableMapOf(
                                "is_defunct" to if (poi.poiStatus == 3) "1" else "0",
                                "from_poi_id" to (fromPoiId ?: ""),
                            ).apply {
                                // This key is added only for a non-null, non-empty tag. Otherwise
                                // it is left out rather than set to "0", unlike is_defunct, which
                                // is "1" only for status 3.
                                if (!poi.poiDetailTag.isNullOrEmpty()) {
                                    put("has_highlight_tag", "1")
                                }
                            },
                            "cell_show",
                        ),
                        SlashTrackConfig(
                            "poi_collection_click",
                            mutableMapOf(
                                "is_defunct" to if (poi.poiStatus == 3) "1" else "0",
                                "from_poi_id" to (fromPoiId ?: ""),
                            ).apply {
                                // This repeats the show event's rule so that click and show
                                // parameters stay alike; a change to one should be made to both.
                                if (!poi.poiDetailTag.isNullOrEmpty()) {
                                    put("has_highlight_tag", "1")
                                }
                            },
                            "cell_click",
                        ),
                    ),
                    SlashClickConfig(
                        null,
                        mapOf(
                            "enter_from" to "collection_places",
                            "enter_method" to "click_item",
                        ),
                    ),
                    null,
                    index + startIndex,
                    PoiCardCellData(
                        poi.poiId,
                        poi.cover?.urlList?.firstOrNull(),
                        poi.poiName,
                        poi.poiReviewSummary?.score?.toString(),
                        poi.poiReviewSummary?.maxScore?.let { it.toInt() }?.toString(),
                        poi.poiReviewSummary?.totalCount ?: 0L,
                        poi.upperTag,
                        poi.categoryName,
                        null,
                        poi.distance,
                        poi.poiDetailTag,
                        null,
                        poi.poiDetailTagStyleMap,
                        poi.cityCode,
                        poi.typeLevel,
                        poi.regionCode,
                        poi.collectInfo,
                        poi.poiAddress,
                        poi.isCollected,
                        poi.isClaimed,
                        poi.detailPagePoiDisplay,
                        poi.keyCategory,
                        poi.poiStatus,
                        poi.regionLevel,
                        poi.poiReviewSummary?.noRating,
                        "fav_poi_image",
                        "profile_page",
                        Padding(8, 8, 16, 16),
                    ),
                    { false },
                ),
            )
        }
    }
}
