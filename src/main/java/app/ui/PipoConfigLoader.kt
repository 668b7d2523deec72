/*
 * Loads a prefetch config for a channel and bundle. It tries a cached entry first, then the bundle
 * file in the local Gecko directory, then a copy fetched from a CDN URL built from the page uri's
 * url query parameter. Results are kept per channel/bundle key in a concurrent map. Lookups read
 * the map without a lock; a miss re-checks and loads inside synchronized(this), so concurrent
 * callers for one missing key load it once. Local entries never expire, while CDN entries expire
 * and are skipped once the local file appears. Each step reports a success with elapsed time, or a
 * failure code, through the reporter.
 */
package app.ui

import android.net.Uri
import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pipo.hybrid.prefetch.PipoPrefetchConfig
import com.tiktok.forestx.RequestParamsX
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class PipoConfigLoader(reporter: PipoLoadReporter) : PrefetchConfigProvider {
    val reporter: LoadEventReporter = reporter
    /**
     * Keyed by channel and bundle. An entry stays until a later load for the same key overwrites
     * it; findCached only skips stale entries and never removes them.
     */
    val entries = ConcurrentHashMap<CacheKey12, PrefetchEntry>()

    /**
     * Returns null when the directory cannot be resolved or is empty, or when both local and CDN
     * loading fail. Failures in the helpers are reported there, not rethrown.
     */
    override fun loadConfig(uri: Uri, channel: String, bundle: String): PipoPrefetchConfig? {
        // This timestamp is passed to every helper, so each reported duration covers the whole
        // call, including the cache lookup.
        val start = System.currentTimeMillis()
        val params = JSONObject().also {
            it.put("channel", channel)
            it.put("bundle", bundle)
        }
        reporter.reportStart("load_config", null)
        val accessor = GeckoAccessor(
            PipoServices.appContext().applicationContext,
            GeckoOfflineUpdater.getCurrentChannel()
        )
        // Any throwable from the Gecko lookup is reported and then handled the same as a missing
        // directory.
        val dir = try {
            accessor.load(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(channel).append(File.separator).append(bundle)))
        } catch (t: Throwable) {
            ErrorReporter22.report(t)
            reporter.reportError("load_config", t, null)
            null
        }
        if (dir == null) {
            reporter.reportFailure(
                "load_config",
                PrefetchErrorCode.LOAD_CONFIG_DIR_NULL,
                params
            )
            return null
        }
        // The version is the path segment that follows the channel name
        val version = try {
            val idx = dir.indexOf(channel)
            if (idx >= 0) {
                // This start is a local index that shadows the timestamp only inside this block;
                // the calls below still receive the timestamp. The first occurrence of channel is
                // used. For example, with channel "c" and dir "x/c/42/b" the segment runs from
                // index 4 to the next slash, giving "42". Without a following slash, version is
                // null.
                val start = idx + channel.length + 1
                val end = dir.indexOf("/", start)
                if (end >= 0) dir.substring(start, end) else null
            } else {
                null
            }
        } catch (t: Throwable) {
            ErrorReporter22.report(t)
            reporter.reportError("load_config", t, null)
            null
        }
        // An empty path is reported with the same code as a null one.
        if (dir.isEmpty()) {
            reporter.reportFailure(
                "load_config",
                PrefetchErrorCode.LOAD_CONFIG_DIR_NULL,
                params
            )
            return null
        }
        val key = CacheKey12(channel, bundle)
        // Fast path without the lock; a hit returns the cached config directly.
        val cached = findCached(key, dir, version, start, params)
        if (cached != null) {
            return cached.config
        }
        // Checking again under the lock keeps a second caller from repeating a load that finished
        // while it waited.
        synchronized(this) {
            val again = findCached(key, dir, version, start, params)
            if (again != null) {
                return again.config
            }
            // Local loading is tried before the CDN. If both return null, nothing is cached, so
            // the next call tries again.
            val entry = loadFromLocal(dir, version, params, start)
                ?: loadFromCdn(channel, bundle, version, uri, start, params)
                ?: return null
            entries[key] = entry
            return entry.config
        }
    }

    fun findCached(
        key: CacheKey12,
        dir: String,
        version: String?,
        start: Long,
        params: JSONObject
    ): PrefetchEntry? {
        val entry = entries[key] ?: return null
        // A CDN copy is no longer used once the local bundle file exists
        if (entry.source == PrefetchSource.CDN && LocalFile(dir).exists()) {
            return null
        }
        // Versions must match exactly, and two nulls count as a match. LOCAL entries skip the
        // expiry test. For example, a CDN entry loaded at time t has expireAt t+21600000: it still
        // hits at t+21600000 and misses one millisecond later.
        if (version == entry.version && (
                    entry.source != PrefetchSource.CDN ||
                            entry.expireAt == Long.MAX_VALUE ||
                            System.currentTimeMillis() <= entry.expireAt
                    )
        ) {
            params.put("hit_cache", 1)
            reporter.reportSuccess(
                System.currentTimeMillis() - start,
                "load_config",
                params
            )
            return entry
        }
        return null
    }

    /**
     * Fetches synchronously through ForestX or Forest depending on ByteArrayFlags.useForestX. Both
     * request the same channel and bundle with waitGeckoUpdate set. A null response and an
     * unsuccessful one are reported with separate codes. Any exception, including one from reading
     * or parsing, is reported as LOAD_CONFIG_CDN_EXCEPTION together with its message.
     */
    fun loadFromCdn(
        channel: String,
        bundle: String,
        version: String?,
        uri: Uri,
        start: Long,
        params: JSONObject
    ): PrefetchEntry? {
        try {
            val cdnUrl = buildCdnUrl(uri, channel, bundle)
            if (cdnUrl == null) {
                reporter.reportFailure(
                    "load_config",
                    PrefetchErrorCode.LOAD_CONFIG_CDN_URL_NULL,
                    params
                )
                return null
            }
            val file = if (ByteArrayFlags.useForestX) {
                val holder =
                    GeckoOfflineUpdater.resourceHolder.value as ConfigHolder10
                val request = RequestParamsX().apply {
                    this.channel = channel
                    this.bundle = bundle
                    this.waitGeckoUpdate = true
                }
                val response = holder.fetchSync(cdnUrl, request)?.response
                if (response == null) {
                    reporter.reportFailure(
                        "load_config",
                        PrefetchErrorCode.LOAD_CONFIG_CDN_RESPONSE_NULL,
                        params
                    )
                    return null
                }
                if (!response.isSuccess) {
                    reporter.reportFailure(
                        "load_config",
                        PrefetchErrorCode.LOAD_CONFIG_CDN_RESPONSE_FAILED,
                        params
                    )
                    return null
                }
                response.file
            } else {
                val forest = GeckoOfflineUpdater.forestLazy.value as Forest
                val request = RequestParams().apply {
                    this.channel = channel
                    this.bundle = bundle
                    this.waitGeckoUpdate = true
                }
                val response = forest.createSyncRequest(cdnUrl, request)?.response
                if (response == null) {
                    reporter.reportFailure(
                        "load_config",
                        PrefetchErrorCode.LOAD_CONFIG_CDN_RESPONSE_NULL,
                        params
                    )
                    return null
                }
                if (!response.success) {
                    reporter.reportFailure(
                        "load_config",
                        PrefetchErrorCode.LOAD_CONFIG_CDN_RESPONSE_FAILED,
                        params
                    )
                    return null
                }
                SyncResponse.extractFile(response)
            }
            // The file may be null here, in which case null text goes to the parser. Whatever
            // config the parser returns, including null, is wrapped and then cached by loadConfig.
            val text = file?.readText(Charsets.UTF_8)
            val config: PipoPrefetchConfig? = GsonHelper2.fromJson(text, PipoPrefetchConfig::class.java)
            params.put("load_from", "cdn")
            reporter.reportSuccess(System.currentTimeMillis() - start, "load_config", params)
            return PrefetchEntry(
                config,
                PrefetchSource.CDN,
                version,
                // expires after six hours
                System.currentTimeMillis() + 21600000L
            )
        } catch (e: Exception) {
            ErrorReporter22.report(e)
            params.put("message", e.message)
            reporter.reportFailure("load_config", PrefetchErrorCode.LOAD_CONFIG_CDN_EXCEPTION, params)
            return null
        }
    }

    /**
     * Keeps the url parameter up to and including the first "/channel/" and appends the bundle
     * name. For example, "a/c/old.json" with channel "c" and bundle "b.json" gives "a/c/b.json".
     * Returns null if the parameter is missing or empty, if the prefix is absent, or if anything
     * throws.
     */
    fun buildCdnUrl(uri: Uri, channel: String, bundle: String): String? {
        try {
            val prefix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('/').append(channel).append('/'))
            val url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
            if (url.isNullOrEmpty()) return null
            val startIdx = url.indexOf(prefix)
            if (startIdx == -1) return null
            val endIdx = startIdx + prefix.length
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url.substring(0, endIdx)).append(bundle) )
        } catch (t: Throwable) {
            ErrorReporter22.report(t)
            reporter.reportError("load_config", t, null)
            return null
        }
    }

    /**
     * Treats dir as the path of the bundle file itself. A missing file is classified by its
     * parent: no parent gives DIR_INVALID, a missing parent gives DIR_NOT_EXIST, and otherwise
     * BUNDLE_FILE_NOT_EXIST.
     */
    fun loadFromLocal(
        dir: String,
        version: String?,
        params: JSONObject,
        start: Long
    ): PrefetchEntry? {
        try {
            val file = LocalFile(dir)
            if (!file.exists()) {
                val parent = file.parentFile
                when {
                    parent == null -> {
                        reporter.reportFailure(
                            "load_config",
                            PrefetchErrorCode.LOAD_CONFIG_DIR_INVALID,
                            params
                        )
                    }

                    !parent.exists() -> {
                        reporter.reportFailure(
                            "load_config",
                            PrefetchErrorCode.LOAD_CONFIG_DIR_NOT_EXIST,
                            params
                        )
                    }

                    else -> {
                        reporter.reportFailure(
                            "load_config",
                            PrefetchErrorCode.LOAD_CONFIG_BUNDLE_FILE_NOT_EXIST,
                            params
                        )
                    }
                }
                return null
            }
            val input = CacheFileInputStream(file.absolutePath)
            // The use block closes the reader, and with it the stream, even if reading fails.
            val text = BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use {
                StreamUtils3.readAll(it)
            }
            val config: PipoPrefetchConfig? = GsonHelper2.fromJson(text, PipoPrefetchConfig::class.java)
            params.put("load_from", "gecko")
            reporter.reportSuccess(System.currentTimeMillis() - start, "load_config", params)
            // Long.MAX_VALUE marks the entry as never expiring, matching the check findCached
            // applies.
            return PrefetchEntry(config, PrefetchSource.LOCAL, version, Long.MAX_VALUE)
        } catch (e: Exception) {
            ErrorReporter22.report(e)
            params.put("message", e.message)
            reporter.reportFailure(
                "load_config",
                PrefetchErrorCode.LOAD_CONFIG_BUNDLE_FILE_EXCEPTION,
                params
            )
            return null
        }
    }

}
