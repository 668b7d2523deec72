/*
 * Builds the data for a desktop shortcut to the current minis: an icon URL, a shortcut id from the
 * client key, and a launch URL rebuilt from the recent schema data. invokeToAddShortcut asks a
 * pluggable LauncherShortcutChecker to add the shortcut. Every value is read from
 * MinisRecentInstances, so results follow whichever minis was recorded last.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams
import java.net.URLEncoder

object MinisShortcutUtils {
    @JvmField
    val executor: Lazy<LauncherShortcutChecker?> = lazy {
        pluggableImpl<LauncherShortcutChecker>()
    }

    fun getMinisIconUrl(): String {
        // A missing meta or icon URL gives an empty string.
        val iconUrl = MinisRecentInstances.currentMinisMeta?.iconUrl ?: ""
        "getMinisIconUrl, iconUrl:$iconUrl"
        return iconUrl
    }

    fun getSchemaUrlWithOutSchema(): String {
        val schemaData = MinisRecentInstances.currentSchemaData
        val schemaUrl = schemaData?.schemaUrl ?: ""
        val parsedUri: String = if (schemaData != null) {
            var cleanedUrl: String? = schemaData.schemaUrl
            val keptQueryKeys = emptyList<String>()
            if (!cleanedUrl.isNullOrEmpty()) {
                try {
                    val originalUri = UriProtector.parse(cleanedUrl)
                    val cleanBuilder = Uri.Builder()
                        .scheme(originalUri.scheme)
                        .authority(originalUri.authority)
                        .path(originalUri.path)
                    keptQueryKeys.forEach { key ->
                        val queryString = originalUri.getQueryParameter(key)
                        if (queryString != null) {
                            cleanBuilder.appendQueryParameter(key, queryString)
                        }
                    }
                    originalUri.fragment?.takeIf { it.isNotEmpty() }?.let { fragment ->
                        cleanBuilder.fragment(fragment)
                    }
                    cleanedUrl = cleanBuilder.build().toString()
                } catch (e: Exception) {
                    // keeps the original url when it cannot be rebuilt
                }
            }
            // If parsing threw, the original URL with its query is still processed here. A null or
            // empty URL skips the steps below.
            if (!cleanedUrl.isNullOrEmpty()) {
                val tiktokMinisParams = schemaData.tiktokMinisParams
                val minisQueryParams = tiktokMinisParams?.let {
                    TiktokMinisQueryParams(
                        it.ttmgInitModule,
                        it.enterFrom,
                        it.minisName,
                        it.minisIconUrl,
                        it.minisCategory,
                        it.logExtra,
                        it.adSignalParams
                    )
                } ?: TiktokMinisQueryParams(null, null, null, null, null, null, null)
                // The entry source is forced to "desktop_shortcut", and the log and ad fields are
                // cleared before serializing.
                minisQueryParams.enterFrom = "desktop_shortcut"
                minisQueryParams.logExtra = null
                minisQueryParams.adSignalParams = null
                val json = GsonHelper.toJson(minisQueryParams)
                val encodedParams = if (StringParser.isNotEmpty(json)) {
                    try {
                        // The JSON is UTF-8 URL-encoded. If encoding throws, the raw JSON is
                        // appended instead.
                        URLEncoder.encode(json, "UTF-8")
                    } catch (e: Exception) {
                        json
                    }
                } else {
                    null
                }
                if (encodedParams != null) {
                    cleanedUrl = InternalTokenHelper.appendQueryParam(cleanedUrl, "_tiktok_minis_params", encodedParams)
                    "getUrlWithoutThirdPartyParams, url:$cleanedUrl"
                }
                val removedPath = schemaData.pathWithOutParams
                if (removedPath != null && cleanedUrl != null && removedPath.isNotEmpty()) {
                    val pair: Pair<String, String> = if (cleanedUrl.contains("?")) {
                        val parts = cleanedUrl.split("?", limit = 2)
                        Pair(ListProtector.get(parts, 0), ListProtector.get(parts, 1))
                    } else {
                        Pair(cleanedUrl, "")
                    }
                    val (urlWithoutQuery, query) = pair
                    val pathRegex = Regex("/$removedPath(?=/|$)")
                    cleanedUrl = urlWithoutQuery.replace(pathRegex, "")
                    if (query.isNotEmpty()) {
                        cleanedUrl += "?$query"
                    }
                }
            }
            // A null URL is returned as an empty string.
            cleanedUrl ?: ""
        } else {
            ""
        }
        "getSchemaUrlWithOutSchema, schemaUrl:$schemaUrl, targetUrl:$parsedUri"
        return parsedUri
    }

    fun getShortcutId(): String {
        // A missing client key gives "tiktok_minis_". MinisShortcutHelper compares pinned
        // shortcuts against this id.
        val shortId = "tiktok_minis_${MinisRecentInstances.getCurrentClientKey() ?: ""}"
        "getSchemaUrlWithOutSchema, shortId:$shortId"
        return shortId
    }

    fun invokeToAddShortcut(activity: Activity, callback: (Boolean) -> Unit) {
        "invokeToAddShortcut, executor:${executor.value}, activity:$activity"
        // The result from the checker is passed straight to the callback.
        executor.value?.requestShortcut(activity, "minigame") { callback(it) }
    }
}
