/*
 * Turns a web URL's cid query parameter into an aweme challenge-detail URI and copies every other
 * query parameter across. A null URL or a missing or empty cid returns an empty string.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

object ChallengeUrlBuilder : UrlTransform {

    override fun transform(url: String?): String {
        if (url == null) {
            return ""
        }
        val webUri = UriProtector.parse(url)
        val id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(webUri, "cid")
        if (id.isNullOrEmpty()) {
            return ""
        }

        val schemeUri = "aweme://challenge/detail/$id"

        val resultUriBuilder = UriProtector.parse(schemeUri).buildUpon()

        UriProtector.getQueryParameterNames(webUri).asSequence().filter {
            it != "cid"
        }.forEach { paramName ->
            val paramValue = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(webUri, paramName)
            resultUriBuilder.appendQueryParameter(paramName, paramValue)
        }

        return resultUriBuilder.toString()
    }
}
