/*
 * Builds analytics payloads for order submit page events and sends each one through
 * OspRepository.sendTrack, with the page's PageFinder wrapped in PageFinderExtData. The first
 * three methods start from MapUtils6.buildBaseParams(3), copy the caller's maps in, add fixed page
 * keys and then add event-specific fields. JSONObject.put overwrites, so a later key replaces an
 * earlier one of the same name, and the order of the steps decides which value wins.
 * reportReconfirmPopupClick writes into the JSONObject the caller passes instead of building a new
 * one.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuPrice
import org.json.JSONObject

/**
 * 订单提交页埋点上报。
 */
object OrderSubmitEventReporter {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun trackSubmitOrderResult(
        poiId: String,
        poiDetailEnterFrom: String,
        poiDetailEnterMethod: String,
        pdpEnterFrom: String,
        pdpEnterMethod: String,
        orderSubmitEnterFrom: String,
        orderSubmitEnterMethod: String,
        sourceTag: String,
        priceItems: List<PriceItem>?,
        actionType: PriceItem?,
        type: JSONObject?,
        quantity: String?,
        orderId: String?,
        orderStatus: String?,
        productType: Boolean,
        isO2o: Boolean,
        status: String?,
        http: Map<String, Any?>,
        mallId: Map<String, Any?>,
        poiIdRaw: String?,
        gecId: String?,
        isNewUser: Boolean?,
        skuPrice: SkuPrice?,
        couponInfo: String?,
        payRequestId: String?,
        pdpAtmosphereTagIds: String?,
        ospAtmosphereTagIds: String?,
        isOutOfStock: Boolean?,
        pageFinder: PageFinder,
        oneClickBookingTypeAble: String?,
        oneClickBookingTypeActual: String?
    ) {

        val params = MapUtils6.buildBaseParams(3)
        val json = JSONObject()

        // Base params go in first, so a same-named key from http or from the explicit puts below
        // replaces them.
        params.forEach { (k, v) -> putParam(k, v, json) }
        http.forEach { (k, v) -> putParam(k, v?.toString(), json) }
        json.put("poi_id", poiId)
        json.put("enter_from", "order_submit_page")
        json.put("poi_detail_enter_from", poiDetailEnterFrom)
        json.put("poi_detail_enter_method", poiDetailEnterMethod)
        json.put("pdp_enter_from", pdpEnterFrom)
        json.put("pdp_enter_method", pdpEnterMethod)
        json.put("order_submit_enter_from", orderSubmitEnterFrom)
        json.put("order_submit_enter_method", orderSubmitEnterMethod)
        // JSONObject.put with a null value removes the key, so a null booking type leaves the
        // field out of the payload.
        json.put("one_click_booking_type_able", oneClickBookingTypeAble)
        json.put("one_click_booking_type_actual", oneClickBookingTypeActual)

        putSourceTag(sourceTag, json)

        // Every key of type is copied after the page fields, so an "enter_from" key in type
        // replaces "order_submit_page".
        if (type != null) {
            val keys = type.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = type.opt(key)
                    putParam(key, value?.toString(), json)
                }
            }
        }

        // Each price item adds its own key with its amount. actionType is written afterwards, so
        // its amount wins when its key matches a price item's key.
        priceItems?.forEach { priceItem ->
            putParam(priceItem.key, priceItem.priceAmount, json)
        }

        if (actionType != null) {
            putParam(actionType.key, actionType.priceAmount, json)
        }
        // These direct puts run after the type and price copies, so a null orderId or orderStatus
        // also removes a same-named key written earlier.
        json.put("order_id", orderId)
        json.put("order_status", orderStatus)
        // Despite the parameter names, productType feeds is_payment_finish and isO2o feeds
        // is_report_error.
        json.put("is_payment_finish", toFlag(productType))
        json.put("is_report_error", toFlag(isO2o))

        // error_code is added only when status is non-null.
        status?.let { json.put("error_code", it) }

        json.put("quantity", quantity)

        putParam("bcm_chain", poiIdRaw, json)
        putParam("gec_id", gecId, json)

        // A null isNewUser leaves is_new_user out of the payload instead of writing a flag.
        isNewUser?.let { json.put("is_new_user", toFlag(it)) }

        // Calling toString on a null map value yields the string "null", whereas the http loop
        // above passes an actual null.
        mallId.forEach { (k, v) ->
            putParam(k, v.toString(), json)
        }

        skuPrice?.let {
            putParam("discount", "${it.discountNum}", json)
            putParam("discount_type", it.discountType, json)
            putParam("currency", it.currency, json)
            putParam("save_amount", it.saveAmount, json)
        }

        putParam("coupon_info", couponInfo, json)
        json.put("pay_request_id", payRequestId)
        putParam("pdp_atmosphere_tag_ids", pdpAtmosphereTagIds, json)
        putParam("osp_atmosphere_tag_ids", ospAtmosphereTagIds, json)
        // Only an explicit true gives "1". Both false and null give "0".
        putParam("is_out_of_stock", if (isOutOfStock == true) "1" else "0", json)

        OspRepository.sendTrack(
            "submit_order_result",
            json,
            PageFinderExtData(pageFinder)
        )
    }

    /**
     * Uses the same layout as trackSubmitOrderResult but without the order fields. brandId is sent
     * under the coupon_info key.
     */
    @JvmStatic
    fun trackCouponEntryClick(
        poiId: String,
        poiDetailEnterFrom: String,
        poiDetailEnterMethod: String,
        pdpEnterFrom: String,
        pdpEnterMethod: String,
        orderSubmitEnterFrom: String,
        orderSubmitEnterMethod: String,
        sourceTag: String,
        priceItems: List<PriceItem>?,
        http: Map<String, Int?>,
        mallId: Map<String, Any?>,
        brandId: String?,
        pageFinder: PageFinder
    ) {

        val params = MapUtils6.buildBaseParams(3)
        val json = JSONObject()

        params.forEach { (k, v) -> putParam(k, v, json) }
        http.forEach { (k, v) ->
            putParam(k, v?.toString(), json)
        }

        json.put("poi_id", poiId)
        json.put("enter_from", "order_submit_page")
        json.put("poi_detail_enter_from", poiDetailEnterFrom)
        json.put("poi_detail_enter_method", poiDetailEnterMethod)
        json.put("pdp_enter_from", pdpEnterFrom)
        json.put("pdp_enter_method", pdpEnterMethod)
        json.put("order_submit_enter_from", orderSubmitEnterFrom)
        json.put("order_submit_enter_method", orderSubmitEnterMethod)

        putSourceTag(sourceTag, json)

        priceItems?.forEach { priceItem ->
            putParam(priceItem.key, priceItem.priceAmount, json)
        }

        mallId.forEach { (k, v) ->
            putParam(k, v.toString(), json)
        }

        putParam("coupon_info", brandId, json)

        OspRepository.sendTrack(
            "coupon_entry_click",
            json,
            PageFinderExtData(pageFinder)
        )
    }

    @JvmStatic
    fun showRemindPrompt(
        poiId: String,
        poiDetailEnterFrom: String,
        poiDetailEnterMethod: String,
        orderSubmitEnterFrom: String,
        orderSubmitEnterMethod: String,
        sourceTag: String,
        http: Map<String, Int?>,
        mallId: Map<String, Int?>,
        pageFinder: PageFinder
    ) {

        val params = MapUtils6.buildBaseParams(3)
        val json = JSONObject()

        params.forEach { (k, v) -> putParam(k, v, json) }
        // Here toString is called without a null check, so a null Int is sent as the string
        // "null".
        http.forEach { (k, v) -> putParam(k, v.toString(), json) }

        json.put("poi_id", poiId)
        json.put("enter_from", "order_submit_page")
        json.put("poi_detail_enter_from", poiDetailEnterFrom)
        json.put("poi_detail_enter_method", poiDetailEnterMethod)
        json.put("order_submit_enter_from", orderSubmitEnterFrom)
        json.put("order_submit_enter_method", orderSubmitEnterMethod)

        putSourceTag(sourceTag, json)

        json.put("prompt_content", "limit_purchase")

        mallId.forEach { (k, v) ->
            putParam(k, v.toString(), json)
        }

        OspRepository.sendTrack(
            "show_remind_prompt",
            json,
            PageFinderExtData(pageFinder)
        )
    }

    @JvmStatic
    fun reportReconfirmPopupClick(
        pageFinder: PageFinder,
        buttonText: String,
        json: JSONObject
    ) {
        // The caller's JSONObject is changed in place, so it still holds click_position after the
        // call.
        json.put("click_position", buttonText)

        OspRepository.sendTrack(
            "reconfirm_popup_click",
            json,
            PageFinderExtData(pageFinder)
        )
    }
}
