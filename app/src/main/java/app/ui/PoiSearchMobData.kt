/*
 * Builds a new instance whose search parameters merge three navigation keys with a filtered copy
 * of the caller's report parameters, which are first edited in place using searchExtraParams and
 * searchDocId.
 */
package app.ui

import java.io.Serializable

data class PoiSearchMobData(
    val searchParams: Map<String, String?>?
) : PoiMarkerInterface, Serializable {

    var searchDocId: String? = null
    var searchExtraParams: Map<String, String?>? = null

    fun genSearchMobData(
        reportParams: MutableMap<String, String?>?,
        previousPage: String?,
        entranceEnterPage: String?,
        enterMethod: String?
    ): PoiSearchMobData? {
        // Null or empty input yields null rather than an instance holding only the navigation
        // keys.
        if (reportParams.isNullOrEmpty()) {
            return null
        }
        // list_item_id is overwritten only when the report map already contains it.
        if (searchExtraParams?.get("search_item_poi_id") != null && reportParams.containsKey("list_item_id")) {
            reportParams.remove("list_item_id")
            reportParams["list_item_id"] = searchExtraParams?.get("search_item_poi_id")
        }
        if (reportParams["is_need_aweme_id"] == "1" && StringParser.isNotEmpty(searchDocId)) {
            reportParams.remove("search_result_id")
            MapUtils6.putSafely(reportParams,"search_result_id",searchDocId)
        }
        val mobParams = mutableMapOf<String, String?>(
            "previous_page" to previousPage,
            "entrance_enter_page" to entranceEnterPage,
            "entrance_enter_method" to enterMethod
            )
        // Report keys overwrite navigation keys of the same name, since putAll runs after the map
        // is built.
        val extraParams = reportParams.filter {
            it.key != "enter_method" && it.key != "enter_from"
        }
        mobParams.putAll(extraParams)
        return mobParams.let { PoiSearchMobData(it) }
    }

    companion object
}
