/*
 * Runs one of three callback bodies chosen by type, using target, key and extra with a meaning
 * that depends on that type. Type 0 takes a components response, dispatches it to the slash
 * component registry, hands the matching component's data to an optional callback, then binds the
 * response to the fragment held in extra. Type 1 copies a successful review-list response into the
 * reviews view model, reads two optional flags from its collect info JSON, publishes state and
 * reports a page-entry event. Type 2 tells an optional request listener that a request has
 * started.
 */
package Y

import X.PageFinderExtData
import X.CommonParams
import X.TraceLogger
import X.Consumer2
import X.AbilityHost
import X.ViewUtils5
import X.EventReporter38
import X.SlashComponentRegistry
import X.PoiModuleParamsHelper
import X.ComponentsResponse
import X.SlashDataCallback
import X.SlashRequestListener
import X.ParamUtils2
import X.CollectionUtils2

import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment

import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * Consumer shared by several callbacks; [type] selects which one runs.
 */
open class ViewModelConsumer(
    @JvmField var target: Any?,
    @JvmField var key: String?,
    @JvmField var extra: Any?,
    @JvmField val type: Int
) : Consumer2 {
    /**
     * Each branch casts value, target and extra to the types it needs, so callers must pass
     * objects matching the chosen type or a ClassCastException is thrown; a type outside 0 to 2
     * does nothing.
     */
    final override fun accept(value: Any?) {
        when (type) {
            0 -> {
                TraceLogger.begin("SlashFragment@ca1a.update\$4")
                val componentsResponse = value as ComponentsResponse
                SlashComponentRegistry.getInstance().dispatch(AwS549S0100000_22(componentsResponse, 2149))
                val slashDataCallback = target as SlashDataCallback?
                if (slashDataCallback != null) {
                    // Picks the first component whose instanceId equals key, so for ids "b", "a",
                    // "a" and key "a" the second component's data is passed; with no match, or a
                    // null component list, onSuccess receives null.
                    slashDataCallback.onSuccess(
                        componentsResponse.getAllComponents()
                            ?.firstOrNull({ it.instanceId == key })?.componentData
                    )
                }
                // Binding happens whether or not a callback was present, and extra must be a
                // non-null SlashFragment here.
                SlashFragment.bindResponse(extra as SlashFragment, componentsResponse, true, false, 4, null)
                TraceLogger.end("SlashFragment@ca1a.update\$4")
            }

            1 -> {
                TraceLogger.begin(
                    "PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$2"
                )
                // A null response or a nonzero status_code skips the view model update and the
                // report entirely; only the trace is closed.
                val resp = value as PoiReviewsApi.PoiReviewListResponse?
                if (resp != null) {
                    if (resp.status_code == 0) {
                        val viewModel = target as PoiReviewsLandingViewModel
                        // A missing summary or total count leaves reviewCount null, which the
                        // report later sends as "0".
                        viewModel.reviewCount = resp.getReviewSummary()?.getTotalCount()?.toInt()
                        viewModel.collectInfo = resp.getCollectInfo()
                        if (viewModel.collectInfo != null) {
                            // If parsing fails the exception is logged and swallowed,
                            // extraJsonObject keeps its earlier value, and the two flags below are
                            // only overwritten when their keys are present.
                            try {
                                val parser = JsonParser()
                                viewModel.extraJsonObject =
                                    parser.parse(viewModel.collectInfo).asJsonObject
                                viewModel.extraJsonObject?.let { it ->
                                    if (it.has("has_service")) {
                                        viewModel.hasService = it.get("has_service").asBoolean
                                    }
                                    if (it.has("local_service_key_category")) {
                                        viewModel.localServiceKeyCategory = it.get("local_service_key_category").asString
                                    }
                                }
                            } catch (ex: Exception) {
                                ViewUtils5.logException(ex)
                            }
                        }
                        // State is published only after reviewCount, collectInfo and the parsed
                        // flags have been stored on the view model.
                        viewModel.setState(AwS584S0100000_22(resp, 728))

                        // Report entering the reviews page
                        val initialPoiId = viewModel.initialPoiId ?: ""
                        val initialPoiEnterFrom = viewModel.initialPoiEnterFrom ?: ""
                        val initialPoiEnterMethod = viewModel.initialPoiEnterMethod ?: ""
                        val poiDetailEnterFrom = viewModel.poiDetailEnterFrom ?: ""
                        val poiDetailEnterMethod = viewModel.poiDetailEnterMethod ?: ""
                        val enterFrom = viewModel.enterFrom ?: ""
                        val enterMethod = viewModel.enterMethod ?: ""
                        // In this branch key carries the POI id; null becomes an empty string.
                        val poiId = key ?: ""
                        val collectInfo = viewModel.collectInfo ?: ""
                        val reviewCount = viewModel.reviewCount ?: 0
                        val isPanelMode = viewModel.isPanelMode
                        val groupId = viewModel.mobParamsGroupId
                        val fromGroupId = viewModel.fromGroupId
                        // fromReviewId is null when poiTags is null, and is then reported as an
                        // empty string.
                        val fromReviewId = viewModel.poiTags?.let { CollectionUtils2.firstOrNull(it) }
                        val category = viewModel.poiCategory
                        val pageFinder = viewModel.pageFinder
                        val host = extra as AbilityHost?
                        val commonParams = CommonParams.build(null)
                        // Insertion order is kept, and each later put replaces an earlier one with
                        // the same key, so common params override host-filled entries and the
                        // explicit puts below override both.
                        val params: HashMap<String, Any?> = LinkedHashMap()
                        PoiModuleParamsHelper.fillParams(params, host)
                        params.putAll(commonParams)
                        ParamUtils2.putCategory(category, params)
                        ParamUtils2.putOptional("initial_poi_id", initialPoiId, params)
                        ParamUtils2.putOptional("initial_poi_enter_from", initialPoiEnterFrom, params)
                        ParamUtils2.putOptional("initial_poi_enter_method", initialPoiEnterMethod, params)
                        ParamUtils2.putOptional("poi_detail_enter_method", poiDetailEnterMethod, params)
                        ParamUtils2.putOptional("poi_detail_enter_from", poiDetailEnterFrom, params)
                        params["enter_from"] = enterFrom
                        params["enter_method"] = enterMethod
                        params["poi_id"] = poiId
                        ParamUtils2.putCollectInfo(collectInfo, params)
                        // The count is sent as text, for example 12 becomes "12".
                        params["review_cnt"] = reviewCount.toString()
                        // Only an explicit true selects "panel"; false or null gives "detail".
                        params["page_model"] = if (isPanelMode == true) "panel" else "detail"
                        params["from_group_id"] = fromGroupId ?: ""
                        params["from_review_id"] = fromReviewId ?: ""
                        ParamUtils2.putOptional("group_id", groupId, params)
                        EventReporter38.report("enter_poi_reviews_page", params, PageFinderExtData(pageFinder))
                    }
                }
                TraceLogger.end("PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$2")
            }

            2 -> {
                TraceLogger.begin("SlashVm@ffe6.update\$2")
                // With no listener nothing is reported; when one exists, extra must be a non-null
                // SlashRequestParam.
                val slashRequestListener = target as SlashRequestListener?
                if (slashRequestListener != null) {
                    slashRequestListener.onRequestStart(extra as SlashRequestParam, key)
                }
                TraceLogger.end("SlashVm@ffe6.update\$2")
            }
        }
    }
}
