/*
 * Feeds the scene's prompt-list click events into an EditorFlowCollector, wrapped in begin and end
 * trace markers.
 */
package app.ui

import Y.EditorFlowCollector

private suspend fun aiLivePhotoClickCollector(scene: AILivePhotoScene) {
    TraceLogger.begin("AILivePhotoScene@4ddd.initObserver\$11")
    scene.promptList._clickEvent.toFlow().collect(EditorFlowCollector(scene, 4))
    TraceLogger.end("AILivePhotoScene@4ddd.initObserver\$11")
}
