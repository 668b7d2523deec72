/*
 * Builds JSON payloads for photo search analytics events and sends each through EventLogger. Each
 * method first fills fields from the optional enter params, then lets the caller's optional
 * function add or overwrite fields on the same object, and only then logs, so caller values win.
 */
package app.ui

import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import org.json.JSONObject

object PhotoSearchLogReporter {

    @JvmStatic
    fun sendSearchHistoryEvent(function: ((JSONObject) -> Unit)?) {
        val jSONObject = JSONObject()

        function?.invoke(jSONObject)

        EventLogger.logEvent("rd_ec_photo_search_history", jSONObject)
    }

    @JvmStatic
    fun sendEnterPageEvent(
        eventName: String,
        enterParams: PhotoSearchEnterParams?,
        function: ((JSONObject) -> Unit)?
    ) {
        val jSONObject = JSONObject().apply {
            // The second-level entrance wins over the business enterFrom; JSONObject drops a key
            // whose value is null, so missing params leave these fields out.
            put("enter_from", enterParams?.logParams?.enterFromSecond ?: enterParams?.businessParams?.enterFrom)
            put("search_entrance", enterParams?.logParams?.searchEntrance)
            put("enter_from_second", enterParams?.logParams?.enterFromSecond)
            put("photo_search_module", enterParams?.logParams?.photoSearchModule)
            put("source_page_name", enterParams?.logParams?.sourcePageName)
            // The product id comes from the product page params first, then from the business
            // params.
            put("enter_product_id", enterParams?.pdpParams?.enterProductId ?: enterParams?.businessParams?.enterProductId)
            put("track_id", enterParams?.pdpParams?.trackId)
            put("raw_photo_source", enterParams?.pdpParams?.rawPhotoSource)
            put("root_enter_from_type", enterParams?.businessParams?.rootEnterFromType)
            put("photo_search_previous_page", enterParams?.businessParams?.photoSearchPreviousPage)
        }

        function?.invoke(jSONObject)

        EventLogger.logEvent(eventName, jSONObject)
    }

    @JvmStatic
    fun sendPhotoSearchEvent(
        eventName: String,
        enterParams: PhotoSearchEnterParams?,
        function: ((JSONObject) -> Unit)?
    ) {
        val jSONObject = JSONObject().apply {
            put("search_entrance", enterParams?.logParams?.searchEntrance)
            // Unlike sendEnterPageEvent, the source page name falls back to an empty string and
            // the module to visual_search, so both keys are always present.
            put("source_page_name", enterParams?.logParams?.sourcePageName ?: "")
            put("enter_from", enterParams?.logParams?.enterFromSecond ?: enterParams?.businessParams?.enterFrom)
            put("enter_from_second", enterParams?.logParams?.enterFromSecond ?: enterParams?.businessParams?.enterFrom)
            put("photo_search_module", enterParams?.logParams?.photoSearchModule ?: "visual_search")
        }
        enterParams?.logParams?.middlePageId?.let {
            jSONObject.put("impr_id", it)
        }
        // Banner params are copied key by key and can overwrite any field set above.
        enterParams?.logParams?.middlePageBannerParams?.forEach { (key, value) ->
            jSONObject.put(key, value)
        }
        // root_enter_from_type is put only when business params exist.
        enterParams?.businessParams?.let {
            jSONObject.put("root_enter_from_type", it.rootEnterFromType)
        }
        function?.invoke(jSONObject)

        EventLogger.logEvent(eventName, jSONObject)
    }
}
