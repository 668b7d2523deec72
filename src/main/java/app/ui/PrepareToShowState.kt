/*
 * Creates a new VoiceTitleUpdater on the widget, replacing any earlier one, then shows the voice
 * title for the current user.
 */
package app.ui

class PrepareToShowState(
    private val widget: EcProductBeforeLiveWidget
) {
    suspend fun prepareToShow() {
        TraceLogger.begin("ECProductBeforeLiveWidget@6602.prepareToShow\$2")
        widget.voiceTitleUpdater = VoiceTitleUpdater()
        val updater = widget.voiceTitleUpdater
        // The ?. call skips the show if the field reads back as null.
        updater?.showVoiceTitle(EcProductBeforeLiveWidget.getCurrentUserId(), widget.context)
        TraceLogger.end("ECProductBeforeLiveWidget@6602.prepareToShow\$2")
    }
}
