/*
 * Stores a function that yields an NLEModel; EditorSession3 invokes it when it needs the model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

class NleModelDataModel(modelProvider: () -> NLEModel) : EditorDataModel {
  val modelProvider: () -> NLEModel

  init {
    this.modelProvider = modelProvider
  }
}
