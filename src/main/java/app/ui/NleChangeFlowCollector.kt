/*
 * Bridges editor model changes into a flow producer. It attaches an NleChangeConsumer bound to the
 * producer scope, suspends until the channel closes, and then detaches it. With no draft session
 * or editor, nothing is attached, but it still suspends until close.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.toolbar.NewEditToolbarScene
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun NewEditToolbarScene.nleChangeFlowCollector(
    producerScope: ProducerScope<Unit>
) {
    val nleEditorConsumer = NleChangeConsumer(producerScope)
    getSceneViewModel()
        .draftSessionLiveData()
        .value
        ?.let(NleModelProvider::sessionOf)
        ?.editor
        ?.let { editor ->
            editor.addConsumer(nleEditorConsumer)
        }
    // The session is looked up again on close, not captured.
    producerScope.awaitClose {
        getSceneViewModel()
            .draftSessionLiveData()
            .value
            ?.let(NleModelProvider::sessionOf)
            ?.editor
            ?.removeConsumer(nleEditorConsumer)
    }
}
