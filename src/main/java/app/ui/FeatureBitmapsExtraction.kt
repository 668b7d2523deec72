/*
 * Fetches the bitmaps for a feature extraction request, preparing the frame source before and
 * releasing it after, and records the fetch under a video or image event key.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Log

class FeatureBitmapsExtraction(
    private val frameSource: FrameSource?,
    private val extractor: FeatureExtractionTask2,
    private val params: MixEditingFeatureParam
) {
    suspend operator fun invoke(): List<Bitmap>? {
        TraceLogger.begin("MixEditingFeatureExtractionTask@c1fc.featureExtraction\$nolNullBitmaps\$1")
        frameSource?.prepare()
        // Any Throwable, including the mock failure, is logged and turned into a null result; the
        // finally block still releases the source and closes the trace.
        return try {
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_mix_material_mock_feature_extraction_failed", true, false)) {
                ServiceLocator30.locate().mockFeatureExtractionFailure()
            }
            val eventKey =
                if (MixEditingUtils.isVideo(extractor.request)) "mix_edit_extract_frame_video" else "mix_edit_extract_frame_image"
            ShortVideoHolder.helper.start(eventKey, "start get bitmap")
            // The end event only fires on success.
            extractor.getBitmap(extractor.request, params).also {
                ShortVideoHolder.helper.end(eventKey, "finish get bitmap")
            }
        } catch (throwable: Throwable) {
            Log.wtf("MIX_EDITING_FEATURE_EXTRACTION", throwable)
            null
        } finally {
            frameSource?.release()
            TraceLogger.end("MixEditingFeatureExtractionTask@c1fc.featureExtraction\$nolNullBitmaps\$1")
        }
    }
}
