/*
 * Builds the package of all extracted frames for upload by delegating to the service, and brackets
 * that call with trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService

class FramePackageUploadTask(
    private val service: MixEditingFeatureExtractionService,
    private val params: MixEditingFeatureParam,
    private val featureResult: FeatureResult2,
    private val name: String,
    private val requests: List<ExtractionRequest>
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("MixEditingFeatureExtractionService@fa48.uploadFrames\$2\$2\$framePackageTask\$1")
        // The service's return value is passed through unchanged.
        return service.createAllFramesPackage(featureResult, requests, name, params).also {
            TraceLogger.end("MixEditingFeatureExtractionService@fa48.uploadFrames\$2\$2\$framePackageTask\$1")
        }
    }
}
