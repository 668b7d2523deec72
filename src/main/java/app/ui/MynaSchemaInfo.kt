/*
 * Parses a schema string that must have the scheme "aweme" and the host "myna". It copies the
 * query parameters into an ordered map, exposed as the read-only Map view queryParams, and sets
 * biz and url from the "biz" and "url" parameters. All parsing runs once in init, and a wrong
 * scheme or host makes the constructor throw IllegalArgumentException.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

data class MynaSchemaInfo(
    val schema: String,
) {
    private val params = LinkedHashMap<String, String>()
    val queryParams: Map<String, String>  = params
    lateinit var biz: String
    lateinit var url: String

    init {
        // Parse the raw schema; if parsing throws, schemaUri is null and biz and url stay unset, so
        // reading them throws.
        val schemaUri = runCatching {
            UriProtector.parse(schema)
        }.getOrNull()

        schemaUri?.let {
            val scheme = schemaUri.scheme
            val host = schemaUri.host
            if (scheme != "aweme" || host != "myna") {
                throw IllegalArgumentException(
                    "Invalid schema: expected aweme://myna, got ${
                        if (schemaUri != Uri.EMPTY) "${scheme ?: "null"}://${host ?: "null"}"
                        else "empty or malformed URI"
                    }"
                )
            }

            params.clear()
            UriProtector.getQueryParameterNames(schemaUri).forEach { key ->
                params[key] = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(schemaUri, key) ?: ""
            }

            // A missing or empty parameter gives an empty string, so biz and url are set whenever
            // parsing succeeds.
            biz = params["biz"].takeIf { !it.isNullOrEmpty() } ?: ""
            url = params["url"].takeIf { !it.isNullOrEmpty() } ?: ""
        }
    }
}
