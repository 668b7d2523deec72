/*
 * Builds the edit toolbar by adding a title-bar child scene and a bottom-bar child scene to the
 * parent scene when it is created. Both children share this scene's DiContainer and are registered
 * under fixed tags.
 */
package app.ui

import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.tiktok.lite.R

class EditToolbarScene(
    private val diContainer: DiContainer,
    override val parentScene: SceneHost
) : AbstractScene<FTCEditToolbarViewModel>() {

    private val titleBarId: Int = R.id.geb
    private val bottomBarId: Int = R.id.c12

    /**
     * Each call to the provider makes a new FTCEditToolbarViewModel.
     */
    override val viewModelProvider: () -> FTCEditToolbarViewModel = { FTCEditToolbarViewModel() }

    override fun onCreate() {
        super.onCreate()
        // The base onCreate runs before the children are added, so they are attached to an
        // already-created scene.
        parentScene.add(
            titleBarId, EditToolbarSceneTitle(diContainer), "FTCEditTitleBarScene"
        )
        parentScene.add(
            bottomBarId, EditToolbarSceneBottom(diContainer), "FTCEditBottomBarScene"
        )
    }

    override fun initObservers() {
    }
}
