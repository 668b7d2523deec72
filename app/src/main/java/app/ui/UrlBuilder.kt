package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.model.UrlModel
import org.json.JSONObject

/**
 * Builds URLs and routes: a request's full URL (the app API's host, its path and params), a URL
 * model of one URL, a schema URL with query params, and an in-app route of a schema URL with its
 * params. (`SchemaRouter` stands for it, see README's names table.)
 */
object UrlBuilder {

    @JvmStatic
    fun buildUrl(request: RequestConfig<*>): String = appendQueryParams(Api.API_HOST + request.path, request.params).toString()

    @JvmStatic
    fun buildUrl(url: String, params: Map<String, *>?): String = appendQueryParams(url, params).toString()

    /** A URL model holding the one URL; null for a null or empty URL. */
    @JvmStatic
    fun build(url: String?): UrlModel? {
        if (url.isNullOrEmpty()) return null
        return UrlModel().apply {
            uri = url
            urlList = listOf(url)
        }
    }

    /** The URL with each param that has a value added to its query; a map value goes as JSON. */
    @JvmStatic
    fun appendQueryParams(url: String, params: Map<String, *>?): Uri.Builder {
        val builder = Uri.parse(url).buildUpon()
        params?.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, paramValue(value)) }
        return builder
    }

    @JvmStatic
    fun buildUri(url: String, params: Map<String, *>?): Uri.Builder = appendQueryParams(url, params)

    @JvmStatic
    fun buildUrlWithParams(url: String, params: Map<String, *>?): Uri.Builder = appendQueryParams(url, params)

    @JvmStatic
    fun newBuilder(url: String, params: Map<String, *>?): Uri.Builder = appendQueryParams(url, params)

    @JvmStatic
    fun builder(url: String, params: Map<String, *>?): Uri.Builder = appendQueryParams(url, params)

    @JvmStatic
    fun forUrl(url: String, params: Map<String, *>?): Uri.Builder = appendQueryParams(url, params)

    /**
     * The in-app route of the URL with the params added to it. interceptHandler asks that a
     * handler may take the route first; the callers pass false.
     */
    @JvmStatic
    fun buildRoute(context: Context, url: String, urlMap: Map<String, *>?, interceptHandler: Boolean): SmartRoute {
        val route = SmartRouter.buildRoute(context, url)
        urlMap?.forEach { (key, value) -> if (value != null) route.withParam(key, paramValue(value)) }
        return route
    }

    @JvmStatic
    fun build(context: Context, url: String, urlMap: Map<String, *>?, interceptHandler: Boolean): SmartRoute =
        buildRoute(context, url, urlMap, interceptHandler)

    @JvmStatic
    fun create(context: Context, url: String, urlMap: Map<String, *>?, interceptHandler: Boolean): SmartRoute =
        buildRoute(context, url, urlMap, interceptHandler)

    @JvmStatic
    fun route(context: Context, url: String, urlMap: Map<String, *>?, interceptHandler: Boolean): SmartRoute =
        buildRoute(context, url, urlMap, interceptHandler)

    /** Opens the URL's page; false when no page of the app answers it. */
    @JvmStatic
    fun open(context: Context, url: String): Boolean = SmartRouter.buildRoute(context, url).open()

    @JvmStatic
    fun open(context: Context, uri: Uri): Boolean = open(context, uri.toString())

    private fun paramValue(value: Any): String = if (value is Map<*, *>) JSONObject(value).toString() else value.toString()
}
