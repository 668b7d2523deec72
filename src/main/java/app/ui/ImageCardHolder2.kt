/*
 * Binds an image into a card view that can have a close button and a crop action. bindImage shows
 * the card and sets the blur layer for mini-screen mode on every call, but only loads images when
 * the URL differs from currentUrl. It loads the preview and, in the blurred case, a blurred copy
 * behind it. reset hides the card and clears currentUrl, so the next bind loads again.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView

/**
 * 图片卡片视图，负责图片的显示与加载。
 */
abstract class ImageCardHolder2(
    val view: View,
    onClose: () -> Unit,
    onCropClick: () -> Unit
) {
    /**
     * Each view is looked up on first access and cached after that; init already resolves
     * closeView and actionView.
     */
    val previewView: ImageView by lazy {
        view.findViewById(R.id.commentImage)
    }

    val imageView: SmartImageView by lazy {
        view.findViewById(R.id.commentImageSmart)
    }

    val closeView: View by lazy {
        view.findViewById(R.id.commentCloseImage)
    }

    val titleView: TextView by lazy {
        view.findViewById(R.id.commentTitle)
    }

    val infoView: View by lazy {
        view.findViewById(R.id.commentInfoIcon)
    }

    val actionView: View by lazy {
        view.findViewById(R.id.commentAction)
    }

    /**
     * Key used to skip reloading; bindImage sets it and reset clears it.
     */
    var currentUrl: String = ""

    init {
        closeView.attachTouchProtection()
        CallProxy.setClickListener(View.OnClickListener { onClose() }, closeView)
        CallProxy.setClickListener(View.OnClickListener { onCropClick() }, actionView)
    }

    fun reset() {
        CallProxy.setViewVisibility(View.GONE, view)
        CallProxy.setViewVisibility(View.GONE, infoView)
        CallProxy.setImageVisibility(View.GONE, imageView)
        CallProxy.setImageAlpha(imageView, 1f)
        currentUrl = ""
    }

    fun bindImage(url: String, showBlurBackground: Boolean) {
        CallProxy.setViewVisibility(View.VISIBLE, view)
        // Visibility and alpha are set before the URL check. For the same URL, switching
        // showBlurBackground only changes this layer and does not load the blurred image again.
        val isMiniScreen = FeatureFlags67.isEnabled()
        if (isMiniScreen) {
            if (showBlurBackground) {
                CallProxy.setImageVisibility(View.VISIBLE, imageView)
                CallProxy.setImageAlpha(imageView, 0.2f)
            } else {
                CallProxy.setImageVisibility(View.GONE, imageView)
                CallProxy.setImageAlpha(imageView, 1f)
            }
        }
        // The same URL returns here, so no new load request is sent.
        if (currentUrl == url) {
            return
        }
        currentUrl = url
        // FIT_CENTER shows the whole image over the blurred backdrop; otherwise CENTER_CROP fills
        // the view.
        val scaleType = if (isMiniScreen && showBlurBackground) {
            ImageScaleType.FIT_CENTER
        } else {
            ImageScaleType.CENTER_CROP
        }
        val target = previewView
        // URLs that ImageUrls treats as direct are loaded as strings; all others are wrapped in
        // ImageUrlModel.
        val request = if (ImageUrls.isDirectUrl(url)) {
            ImageLoader.loadUrl(url)
        } else {
            ImageLoader.loadModel(ImageUrlModel(url))
        }
        request.scaleType = scaleType
        request.context = target.context
        request.targetView = target
        CallProxy.display(request)
        // The background is a second request for the same URL, with CENTER_CROP and a blur
        // post-processor, shown in imageView at the 0.2 alpha set above.
        if (isMiniScreen && showBlurBackground) {
            // 模糊背景图
            val blurTarget = imageView
            val blurRequest = if (ImageUrls.isDirectUrl(url)) {
                ImageLoader.loadUrl(url)
            } else {
                ImageLoader.loadModel(ImageUrlModel(url))
            }
            blurRequest.scaleType = ImageScaleType.CENTER_CROP
            blurRequest.blurOptions = BlurPostProcessor(20, 3, 0)
            blurRequest.smartTarget = blurTarget
            CallProxy.display(blurRequest)
        }
    }
}
