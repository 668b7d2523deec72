/*
 * Collects the V2 scene's prompt-list attached values with a SwitchingCollector; the end marker is
 * reached only after collection returns.
 */
package app.ui

import Y.SwitchingCollector

private suspend fun aiLivePromptV2ClickCollector(scene: AILivePhotoPromptV2Scene) {
    TraceLogger.begin("AILivePhotoPromptV2Scene@d033.initObserver\$13")
    scene.promptList.attached.toFlow().collect(SwitchingCollector(scene, 9))
    TraceLogger.end("AILivePhotoPromptV2Scene@d033.initObserver\$13")
}
