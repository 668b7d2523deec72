/*
 * Turns a page of POI cards into horizontally listed slash cells for the map detail page. For each
 * card it builds the cell data and a click config that carries entry and origin params from the
 * page view model. It also builds two track configs, one for show_poi_card and one for
 * click_poi_card. It then wraps the cell with extra data holding the card's location and AI
 * summary. Tab and map mode values come from the MapAnalyticsLogger helpers, so they match the
 * logger's own events.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.slash.cell.arc.Padding
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig

object PoiHorizontalCardFactory {

    /**
     * Returns null for a null poiList and an empty list for an empty one. Otherwise it returns one
     * wrapper per card in the same order, and each card's index is passed to the cell model and
     * reported as poi_card_list_index.
     */
    fun buildHorizontalCards(
        poiList: List<PoiGeneralCard>?,
        poiListHasAiSummary: Boolean,
        pageVm: PoiMapDetailPageVM,
        filterVM: PoiMapDetailFilterVM,
        module: AbilityHost?,
    ): List<SlashCellWrapper>? {
        poiList ?: return null

        return poiList.mapIndexed { index, card ->
            val cellData = card.createCellData(
                padding = Padding(8, 8, 8, 8),
                tagStyleMap = pageVm.responseCache.response?.poiDetailTagStyleMap,
                showMusicInfo = false,
                imgButtonSearchExtra = "poi_map_mode_card_list_img",
                btmId = "poi_map_mode",
            )

            // Missing mob or data params become empty strings, so every key in the click map has a
            // value. The btm value is the same for all cards.
            val clickConfig = SlashClickConfig(
                null,
                mapOf(
                    "enter_from" to "map_mode",
                    "enter_method" to "click_poi_card",
                    "ad_click_id" to (pageVm.mobParams?.adClickId ?: ""),
                    "initial_poi_enter_from" to (pageVm.mobParams?.initialPoiEnterFrom ?: ""),
                    "initial_poi_enter_method" to (pageVm.mobParams?.initialPoiEnterMethod ?: ""),
                    "initial_poi_from_group_id" to (pageVm.mobParams?.initialPoiFromGroupId ?: ""),
                    "initial_poi_id" to (pageVm.mobParams?.initialPoiId ?: ""),
                    "from_poi_id" to (pageVm.dataParams?.pagePoiId ?: ""),
                    "btm" to "a4257.b8563",
                ),
            )

            // Both configs carry identical params and differ only in event and trigger point. A
            // popular or empty category reaches tab_code here as an empty string, whereas the
            // logger passes null.
            val trackConfigs = listOf(
                SlashTrackConfig(
                    event = "show_poi_card",
                    params = mutableMapOf(
                        "tab_code" to (pageVm.requestKey?.localServiceKeyCategory?.let { MapAnalyticsLogger.normalizeTabCode(it) } ?: ""),
                        "map_mode_type" to MapAnalyticsLogger.toMapModeType(pageVm.responseCache.response?.userCityStatus),
                        "ttls_filter_type_list" to (filterVM.filterSummary ?: ""),
                        "ttls_poi_card_list_type" to "horizontal",
                        "poi_card_list_index" to index.toString(),
                    ).apply {
                        // Each config builds its own map, so the module params are added to each
                        // one separately.
                        CommonEventParamsHelper.addModuleParams(this, module)
                    },
                    triggerPoint = "cell_show",
                ),
                SlashTrackConfig(
                    event = "click_poi_card",
                    params = mutableMapOf(
                        "tab_code" to (pageVm.requestKey?.localServiceKeyCategory?.let { MapAnalyticsLogger.normalizeTabCode(it) } ?: ""),
                        "map_mode_type" to MapAnalyticsLogger.toMapModeType(pageVm.responseCache.response?.userCityStatus),
                        "ttls_filter_type_list" to (filterVM.filterSummary ?: ""),
                        "ttls_poi_card_list_type" to "horizontal",
                        "poi_card_list_index" to index.toString(),
                    ).apply {
                        CommonEventParamsHelper.addModuleParams(this, module)
                    },
                    triggerPoint = "cell_click",
                ),
            )

            // The trailing lambda forwards the context, view and position to pageVm.effect
            // together with the module, and its third argument is ignored.
            val wrapper = SlashCellModel(
                "cell",
                card.cellId(),
                null,
                null,
                null,
                trackConfigs,
                clickConfig,
                null,
                index,
                cellData,
            ) { context, view, _, pos ->
                pageVm.effect(context, view, module, pos)
            }

            // extraDataCheck accepts only PoiMapDetailHorizontalCardExtraData, the type supplied
            // just above.
            SlashCellWrapper(
                slashCell = wrapper,
                extraData = PoiMapDetailHorizontalCardExtraData(
                    location = card.location,
                    aiSummary = card.aiSummary,
                    poiListHasAiSummary = poiListHasAiSummary,
                ),
                extraDataCheck = { it is PoiMapDetailHorizontalCardExtraData },
            )
        }
    }
}
