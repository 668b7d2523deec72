package app.ui

import android.graphics.drawable.Animatable
import kotlin.jvm.internal.AFwS210S0000000_29

internal class ImageLoadListener37(val renderImageView: RenderImageView) : BaseControllerListener() {
    override fun onFinalImageSet(str: String?, imageinfo: Any?, anim: Animatable?, imageRequest: ImageRequest3?, extras: Map<*, *>?) {
        val image = extras?.get("image")
        if (image is ImageResult2) {
            renderImageView.onImageLoaded(null, image)
            return
        }
        MynaAssert.report(null, AFwS210S0000000_29.`get$arr$`(274), emptyMap())
    }
    override fun onFailure(str: String?, throwable: Throwable?) {
        renderImageView.setRetainResult(!renderImageView.retainOnReset)
    }
}
