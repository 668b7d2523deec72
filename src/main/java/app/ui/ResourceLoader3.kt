/*
 * Fetches a URL as a Lynx template and picks one of two paths by ByteArrayFlags.enableForest: a
 * GeckoGlobals.configHolder fetch with RequestParamsX, or an async IResourceServiceX fetch. Both
 * paths resolve the URL through ResourceServiceProvider, normalize it with UrlNormalizer, and wrap
 * the callback together with this loader.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.tiktok.forestx.RequestParamsX

class ResourceLoader3 : AbstractCallbackFetcher() {
    override fun fetch(callback: ResourceCallback3, url: String) {
        if (ByteArrayFlags.enableForest) {
            val herorowner = GeckoGlobals.configHolder
            val requestParams = RequestParamsX(ResourceScene.LYNX_TEMPLATE, ByteArray::class.java).apply {
                source = "HybridKit"
                // With noRedirect set, internal redirects are turned off on both paths.
                if (ByteArrayFlags.noRedirect) {
                    allowRedirectInternally = false
                }
            }
            val params = requestParams
            val resolveorused = ResourceServiceProvider.resolveUrl(null, params, url)
            val byteview = UrlNormalizer.normalize(resolveorused)
            val result = ResultCallbackHandler(this, callback)
            herorowner.fetch(byteview, requestParams, result)
            // Returns here so the service path below does not also run.
            return
        }
        val loader: IResourceServiceX? = ResourceServiceProvider.getService(null, false)
        if (loader == null) {
            // With no service, the callback fails through a posted runnable rather than a direct
            // call.
            FragmentCallbackRunner.post(FailureCallbackRunnable(callback, "ResourceLoader Not Found!"))
        } else {
            val params = (RequestParams(ResourceScene.LYNX_TEMPLATE)).apply {
                loadToMemory = true
                if (ByteArrayFlags.noRedirect) {
                    allowRedirectInternally = false
                }
                needLocalFile = false
            }
            val bytesdata = ResourceServiceProvider.resolveUrl(null, params, url)
            val normalizedurl = UrlNormalizer.normalize(bytesdata)
            // Records the caller's original URL only when resolving or normalizing changed it.
            if (normalizedurl != url) {
                params.customParams["resource_url"] = url
            }

            loader.fetchResourceAsyncIfNeed(normalizedurl, params, BytesCallbackHandler(this, callback))
        }
    }
}
