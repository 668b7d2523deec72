/*
 * On a canvas point move, rescales relative sizes in the NLE model, but only when some track's
 * "business" extra is "cutsame". A data model of any other type makes require throw
 * IllegalArgumentException.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

class EditorSession3 : PointMoveListener {
  override fun onPointMove(draftSession: DraftSession, xSold: Float, ySold: Float) {
    val dataModel = draftSession.dataModel
    require(dataModel is NleModelDataModel) { "this must be NLEEditor Data Model" }
    val model: NLEModel = dataModel.modelProvider.invoke()
    val isCutSame = model.tracks.any { it.getExtra("business") == "cutsame" }
    if (isCutSame) {
      model.updateRelativeSizeWhileGlobalCanvasChanged(xSold, ySold)
    }
  }

}
