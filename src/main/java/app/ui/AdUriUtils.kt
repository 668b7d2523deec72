/*
 * Stateless helpers for ad URIs and JSON. One may open an ecommerce anchor and tag a URI,
 * depending on the ad's one-step-order redirect flag. One fills JSON keys without overwriting real
 * values, and one swaps the trackParams query value.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

object AdUriUtils {

    /**
     * Both branches read the raw ad again; opening the anchor is a side effect and does not change
     * the returned URI.
     */
    @JvmStatic
    fun buildEcommerceUri(aweme: Aweme?, uri: Uri, isOneStepOrder: Boolean, shouldAppendOort: Boolean): Uri {
        if (isOneStepOrder) {
            val awemeRawAd = AdUtils.getAwemeRawAd(aweme)
            if (awemeRawAd != null) {
                val ecommerceInfo = awemeRawAd.ecommerceInfo
                if (ecommerceInfo != null && ecommerceInfo.shouldRedirectOneStepOrder == true) {
                    val iECommerceAnchorService = pluggableSpi(IECommerceAnchorService::class.java)
                    iECommerceAnchorService?.openAnchorUri(uri)
                }
            }
        }
        // A raw ad flagged for one-step-order redirect keeps the URI unchanged; a missing ad, a
        // missing ecommerceInfo or a false or null flag gets the parameter, e.g. ?a=1 becomes
        // ?a=1&combined_sku_osp_type=2.
        if (shouldAppendOort) {
            val awemeRawAd = AdUtils.getAwemeRawAd(aweme)
            if (awemeRawAd != null) {
                val ecommerceInfo = awemeRawAd.ecommerceInfo
                if (ecommerceInfo != null && ecommerceInfo.shouldRedirectOneStepOrder == true) {
                    return uri
                }
            }
            return uri.buildUpon().appendQueryParameter("combined_sku_osp_type", "2").build()
        }
        return uri
    }

    // 仅当JSONObject不存在指定键，或键存在但值为空字符串且新值为字符串时，才添加键值对
    @JvmStatic
    fun putIfAbsent(json: JSONObject, key: String, value: Any?) {
        // Non-String values never replace an existing non-null entry; e.g. with {"a":""}, putting
        // "x" replaces the value but putting 5 does not.
        if (json.isNull(key)) {
            json.put(key, value)
        } else if (value is String) {
            if (TextUtils.isEmpty(json.optString(key))) {
                json.put(key, value)
            }
        }
    }

    /**
     * 替换trackParams
     * 
     * 功能：替换URI中的trackParams参数值，保留其他参数
     * 逻辑：保留除trackParams外的所有参数，用新值替换trackParams
     */
    @JvmStatic
    fun replaceTrackParams(uri: Uri, newTrackParams: String): Uri {
        val queryParameter = try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "trackParams")
        } catch (e: Throwable) { null }
        
        // A missing or empty trackParams, or a read that throws, returns the input URI itself.
        if (TextUtils.isEmpty(queryParameter)) return uri

        val buildUpon = uri.buildUpon()

        buildUpon.clearQuery()

        // The query is rebuilt name by name, so every value of the other names is kept, while
        // several trackParams values collapse into one newTrackParams value.
        for (queryParameterName in UriProtector.getQueryParameterNames(uri)) {
            if (queryParameterName != "trackParams") {
                for (paramValue in UriProtector.getQueryParameters(uri, queryParameterName)) {
                    buildUpon.appendQueryParameter(queryParameterName, paramValue)
                }
            } else {
                buildUpon.appendQueryParameter(queryParameterName, newTrackParams)
            }
        }
        return buildUpon.build()
    }
}
