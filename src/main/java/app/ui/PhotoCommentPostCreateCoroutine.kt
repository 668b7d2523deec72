/*
 * Combines the cached ability's event flow and state flow with a PhotoCommentStickerPairFunction
 * and collects the result into an ActionBarFlowCollector for the assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerAssem

class PhotoCommentPostCreateCoroutine(private val assem: PhotoCommentStickerAssem) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PhotoCommentStickerAssem@6ac2.onAssemPostCreate\$2")
    val eventFlow = this.assem.cachedAbility.eventFlow()
    val stateFlow = this.assem.cachedAbility.stateFlow()
    val combine = CombiningFlow(eventFlow, stateFlow, PhotoCommentStickerPairFunction(null))
    combine.collect(ActionBarFlowCollector(this.assem, 87))
    // Reached only once the combined flow completes, since collect suspends until then.
    TraceLogger.end("PhotoCommentStickerAssem@6ac2.onAssemPostCreate\$2")
  }
}
