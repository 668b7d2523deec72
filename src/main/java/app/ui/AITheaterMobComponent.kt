/*
 * Title bar slot component that takes both its initial TitleBarState and its view model from the
 * parent TitleBarConfigBuilder, and exposes AICreationMobApi through the container.
 */
package app.ui

import ui.slot.UISlotComponent

/**
 * Mob 相关的 Component
 */
class AITheaterMobComponent(
    private val parent: TitleBarConfigBuilder,
    var apiHost: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<TitleBarMarker, TitleBarAction, TitleBarState, TitleBarViewModel>(apiHost),
    TitleBarMarker,
    ApiComponentOwner {

    val mobApi by diPointer<AICreationMobApi>()

    override fun getTaskProvider(): () -> TitleBarState = {
        parent.initialState
    }

    /**
     * The builder's existing view model is reused rather than a new one being created.
     */
    override fun getInitializer(): () -> TitleBarViewModel = {
        parent.viewModelController
    }
}
