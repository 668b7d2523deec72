/*
 * Hosts the side edit toolbar with no mode check. On create it adds a JediFragment, built from the
 * shared DI container, to the root edit scene under the same toolbar id and tag used by the other
 * side-toolbar host.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import com.ss.android.ugc.tiktok.lite.R

class EditSideToolbarPlainHost(
    private val diContainer: DiContainer,
    private val parentScene: EditRootScene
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
        parentScene.add(toolbarId, JediFragment(diContainer), "EditSideToolbarComponent")
    }
}
