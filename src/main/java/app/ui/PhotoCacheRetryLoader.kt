/*
 * Looks a post up by awemeId through the aweme service and, once it has a non-empty image list,
 * pushes that data into the component's adapter, indicators and host state. If no images are
 * found, it schedules a copy of itself on the view pager 500 ms later. Each pending retry is
 * stored in component.autoSlideTask, and success clears that field, so the component refers to the
 * most recently scheduled attempt.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * retryCount is the number of attempts made before this one; a loader built with 0 runs at most
 * ten times, with counts 0 through 9, about 4.5 s of delays in total.
 */
class PhotoCacheRetryLoader(private val awemeId: String, private val component: PostModePhotosComponent, private val retryCount: Int): Runnable {

    fun loadFromCache() {
        val awemeService = pluggableSpi(IAwemeService::class.java)
        if (awemeService != null) {
            val aweme = awemeService.getAwemeById(awemeId)
            val images = aweme?.photoModeImageInfo?.imageList
            if (aweme != null && !images.isNullOrEmpty()) {
                component.hostContext.aweme?.photoModeImageInfo = aweme.photoModeImageInfo
                component.slideView.aweme = aweme
                component.photoModeAdapter?.setData(PhotoListHelper.photoListOf(aweme), null, null)
                component.indicatorView?.totalNum = images.size
                component.hostContext.findRootView()?.findViewById<BaseDotIndicator?>(R.id.i9o)
                    ?.setCount(images.size)
                component.hostContext.stateHost.eventLiveFrameDataExist.value = true
                component.autoSlideTask = null
                return
            }
        }
        // Not in the cache yet: try again later, at most 10 times.
        val newRetryCount = retryCount + 1
        // Example: a loader with count 9 computes 10 here and stops without rescheduling.
        if (newRetryCount < 10) {
            val r = PhotoCacheRetryLoader(awemeId, component, newRetryCount)
            component.autoSlideTask = r
            // If viewPager is null, the task is still stored in autoSlideTask but never posted.
            component.viewPager?.let { HandlerHook.viewPostDelay(it, r, 500L) }
        }
    }

    override fun run() {
        TraceHelper.beginSection("PostModePhotosComponent@3b97.retryLoadPhotosFromCache\$runnable\$1")
        try {
            loadFromCache()
        } catch (e: Throwable) {
            // A Throwable is swallowed only when the interceptor returns true; otherwise it
            // propagates out of run.
            if (!ExceptionInterceptor.intercept(e)) {
                throw e
            }
        }
        TraceHelper.endSection("PostModePhotosComponent@3b97.retryLoadPhotosFromCache\$runnable\$1")
    }
}
