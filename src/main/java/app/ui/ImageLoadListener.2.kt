/*
 * Forwards load success and failure of a directly loaded image to ImageCardScene on the main
 * thread. For local media it also reports the failure with the file's mime type.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

class ImageLoadListener(
    val imageScene: ImageCardScene,
    val media: ForwardMedia
) : BaseImageListener() {

    override fun onLoadSuccess(
        imageUri: Uri?,
        view: View?,
        extraInfo: ImageSize?,
        animatable: Animatable?
    ) {
        MainHandlerUtils.post {
            imageScene.onImageLoaded()
        }
    }

    override fun onLoadFailed(
        imageUri: Uri?,
        view: View?,
        throwable: Throwable?
    ) {
        MainHandlerUtils.post {
            imageScene.onImageLoadFailed(throwable)
        }

        // 本地图片路径: 加载失败上报
        if (media.localMedia != null) {
            val localMedia = media.localMedia
            if (localMedia != null) {
                val mimeType = localMedia.mimeType
                PublishLogger.reportLocalMediaError(
                    "local_image_load_error",
                    throwable?.message ?: "",
                    arrayListOf(mimeType)
                )
            }
        }
    }
}
