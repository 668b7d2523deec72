/*
 * Scene host for the profile record preview. It serves as its own API component, and createScene
 * returns a factory that builds ProfileRecordPreviewSceneImpl from this host, the DI container and
 * sceneParams.
 */
package app.ui

import ui.slot.UISlotComponent

/**
 *@description 录拍场景
 */
class ProfileRecordPreviewScene internal constructor(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
    private val sceneParams: CameoPreviewBuilder
) : UISlotComponent(parentScene), ISceneScaffolding,
    DiContainerOwner {

    val previewApi: ISceneScaffolding
        get() = this

    override fun getApiComponent(): ComponentMarker {
        return previewApi
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun createScene(): () -> ProfileRecordPreviewSceneImpl {
        return {
            ProfileRecordPreviewSceneImpl(this, diContainer, sceneParams)
        }
    }

    override fun getDismissAction(): () -> Unit? {
        return {
        }
    }


}
