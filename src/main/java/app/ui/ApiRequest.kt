/*
 * Request value that turns its url into JSON format data with host, path, a query-free url and the
 * method, leaving body out.
 */
package app.ui

import android.net.Uri
import androidx.core.net.toUri
import org.json.JSONObject

internal data class ApiRequest(val url: String, val method: String, val body: String) :
    FormatDataProvider {
    /**
     * The URL is parsed once on first use without locking, so access from several threads at once
     * may parse it more than once.
     */
    val uriLazy = lazy(LazyThreadSafetyMode.NONE) { url.toUri() }

    val uri by uriLazy

    override fun getFormatData(): JSONObject {
        return JSONObject().apply {
            put("host", Uri.Builder().scheme(uri.scheme).authority(uri.authority).build())
            put("path", uri.path)
            put("url", Uri.Builder().scheme(uri.scheme).authority(uri.authority).path(uri.path).build())
            put("method", method)
        }
    }
}
