/*
 * Presenter for a title-bar slot that is also its own GenerationLiveEvents source and
 * dependency-container owner. Two Unit event builders back the dismiss and retry live events, and
 * the same builders are exposed directly through getShowEvent and getDismissEvent. The slot base
 * gets a fresh TitleBarState and a TitleBarUiAction bound to this presenter through the provider
 * lambdas.
 */
package app.ui

import com.bytedance.als.LiveEvent
import ui.slot.UISlotComponent

class AiCreationMobPresenter(
    var sceneHost: SceneHost6,
    private val diContainer: DiContainer,
    val config: AiCreationConfig,
) : UISlotComponent<GenerationLiveEvents, AigcQuestPanel, TitleBarState, TitleBarUiAction>(
    sceneHost
), GenerationLiveEvents, DiContainerOwner {

    private val showEvent = RetentionDialogConfigBuilder<Unit>()
    private val dismissEvent = RetentionDialogConfigBuilder<Unit>()
    /**
     * getDiContainer() can be called in this initializer because diContainer is a constructor
     * property and is assigned first.
     */
    val mobApi: AigcCameoView by DiProvider.injectOptional(getDiContainer(), AigcCameoView::class.java)

    override fun getDismissLiveEvent(): LiveEvent<Unit> {
        return dismissEvent
    }

    override fun getRetryEvent(): LiveEvent<Unit> {
        return showEvent
    }

    fun asMobTracker(): GenerationLiveEvents {
        return this
    }

    override fun getApiComponent(): ComponentMarker {
        asMobTracker()
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun getShowEvent(): RetentionDialogConfigBuilder<Unit> {
        return showEvent
    }

    fun getDismissEvent(): RetentionDialogConfigBuilder<Unit> {
        return dismissEvent
    }

    override fun getActionProvider(): () -> TitleBarUiAction {
        return { TitleBarUiAction(this) }
    }

    override fun getStateProvider(): () -> TitleBarState {
        return { TitleBarState() }
    }
}
