/*
 * Shared state for the music detail page's preload. It holds the current mcId, a cacheKey that
 * marks a preload as active, and futures with their memoized detail and list results. Fetch code
 * reads the disk cache under "<mcId>_detail" and "<mcId>_list" and falls back to the futures. This
 * object also sets the global cache size and maps failures to tagged error strings.
 */
package app.ui

import com.ss.android.ugc.aweme.music.cache.CacheManager
import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.model.MusicDetail
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException

object MusicDetailRouter {
    /**
     * A non-empty value enables both cache paths; empty makes loadList return null and makes the
     * detail fetch go to the network.
     */
    var cacheKey: String = ""
    var mcId: String? = null
    /**
     * Filled by preload code; a blocking get on either future is stored in detail or list so it
     * happens once.
     */
    var detailFuture: Future<MusicDetail>? = null
    var listFuture: Future<MusicAwemeList>? = null
    var detail: MusicDetail? = null
    var list: MusicAwemeList? = null

    init {
        // The setting defaults to 50, and only a positive value overrides
        // CacheManager.maxCacheCount.
        val cacheCount = SettingsManager2.getPrimaryProvider().getInt(31744, 50, "creative_tools_mdp_api_cache_count", true)
        if (cacheCount > 0) {
            CacheManager.maxCacheCount = cacheCount
        }
        MusicDetailProviderHolder.provider = MusicDetailProvider()
    }

    /**
     * Deletes both disk entries for the current mcId on a background executor and then clears the
     * in-memory preload state; mcId itself is kept.
     */
    fun clearCache() {
        mcId?.let { id ->
            val detailKey = id + "_detail"
            // The key is computed before dispatch, so the removal targets the mcId current at call
            // time.
            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.BACKGROUND, Runnable { CacheManager.remove(detailKey) })
            val listKey = id + "_list"
            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.BACKGROUND, Runnable { CacheManager.remove(listKey) })
        }
        cacheKey = ""
        detail = null
        detailFuture = null
        list = null
        listFuture = null
    }

    /**
     * The when branches are checked in order, so subclasses must precede their parents:
     * EOFException, SSLHandshakeException and ConnectException sit above the IOException branch,
     * and Gson's JsonSyntaxException above Gson's JsonParseException. For example, a
     * ConnectException yields "ConnectException[-10018]".
     */
    fun formatError(throwable: Throwable): String {
        return when (throwable) {
            is RegionHttpException -> "HttpException[${throwable.code()}][${throwable.message()}]"
            is EOFException -> "EOFException[-10010]"
            is IllegalArgumentException -> "IllegalArgumentException[-10011]"
            is JsonParseException -> "JSONParseException[-10012]"
            is com.google.gson.JsonSyntaxException -> "JsonSyntaxException[-10013]"
            is com.google.gson.JsonParseException -> "JsonParseException[-10015]"
            is JSONException -> "JSONException[-10016]"
            is SSLHandshakeException -> "SSLHandshakeException[-10017]"
            is ConnectException -> "ConnectException[-10018]"
            is ErrorCodeProvider -> {
                val errorCode = throwable.errorCode
                // Server exceptions also carry their message; other error-code holders give only
                // the code.
                if (throwable is ApiServerException2) "ApiServerException[$errorCode][${throwable.errorMsg}]"
                else "ApiException[$errorCode]"
            }
            is CronetIOException -> {
                val code = if (throwable.statusCode > 0) throwable.statusCode else throwable.cronetInternalErrorCode
                "CronetIOException[${throwable.statusCode}][${throwable.cronetInternalErrorCode}]"
            }
            is IOException -> {
                // Network-unavailable is split out inside the IOException branch, since its own
                // branch below would never be reached.
                if (throwable is NetworkUnavailableException) "NetworkNotAvailabeException[-10019]"
                else "IOException[-10014]"
            }
            else -> "UnknownError[-1]"
        }
    }

    /**
     * Reports the cause of an ExecutionException, such as one thrown by Future.get, rather than
     * the wrapper; without a cause it formats the throwable itself.
     */
    fun formatExecutionError(throwable: Throwable): String {
        if (throwable is ExecutionException) {
            val cause = throwable.cause
            if (cause != null) {
                formatError(cause).let { return it }
            }
        }
        return formatError(throwable)
    }

    /**
     * Unlike clearCache, this leaves cacheKey and the disk entries untouched.
     */
    fun resetFutures() {
        detailFuture = null
        listFuture = null
        detail = null
        list = null
    }

    /**
     * Mirrors the detail fetch, except that the disk read also needs CacheSwitch to be enabled.
     */
    fun loadList(): MusicAwemeList? {
        if (cacheKey.isEmpty()) return null
        val key = mcId + "_list"
        var cache: MusicAwemeList? = null
        var cacheHit = true

        if (MdpApiCacheTtl.getMdpApiCacheTtl() > 0L && CacheSwitch.isEnabled()) {
            cache = CacheManager.getCached(
                key, MdpApiCacheTtl.getMdpApiCacheTtl() * 1000,
                MusicListCacheEntryType().type, {}
            ) as MusicAwemeList?
        }

        // Fall back to the preloaded list when the disk cache has nothing
        if (cache == null) {
            // A failing future gives null rather than throwing.
            cache = try {
                if (list == null) {
                    list = listFuture?.get()
                }
                list
            } catch (e: Exception) {
                null
            }
            // As with the detail path, any disk miss counts as a cache miss even if the preloaded
            // list is found.
            cacheHit = false
        }

        if (CacheSwitch.isEnabled()) {
            val report = CacheHitReport("mdp_list", cacheHit)
            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.BACKGROUND, report)
        }
        return cache
    }
}
