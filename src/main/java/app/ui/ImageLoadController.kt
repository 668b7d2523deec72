/*
 * Extends ImageViewManager to time image loads per source string and report each one through
 * ImageRequestHelper2. setSourceFromProps applies the src, track_params and mode props, and only a
 * changed src starts a new load on fetchImageManager. onLayoutChanged saves the request state and
 * a start time keyed by the current source. The next onDrawableSizeChanged or onFailure removes
 * that entry and reports the elapsed milliseconds, so each start time is reported at most once.
 */
package app.ui

import android.graphics.drawable.Drawable
import java.util.HashMap
import java.util.concurrent.CancellationException

class ImageLoadController(
    handlerScheduler: ImageUiContext
) : ImageViewManager(handlerScheduler) {

    @JvmField
    var trackParams: Map<String, Any?>? = null
    @JvmField
    var mode: Any? = null
    @JvmField
    var currentRequestResult: ImageRequest3? = null
    /**
     * Keyed by source string; an entry lives from onLayoutChanged until the first size-change or
     * failure callback for that source.
     */
    @JvmField
    val startTimeMap = HashMap<String, Long>()

    override fun onLayoutChanged(state: ImageRequest3) {
        val source = sourceValue
        // Sources that are not strings are never timed or reported.
        if (source is String) {
            currentRequestResult = state
            // A second call for the same source overwrites the earlier start time.
            startTimeMap[source] = System.currentTimeMillis()
        }
    }

    override fun onDrawableSizeChanged(drawable: Drawable, eventInfo: ImageResult2) {
        super.onDrawableSizeChanged(drawable, eventInfo)
        val source = sourceValue as? String ?: return

        // Removing the entry means a later callback for the same source finds nothing and skips
        // the report.
        val startTime = try {
            startTimeMap.remove(source)
        } catch (e: CancellationException) {
            // Cancellation is rethrown; any other error is treated as having no start time.
            throw e
        } catch (e: Throwable) {
            null
        }
        if (startTime != null) {
            // Example: a start at 1000 ms and a draw at 1250 ms give a duration of 250.
            val duration = System.currentTimeMillis() - startTime
            ImageRequestHelper2.reportRequest(
                success = true,
                isFirstFrame = true,
                requestResult = currentRequestResult,
                durationMs = duration,
                size = 0,
                trackParams = trackParams,
                error = null,
                logId = null,
                status = null,
                serverTiming = null
            )
        }
    }

    override fun setSourceFromProps(props: Map<String, Any?>) {
        var needsLoad = false

        props.forEach { (key, value) ->
            when (key) {
                "src" -> {
                    // Setting the same src again does not trigger a reload.
                    if (sourceValue != value) {
                        sourceValue = value
                        needsLoad = true
                    }
                }
                "track_params" -> {
                    if (trackParams != value) {
                        trackParams = MapUtils.toMap(value)
                    }
                }
                "mode" -> {
                    if (mode != value) {
                        mode = value
                        // Unknown mode strings fall back to FIT_XY, the same as scaleToFill.
                        val scaleType = when (value) {
                            "aspectFill" -> ImageScaleTypes.CENTER_CROP
                            "aspectFit" -> ImageScaleTypes.FIT_CENTER
                            "scaleToFill" -> ImageScaleTypes.FIT_XY
                            "center" -> ImageScaleTypes.CENTER
                            else -> ImageScaleTypes.FIT_XY
                        }
                        fetchImageManager.getImageView()?.setScaleType(scaleType)
                    }
                }
            }
        }

        if (needsLoad) {
            // Track params are handed over before setSource, so the new load sees params from the
            // same props batch, whatever order the map gives.
            fetchImageManager.trackParams = trackParams
            fetchImageManager.setSource(sourceValue as? String)
        }
    }

    override fun onFailure(error: Throwable?) {
        val source = sourceValue as? String ?: return
        val startTime = try {
            startTimeMap.remove(source)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // If the map read fails or there is no entry, the method returns without reporting.
            return
        } ?: return

        val duration = System.currentTimeMillis() - startTime
        ImageRequestHelper2.reportRequest(
            success = true,
            isFirstFrame = false,
            requestResult = currentRequestResult,
            durationMs = duration,
            size = 0,
            trackParams = trackParams,
            error = error?.message,
            logId = null,
            status = 0,
            serverTiming = null
        )
    }
}
