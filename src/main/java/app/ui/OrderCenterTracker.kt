/*
 * Builds analytics payloads for the order-center guide and mall entrance, and sends them through
 * the e-commerce service. It also pulls the guide's frequency settings out of schema URIs. Every
 * track method fills a JSONObject with fixed keys plus the caller's values, then hands it to
 * postEvent2. That method swallows exceptions, so tracking never throws to callers. The two mall
 * events share one extra-info object.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.commerce.OrderCenterData
import org.json.JSONObject

object OrderCenterTracker {
    /**
     * A single shared instance is put into every mall event, so any change to it would affect all
     * later events.
     */
    val mallExtraInfo = JsonObject().apply {
        addProperty("mall_out_source", "personal_homepage.order_center_shoptab_diversion_guide.in_app")
        addProperty("mall_landing_page", "mallhalforderlist")
        addProperty("mall_homepage_visited_type", "2")
    }

    /**
     * Uses orderCenterGuideSchema when it is non-empty, otherwise that query parameter of
     * orderCenterSchema. It then decodes the schema's migration_dialog_frequency query value from
     * JSON into a map. For example, a value of {"a":1} yields a one-entry map. It returns null on
     * null data, a missing schema or parameter, a non-map result, or any exception.
     */
    fun parseGuideParams(data: OrderCenterData?): Map<String, Any>? {
        try {
            if (data == null) return null
            var schemaStr: String? = null
            if (StringUtils4.isNotEmpty(data.orderCenterGuideSchema)) {
                schemaStr = data.orderCenterGuideSchema
            } else {
                val uri = UriProtector.parse(data.orderCenterSchema)
                schemaStr = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "order_center_guide_schema") }
            }
            // Both a missing and an empty schema stop here, before any URI parsing.
            if (schemaStr == null || schemaStr.isEmpty()) return null
            val schemaUri = UriProtector.parse(schemaStr)
            val paramStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(schemaUri, "migration_dialog_frequency") ?: return null
            val type = StringMapTypeToken26().type
            // The as? cast returns null instead of throwing when the decoded value is not a Map.
            return GsonHelper2.fromJsonType(paramStr, type) as? Map<String, Any>
        } catch (e: Exception) {
            return null
        }
    }

    fun trackMallButtonClick(buttonName: String?, previousPage: String?) {
        val json = JSONObject()
        json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        json.put("page_name", "personal_homepage")
        json.put("actionsheet_name", "order_center_shoptab_diversion_guide")
        json.put("mall_extra_info", mallExtraInfo)
        // org.json removes a key when put is given null, so null arguments are simply left out of
        // the event.
        json.put("button_name", buttonName)
        json.put("previous_page", previousPage)
        postEvent2("tiktokec_button_click", json)
    }

    fun trackMallEntranceShow(enterFrom: String?, directText: String?) {
        val json = JSONObject()
        json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        json.put("page_name", "personal_homepage")
        json.put("tab_name", "go_to_shop_tab")
        json.put("mall_entrance", "personal_homepage.order_center_shoptab_diversion_guide.in_app")
        json.put("mall_extra_info", mallExtraInfo)
        json.put("enter_from", enterFrom)
        json.put("direct_text", directText)
        
        val userService = ServiceManager.get().getService(IUserService::class.java)
        // The login state is reported as 1 or 0.
        val isLogin = if (userService.isLogin) 1 else 0
        json.put("is_login", isLogin)
        
        postEvent2("tiktokec_mall_entrance_show", json)
    }

    fun postEvent2(event: String?, json: JSONObject) {
        // Lookup or posting failures are caught and dropped, so the event is silently lost.
        try {
            val iECommerceService = ServiceManager.get().getService(IECommerceService::class.java)
            iECommerceService.postEvent(event, json)
        } catch (e: Exception) {
        }
    }

    fun trackEntryClick(hasRedDot: Boolean?, entryName: String?, enterFrom: String?, extraParams: Map<String, Any?>?) {
        val json = JSONObject()
        json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        json.put("page_name", "personal_home_page")
        json.put("enter_from", enterFrom)
        json.put("previous_page", enterFrom)
        json.put("button_for", "orders")
        json.put("entry", "advanced_interactions")
        json.put("entry_name", entryName)
        // "red_dot" is sent only when hasRedDot is true; both false and null give an empty string.
        json.put("notice_type", if (hasRedDot == true) "red_dot" else "")
        
        // Extra params are applied last, so they can override fixed keys such as page_name, and a
        // null value removes that key.
        if (extraParams != null) {
            for ((key, value) in extraParams) {
                json.put(key, value)
            }
        }
        postEvent2("tiktokec_ecommerce_centre_entry_click", json)
    }

    fun trackOrderCenterButtonClick(entryName: String?, subsequentPage: String?, noticeType: String?, previousPage: String?) {
        val json = JSONObject()
        json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        json.put("page_name", "personal_home_page")
        json.put("button_name", "order_center")
        json.put("previous_page", previousPage)
        json.put("button_for", "orders")
        json.put("entry", "advanced_interactions")
        json.put("entry_name", entryName)
        json.put("subsequent_page", subsequentPage)
        // Sent as given; a null noticeType removes the key rather than sending an empty string.
        json.put("notice_type", noticeType)
        postEvent2("tiktokec_button_click", json)
    }
}
