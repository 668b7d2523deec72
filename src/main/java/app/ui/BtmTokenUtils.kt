/*
 * Builds BTM tracking tokens and parameters for views and fragments through BtmSDK, using a
 * PageFinder resolved from the given view or fragment. resolvePlaceholder swaps in an alternate
 * btm code for some scenes and then puts the index in place of "placeholder". The URL helpers
 * create a jump-source token and append it as the source_btm_token query parameter.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils

object BtmTokenUtils {
    const val defaultIndex: Int = 0

    @JvmStatic
    fun replacePlaceholder(index: Int, key: String): String = key.replace("placeholder", index.toString())

    @JvmStatic
    fun resolvePlaceholder(bizScene: Int, index: Int, key: String): String {
        var key = key
        // Some scenes report under an alternate btm code
        if (AnchorBizUtils.shouldUseAlternateBtm(bizScene, index)) {
            if (key == "c7828.d9074_iplaceholder") {
                key = "c0417.d4352_iplaceholder"
            } else if (key == "c7828.d9074_iplaceholder_w6919") {
                key = "c0417.d4352_iplaceholder_w5781"
            }
        }
        return replacePlaceholder(index, key)
    }

    @JvmStatic
    fun createReportParams(view: View?, key: String?): Map<String?, String?> {
        val sdk = BtmSDK
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        if (view != null) {
            val pageFinder = PageFinder.via(view)
            val reportParams = sdk.createReportParams(key, pageFinder)
            for (entry in reportParams.entries) {
                val value = entry.value
                if (value != null) {
                    params.put(entry.key, value.toString())
                }
            }
        }
        return params
    }

    @JvmStatic
    fun createFragmentBtmToken(
        f: Fragment,
        btmCode: String,
        params: MutableMap<String, Any?>
    ): String {
        val sdk = BtmSDK
        val finder = PageFinder.via(f)
        val args = BcmParams()
        // The caller's map is merged into a fresh BcmParams, so the SDK receives these values as
        // the token's extra parameters.
        args.merge(params)
        return sdk.createJumpSourceBtmToken(btmCode, finder, args)
    }

    @JvmStatic
    fun createViewBtmToken(
        btmCode: String,
        v: View,
        params: MutableMap<String, Any>
    ): String {
        val sdk = BtmSDK
        val finder = PageFinder.via(v)
        val args = BcmParams()
        args.merge(params)
        return sdk.createJumpSourceBtmToken(btmCode, finder, args)
    }

    @JvmStatic
    fun appendBtmTokenToUrl(
        view: View,
        url: String,
        btmCode: String,
        params: MutableMap<String, Any>
    ): String {
        val uriBtmToken = createViewBtmToken(btmCode, view, params)
        // The URL is returned unchanged when either it or the token is empty; otherwise the token
        // is added as a query parameter.
        return if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(uriBtmToken)) {
            UriProtector.parse(url).buildUpon().appendQueryParameter("source_btm_token", uriBtmToken).build().toString()
        } else {
            url
        }
    }

    /**
     * Works like appendBtmTokenToUrl, but resolves the page from a fragment and accepts null
     * parameter values.
     */
    @JvmStatic
    fun appendBtmTokenToUrlForFragment(
        url: String,
        fragment: Fragment,
        btmCode: String,
        params: MutableMap<String, Any?>
    ): String {
        val uriBtmToken = createFragmentBtmToken(fragment, btmCode, params)
        return if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(uriBtmToken)) {
            UriProtector.parse(url).buildUpon().appendQueryParameter("source_btm_token", uriBtmToken).build().toString()
        } else {
            url
        }
    }
}
