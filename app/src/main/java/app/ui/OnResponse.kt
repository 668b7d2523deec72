/*
 * Auto-cut state holding a returned NLE model and optional extra parameters.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class OnResponse(
  val nleModel: NLEModel?,
  val extraParams: Map<String, String>?
) : AutoCutState()
