/*
 * Supplies the edit toolbar view model factory and the parent scene for the on-this-day preview.
 * Unlike the other hosts, it exposes no DI container and adds no child scene.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel

class OnThisDayPreviewToolbarHost(private val parentScene: CreationOnThisDayPreviewScene) :
    AbstractScene2<EditToolbarViewModel>() {

    private val viewModelProvider = ::EditToolbarViewModel

    override fun getViewModelProvider() = viewModelProvider

    override fun getParentScene() = parentScene

    override fun onSceneReady() {
    }
}
