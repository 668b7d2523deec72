/*
 * Reports the outcome of a kit view's pre-render into the shared loader and cache. The flags are
 * set on the loader, the status goes to the cache, and the result goes through the loader's
 * onPreloadResult on the UI thread. onPageStart clears the failure flag, so a later
 * onLoadErrorInfo sets it again, and the following onRender then skips reporting success.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridAsyncSparkLoader

class PreRenderLoadListener(
    private val mAdHybridAsyncSparkLoader: AdHybridAsyncSparkLoader,
    private val sparkConfig: LynxCardConfig?,
    private val sparkCache: AdSparkCache
) :
    AbsKitHandler() {
    override fun onRender(view: KitView<*>) {
        // Guard keeps a render that follows an error from overwriting FAILED with SUCCEED and from
        // sending a second result.
        if (!mAdHybridAsyncSparkLoader.isPreRenderLoadFailed) {
            mAdHybridAsyncSparkLoader.preloadSuccess = true
            sparkCache.sparkPreloadStatus = SparkPreloadStatus.SUCCEED
            mAdHybridAsyncSparkLoader.runOnUiThread {
                // Success passes the view with a null error. The failure path passes null with the
                // reason.
                mAdHybridAsyncSparkLoader.onPreloadResult.invoke(view, null)
            }
        }
        // Runs whether or not the failure flag was set.
        createdSource.createdSource(AdHybridAsyncSparkLoader.tag)
    }

    override fun onLoadErrorInfo(view: KitView<*>, url: String?, reason: LoadError) {
        sparkCache.sparkPreloadStatus = SparkPreloadStatus.FAILED
        mAdHybridAsyncSparkLoader.isPreRenderLoadFailed = true
        mAdHybridAsyncSparkLoader.preRenderLoadFailedReason = reason
        mAdHybridAsyncSparkLoader.preloadSuccess = false
        mAdHybridAsyncSparkLoader.runOnUiThread {
            mAdHybridAsyncSparkLoader.onPreloadResult.invoke(null, reason)
        }

    }

    override fun onPageStart(view: KitView<*>, url: String?) {
        mAdHybridAsyncSparkLoader.isPreRenderLoadFailed = false
        mAdHybridAsyncSparkLoader.preRenderLoadFailedReason = null
        AdSparkHybridFactory.createdSource(
            view,
            sparkConfig?.bundle,
            sparkConfig?.extra
        )
    }

    override fun onPageEvent(event: EventType) {
        // Any page event marks the cache SUCCEED, even after an earlier FAILED.
        sparkCache.sparkPreloadStatus = SparkPreloadStatus.SUCCEED
    }
}
