/*
 * Hosts the keyframe UI slot. It supplies a TextTitleBarStates factory, a KeyFrameCallback whose
 * action calls onReset, and a selection state property. isEnabled reads the current state, and
 * every contract method only requests the editor with an empty block; showLoading also shows the
 * slot first.
 */
package app.ui

import com.bytedance.als.LiveEvent
import ui.slot.UISlotComponent

class KeyFrameComponent(
    sceneHost: BaseChildComponent,
    override val diContainer: DiContainer,
) : UISlotComponent<
    TemplateSelectionContract,
    KeyFrameFragment,
    TextTitleBarStates,
    KeyFrameCallback,
    >(sceneHost), DiContainerOwner, TemplateSelectionContract {

    override val stateFactory: () -> TextTitleBarStates = { TextTitleBarStates() }
    override val panelFactory: () -> KeyFrameCallback = {
        KeyFrameCallback { onReset() }
    }
    override val selectedState = createStateProperty(ApplyToAllAltProperty)
    /**
     * setVisibleEvent replaces this field, and enabledEvent returns whatever it holds at the time
     * of the call.
     */
    private var visibleEvent: LiveEvent<Boolean> = MutableEvent()
    override val enabledEvent: LiveEvent<Boolean> get() = visibleEvent
    override val isEnabled: Boolean get() = currentState().enabled
    fun setVisibleEvent(event: LiveEvent<Boolean>) {
        visibleEvent = event
    }

    override fun onReset() {
        getEditor2 { }
    }

    override fun showLoading() {
        show()
        getEditor2 { }
    }

    override fun setRecording(recording: Boolean) {
        getEditor2 { }
    }

    override fun refresh() {
        getEditor2 { }
    }
}
