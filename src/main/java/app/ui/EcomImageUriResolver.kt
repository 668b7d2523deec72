/*
 * Turns an image URL string or Uri into a result holding an address to load and optional config
 * models, using a key from ImageCacheUtils.lookup when it finds one. Both entry points first run
 * two one-time initializers, each guarded by an atomic flag and a lock on EcomArchServiceImpl's
 * class object. On a cache miss the path goes to ImageStrategyPipeline.schedule and the caller
 * gets its input back unchanged. The Uri variant also logs a network start event tagged with the
 * current page.
 */
package app.ui

import android.net.Uri
import com.bytedance.retrofit2.SsHttpCall
import com.ss.android.ugc.aweme.ecommerce.service.EcomArchServiceImpl
import java.util.concurrent.atomic.AtomicBoolean

object EcomImageUriResolver {

    /**
     * Set to true once ensureCacheInitialized has run its setup; nothing here resets it.
     */
    @JvmField
    val cacheInitialized = AtomicBoolean(false)

    @JvmField
    val priorityInitialized = AtomicBoolean(false)

    /**
     * 根据 URL 决议返回对应的 URL 和配置.
     *
     * @param url              原始 URL
     * @param autoResizeEnabled 是否启用自适应缩放
     */
    @JvmStatic
    fun resolveUrl(url: String, autoResizeEnabled: Boolean): EcomImageUrlResult {
        // Both initializers run on every call, but after the first call each returns at its
        // lock-free flag check.
        ensureCacheInitialized()
        ensurePriorityInitialized()

        val pipeline = ImageStrategyPipeline.instance
        val uri = UriUtils4.parse(url)
        val cached = ImageCacheUtils.lookup(uri)

        if (cached != null) {
            // Cache hit: the pipeline builds the full result, including config models, from the
            // cached key.
            return pipeline.resolveCached(cached, autoResizeEnabled)
        }

        // Not cached, schedule calculation
        val path = uri.path
        if (path != null) {
            // The string form is passed as a lambda so it is only built when the pipeline asks for
            // it; this request still gets the original url with null configs.
            ImageStrategyPipeline.schedule(path, { uri.toString() }, autoResizeEnabled)
            return EcomImageUrlResult(url, null, null)
        }

        return EcomImageUrlResult(url)
    }

    /**
     * 根据 Uri 决议返回对应的 Uri 和配置.
     *
     * @param uri              原始 Uri
     * @param autoResizeEnabled 是否启用自适应缩放
     */
    @JvmStatic
    fun resolveUri(uri: Uri, autoResizeEnabled: Boolean): EcomImageUriResult {
        ensureCacheInitialized()
        ensurePriorityInitialized()

        val pipeline = ImageStrategyPipeline.instance
        val cacheKey = ImageCacheUtils.lookup(uri)

        if (cacheKey != null) {
            val resolved = pipeline.resolveCached(cacheKey, autoResizeEnabled)
            // The resolved string is parsed back into a Uri, so both entry points return the same
            // address and configs for a cached key.
            return EcomImageUriResult(UriUtils4.parse(resolved.url), resolved.imageXConfig, resolved.adaptConfig)
        }

        // Not cached, schedule calculation
        val uriPath = uri.path
        if (uriPath != null) {
            ImageStrategyPipeline.schedule(uriPath, { uri.toString() }, autoResizeEnabled)
        }

        val uriToPreload = uri.toString()
        if (uriToPreload != null) {
            // An empty string stands in when no current page can be resolved.
            val pageBtm = PageBtmResolver.resolveCurrentPage() ?: ""
            ImageLogCache.logEvent("network_start_btm" to pageBtm, uriToPreload, "log")
        }

        return EcomImageUriResult(uri)
    }

    @JvmStatic
    fun ensureCacheInitialized() {
        // Double-checked locking: the first read skips the lock once the flag is set, and the read
        // inside the lock stops two threads from both running setup.
        if (cacheInitialized.get()) return

        synchronized(EcomArchServiceImpl::class.java) {
            if (cacheInitialized.get()) return

            if (cacheInitialized.compareAndSet(false, true)) {
                // The value is read and discarded, so only what its getter does matters; this
                // happens before the preload handler is registered.
                ImageRequestHelper2.defaultUri
                ImageLoadScheduler.register(PreloadHandler.instance)
            }
        }
    }

    /**
     * 初始化请求优先级策略
     */
    @JvmStatic
    fun ensurePriorityInitialized() {
        // Same double-checked pattern as ensureCacheInitialized, on the same lock object.
        if (priorityInitialized.get()) return
        synchronized(EcomArchServiceImpl::class.java) {
            if (priorityInitialized.get()) return
            if (priorityInitialized.compareAndSet(false, true)) {
                // The switches are read only on the first call, so turning one on later does not
                // install the policy.
                if (EcomPriorityConfig.priorityData.enable || WeakNetworkManager.config.priorityOptimizeSwitch > 0) {
                    SsHttpCall.setPriorityControl(WeakNetworkPriorityPolicy.instance)
                }
            }
        }
    }

    /**
     * Alias for [resolveUri].
     */
    fun resolveUriResult(autoResizeEnabled: Boolean, uri: Uri): EcomImageUriResult = resolveUri(uri, autoResizeEnabled)

    /**
     * Alias for [resolveUrl].
     */
    fun resolveUrlResult(url: String, autoResizeEnabled: Boolean): EcomImageUrlResult = resolveUrl(url, autoResizeEnabled)
}
