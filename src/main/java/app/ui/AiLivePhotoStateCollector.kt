/*
 * Streams the prompt list's attached values into a SwitchingCollector for the scene, with begin
 * and end trace markers around collection.
 */
package app.ui

import Y.SwitchingCollector

private suspend fun aiLivePhotoStateCollector(scene: AILivePhotoScene) {
    TraceLogger.begin("AILivePhotoScene@4ddd.initObserver\$12")
    scene.promptList.attached.toFlow().collect(SwitchingCollector(scene, 10))
    TraceLogger.end("AILivePhotoScene@4ddd.initObserver\$12")
}
