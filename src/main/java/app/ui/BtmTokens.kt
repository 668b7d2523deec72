package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector

/**
 * BTM token creation and report-params helpers.
 *
 * Provides static factories for producing source_btm_token strings and for
 * collecting BCM report params.
 */
object BtmTokens {

    /**
     * Append the `source_btm_token` query parameter to [url].
     */
    fun appendSourceToken(url: String, token: String?): String {
        // Null, empty or blank tokens return the URL unchanged, so callers can pass the SDK result
        // straight in.
        if (token.isNullOrBlank()) return url
        return UriBuilderHelper.appendQuery(
            UriProtector.parse(url),
            "source_btm_token" to token
        ).toString()
    }

    /**
     * Create a source_btm_token for a given [view].
     */
    fun createTokenForView(view: View?, btm: String?): String {
        val model = BtmModel().apply {
            this.key = btm
            // Only the view is set on the model's existing finder, and the key may be null.
            this.finder.view = view
        }
        return BtmSDK.createJumpSourceBtmToken(model)
    }

    /**
     * Create a source_btm_token for a given [fragment].
     */
    fun createTokenForFragment(fragment: Fragment?, btm: String?): String {
        val model = BtmModel().apply {
            this.key = btm
            this.finder.fragment = fragment
        }
        return BtmSDK.createJumpSourceBtmToken(model)
    }

    /**
     * Create a source_btm_token for a [pageId] / [btm], with optional
     * [params] map.
     */
    fun createTokenWithParams(pageId: String, btm: String?, params: Map<String, Any?>?): String {
        val model = BtmModel().apply {
            this.key = btm
            // With null params the model keeps its default params, not an empty set.
            if (params != null) {
                this.params = BcmParamsFactory.fromMap(params)
            }
            // This replaces the model's finder with one built from the page id.
            this.finder = PageFinder.via(pageId)
        }
        return BtmSDK.createJumpSourceBtmToken(model)
    }

    /**
     * Report params for a view-bound report; empty when there is no view.
     */
    fun getReportParamsForView(view: View?, btm: String): Map<String, String> {
        return if (view == null) emptyMap() else getReportParams(btm, PageFinder.via(view))
    }

    /**
     * Report params for a fragment-bound report; empty when there is no fragment.
     */
    fun getReportParamsForFragment(fragment: Fragment?, btm: String): Map<String, String> {
        return if (fragment == null) emptyMap() else getReportParams(btm, PageFinder.via(fragment))
    }

    /**
     * Collects `BtmSDK.createReportParams` as strings, skipping null values.
     */
    fun getReportParams(btm: String, finder: PageFinder?): Map<String, String> {
        val result = HashMap<String, String>()
        // Null values are dropped and the rest are turned into strings. The result is a HashMap,
        // so the SDK's entry order is not kept.
        for ((k, v) in BtmSDK.createReportParams(btm, finder)) {
            if (v != null) {
                result[k] = v.toString()
            }
        }
        return result
    }
}
