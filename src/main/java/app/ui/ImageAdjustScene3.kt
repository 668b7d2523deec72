/*
 * Component that owns an ImageAdjustScene for one image and fits it to the image's aspect ratio
 * inside its parent. For a live image with a valid path, onCreate adds the scene to the scene
 * manager under containerId and hides it at once. showProgress sets the layout margins in two
 * ways: it registers an ImageRatioLayoutListener on the parent view's tree, and it posts a one-off
 * run of a second listener. Each of these calls onAdjusted when it succeeds. hideProgress re-runs
 * that fitting for live images and otherwise hides the scene.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

/**
 * 图片调整场景
 */
class ImageAdjustScene3(
    @JvmField
    val diContainer: DiContainer,
    /**
     * 图片编辑数据
     */
    @JvmField
    val imageData: SingleImageData,

    /**
     * 图片编辑布局
     */
    @JvmField
    val photoModeView: PhotoModeView,

    /**
     * 场景管理器
     */
    @JvmField
    val sceneManager: SceneHost6,

    /**
     * 容器控件 ID
     */
    @JvmField
    val containerId: Int,

    /**
     * 调整完成回调
     */
    @JvmField
    val onAdjusted: () -> Unit
) : BaseComponent2(), ProgressView3, DiContainerOwner {

    companion object

    @JvmField
    val apiComponentSelf: ImageAdjustScene3 = this

    /**
     * Lazy, so the scene is built on first use from onCreate or getAdjustScene and is shared after
     * that.
     */
    @JvmField
    val sceneView = lazy { ImageAdjustScene(imageData, photoModeView) }

    fun getSelf(): ImageAdjustScene3 {
        return apiComponentSelf
    }

    fun getAdjustScene(): ImageAdjustScene {
        return sceneView.value
    }

    fun adjustedCallback(): () -> Unit {
        return onAdjusted
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun showProgress() {
        val adjustScene = getAdjustScene()
        val onLayoutAdjusted: () -> Unit = { onAdjusted() }
        val imageRatio = adjustScene.ratioProvider.imageRatio
        // The listener stays registered until a layout pass sees a non-zero parent size; the
        // listener then removes itself.
        adjustScene.mParentScene?.mView?.viewTreeObserver?.let { observer ->
            val listener = ImageRatioLayoutListener(adjustScene, imageRatio, onLayoutAdjusted)
            observer.addOnGlobalLayoutListener(listener)
            observer.registerObserver(listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        adjustScene.mParentScene?.mView?.let { view ->
            HandlerHook.viewPost(view, Runnable {
                ImageRatioLayoutListener(adjustScene, imageRatio, onLayoutAdjusted).onGlobalLayout()
            })
        }
    }

    override fun hideProgress() {
        // For live images hiding progress means re-fitting the scene, not hiding it; any other
        // image hides the scene through the scene manager.
        if (imageData.srcLiveInfo?.hasValidLivePath() == true) {
            showProgress()
        } else {
            sceneManager.hide(getAdjustScene())
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (imageData.srcLiveInfo?.hasValidLivePath() == true) {
            sceneManager.add(containerId, sceneView.value, "ImageAdjustScene")
            sceneManager.hide(sceneView.value)
        }
    }

    override fun getApiComponent(): Component {
        return apiComponentSelf
    }
}
