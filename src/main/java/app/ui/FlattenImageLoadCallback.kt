/*
 * Listens for load outcomes of an LsFlattenUIImage and reports each one. reportLcpTrack stamps a
 * start time under the image's loadKey. The success and failure handlers mark the image as
 * completed, store a PoiMetaData result, forward the event to the optional delegate and take that
 * stamp back out to get a duration. They then pass it to ImagePreloadCache.reportImageLoad.
 * reportLcpTrack has to run before an outcome handler for the duration to be non-zero.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.hybrid.behavior.LsFlattenUIImage
import com.ss.android.ugc.aweme.tracker.TrackerImpl

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AwS39S2100000_22
import kotlin.jvm.internal.AwS549S0100000_22

class FlattenImageLoadCallback(
    @JvmField val image: LsFlattenUIImage,
    @JvmField val delegate: ImageLoadListener?
) : ImageLoadListener() {
    override fun onLoadFailure(errName: Int, errCode: Int, errMsg: String) {
        image.loadCompleted = true
        // orEmpty makes a missing uri an empty string here, while the success path passes a null
        // uri through unchanged.
        val url = image.mLynxImageManager.LJIIZILJ?.uri?.toString().orEmpty()
        image.loadResult = PoiMetaData(false, errMsg, System.currentTimeMillis(), url)
        delegate?.onLoadFailure(errName, errCode, errMsg)
        // Removing the stamp means a second outcome for the same key reports 0 ms; for example, a
        // start of 1000 and now of 1350 gives 350 ms.
        val startTime = image.loadStartTimes.remove(image.loadKey)
        val loadTime = if (startTime != null) System.currentTimeMillis() - startTime else 0L
        val imageStyle = image.getImageStyle()
        ImagePreloadCache.reportImageLoad(
            false,
            image.mLynxImageManager.LJIIZILJ,
            loadTime,
            image.trackParams,
            image.monitorInfo,
            imageStyle = imageStyle,
            errorMsg = errMsg,
            errorCode = errCode
        )
    }

    override fun onLoadSuccess(width: Int, height: Int) {
        image.loadCompleted = true
        image.loadResult = PoiMetaData(
            true,
            "",
            System.currentTimeMillis(),
            image.mLynxImageManager.LJIIZILJ?.uri?.toString()
        )
        delegate?.onLoadSuccess(width, height)
        val startTime = image.loadStartTimes.remove(image.loadKey)
        val loadTime = if (startTime != null) System.currentTimeMillis() - startTime else 0L
        val imageStyle = image.getImageStyle()
        ImagePreloadCache.reportImageLoad(
            true,
            image.mLynxImageManager.LJIIZILJ,
            loadTime,
            image.trackParams,
            image.monitorInfo,
            width = width,
            height = height,
            imageStyle = imageStyle
        )
    }

    /**
     * A null loadKey skips both the start stamp and the new metrics map.
     */
    override fun reportLcpTrack() {
        image.loadKey?.let {
            image.loadStartTimes[it] = System.currentTimeMillis()
        }
        image.loadKey?.let {
            ImagePreloadCache.loadMetrics.put(it, ConcurrentHashMap())
        }
        // The timing and the metrics map are set up before this check, so they happen even when
        // LCP tracking is off.
        if (PrfTrackerConfig.getSettings().enableLcpTrack == 0) return
        try {
            val pageTag = image.trackParams?.get("page_tag") as? String
            val sceneTag = image.trackParams?.get("scene_tag") as? String
            // Posting happens only when both tags are non-empty strings, the context yields a view
            // and a tracker provider is found; otherwise nothing is posted.
            if (TextUtil.isNotEmpty(pageTag) && TextUtil.isNotEmpty(sceneTag)) {
                val view = image.mContext.LJIILIIL()
                if (view != null) {
                    val provider = LynxServiceFinder.findProvider(view, "ttls_tracker", 2)
                    if (provider != null) {
                        ServiceProviderUtil.getService(provider, TrackerImpl::class.java, null)?.post(
                            AwS39S2100000_22(pageTag, sceneTag, image, 1)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the post is handed to TaskRunner, so the load
            // itself is not disturbed.
            TaskRunner.execute(AwS549S0100000_22(e, 1126))
        }
    }
}
