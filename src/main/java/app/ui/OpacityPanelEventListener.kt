/*
 * On a HiddenState event, hides the panel's text input if the preview state shows it as visible.
 */
package app.ui

class OpacityPanelEventListener(val panel: OpacityPanelScene) : EventListener {
    override fun onEvent(event: PanelStateBase2) {
        if (event == HiddenState && panel.getPreviewState().textInputComponentVisible == true) {
            panel.postUiAction { copy(textInputComponentVisible = false) }
        }
    }
}
