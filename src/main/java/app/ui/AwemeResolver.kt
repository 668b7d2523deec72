/*
 * Resolves an Aweme for a page, first from in-memory services and otherwise from JSON supplied by
 * the caller, and reports the path used as a ResolveSource. resolveAweme chooses the raw-ad or
 * plain lookup depending on whether raw ad JSON was given; on a miss it parses defaultJson,
 * attaches parsed raw ad data, and starts a background caching task. resolveDetailAweme marks the
 * view model as started, tries the detail load service, and on a miss hands loading to
 * LoadAwemeCoroutine with the view model, returning null with PRELOADER.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.IVideoDetailLoadService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.JsonParseUtils

object AwemeResolver {
    /**
     * A null intent and any exception thrown while reading the extra both yield null.
     */
    fun getStringExtraSafe(intent: Intent?, key: String?): String? {
        if (intent == null) {
            return null
        }
        return try {
            intent.getStringExtra(key)
        } catch (e: Exception) {
            null
        }
    }

    fun resolveAweme(rawAwemeJson: String?, awemeId: String, defaultJson: String): Pair<Aweme?, ResolveSource> {
        // 1. Check inner cache (IAwemeService)
        var aweme: Aweme?
        val source: ResolveSource
        // A literal "{}" is treated the same as absent raw JSON and uses the plain lookup.
        if (rawAwemeJson != null && rawAwemeJson != "{}") {
            val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
            aweme = awemeService.getRawAdAwemeById(awemeId)
        } else {
            val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
            aweme = awemeService.getAwemeById(awemeId)
        }

        if (aweme != null) {
            source = ResolveSource.INNER_CACHE
        } else {
            // 2. Parse from defaultJson
            aweme = GsonHelper2.fromJson(defaultJson, Aweme::class.java)

            // 3. Raw ad data
            var rawAd: AwemeRawAd? = null
            try {
                // A parse failure is reported and treated as having no raw ad.
                rawAd = JsonParseUtils.parseObject(AwemeRawAd::class.java, rawAwemeJson) as AwemeRawAd?
            } catch (e: Exception) {
                ErrorReporter19.report(e)
            }

            // Raw ad data is attached only if it carries an ad id and defaultJson parsed to a
            // non-null Aweme.
            if (rawAd != null && rawAd.getAdId() != null && aweme != null) {
                aweme.setAwemeRawAd(rawAd)
                if (aweme.getAwemeRawAd() != null) {
                    aweme.setAd(true)
                }
            }

            if (aweme != null) {
                val IO = Dispatchers2.ioDispatcher
                val create = CoroutineScopeFactory.create(IO)
                // Caching runs on the IO dispatcher; this method returns without waiting for it.
                CoroutineLauncher4.launch(create, null, null, VideoFeedAwemeCacheTask(aweme, null), 3)
            }
            // SCHEMA is returned even when defaultJson parsed to null.
            source = ResolveSource.SCHEMA
        }
        return Pair(aweme, source)
    }

    fun resolveDetailAweme(viewModel: ECAwemeListModel, awemeId: String, defaultJson: String): Pair<Aweme?, ResolveSource> {
        // Set before any branch, including the empty-id path.
        viewModel.detailLoadStarted = true
        var aweme: Aweme?
        var source: ResolveSource
        // An empty id triggers neither a lookup nor a load and returns null with PRELOADER.
        if (awemeId.isEmpty()) {
            aweme = null
            source = ResolveSource.PRELOADER
        } else {
            val service: IVideoDetailLoadService? = VideoDetailLoadServiceHolder.getService()
            val detailAweme = if (service != null) service.getDetailAweme(awemeId) else null
            if (detailAweme != null) {
                aweme = detailAweme
                source = ResolveSource.INNER_CACHE
            } else {
                val dispatcher = DispatcherHolder2.defaultPool
                val create = CoroutineScopeFactory.create(dispatcher)
                // Launched on the default pool and not awaited, so the caller gets null
                // immediately.
                CoroutineLauncher4.launch(create, null, null, LoadAwemeCoroutine(defaultJson, viewModel, null), 3)
                aweme = null
                source = ResolveSource.PRELOADER
            }
        }
        return Pair(aweme, source)
    }
}
