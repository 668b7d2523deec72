/*
 * Hosts an image-adjust panel inside the parent scene and keeps it supplied with photo effects.
 * onCreate adds the panel to the container, hides it and starts a silent load. onResume reloads,
 * showing a toast if the network is unreachable, when not every effect is unzipped, then
 * reactivates the panel; onPause deactivates it. Loading passes each effect's first tag to the
 * panel only when every effect is already unzipped, then fetches the effect list when the network
 * is reachable.
 */
package app.ui

import com.ss.android.ugc.aweme.image.adjust.ImageAdjustViewModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.tiktok.lite.R

/**
 * 图片调节场景
 */
class ImageAdjustScene2(scene: ImageEditRootScene, diContainer: DiContainer) :
    AbstractScene2<ImageAdjustViewModel>() {

    val sceneHost: SceneHost6 = scene

    val containerId = R.id.lp_

    val diContainer = diContainer

    override val viewModelFactory = { ImageAdjustViewModel() }

    /**
     * The panel is built from the container and this scene's view model on first access, which
     * happens in onCreate.
     */
    private val adjustPanelLazy = LazyFactory2.create { ImageAdjustScene(diContainer, viewModel) }

    private val adjustPanel by adjustPanelLazy

    override val parentScene: SceneHost6
        get() = sceneHost


    override fun onCreate() {
        super.onCreate()
        sceneHost.add(containerId, adjustPanel, "ImageAdjustScene")
        sceneHost.hide(adjustPanel)
        loadEffects(false)
    }

    override fun onPause() {
        adjustPanel.setActive(false)
    }

    override fun onResume() {
        // When every effect's unzip path exists, no reload happens and the panel is only
        // reactivated.
        if (!PhotoEffectRepository.isAllDownloaded()) {
            loadEffects(true)
        }
        adjustPanel.setActive(true)
    }

    /**
     * showNetError is false from onCreate and true from onResume, so the no-network toast can only
     * appear on resume.
     */
    private fun loadEffects(showNetError: Boolean) {
        if (PhotoEffectRepository.isAllDownloaded()) {
            PhotoEffectRepository.effects.forEach { effect ->
                effect.tags?.getOrNull(0)?.let { tag ->
                    adjustPanel.onEffectReady(tag)
                }
            }
        }
        // 场景必须已关联上下文
        sceneHost.requireSceneContext()
        // 网络检测出错时按无网络处理
        val networkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        // With network, fetch results go to a ResultForwarder wrapping this scene, and the toast
        // branch is not reached.
        if (networkAvailable) {
            PhotoEffectRepository.fetchEffects(ResultForwarder(this))
            return
        }
        if (showNetError) {
            val toast = ToastBuilder6(sceneHost.requireActivity())
            toast.setText(R.string.yd3)
            toast.show()
        }
    }
}
