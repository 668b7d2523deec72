/*
 * Creates an ImageCropScene on the first show and adds it under the root scene. After that, show
 * and hide only switch its visibility, without animation.
 */
package app.ui

import com.ss.android.ugc.aweme.image.crop.ImageCropViewModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.tiktok.lite.R

class ImageCropScene2(scene: ImageEditRootScene, val diContainer: DiContainer) :
    AbstractScene2<ImageCropViewModel>() {
    var cropScene: ImageCropScene? = null
    val rootScene: SceneHost6 = scene
    val cropSceneId = R.id.lrx

    override val viewModelFactory: () -> ImageCropViewModel
        get() = VIEW_MODEL_FACTORY

    override val parentScene: SceneHost6
        get() = rootScene

    override fun onHide() {
        // Before the first show, cropScene is null, so hiding does nothing.
        cropScene?.setCropVisible(visible = false, animate = false)
    }

    // Lazily creates the crop scene and attaches it to the root scene on first show.
    override fun onShow() {
        if ((cropScene == null) == true) {
            val scene = ImageCropScene(diContainer)
            cropScene = scene
            parentScene.add(cropSceneId, scene, "ImageCropScene")
        }
        cropScene?.setCropVisible(visible = true, animate = false)
    }

    companion object {
        /**
         * Constructor reference that viewModelFactory returns to build the ImageCropViewModel.
         */
        @JvmStatic
        val VIEW_MODEL_FACTORY = ::ImageCropViewModel
    }
}
