/*
 * A camera-side component that turns an effect pick into a preview flow. On selection it stores
 * the effect, hides the sticker panel and pushes a StickerPreviewScene. Its back handler is
 * registered 200 ms later. Back press on this component, or cancel from the preview, ends in
 * detachScene. detachScene clears the preview reference, hands the stored effect to the close
 * listener, resets the camera and unregisters the handler. All steps find the navigation scene
 * through sceneHost; when sceneHost or its navigation scene is null, they do nothing.
 */
package app.ui

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.ss.android.ugc.aweme.shortvideo.RecordScene
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.launch
import app.effect.panel.EffectPanelView

class EffectStickerScene(
    override val diContainer: DiContainer,
    private val backgroundProvider: BackgroundProvider?,
    private val closeListener: CloseListener
) : BaseComponent2(), EffectStickerApiComponent, EffectSelectionListener {
    override val apiComponent: ApiComponentHolder2
        get() {
            asEffectStickerApiComponent()
            return this
        }

    companion object

    private val stickerApiComponent: EffectPanelView by lazyDi(diContainer, EffectPanelView::class.java, null)
    val cameraApiComponent: LiveCameraApi by lazyDi(diContainer, LiveCameraApi::class.java, null)
    private var selectedEffect: Effect? = null

    /**
     * The group scene's recordConfig is looked up once, at construction; it may be null.
     */
    private val recordScene: RecordScene? =
        diContainer.getOrNull(null, TikTokCameraBaseGroupScene::class.java)?.recordConfig

    /**
     * When recordConfig is missing, the group scene's extraController is used as host instead.
     */
    private val sceneHost: SceneHost6? = recordScene
        ?: diContainer.getOrNull(null, TikTokCameraBaseGroupScene::class.java)?.extraController

    /**
     * Returns true (back press consumed) only when a navigation scene was found and detached;
     * otherwise the press passes on.
     */
    private val backPressHandler = OnBackPressedListener {
        val scene = sceneHost?.let { NavigationUtils2.getNavigationScene(it) }
        if (scene != null) {
            detachScene(closeListener, scene)
        }
        scene != null
    }

    private var previewScene: StickerPreviewScene? = null

    fun asEffectStickerApiComponent(): EffectStickerApiComponent = this

    /**
     * The effect is applied, and the camera reset, only when one was selected. The handler is
     * removed in every case.
     */
    fun detachScene(listener: CloseListener, scene: NavigationScene) {
        previewScene = null
        selectedEffect?.let {
            listener.applyEffect(it)
            resetCamera()
        }
        scene.removeOnBackPressedListener(backPressHandler)
    }

    /**
     * Calls the scene once, then makes the camera visible with the fixed flags (true, false,
     * false).
     */
    fun resetCamera() {
        sceneHost?.let {
            NavigationUtils2.getNavigationScene(it)?.let { scene ->
                scene.LLLLLLJ()
                cameraApiComponent.updateVisibility(VisibilityEvent(true, false, false))
            }
        }
    }

    /**
     * 展示预览 Scene
     */
    private fun showPreviewScene(scene: NavigationScene, effectName: String?) {
        // Prevents pushing a second preview while one is already on the stack.
        if (!SceneStackUtils.containsScene(scene, StickerPreviewScene::class.java)) {
            val stickerPreviewScene = StickerPreviewScene().apply {
                // Set before the push so onEffectSelected can reach the preview's view right after
                // this returns.
                this@EffectStickerScene.previewScene = this
                // Cancel from the preview ends through the same detach path as this component's
                // back press.
                this.onCancel = {
                    detachScene(closeListener, scene)
                }
                this.onDismiss = null
                this.onLoadingComplete = {
                }
                this.effectName = effectName
                this.containerGroup = backgroundProvider?.getContainerView()
                this.isFullScreen = false
            }
            scene.push(stickerPreviewScene, null)
        }
    }

    /**
     * 隐藏贴纸面板
     */
    private fun dismissStickerPanel(scene: NavigationScene) {
        // With a preview already on the stack, the panel is left alone and no second back handler
        // is added.
        if (!SceneStackUtils.containsScene(scene, StickerPreviewScene::class.java)) {
            val controller = stickerApiComponent.getController()
            if (controller != null && controller.isShowing) {
                stickerApiComponent.getController()?.dismiss()
            }
            recordScene?.let {
                // Posted through recordScene, so when recordScene is null the back handler is
                // never registered here.
                SceneTasks.postDelayed(it, Runnable {
                    sceneHost?.let { host ->
                        NavigationUtils2.getNavigationScene(host)?.addOnBackPressedListener(host, backPressHandler)
                    }
                }, 200L)
            }
        }
    }

    /**
     * The effect is stored before detaching can happen. The panel is dismissed before the preview
     * is pushed, because dismissStickerPanel only acts while no preview is on the stack. Pushing
     * first would skip the dismissal.
     */
    override fun onEffectSelected(effect: Effect) {
        selectedEffect = effect
        sceneHost?.let { NavigationUtils2.getNavigationScene(it)?.let { scene ->
            dismissStickerPanel(scene)
            showPreviewScene(scene, effect.name)
        }}

        previewScene?.view?.let {
            // Leaves onEffectSelected early when the preview view has no lifecycle owner.
            val lifecycleScope = it.findViewTreeLifecycleOwner()?.lifecycleScope ?: let {
                return
            }
            lifecycleScope.launch {
            }
        }
    }
}
