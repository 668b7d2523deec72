/*
 * Handles a bridge call that opens an AI-summary video feed for a POI. handle stores the POI id
 * and reads enter_method and enter_from from the JSON track params, with fallbacks. It then gets a
 * PoiAiSummaryListSharedVM scoped to the activity, resets it and gives it the new initial info.
 * Finally it routes to the video detail page through openDetail. openDetail reads poiId from the
 * field that handle sets, so handle must run first for the right POI to be sent.
 */
package app.ui

import android.os.Bundle
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM

class PoiAiSummaryBridgeHandler : OpenAiSummaryVideoApi() {
    /**
     * Set from each request in handle and read by openDetail for page_poi_id and the screenshot
     * params.
     */
    var poiId: String? = null
    /**
     * Holds the view model fetched by the last handle call and stays null until a call reaches
     * that step.
     */
    var aiSummaryViewModel: PoiAiSummaryListSharedVM? = null

    override fun handle(request: OpenAiSummaryVideoParams, callback: CompletionBlock<*>, env: BridgeContext) {
        // Any exception inside is caught and discarded, and the early returns end handling quietly
        // when no context or activity is found.
        runCatching {
            this.poiId = request.poiId
            val iContext = IBridgeSdkContext ?: return
            val activity = iContext.context?.findActivity() ?: return
            // The activity's hash code keys the view model to this activity instance, and the same
            // string goes to openDetail as the fragment_id extra.
            val activityComponentKey = activity.hashCode().toString()
            val awemeIds = request.awemeIds

            // Malformed or missing JSON yields null here, so both values below fall back to their
            // defaults.
            val trackParams = kotlin.runCatching {
                request.trackParams.fromJson<Map<String, Any>>()
            }.getOrNull()

            var enterMethod = trackParams?.get("enter_method") as String?
            if (!enterMethod.isNotEmpty() || enterMethod == null) {
                enterMethod = "highlight"
            }
            var enterFrom = trackParams?.get("enter_from") as String?
            if (!enterFrom.isNotEmpty() || enterFrom == null) {
                enterFrom = "poi_secondary_page"
            }

            // View model shared within the activity, keyed by the activity instance
            aiSummaryViewModel = AssemViewModelLazy(
                PoiAiSummaryListSharedVM::class,
                { javaClass.name + activityComponentKey },
                AssemViewModelFactory(),
                ViewModelStoreUtils.storeOf(activity),
                ViewModelOwnerUtils.ownerOf(activity),
                { it },
                { activity },
                { activity },
                { activity },
            ).value
            // Clears the earlier initial info, cached list state, style and list before the new
            // info is set below, so data from a previous call is not kept.
            aiSummaryViewModel?.apply {
                initialInfo = null
                listFmStateCache.clear()
                setState {
                    copy(style = -1)
                }
                listClear()
            }
            aiSummaryViewModel?.let {
                val initialInfo = PoiAiSummaryInitialInfo(
                    dataKey = request.dimensionKey,
                    cursor = request.cursor,
                    poiId = request.poiId,
                    awemeIds = awemeIds,
                    version = request.dataVersion,
                )
                it.initialInfo = initialInfo
                val initialInfoText = "setInitialInfo: ${JsonUtils.toJsonString(initialInfo)}"
            }

            // Opens the first aweme id, or an empty id when the request lists none.
            openDetail(
                activity,
                enterMethod,
                awemeIds.firstOrNull().orEmpty(),
                activityComponentKey,
                enterFrom
            )
        }
    }

    /**
     * Builds the route Bundle for the detail page and opens it; the user ids are read from the
     * account service at call time.
     */
    fun openDetail(
        context: HostActivity,
        enterMethod: String?,
        awemeId: String?,
        fragmentId: String,
        enterFrom: String?
    ) {
        val smartRoute = SmartRouter.buildRoute(
            context,
            "aweme://aweme/detail/"
        )
        val params = Bundle()
        ViewUtils.putBundleString("id", awemeId, params)
        ViewUtils.putBundleString("userid", (ServiceLocator31.getService() as AccountService).curUserId, params)
        ViewUtils.putBundleString("sec_userid", (ServiceLocator31.getService() as AccountService).curSecUserId, params)
        params.putInt("video_type", 47)
        ViewUtils.putBundleString("enter_from", enterFrom, params)
        ViewUtils.putBundleString("enter_method", enterMethod, params)
        ViewUtils.putBundleString("page_poi_id", poiId, params)
        params.putBoolean("poi_collect_bottom_bar", true)
        params.putBoolean("hide_poi_anchor", true)
        ViewUtils.putBundleString("video_from", "POI_AI_SUMMARY_ENTRANCE", params)

        val feedParamExtra = hashMapOf<String, String?>()
        feedParamExtra["fragment_id"] = fragmentId.toString()
        ViewUtils.putBundleSerializable(params, "feed_param_extra", feedParamExtra)

        val currentPage = hashMapOf("poi_id" to poiId)
        ViewUtils.putBundleSerializable(params, "screen_shot_param", currentPage)

        params.putBoolean("privacy_auth_status_query_required", PrivacyAuthHelper.isAuthRequired())

        smartRoute.withParam(params)
        smartRoute.open()
    }
}
