/*
 * Presents the beauty panel as a UI slot component. It supplies a default BeautyPanelState, a view
 * provider that always yields ShowBeautyPanelA, and a PanelApiComponent bound to itself. Clicking
 * the action turns beauty on or off inside editor blocks, depending on state.isActive.
 * dismissEvent sends a signal through the API component's fullScreenEvent.
 */
package app.ui

import com.bytedance.als.LiveEvent
import ui.slot.UISlotComponent

class BeautyPanelPresenter(
    hostSlot: SceneHost
) : UISlotComponent<BeautyPanelState, FullPagePreviewTitleBarAction>(hostSlot) {

    private val initialStateFactory: () -> BeautyPanelState = { BeautyPanelState() }

    private val viewProvider: () -> FullPagePreviewTitleBarAction = {
        FullPagePreviewTitleBarAction.ShowBeautyPanelA
    }

    override fun createInitialState(): () -> BeautyPanelState {
        return initialStateFactory
    }

    override fun getViewProvider(): () -> FullPagePreviewTitleBarAction {
        return viewProvider
    }

    override val apiComponent: BeautyPanelApi = PanelApiComponent(this)

    fun dismissEvent() {
        val event: LiveEvent<Unit> = apiComponent.fullScreenEvent
        // fullScreenEvent is typed as a read-only LiveEvent, so a value is emitted only when the
        // object behind it is mutable; otherwise the call does nothing.
        if (event is MutableLiveEvent<Unit>) {
            event.setValue(Unit)
        }
    }

    fun onActionClicked() {
        // When the panel is active, beauty is switched off by dispatching intensity 0. When it is
        // inactive, the items are applied again and intensity 1 is dispatched.
        if (state.isActive) {
            editor {
                wheneverHook.dispatchBeautyIntensity(it, 0f, state.isFreeFlow)
            }
        } else {
            editor {
                if (state.isFreeFlow) {
                    // In free flow, the first makeup entry whose id is not "none" is selected. If
                    // the list is empty or every entry is "none", nothing is selected.
                    state.dataMap.makeUpInfos.firstOrNull {itemInfo->
                        itemInfo.id != "none"
                    }?.setItem(true) {
                        if (it.container.nleEditor.isRepoFirstSet && it.container.nleModel.isHaveKeyFrame()) {
                            it.container.nleModel.clearAllEffectFilters()
                        }
                    }
                }
                state.dataMap.beautyInfos.forEach { item ->
                    item.setItem(true) {
                        applyPreviewIntensity(item.resourceItem, it)
                    }
                }
                // This dispatch runs after every beauty item has been set, so full intensity
                // follows the previews applied above.
                wheneverHook.dispatchBeautyIntensity(it, 1f, state.isFreeFlow)
            }
        }
    }

}
