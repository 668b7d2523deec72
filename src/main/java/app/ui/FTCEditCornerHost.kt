/*
 * Hosts the corner scene of the edit screen. It attaches that scene to the parent while it is
 * being constructed rather than in a lifecycle callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.tiktok.lite.R

class FTCEditCornerHost(
    private val diContainer: DiContainer,
    private val parentScene: SceneHost6,
) : AbstractScene2<FTCEditCornerViewModel>(), DiContainerOwner {

    /**
     * The scene is created lazily, but the init block reads it, so it is built during
     * construction.
     */
    private val cornerScene by LazyFactory2.createLazy { FTCEditCornerScene() }

    private val viewModelProvider = ::FTCEditCornerViewModel

    init {
        parentScene.add(R.id.gar, cornerScene, "FTCEditCornerScene")
    }

    override fun getDiContainer() = diContainer

    override fun getViewModelProvider() = viewModelProvider

    override fun getParentScene() = parentScene

    override fun onSceneReady() {
    }
}
