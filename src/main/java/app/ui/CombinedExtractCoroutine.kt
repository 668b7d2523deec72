/*
 * Extracts a cover bitmap for a request, choosing between a video-file path and a record-data
 * path, and reports the duration and outcome to CoverExtractionMonitor. The chosen mode string
 * decides which extractor method runs and how the result is logged.
 */
package app.ui

import android.graphics.Bitmap

internal suspend fun combinedExtractCoroutine(
    extractor: CoverFrameExtractor,
    request: CoverExtractionRequest
): Bitmap {
    TraceLogger.begin("VEUtilsCombinedStrategy@6950.extract${'$'}2")
    CoverExtractionMonitor.logStrategyStart("VEUtilsCombined", request)
    val startTime = System.currentTimeMillis()

    // A video-file request wins; otherwise record data is used only when the edit model returns
    // some, and it falls back to the video file when neither holds.
    val extractionMode = when {
        request.extractFromVideoFile -> "video_file"
        request.editModel.getCurMultiEditVideoRecordData() != null -> "record_data"
        else -> "video_file"
    }

    try {
        val frame = when (extractionMode) {
            "video_file" -> extractor.extractVideoFrames(request)
            else -> extractor.extractFromRecordData(request)
        }
        val duration = System.currentTimeMillis() - startTime
        // For example, a record_data run is logged as VEUtilsCombined_RecordData, with targetSize
        // built as width x height, such as 720x1280.
        val fullStrategyName = "VEUtilsCombined${if (extractionMode == "video_file") "_VideoFile" else "_RecordData"}"
        CoverExtractionMonitor.logExtraction(
            strategyName = fullStrategyName,
            duration = duration,
            success = true,
            extra = mapOf(
                "extractionMode" to extractionMode,
                "targetSize" to StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(request.width).append('x').append(request.height))
            )
        )
        TraceLogger.end("VEUtilsCombinedStrategy@6950.extract${'$'}2")
        return frame
    } catch (e: Exception) {
        // The duration is still measured when extraction throws, so failed attempts report how
        // long they ran.
        val duration = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logExtraction(
            strategyName = "VEUtilsCombined",
            duration = duration,
            success = false,
            extra = mapOf(
                "errorType" to e.javaClass.simpleName,
                "errorMessage" to (e.message ?: "Unknown error"),
                "extractionMode" to extractionMode
            )
        )
        // Failures are logged under the bare strategy name, with the mode in the extras. The
        // exception is then rethrown wrapped, keeping the original as its cause.
        throw FrameProcessException("VEUtils combined extraction failed", e)
    }
}
