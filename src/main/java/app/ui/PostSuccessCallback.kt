/*
 * On success, passes runAsync one block that sets the panel and panelMode to IDLE and another that
 * marks the panel EXITING. Cancel does nothing.
 */
package app.ui

class PostSuccessCallback(
        val listener: EditorProVoiceClonePanelComponent,
        val panelMode: PanelMode
) : ResultCallback2 {
    override fun onSuccess() {
        listener.runAsync({
            listener.setState { copy(panelType = PanelType.IDLE) }
            panelMode.mode = PanelMode.Mode.IDLE
        }, {
            listener.setState { copy(panelType = PanelType.EXITING) }
        })
    }

    override fun onCancel() {
    }
}
