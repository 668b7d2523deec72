/*
 * Coroutine body for a panel scene action that turns voice cloning off and then reopens the
 * presenter's panel.
 */
package app.ui

import kotlin.coroutines.Continuation

@DebugMetadata(
    f = "EditorProVoiceClonePanelComponent.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.ss.android.ugc.gamora.editorpro.voiceclone.EditorProVoiceClonePanelComponent\$sceneActions\$1\$7\$1"
)
class PanelSceneSuspendLambda(
    private val presenter: VoiceCloneTtsPresenter,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return PanelSceneSuspendLambda(presenter, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>) = (create(p1, p2) as PanelSceneSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("EditorProVoiceClonePanelComponent@73f4.sceneActions\$1\$7\$1")

        // The mode is read before onVoiceCloneToggle so the reopened panel uses the mode that was
        // in effect before the toggle.
        var suspendFunc = presenter.panelMode
        presenter.onVoiceCloneToggle(false, null)
        if (presenter.cloneStateHolder.value != null) {
            // When clone state exists, the panel is reopened after a 100 ms delay.
            MainThreadExecutor7.postDelayed(100L) { presenter.showPanel(suspendFunc) }
        } else if (presenter.speakerInfoHolder.value != null) {
            val ttsId = presenter.speakerInfoHolder.value?.let { info ->
                info.speakerId
            }
            // Otherwise the speaker id is passed as both arguments, and the panel reopens in the
            // load callback; with neither holder set, no panel is shown.
            presenter.loadSpeakerBean(ttsId, ttsId) { presenter.showPanel(suspendFunc) }
        }

        TraceLogger.end("EditorProVoiceClonePanelComponent@73f4.sceneActions\$1\$7\$1")
        return Unit
    }

}
