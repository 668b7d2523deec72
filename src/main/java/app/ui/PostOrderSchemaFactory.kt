/*
 * Builds the parameters for the schema opened after order submission from a loosely typed param
 * map. It resolves the pay-to-mall and mall dependency services and reads mall settings from the
 * first. It derives enter_from, source page type and traffic source, falling back to the
 * entrance_info JSON where needed. Everything is packed into biz params plus a common context
 * whose page name is ordersubmit.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MallSchemaBizParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderSchemaParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SchemaCommonContext
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.ECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IECommerceMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import org.json.JSONObject

object PostOrderSchemaFactory {
    @JvmStatic
    fun buildPostOrderSchemaParams(mallSource: String?, paramMap: HashMap<String?, Any?>?, isChecked: Boolean, sourcePage: String?, sceneName: String?, requestSource: String?, itemList: List<String?>?): PostOrderSchemaParams? {
        // A null map returns null before any service lookup happens.
        if (paramMap == null) {
            return null
        }
        val payToMallService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            // Both branches call ensureInit first. The plugin branch times service creation with
            // elapsedRealtime and reports whether a service came back.
            ServiceCenter.Companion.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            payToMallService = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
            PluginServiceMonitor.reportCreate(elapsedRealtime, 1, IECUgPayToMallDependencyService::class.java.name, payToMallService?.javaClass?.name, payToMallService != null)
        } else {
            ServiceCenter.Companion.ensureInit()
            payToMallService = ServiceCenter.serviceLoader.getService(IECUgPayToMallDependencyService::class.java)
        }
        // Only the second element of the pair returned by mallParamsV3 is used. Its values are
        // later read as strings and parsed as ints.
        val mallParams: Map<String, Any?>? = (payToMallService as IECUgPayToMallDependencyService).mallParamsV3(paramMap).second

        val mallHostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceCenter.Companion.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            mallHostService = ECommerceMallDependencyService.createIECommerceMallDependencyServicebyMonsterPlugin(false)
            PluginServiceMonitor.reportCreate(elapsedRealtime, 1, IECommerceMallDependencyService::class.java.name, mallHostService?.javaClass?.name, mallHostService != null)
        } else {
            ServiceCenter.Companion.ensureInit()
            mallHostService = ServiceCenter.serviceLoader.getService(IECommerceMallDependencyService::class.java)
        }
        val mallService = mallHostService as IECommerceMallDependencyService

        // enter_from falls back to enter_from_info, then to the JSON in entrance_info
        var enterFrom: String? = paramMap["enter_from"] as? String
        // A literal "null" string counts as missing, just like null or empty.
        if (enterFrom.isNullOrEmpty() || enterFrom == "null") {
            enterFrom = paramMap["enter_from_info"]?.toString()
        }
        if (enterFrom.isNullOrEmpty() || enterFrom == "null") {
            val entranceInfo = paramMap["entrance_info"]
            if (entranceInfo is String && JsonUtils.isJson(entranceInfo)) {
                // Malformed JSON is caught and leaves enterFrom null.
                val json = try {
                    JSONObject(entranceInfo)
                } catch (e: Exception) {
                    null
                }
                enterFrom = if (json == null) {
                    null
                } else {
                    val entranceEnterFrom = json.optString("enter_from")
                    // For example, {"enter_from":"null","enter_from_info":"x"} yields "x". If
                    // neither key is present, optString returns an empty string.
                    if (!entranceEnterFrom.isNullOrEmpty() && entranceEnterFrom != "null") entranceEnterFrom else json.optString("enter_from_info")
                }
            }
        }

        // Unlike enter_from, a "null" string is kept here. Only null or empty triggers the
        // entrance_info fallback, which parses the JSON again.
        var sourcePageType: String? = paramMap["source_page_type"] as? String
        if (sourcePageType.isNullOrEmpty()) {
            val entranceInfo = paramMap["entrance_info"]
            if (entranceInfo is String && JsonUtils.isJson(entranceInfo)) {
                val json = try {
                    JSONObject(entranceInfo)
                } catch (e: Exception) {
                    null
                }
                sourcePageType = json?.optString("source_page_type")
            }
        }

        val trafficSources = TrafficSourceUtils.getTrafficSources(paramMap)
        var trafficSource: Int? = paramMap["traffic_source"] as? Int
        // A non-Int value or 0 counts as missing. The fallback is the first element of the list
        // from TrafficSourceUtils, or null.
        if (trafficSource == null || trafficSource == 0) {
            trafficSource = if (trafficSources != null) ArrayUtils.firstOrNull(trafficSources) else null
        }

        // The back-button value is inverted: back_btn_disable "1" gives 0, and any other or absent
        // value gives 1. The other two flags default to 0 when missing or unparsable.
        val params = MallSchemaBizParams(
            if (isChecked) 1 else 0,
            if (mallParams?.get("back_btn_disable")?.toString()?.let { NumberUtils.parseIntOrNull(it) } == 1) 0 else 1,
            mallParams?.get("pay_to_mall_scroll_to_feed_enable")?.toString()?.let { NumberUtils.parseIntOrNull(it) } ?: 0,
            mallParams?.get("ec_pay_to_mall_order_bubble_enable")?.toString()?.let { NumberUtils.parseIntOrNull(it) } ?: 0
        )
        // The mall setting for shop_tab_ab takes priority over the param map value.
        val shopTabAb = mallParams?.get("shop_tab_ab")?.toString() ?: paramMap["shop_tab_ab"]?.toString()
        // "2" when the top-tab experiment is hit and "1" otherwise. It is null unless the mall tab
        // or top tab should show.
        val topTabType = if (mallService.shouldShowMall2TabOrTopTab() == true) (if (mallService.hitTopTabExpExperiment()) "2" else "1") else null
        // pay_to_mall_source is used only when it is a String; any other type gives null.
        val payToMallSource = mallParams?.get("pay_to_mall_source") as? String
        val context = SchemaCommonContext(sourcePage, paramMap["previous_page"]?.toString(), enterFrom, paramMap["enter_from_info"]?.toString(), paramMap["enter_from_merge"]?.toString(), paramMap["entrance_info"]?.toString(), sourcePageType, trafficSource, trafficSources, itemList, "ordersubmit", sceneName, shopTabAb, topTabType, paramMap["product_id"]?.toString(), paramMap["biz_type"]?.toString(), paramMap["search_entrance"]?.toString(), requestSource, mallSource, payToMallSource, paramMap["enter_method"]?.toString(), paramMap["room_id"]?.toString(), paramMap["action_type"]?.toString(), paramMap["is_ad"]?.toString(), paramMap["source_previous_page"]?.toString())
        return PostOrderSchemaParams(params, context)
    }
}
