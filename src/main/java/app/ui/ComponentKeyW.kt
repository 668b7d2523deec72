/*
 * Hosts the side edit toolbar. When it is created, it checks whether the edit model is in
 * presenter mode, picks the matching child scene, and adds that scene to the parent under the
 * toolbar id and the tag EditSideToolbarComponent.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import com.ss.android.ugc.tiktok.lite.R

class ComponentKeyW(
    private val diContainer: DiContainer,
    private val parentScene: SceneHost6,
    private val model: VideoPublishEditModel
) :
    AbstractScene2<EditToolbarViewModel>(), DiContainerOwner {

    private val toolbarId = R.id.geb
    private val viewModelProvider = ::EditToolbarViewModel

    override fun getViewModelProvider() = viewModelProvider

    override fun getDiContainer() = diContainer

    override fun getParentScene() = parentScene

    override fun onSceneReady() {
    }

    override fun onCreate() {
        super.onCreate()
        // Presenter mode gets PresenterB and any other model gets EditToolbarScene; both share
        // this host's DI container.
        val targetScene = if (MusicLayoutUtils.isPresenterMode(model)) {
            PresenterB(diContainer)
        } else {
            EditToolbarScene(diContainer)
        }
        parentScene.add(toolbarId, targetScene, "EditSideToolbarComponent")
    }
}
