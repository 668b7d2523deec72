package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

object PreloadOptimizer {
    @JvmField
    var preloadChecked = false

    /**
     * Each flag is set once, before its preload starts, so PreloadInitTask does not start that
     * preload twice.
     */
    @JvmField
    var webPreloadStarted = false

    @JvmField
    var geckoPreloadStarted = false

    @JvmField
    val matchCache = HashMap<String, Boolean>()

    /**
     * null or any unlisted mode maps to "no_opt".
     */
    fun getOptModeName(preloadType: Int?): String {
        return when (preloadType) {
            1 -> "pre_create"
            2 -> "pre_render"
            4 -> "reuse"
            else -> "no_opt"
        }
    }

    fun Uri.filterQueryParams(params: List<String>): Uri {
        if (!isHierarchical) return this

        val uriBuilder = buildUpon().clearQuery()
        for (name in UriProtector.getQueryParameterNames(this)) {
            if (name in params) {
                for (value in UriProtector.getQueryParameters(this, name)) {
                    uriBuilder.appendQueryParameter(name, value)
                }
            }
        }

        return uriBuilder.build()
    }

    /**
     * Checks whether "string1" and "string2" match after these processes:
     * 1. Parse "string1" and "string2" as a uri uriA and uriB respectively, and
     *    extract the value of query param "url" from uriA and uriB.
     * 2. Parse the value of query param "url" from uriA and uriB as a uri uriC and uriD.
     * 3. Transform uriC and uriD to uriE and uriF, keeping only the query params that must be checked.
     * 4. Check whether uriE equals uriF.
     */
    fun isSameFilteredUrl(string1: String, string2: String): Boolean {
        // Strings that can't be parsed are treated as null
        val uri1 = runCatching { UriProtector.parse(string1) }.getOrNull()
        val uri2 = runCatching { UriProtector.parse(string2) }.getOrNull()

        val url1 = uri1?.getQueryParameter("url")
        val url2 = uri2?.getQueryParameter("url")
        val url1Uri = runCatching { UriProtector.parse(url1) }.getOrNull()
        val url2Uri = runCatching { UriProtector.parse(url2) }.getOrNull()

        // Uri equality compares the string form, so the same params in another order do not match.
        // If both sides end up null, for example neither input has a "url" param, this returns
        // true.
        return url1Uri?.filterQueryParams(IncentiveSparkOptimization.model.reuseMatcherOptConfig.reuseMatcherMustCheckParams) ==
                url2Uri?.filterQueryParams(IncentiveSparkOptimization.model.reuseMatcherOptConfig.reuseMatcherMustCheckParams)
    }
}
