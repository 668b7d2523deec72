/*
 * Assembles the parameters for opening photo search from a product detail page. The module string
 * picks the entrance source, the tab name and either the carousel or the out-of-stock event names.
 * The raw params map supplies the search entrance, track id and traffic source. All of this goes
 * into business, log, tools and PDP parameter objects wrapped in one PhotoSearchEnterParams.
 */
package app.ui

import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams
import java.util.Collections

object PhotoSearchParamsFactory {

    /**
     * Passed as the code in the business parameters.
     */
    const val defaultCode = 0

    @JvmStatic
    fun buildPhotoSearchParams(
        groupId: String?,
        params: Map<String, Any?>?,
        toolsEntrance: String?,
        trackInfo: HashMap<String, Any?>?,
        type: String?,
        module: String?,
        isDetail: Boolean?
    ): PhotoSearchEnterParams{
        // Used as the tools entry id; param_version takes its own later timestamp, so the two
        // values can differ.
        val id = System.currentTimeMillis()
        // Unknown or null modules fall back to the unavailable-product source, the same as
        // "product_detail".
        val source = when (module) {
            "product_detail" -> EntranceSource.PDP_UNAVAILABLE_FIND_SIMILAR.value
            "product_detail_header_images" -> EntranceSource.PDP_IMAGE_CAROUSEL_FIND_SIMILAR.value
            "sku" -> EntranceSource.SKU_UNAVAILABLE_FIND_SIMILAR.value
            "screen_shots_search" -> EntranceSource.PDP_SCREENSHOT_FIND_SIMILAR.value
            else -> EntranceSource.PDP_UNAVAILABLE_FIND_SIMILAR.value
        }
        // Prefers "search_entrance" and falls back to "enter_from_info" when that key is absent or
        // empty; with no map at all the result is an empty string.
        val searchEntrance = if (params != null) {
            if (params["search_entrance"] != null) {
                var searchEntrance = params["search_entrance"].toString()
                if (searchEntrance.isEmpty() || searchEntrance.isNullOrEmpty()) {
                    searchEntrance = params["enter_from_info"].toString()
                }
                searchEntrance
            } else {
                params["enter_from_info"].toString()
            }
        } else ""
        // The log parameters below reuse this search entrance, so both objects carry the same
        // value.
        val pdpParams = PhotoSearchPdpEnterParams(
            searchEntrance,
            "product_detail",
            "pdp_main_pic",
            groupId ?: "",
            params?.get("track_id").toString(),
            null,
            null
        )
        // For "product_detail_header_images" these four values switch to carousel naming, e.g.
        // action "pdp_carousel_pic_similar" and source "photo_search". Any other module, including
        // "sku", gets the out-of-stock names and an empty source.
        val actionType = if (module == "product_detail_header_images") "pdp_carousel_pic_similar" else "product_oos_find_similar"
        val eventType = if (module == "product_detail_header_images") "pdp_carousel_pic_similar" else "product_oos_find_similar"
        val source2 = if (module == "product_detail_header_images") "photo_search" else ""
        val eventName = if (module == "product_detail_header_images") "carousel_image_find_similar" else "product_oos_find_similar"
        val source_traffic_source = TrafficSourceHelper.buildTrafficSource(
            params?.get("traffic_source_list").toString(),
            Collections.singletonList(6)
        )
        // Only "sku" gives "sku_panel"; every other module, the carousel one included, gets
        // "product_detail".
        val tab_name = if (module == "sku") "sku_panel" else "product_detail"
        val param_version = System.currentTimeMillis().toString()
        // Arguments are positional, so the order of the values in each constructor must match its
        // parameter list.
        return PhotoSearchEnterParams(
            PhotoSearchBusinessEnterParams(
                "product_detail",
                actionType,
                source_traffic_source,
                null,
                "",
                defaultCode,
                "",
                "",
                "",
                tab_name,
                "",
                "mall",
                "",
                "",
                "",
                null,
                null,
                null,
                null,
                source,
                null,
                "product_detail",
                null,
                null,
                type,
                null,
                null,
                param_version
            ),
            PhotoSearchLogEnterParams(
                pdpParams.searchEntrance,
                "product_detail",
                source2,
                eventType,
                "product_detail",
                "product_detail",
                eventName,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            PhotoSearchToolsEnterParams(
                toolsEntrance ?: "",
                id,
                "",
                null,
                null,
                isDetail,
                null
            ),
            pdpParams,
            trackInfo,
            null,
            null,
            null,
            null,
        )
    }
}
