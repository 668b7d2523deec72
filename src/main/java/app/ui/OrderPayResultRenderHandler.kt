/*
 * Handles the ec_order_pay_result_render event by pairing the render JSON with pay-result track
 * data stored under the same pay_request_id, then reporting both together. The stored item is read
 * through a tracker built from the application dependency service and parsed into
 * PayResultTrackData. It is then cleared, whatever the outcome. Only pages whose rd_page_type is
 * lynx are reported, and order_detail pages without stored track data are skipped.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResultTrackData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.effectmanager.common.utils.toMap
import org.json.JSONObject

class OrderPayResultRenderHandler : IEcomEventListener {
    override fun onEvent(eventName: String, data: String) {
        if (eventName != "ec_order_pay_result_render") return
        var jsonObject: JSONObject? = null
        var map: Map<String, Any>? = null
        var renderTimeStamp: Long? = null
        var payRequestId: String? = null
        var pageName: String? = null
        var isPaySuccess: String? = null
        try {
            jsonObject = JSONObject(data)
        } catch (ex: Exception) {
            // invalid JSON, fields stay null
        }
        if (jsonObject != null) {
            map = jsonObject.toMap()
            // optLong and optString give 0 and an empty string for missing keys, so after a
            // successful parse these fields are non-null; payRequestId is null only when the JSON
            // was invalid.
            renderTimeStamp = jsonObject.optLong("render_timestamp")
            payRequestId = jsonObject.optString("pay_request_id")
            pageName = jsonObject.optString("page_name")
            isPaySuccess = jsonObject.optString("is_pay_succuss")
        }

        // The service comes either from the plugin loader, whose load time and success go to
        // ServiceLoadTracker, or from the registry; EcomServiceHub.ensureInit runs first on both
        // paths.
        val hostService: IECommerceHostService?
        if (EcomSaasSwitchGate.useMonsterPlugin()) {
            EcomServiceHub.ensureInit()
            val loadStart = SystemClock.elapsedRealtime()
            hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadTracker.trackLoad(
                loadStart,
                1,
                IApplicationDependencyService::class.java.name,
                hostService?.javaClass?.name,
                hostService != null
            )
        } else {
            EcomServiceHub.ensureInit()
            hostService = EcomServiceHub.serviceRegistry.getService(IApplicationDependencyService::class.java)
        }
        val storage = (hostService as? IApplicationDependencyService)?.let { TrackerFactory.forContext(it.applicationContext) }
        val storageItem = storage?.getStorageItem(payRequestId)
        // Calling toString on a null item gives the text "null", which is what gets parsed below
        // when nothing was stored.
        val storageItemData = storageItem.toString()
        var payResultTrackData: PayResultTrackData? = null
        var commonParams: HashMap<String, Any>? = null
        var costDaInfo: HashMap<String, Any>? = null
        try {
            val parsed: Any? = GsonProtectorUtils.fromJson(
                GsonUtil.getGson(),
                storageItemData,
                if (EcomServiceHub.getSettings()?.useReflectType == true) {
                    TypeConversions.toJavaType(ReflectionTypes.typeOf(PayResultTrackData::class.java))
                } else {
                    object : NTypeToken<PayResultTrackData>() {}.type
                }
            )
            payResultTrackData = parsed as? PayResultTrackData
        } catch (e: s) {
            // unparsable storage item, no track data
        }
        // Track data is turned back into a map by serializing it to JSON and parsing that text,
        // while costDaInfo is passed to the same parseMap.
        commonParams = payResultTrackData?.let {
            GsonUtil.toJson(it)?.let { json -> GsonUtil.parseMap(json) }
        }
        costDaInfo = payResultTrackData?.costDaInfo?.let { GsonUtil.parseMap(it) }
        // Valid means both a pay_request_id and a stored item exist; for example, an id with
        // nothing stored gives "0".
        val isReportTrackParamValid = if (payRequestId != null && storageItem != null) "1" else "0"
        // On the success page the reported isPaySuccess comes from this flag, not from the page
        // JSON.
        if (pageName == "order_pay_success") {
            isPaySuccess = isReportTrackParamValid
        }
        // The first missing piece picks the message, and having both gives an empty string.
        val errorMessage = when {
            payRequestId == null -> "pay_request_id in pay success page schema is empty url'"
            storageItem == null -> "get data from x.getStorageItem in pay success page schema is not valid"
            else -> ""
        }
        // dur stays -1 unless both times exist; for example, render_timestamp 5000 and startTime
        // 3200 give 1800.
        var dur: Long = -1
        val trackStartTime = payResultTrackData?.startTime
        if (renderTimeStamp != null && trackStartTime != null) {
            dur = renderTimeStamp - trackStartTime
        }
        // The service is looked up again the same way to clear the stored item before the early
        // return, so the item is removed even for pages that are not reported.
        val clearHostService: IECommerceHostService?
        if (EcomSaasSwitchGate.useMonsterPlugin()) {
            EcomServiceHub.ensureInit()
            val loadStart = SystemClock.elapsedRealtime()
            clearHostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadTracker.trackLoad(
                loadStart,
                1,
                IApplicationDependencyService::class.java.name,
                clearHostService?.javaClass?.name,
                clearHostService != null
            )
        } else {
            EcomServiceHub.ensureInit()
            clearHostService = EcomServiceHub.serviceRegistry.getService(IApplicationDependencyService::class.java)
        }
        (clearHostService as? IApplicationDependencyService)?.let { TrackerFactory.forContext(it.applicationContext) }
            ?.clearStorageItem(payRequestId)
        if (pageName == "order_detail" && isReportTrackParamValid == "0") return
        // The map passed as init params carries every field of the render JSON.
        if (jsonObject?.optString("rd_page_type") == "lynx") {
            PaymentTracker.reportOrderPayResult(
                paymentRequestId = payRequestId,
                isCreateOrder = payResultTrackData?.isCreateOrder == 1,
                errorMessage = errorMessage,
                isGetTrackData = isReportTrackParamValid,
                contractDetectedDur = dur,
                jsonObjectWithInitParams = map,
                trackData = commonParams,
                isPaySuccess = isPaySuccess,
                payMethodTag = PaymentTimer.payMethodTag,
                costDaInfo = costDaInfo
            )
        }
    }
}
