/*
 * Decides whether a captured bitmap looks blank by counting pixels whose Lab color falls within
 * the first-check tolerance, and reports the verdict with timings and ratios through
 * ColorBlankDetector. A coarse pass checks sample points. If enough of them match and the detail
 * strategy is enabled, a second pass scans every pixel of a scaled-down copy against a threshold
 * share. Any exception is swallowed by runCatching, and the trace section always closes in
 * finally.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.common.monitor.whitescreen.config.SearchBlankScreenDetectionConfig
import kotlinx.coroutines.CoroutineScope

class BlankScreenDetectionTask(
    private val bitmap: Bitmap,
    private val firstCheck: FirstCheckConfig,
    private val startTime: Long,
    private val config: SearchBlankScreenDetectionConfig.Config,
) {
    // Coarse pass over sample points, then an optional full pass over a scaled-down copy.
    suspend fun CoroutineScope.detect() {
        TraceSection.begin("SearchBlankScreenDetectionUtils@122d.tryDetect\$1\$1")
        try {
            runCatching {
                val captureStart = System.currentTimeMillis()
                val width = bitmap.width
                val height = bitmap.height
                val samplePoints = ColorBlankDetector.collectSamplePoints(width, height, firstCheck)
                var echoCount = 0
                // The loop stops at minCount hits, so with minCount 5 and 20 matching points
                // echoCount ends at 5.
                for (point in samplePoints) {
                    val x = point[0]
                    val y = point[1]
                    val lab = ColorBlankDetector.getPixelLab(x, y, bitmap)
                    if (firstCheck.isWithinTolerance(lab[0], lab[1], lab[2])) {
                        echoCount++
                        if (echoCount >= firstCheck.minCount) break
                    }
                }
                val rootDuration = System.currentTimeMillis() - captureStart
                // The caller-supplied startTime is added to this pass's own duration to form the
                // reported capture time.
                val totalCaptureMs = rootDuration + startTime
                // Too few hits reports result 0 with the share of sample points matched; for
                // example, 3 of 20 gives 0.15.
                if (echoCount < firstCheck.minCount) {
                    val ratio = echoCount.toFloat() / samplePoints.size
                    ColorBlankDetector.reportResult(
                        0,
                        totalCaptureMs,
                        0L,
                        ratio,
                        0f,
                    )
                } else {
                    val deepStrategy = config.searchBlankDetailStrategy
                    // Enable must be exactly true; a null value counts as disabled, and result 1
                    // is reported from the coarse pass alone.
                    if (deepStrategy == null || deepStrategy.enable != true) {
                        val ratio = echoCount.toFloat() / samplePoints.size
                        ColorBlankDetector.reportResult(
                            1,
                            totalCaptureMs,
                            0L,
                            ratio,
                            0f,
                        )
                    } else {
                        // A missing or non-positive ratio or threshold ends the task here without
                        // any report.
                        val ratio = deepStrategy.ratio?.takeIf { it > 0.0 } ?: return
                        val threshold = deepStrategy.threshold?.takeIf { it > 0.0 } ?: return
                        val scaleStart = System.currentTimeMillis()
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * ratio).toInt(),
                            (bitmap.height * ratio).toInt(),
                            true,
                        )
                        val scaleDuration = System.currentTimeMillis() - scaleStart
                        // For example, a 100x200 scaled copy with threshold 0.3 needs 6000
                        // matching pixels.
                        val minPixels = (scaledBitmap.width * scaledBitmap.height * threshold).toInt()
                        val pixelStart = System.currentTimeMillis()
                        var pixelHit = 0
                        // The scan goes column by column, and the labeled break leaves both loops
                        // once minPixels is reached.
                        outer@ for (px in 0 until scaledBitmap.width) {
                            for (py in 0 until scaledBitmap.height) {
                                val lab = ColorBlankDetector.getPixelLab(px, py, scaledBitmap)
                                if (firstCheck.isWithinTolerance(lab[0], lab[1], lab[2])) {
                                    pixelHit++
                                    if (pixelHit >= minPixels) break@outer
                                }
                            }
                        }
                        // This stage time covers both the scaling and the pixel scan.
                        val scaleStage = System.currentTimeMillis() - pixelStart + scaleDuration
                        val similar = pixelHit >= minPixels
                        // Unlike the coarse-only reports, this ratio divides by minCount rather
                        // than by the number of sample points.
                        val step1Ratio = echoCount.toFloat() / firstCheck.minCount
                        // Because the scan stops early, this share stays near the threshold when
                        // the copy is similar.
                        val pixelRatio = pixelHit.toFloat() / (scaledBitmap.width * scaledBitmap.height)
                        ColorBlankDetector.reportResult(
                            if (similar) 1 else 0,
                            totalCaptureMs,
                            scaleStage,
                            step1Ratio,
                            pixelRatio,
                        )
                    }
                }
            }
        } finally {
            TraceSection.end("SearchBlankScreenDetectionUtils@122d.tryDetect\$1\$1")
        }
    }

}
