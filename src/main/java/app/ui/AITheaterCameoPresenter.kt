/*
 * Slot component that serves as its own loading-events API. Close and dismiss delegate to the
 * supplied builder, and loadingEvents hands out dismissEventChannel.
 */
package app.ui

import com.bytedance.als.LiveEvent
import ui.slot.UISlotComponent

class AITheaterCameoPresenter(
    private var hostContext: SceneHost6,
    override val diContainer: DiContainer,
    private val callbacks: DraftButtonConfigBuilder,
) : UISlotComponent<SceneHost6>(hostContext),
    LoadingEventsProvider,
    DiContainerOwner {

    /**
     * Each read returns a new lambda, so callbacks.onClose runs only when that lambda is invoked,
     * and again on each invocation.
     */
    override val onCloseAction: () -> DraftUiAction
        get() = { callbacks.onClose() }
    override val onDismissAction: () -> DraftState
        get() = { callbacks.onDismiss() }

    /** Mob 打点接口，从 DI 容器中获取。 */
    val mobApi: AICreationMobApi by this.di()

    val dismissEventChannel = MutableEvent<Unit>()
    override fun loadingEvents(): LiveEvent<Unit> = dismissEventChannel

    val cameoApi: LoadingEventsProvider
        get() = this

    override val apiComponent: ComponentMarker
        get() = cameoApi
}
