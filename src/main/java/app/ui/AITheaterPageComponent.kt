/*
 * Video background slot component for the theater page: initial state comes from the parent
 * builder, each initializer call creates a new AITheaterPageViewModel, and the component returns
 * itself as its page API.
 */
package app.ui

import ui.slot.UISlotComponent

class AITheaterPageComponent(
    var apiHost: SceneHost,
    override val diContainer: DiContainer,
    private val parent: AITheaterPageConfigBuilder,
) : UISlotComponent<TheaterGenerationMarker, VideoBackgroundUiAction, VideoBackgroundState, AITheaterPageViewModel>(apiHost),
    TheaterGenerationMarker,
    ApiComponentOwner {

    override fun getTaskProvider() = {
        parent.initialState
    }

    override fun getInitializer() = {
        AITheaterPageViewModel()
    }

    fun getPageApi(): TheaterGenerationMarker = this

    override fun getApiComponent(): ComponentMarker = getPageApi()
}
