/*
 * Saves an EditImage's icon with saveIconToCache inside trace markers and returns that call's
 * result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

/**
 * 手机效果图上传阶段 — 并发保存图标。
 */
internal class MobileEffectUploadSaveTask(
    private val image: EditImage,
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleIconSaveDeferred\$1")
        // The result is held so the end marker runs before returning.
        val result = saveIconToCache(image)
        TraceLogger.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleIconSaveDeferred\$1")
        return result
    }
}
