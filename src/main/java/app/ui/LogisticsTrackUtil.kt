/*
 * Builds tracking data and navigation for the order-submit page. openSellerInfo logs a shop-info
 * click, rewrites the configured popup URL and routes to it with seller and tracking parameters.
 * buildLogisticsParams assembles the parameter map for a logistics module event. Both functions
 * keep no state and read only their arguments and shared settings.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

object LogisticsTrackUtil {

    @JvmStatic
    fun openSellerInfo(
        view: View,
        info: ShopOrderInfo,
        shopIndex: Int,
        vm: OrderSubmitAssemViewModel,
        pageName: String?
    ) {
        OrderSubmitLogger.logClick(
            moduleName = "shop_info",
            previousPage = pageName,
            shopIndex = shopIndex,
            sellerId = info.sellerId
        )
        // The query is cleared and then rebuilt below, so each parameter keeps its order while
        // only height is replaced.
        val uri = UriProtector.parse(EcomSettings.get().shopInfoPopup)
        val builder = uri.buildUpon().clearQuery()
        // Copies the popup's query parameters, forcing the panel height to 70%
        for (name in UriProtector.getQueryParameterNames(uri)) {
            builder.appendQueryParameter(
                name,
                if (name == "height") "70%"
                else UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
            )
        }
        val url = builder.build().toString()
        val context = view.context
        val params = LinkedHashMap<String, Any?>()
        val sellerId = info.sellerId
        if (sellerId != null) {
            params["seller_id"] = sellerId
        }
        val trackParams = vm.trackParams
        if (trackParams != null) {
            // The view model's map is copied, so the page-specific keys added here do not change
            // its own trackParams.
            val copy = LinkedHashMap<String, Any?>(trackParams)
            copy["enter_method"] = "order_submit_shop_title"
            copy["previous_page"] = pageName
            copy["page_name"] = "seller_info"
            params["trackParams"] = copy
        }
        SchemaRouter.route(context, url, params, false).open()
    }

    @JvmStatic
    fun buildLogisticsParams(
        info: Map<String, *>?,
        rank: Int,
        module: LogisticPanelModule?,
        omitRequiredAmt: Boolean,
        moreRequiredAmt: String?
    ): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        params["module_name"] = "logistics"
        params["module_title"] = info?.get("module_title") ?: ""
        params["delivery_type"] = info?.get("delivery_type") ?: ""
        // rank comes in zero-based and is sent one-based, so rank 0 is sent as "1".
        params["rank"] = (rank + 1).toString()
        var requiredAmt: Any? = null
        if (!omitRequiredAmt) {
            // The explicit argument wins, then the info map's value, then "0"; a null argument and
            // a missing key give "0".
            requiredAmt = moreRequiredAmt ?: info?.get("more_required_amt") ?: "0"
            params["more_required_amt"] = requiredAmt
        }
        val daInfo = module?.daInfo
        val deliveryInfo = LinkedHashMap<String, Any?>()
        // requiredAmt is null only when omitRequiredAmt is true, and then delivery_info lacks that
        // key; daInfo entries are added afterwards and overwrite a key with the same name.
        if (requiredAmt != null) {
            deliveryInfo["more_required_amt"] = requiredAmt
        }
        if (daInfo != null) {
            deliveryInfo.putAll(daInfo)
        }
        params["delivery_info"] = JsonMapUtils.toJson(deliveryInfo)
        return params
    }
}
