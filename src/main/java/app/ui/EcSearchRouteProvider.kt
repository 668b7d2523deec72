/*
 * Sends a search into the e-commerce search page through the router, filling the route from the
 * entrance parameters, the search request and the common feed service's anchor text. Three public
 * log maps are serialized as JSON into the route. handleSearch first adds enter_group_id and
 * is_ecom_search to the middle and result maps, while the suggest map carries only what callers
 * put there before the call. Every call writes into the same maps, so later values overwrite
 * earlier ones.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS536S0100000_9

class EcSearchRouteProvider(private val context: Context, private val searchInput: EntranceParams, host: PageHost, enterCallback: AwS529S0100000_2, hideCallback: AwS536S0100000_9, showCallback: AwS529S0100000_2, clearCallback: AwS529S0100000_2) : SearchPageController(host, enterCallback, hideCallback, showCallback, clearCallback, ListUtils16.arrayToList(SearchPageType3.SUGGEST, SearchPageType3.SUG)) {

    val suggestLogParams = mutableMapOf<String, String>()
    val middleLogParams = mutableMapOf<String, String>()
    val resultLogParams = mutableMapOf<String, String>()

    override fun handleSearch(param: SearchResultParam) {
        // Falls back to an empty string when the service or its anchor text is null, so group_id
        // and enter_group_id are still sent.
        val groupId = (ServiceManager.get().getService(ICommonFeedApiService::class.java)?.getAnchorText()) ?: ""
        val rootEnterFrom = searchInput.rootEnterFromType
        // Stops before any route is built when the entrance type equals the default value; a plain
        // Throwable is thrown, so handlers that catch only Exception won't stop it.
        if (rootEnterFrom == EntranceSource.DEFAULT.value) {
            throw Throwable("generateJumpSearchRoute, rootEnterFromType empty")
        }
        val route = SmartRouter.buildRoute(context, "//ec/search")
        route.withParam("root_enter_from_type", rootEnterFrom)
        route.withParam("enter_from", param.searchEnterParam?.enterSearchFrom)
        route.withParam("traffic_source_list", param.searchEnterParam?.trafficSourceList)
        route.withParam("enter_method", param.enterMethod)
        route.withParam("keyword", param.keyword)
        route.withParam("in_single_stack", true)
        route.withParam("set_hint_by_sug_word", false)
        route.withParam("keep_tab_position", true)
        route.withParam("target_tab", SearchTab.SHOP.tabName)
        route.withParam("blankpage_enter_method", "enter")
        route.withParam("group_id", groupId)
        route.withParam("enter_group_id", groupId)
        route.withParam("back_button_style", BackButtonStyle.DEFAULT.value)
        route.withParam("back_flag", 3)
        // These writes must come before the JSON conversion below, or the serialized middle and
        // result params would lack them.
        middleLogParams["enter_group_id"] = groupId
        resultLogParams["enter_group_id"] = groupId
        middleLogParams["is_ecom_search"] = "1"
        resultLogParams["is_ecom_search"] = "1"
        route.withParam("ec_extra_log_params", GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), suggestLogParams))
        route.withParam("ec_middle_extra_log_params", GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), middleLogParams))
        route.withParam("ec_result_extra_log_params", GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), resultLogParams))
        // Nothing is navigated until open runs, after all params are attached.
        route.open()
    }
}
