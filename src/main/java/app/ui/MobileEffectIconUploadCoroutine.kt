/*
 * Uploads an effect's icon: resolves its path, passes it with the image config to DiyPropUploader,
 * and returns that result.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig

suspend fun MobileEffectIconUploadCoroutine(
    uploader: MobileEffectUploader,
    config: UploadImageConfig,
    effect: UploadableMobileEffect
) = run {
    TraceLogger.begin("MobileEffectUploader@ef88.createEffectWithError\$2\$deferredIcon\$1")
    val uploadEffectIcon = DiyPropUploader.uploadIcon(
        MobileEffectUploader.resolvePath(effect.iconFilePath),
        config
    )
    // The span closed here covers both path resolution and the upload itself.
    TraceLogger.end("MobileEffectUploader@ef88.createEffectWithError\$2\$deferredIcon\$1")
    uploadEffectIcon
}
