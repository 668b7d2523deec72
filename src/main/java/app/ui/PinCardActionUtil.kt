/*
 * Rewrites the url query parameter inside a schema by adding caller-supplied parameters through
 * PcsLinkUtils.appendParams. It then rebuilds the schema with every other parameter copied in its
 * original order.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

object PinCardActionUtil {

    fun rewriteEmbeddedUrl(schema: String, provideParams: () -> Map<String, String>): String {
        try {
            val baseUri = UriProtector.parse(schema)
            val url =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(baseUri, "url") ?: return schema
            val params = provideParams()
            val rewrittenUrl = PcsLinkUtils.appendParams(url, params)
            return Uri.Builder()
                .scheme(baseUri.scheme)
                .authority(baseUri.authority)
                .path(baseUri.path)
                .apply {
                    for (name in UriProtector.getQueryParameterNames(baseUri)) {
                        when (name) {
                            "url" -> appendQueryParameter("url", rewrittenUrl)
                            else -> appendQueryParameter(
                                name,
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    baseUri,
                                    name
                                )
                            )
                        }
                    }
                }.build().toString()
        } catch (ignore: Exception) {
            return schema
        }
    }
}
