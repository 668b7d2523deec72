/*
 * Refreshes the controller's panel state when the alt text is ae_voiceChange or the text is
 * ae_record; reset does nothing.
 */
package app.ui

class RecordPanelTextListener(private val scene: AudioRecordController2) : TextCallback2 {
    override fun onAltText(text: String) {
        if (text == "ae_voiceChange") {
            scene.refreshPanelState()
        }
    }

    override fun onReset() {}

    override fun onText(text: String) {
        if (text == "ae_record") {
            scene.refreshPanelState()
        }
    }
}
