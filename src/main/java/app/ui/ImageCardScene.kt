/*
 * Static single-image preview. The scene resolves its source from forwardMedia: a local file path
 * when localMedia is set, otherwise the first unwatermarked URL of the first photo-mode image.
 * Unrotated images load straight into imageView through ImageLoadListener. Local HEIC files with a
 * stored rotation are prefetched as a bitmap through BitmapLoadCallback, which hands the bitmap
 * and rotation to the scene's onBitmapLoaded.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

/** 静态图 (单图) 预览 Scene。
 */
class ImageCardScene : BaseMediaFragment() {

    var imageView: SmartImageView? = null

    override fun getMediaType(): String {
        if (forwardMedia?.localMedia != null) {
            return "album_photo"
        }
        return "image"
    }

    override fun getPlaceholderResId(): Int? = null

    override fun getUrl(): String {
        val imageInfo = forwardMedia?.photoModeImageInfo ?: return ""
        // Yields an empty string when any level of the image list or URL list is missing or empty.
        return imageInfo.imageList?.firstOrNull()?.displayImageNoWatermark?.urlList?.firstOrNull() ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.ewc, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is looked up here because onViewCreated is final in the base class.
        imageView = findViewById<SmartImageView?>(R.id.l_s)

        setImageContainerVisible(true)

        val media = forwardMedia ?: return
        // Held in a Ref so BitmapLoadCallback reads the same rotation value when the bitmap
        // arrives.
        val rotationRef = Ref.IntRef()
        val request: LightenImageRequestBuilder = if (media.localMedia != null) {
            val path = requireNotNull(media.localMedia).resolvePath()
            // 仅 HEIC 图片需要读取旋转角度
            rotationRef.element = if (media.localMedia?.mimeType == "image/heic") {
                BitmapRotationUtils.readRotation(path)
            } else 0
            ImageRequestFactory.createRequest(path)
        } else {
            val url = media.photoModeImageInfo?.imageList
                ?.getOrNull(0)?.displayImageNoWatermark?.urlList?.getOrNull(0) ?: ""
            // A remote image missing every URL still builds a request, with an empty string.
            ImageRequestFactory.createRequest(url)
        }

        val rotation = rotationRef.element
        // Rotation stays 0 for remote images and non-HEIC files, so only rotated HEIC files take
        // the prefetch branch.
        if (rotation == 0) {
            val overrideW = targetWidth
            val overrideH = targetHeight
            request.overrideWidth = overrideW
            request.overrideHeight = overrideH
            request.scaleType = ImageScaleType.FIT_CENTER
            request.target = imageView
            request.loadSafelyWithCallback(
                listener = ImageLoadListener(this, media)
            )
        } else {
            // 旋转 90/270 度时交换宽高
            if (rotation % 180 == 90) {
                request.overrideWidth = targetHeight.toInt()
                request.overrideHeight = targetWidth.toInt()
            } else {
                request.overrideWidth = targetWidth.toInt()
                request.overrideHeight = targetHeight.toInt()
            }
            request.scaleType = ImageScaleType.FIT_CENTER
            request.prefetchWithListener(
                listener = BitmapLoadCallback(this, rotationRef)
            )
        }
    }
}
