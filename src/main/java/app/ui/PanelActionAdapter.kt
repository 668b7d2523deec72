/*
 * Resets the voice clone panel to IDLE when an action finishes. Start does nothing.
 */
package app.ui

class PanelActionAdapter(val listener: EditorProVoiceClonePanelComponent) : PanelActionCallback3 {
    override fun onFinish() {
        listener.setState { copy(panelType = PanelType.IDLE) }
    }

    override fun onStart() {
    }
}
