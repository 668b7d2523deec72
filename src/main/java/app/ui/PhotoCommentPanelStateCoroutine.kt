/*
 * Collects the panel flow of the assem's PanelStateViewModel into an ActionBarFlowCollector bound
 * to the assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

class PhotoCommentPanelStateCoroutine(private val assem: PhotoCommentStickerAssem) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PhotoCommentStickerAssem@6ac2.onAssemPostCreate\$4")
    // The lazy value is cast to PanelStateViewModel; any other type throws ClassCastException
    // before collection starts.
    val panelFlow = (this.assem.noticeVMLazy.getValue() as PanelStateViewModel).panelFlow
    // This collection never completes normally.
    panelFlow.collect(ActionBarFlowCollector(this.assem, 89))
  }
}
