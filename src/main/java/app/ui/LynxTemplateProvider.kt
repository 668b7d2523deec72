/*
 * Loads images by passing URLs through unchanged while reporting where each one came from, and
 * times its own steps. loadImage resolves the URL and builds a prefetch request. The request is
 * sized from the caller's targetSize, or else from a preloaded size for the biz scene. It then
 * adds the three step durations to the PerfSession4. load reports the URL with a page name, asks
 * EcomImageUriResolver for a possibly rewritten URL and builds the request through a lazy factory.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Size

class LynxTemplateProvider(@JvmField val pageName: String) : Loader2 {
    override fun loadImage(
        originalUrl: String,
        context: Context,
        sourceType: ImageSourceType,
        targetSize: Pair<Int, Int>,
        instance: PerfSession4,
        attributes: Map<String, Any?>?,
        callback: BitmapCallback
    ) {
        val ecBizScene = attributes?.get("ec_biz_scene") as? String

        val t0 = SystemClock.elapsedRealtimeNanos()
        // resolveUrl here only reports the source and returns originalUrl, or null for a null
        // input.
        val finalUrl = resolveUrl(originalUrl, attributes)

        val t1 = SystemClock.elapsedRealtimeNanos()

        var preloadSize: Size? = null
        // A preloaded size is used only when there is a scene tag and the force-resize switch is
        // on.
        if (ecBizScene != null && LynxConfig.instance.enableLynxForceResize) {
            preloadSize = PreloadRegistry.getPreloadMap()[ecBizScene] as Size?
        }

        val request = ImageLoader11.newRequest(finalUrl)
        val t2 = SystemClock.elapsedRealtimeNanos()

        request.context = context

        // Priority: targetSize (passed) > preloadSize
        if (targetSize.first > 0 && targetSize.second > 0) {
            request.overrideWidth = targetSize.first
            request.overrideHeight = targetSize.second
        } else if (preloadSize != null) {
            request.overrideWidth = preloadSize.width
            request.overrideHeight = preloadSize.height
        }

        request.prefetchWithListener(BitmapTaskCallback(callback, 0))

        val t3 = SystemClock.elapsedRealtimeNanos()
        // Durations are in nanoseconds: URL resolve, request creation, then setup plus prefetch;
        // the last flag marks inline images.
        instance.accumulate(
            t1 - t0,
            t2 - t1,
            t3 - t2,
            sourceType == ImageSourceType.INLINE_IMAGE
        )
    }

    override fun onAttach() {
        // No-op
    }

    override fun cancel() {
        // No-op
    }

    override fun release() {
        // No-op
    }

    override fun load(url: Uri, attributes: Any?): ImageRequest3 {
        val urlString = url.toString()
        val startTime = SystemClock.elapsedRealtimeNanos()

        val reportParams = MapUtils.toMap(attributes)?.toMutableMap() ?: mutableMapOf()
        // A page_name already present in the attributes wins over this provider's own.
        if (reportParams["page_name"] == null) {
            reportParams["page_name"] = pageName
        }
        ImageLogCache.report(urlString, "lynx", reportParams)

        // Auto-resize is off for this path, so only caching and rewriting can change the URL.
        val resolvedUrl = EcomImageUriResolver.resolveUrlResult(urlString, false).url
        // When the resolver rewrote the URL, the new URL is reported too, with the same params.
        if (resolvedUrl != urlString) {
            ImageLogCache.report(resolvedUrl, "lynx", reportParams)
        }

        val log2 = SystemClock.elapsedRealtimeNanos()

        val lazyRequest = LazyFactory2.createLazy(ImageLoadRequestFactory(resolvedUrl))

        ImageRequestHelper2.trackRequest(lazyRequest)

        return (lazyRequest.value as ImageRequestCreator).create()
    }

    override fun resolveUrl(originalUrl: String?, attributes: Map<String, Any?>?): String? {
        if (originalUrl == null) {
            return null
        }
        val ecBizScene = attributes?.get("ec_biz_scene") as? String
        // Same precedence as in load: an explicit page_name attribute overrides the provider's
        // pageName.
        val currentPageName = (attributes?.get("page_name") as? String) ?: pageName
        val orderId = attributes?.get("order") as? String
        val dataSource = attributes?.get("data_source") as? String
        ImageSceneUtils.reportSource(originalUrl, ecBizScene, currentPageName, orderId, dataSource)
        return originalUrl
    }
}
