/*
 * Loads one ImageModel as a Bitmap within a begin/end trace section, serving as the per-avatar
 * task that LottieImageUtils.loadLottieWithImageModels runs.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.base.model.ImageModel

/**
 * 头像位图加载
 */
class AvatarBitmapLoader(private val model: ImageModel) {
    suspend fun execute(): Bitmap {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyImageModels\$avatarBitmaps\$1\$1")
        val bitmap = LottieImageUtils.loadAvatarBitmap(model)
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyImageModels\$avatarBitmaps\$1\$1")
        return bitmap
    }
}
