/*
 * Uploads the male image through DiyPropUploader with its config, between trace markers, and
 * returns the resulting UrlModel or null.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig

private suspend fun maleUploadJob(
    maleImagePath: String,
    maleConfig: UploadImageConfig
): UrlModel? {
    MethodTracer.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleUploadDeferred\$1")
    // 上传男模图片
    val result = DiyPropUploader.uploadImage(
        maleImagePath,
        maleConfig
    )
    MethodTracer.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleUploadDeferred\$1")
    return result
}
