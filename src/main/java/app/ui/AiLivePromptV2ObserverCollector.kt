/*
 * Routes the V2 scene's prompt-list click events to a SwitchingCollector, with trace markers
 * around the suspended collection.
 */
package app.ui

import Y.SwitchingCollector

private suspend fun aiLivePromptV2ObserverCollector(scene: AILivePhotoPromptV2Scene) {
    TraceLogger.begin("AILivePhotoPromptV2Scene@d033.initObserver\$12")
    scene.promptList._clickEvent.toFlow().collect(SwitchingCollector(scene, 8))
    TraceLogger.end("AILivePhotoPromptV2Scene@d033.initObserver\$12")
}
