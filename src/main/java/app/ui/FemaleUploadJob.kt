/*
 * Uploads the female image through DiyPropUploader with its config, between trace markers, and
 * returns the resulting UrlModel or null.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig

private suspend fun femaleUploadJob(
    femaleImagePath: String,
    femaleConfig: UploadImageConfig
): UrlModel? {
    MethodTracer.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$femaleUploadDeferred\$1")
    // Suspends until the upload completes.
    val result = DiyPropUploader.uploadImage(
        femaleImagePath,
        femaleConfig
    )
    MethodTracer.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$femaleUploadDeferred\$1")
    return result
}
