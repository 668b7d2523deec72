/*
 * Slot component that serves as the generation loading API: its initial state comes from the
 * parent builder, and each initializer call creates a new LoadingUiSlotViewModel. updateProgress
 * and updateRemainTime each replace just one field of GenerationLoadingState through setState and
 * copy.
 */
package app.ui

import ui.slot.UISlotComponent

class AITheaterApiComponent(
    var apiHost: SceneHost,
    override val diContainer: DiContainer,
    private val parent: IGenerationLoadingConfigBuilder,
) : UISlotComponent<GenerationLoadingApi, IGenerationLoadingUiAction, GenerationLoadingState, LoadingUiSlotViewModel>(apiHost),
    GenerationLoadingApi,
    ApiComponentOwner {

    override fun getTaskProvider() = {
        parent.initialState
    }

    override fun getInitializer() = {
        LoadingUiSlotViewModel()
    }

    override fun updateProgress(value: Int) {
        setState { state: GenerationLoadingState ->
            state.copy(progress = value)
        }
    }

    override fun updateRemainTime(time: Pair<Long, String?>) {
        setState { state: GenerationLoadingState ->
            state.copy(remainTime = time)
        }
    }

    fun getLoadingApi(): GenerationLoadingApi = this

    /**
     * The API component is this same object, so resolving the marker reaches the loading API.
     */
    override fun getApiComponent(): ComponentMarker = getLoadingApi()
}
