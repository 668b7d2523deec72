/*
 * Feeds the auto-cut view's theme items into an EditFlowCollector for the scene, between trace
 * markers.
 */
package app.ui

import Y.EditFlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun collectNewEditAutoCutCompletion(
    autoCutView: AutoCutView,
    scene: EditToolbarScene2
) {
    TraceLogger.begin("NewEditToolbarScene@2309.observeAutoCutAITaskCompletion\$1\$1")
    // Collection pauses while the scene is below STARTED and resumes when it returns; this call
    // suspends until the lifecycle is destroyed.
    autoCutView.observeThemeItems().flowWithLifecycle(scene.lifecycle, Lifecycle.State.STARTED)
        .collect(EditFlowCollector(scene, 4))
    TraceLogger.end("NewEditToolbarScene@2309.observeAutoCutAITaskCompletion\$1\$1")
}
