/*
 * Runnable that logs the first display of a product-page header image and uses its tag to choose
 * which controller type to read. Both paths compute time since the controller's base time, check
 * whether the shown image has the same URI path as HeaderDisplayImageOpt.imageUrl, and report to
 * the host's pdp tracker if one exists.
 */
package Y

import app.ui.CoverController2
import app.ui.TraceLogger
import app.ui.ExceptionFilter
import app.ui.VideoPlayer7
import app.ui.ListUtils17

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * logger holds the controller whose type depends on typeTag, and image holds an optional Image.
 */
class ARunnableS0S0210100_18(
    @JvmField var logger: Any?,
    @JvmField var fromCache: Boolean,
    @JvmField var image: Any?,
    @JvmField var startTime: Long,
    @JvmField val typeTag: Int,
) : Runnable {

    companion object {
        @JvmStatic
        fun runHeaderImageLogTask(task: ARunnableS0S0210100_18) {
            TraceLogger.begin("HeaderImageLogger@6339.onFirstHeaderImageShow\$pendingJob\$1")
            try {
                task.logHeaderImageShow()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("HeaderImageLogger@6339.onFirstHeaderImageShow\$pendingJob\$1")
        }

        @JvmStatic
        fun runSeaHeaderImageLogTask(task: ARunnableS0S0210100_18) {
            TraceLogger.begin("SeaHeaderImageLogger@abb3.onFirstHeaderImageShow\$pendingJob\$1")
            try {
                task.logSeaHeaderImageShow()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("SeaHeaderImageLogger@abb3.onFirstHeaderImageShow\$pendingJob\$1")
        }
    }

    /**
     * Tag 0: logger must be a CoverController2.
     */
    fun logHeaderImageShow() {
        val controller = logger as CoverController2
        val cached = fromCache
        val img = image as Image?
        val urls: List<String>? = img?.urls
        // Only the first URL is compared; a missing image or URL list gives null.
        val url: String? = if (urls != null) ListUtils17.firstOrNull(urls) else null
        val start = startTime
        // Elapsed is startTime minus the controller's base time, e.g. 1200 minus 1000 gives 200.
        val elapsed = start - (logger as CoverController2).baseTime

        var sameImage = false
        try {
            // Only URI paths are compared, so two URLs that differ only in query string count as
            // the same image.
            sameImage = UriProtector.parse(url).getPath() == UriProtector.parse(HeaderDisplayImageOpt.imageUrl).getPath()
        } catch (e: Exception) {
            // An unparsable URL counts as a different image.
        }

        val pdp = controller.host.pdpTracker
        // Nothing is reported when the host has no pdp tracker.
        if (pdp != null) {
            val isLive = controller.isLiveStream
            pdp.reportHeaderImageShow(controller.sourceId, controller.awemeId, 1, elapsed, start, isLive, cached, controller.isMuted, controller.isAutoPlay, sameImage)
        }
    }

    /**
     * Tag 1 does the same as tag 0 but reads a VideoPlayer7.
     */
    fun logSeaHeaderImageShow() {
        val controller = logger as VideoPlayer7
        val cached = fromCache
        val img = image as Image?
        val urls: List<String>? = img?.urls
        val url: String? = if (urls != null) ListUtils17.firstOrNull(urls) else null
        val start = startTime
        val elapsed = start - (logger as VideoPlayer7).baseTime

        var sameImage = false
        try {
            sameImage = UriProtector.parse(url).getPath() == UriProtector.parse(HeaderDisplayImageOpt.imageUrl).getPath()
        } catch (e: Exception) {
            // An unparsable URL counts as a different image.
        }

        val pdp = controller.host.pdpTracker
        if (pdp != null) {
            val isLive = controller.isLiveStream
            pdp.reportHeaderImageShow(controller.sourceId, controller.awemeId, 1, elapsed, start, isLive, cached, controller.isMuted, controller.isAutoPlay, sameImage)
        }
    }

    /**
     * Any tag other than 0 or 1 does nothing.
     */
    override fun run() {
        when (typeTag) {
            0 -> runHeaderImageLogTask(this)
            1 -> runSeaHeaderImageLogTask(this)
        }
    }

    override fun toString(): String {
        return typeTag.toString() + "_" + super.toString()
    }
}
